/*
 * Holds the details of one order as five flat strings: consumer name, order id, plan type,
 * connection type and reverification. ECAFInputModel spreads the same values across MetaInfo (name
 * and order id), Connection (plan and connection type) and DataArea (reverification).
 * Reverification is a String here but a boolean in DataArea, so copying between the two needs a
 * conversion such as Boolean.parseBoolean, which gives true only for "true" in any letter case.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

public class ECAFDetailInfo    {

    private String consumerName;

    private String planType;

    private String reVerification;

    private String connectionType;

    private String orderId;

    public String getConnectionType ()
    {
        return connectionType;
    }

    public String getConsumerName ()
    {
        return consumerName;
    }

    public String getOrderId ()
    {
        return orderId;
    }

    public String getPlanType ()
    {
        return planType;
    }

    public String getReVerification ()
    {
        return reVerification;
    }

    public void setConnectionType (String connectionType)
    {
        this.connectionType = connectionType;
    }

    public void setConsumerName (String consumerName)
    {
        this.consumerName = consumerName;
    }

    public void setOrderId (String orderId)
    {
        this.orderId = orderId;
    }

    public void setPlanType (String planType)
    {
        this.planType = planType;
    }

    public void setReVerification (String reVerification)
    {
        this.reVerification = reVerification;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [consumerName = "+consumerName+", planType = "+planType+", reVerification = "+reVerification+", connectionType = "+connectionType+", orderId = "+orderId+"]";
    }
}
