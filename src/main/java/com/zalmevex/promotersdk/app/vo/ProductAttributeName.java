/*
 * Maps each product attribute constant to a display label returned by getValue, kept exactly as
 * written, including letter case.
 */
package com.zalmevex.promotersdk.app.vo;

public enum ProductAttributeName {
    DATA_USAGE("Data Usage"),
    CALL_USAGE("Call Usgae"),
    CUSTOMER_NAME("Customer Name"),
    PLAN_RENTAL("Plan Rental"),
    ADDRESS("ADDRESS"),
    UPC_CODE("UPC_CODE"),
    NEW_SIM_NUMBER("New SIM Number"),
    EMAIL_ID("Email ID"),
    LOCATION_ID("Location ID"),
    COMPANY_ID("Company ID"),
    CUSTOMER_NUMBER("Customer Number");

    /**
     * Set once per constant by the constructor and never changed afterwards.
     */
    private String value;
    ProductAttributeName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
