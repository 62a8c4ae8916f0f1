package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

/**
 * Reply of the CAF server integration check: its status ("success" when ECAF can be opened), and
 * the consumer name and order id the ECAF request carries.
 */
public class CAFServerIntegrationVo {
    private String status;
    private String consumerName;
    private String orderId;

    public String getStatus() {
        return status;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public String getOrderId() {
        return orderId;
    }
}
