/*
 * Holds the consumer name and order id that form the meta part of ECAFInputModel. Both are strings
 * that stay null until set, so a fresh object prints ClassPojo [consumerName = null, orderId =
 * null].
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

public class MetaInfo {
    private String consumerName;

    private String orderId;

    public String getConsumerName ()
    {
        return consumerName;
    }

    public String getOrderId ()
    {
        return orderId;
    }

    public void setConsumerName (String consumerName)
    {
        this.consumerName = consumerName;
    }

    public void setOrderId (String orderId)
    {
        this.orderId = orderId;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [consumerName = "+consumerName+", orderId = "+orderId+"]";
    }
}
