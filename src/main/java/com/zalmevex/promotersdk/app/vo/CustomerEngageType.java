/*
 * Lists four engagement types, each with a display string from getValue that differs from name();
 * for example, SIM_SWAP gives "SIM Swap".
 */
package com.zalmevex.promotersdk.app.vo;

public enum CustomerEngageType {
    PREPAID("Prepaid"),
    POSTPAID("Postpaid"),
    SIM_SWAP("SIM Swap"),
    SALES_PITCH("Sales Pitch");
    
    private String value;

    private CustomerEngageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
