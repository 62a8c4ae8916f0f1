package com.zalmevex.promotersdk.app.voActivation;

/**
 * The customer order an activation belongs to.
 */
public class CustomerOrder {
    private String purchaseOrderNumber;
    private String orderDate;

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }
}
