/*
 * Three customer outcomes, each with a lower-case value from getValue; for example, FOLLOWUP gives
 * "followup".
 */
package com.zalmevex.promotersdk.app.vo;

public enum CustomerResponse {
    SALE("sale"),
    REJECTED("rejected"),
    FOLLOWUP("followup");
    
    private String value;

    private CustomerResponse(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
