/*
 * A write-only holder for a lead's contact number, customer name and user id. It has no getters,
 * and any field that is not set stays null.
 */
package com.zalmevex.promotersdk.app.vo;

/**
 * Request body of a captured lead.
 */
public class LeadCapture {
    private String contactNumber;
    private String customerName;
    private String userId;

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
