/*
 * Carries a priority header and description for one offer entry, mapped by Gson from JSON keys of
 * the same names.
 */
package com.zalmevex.promotersdk.app.vo;

import com.google.gson.annotations.SerializedName;

public class OffersItem {

    /**
     * The SerializedName matches the field name, so the JSON key stays fixed even if the field is
     * renamed.
     */
    @SerializedName("priority_description")
    String priority_description;

    @SerializedName("priority_header")
    String priority_header;

    public String getPriority_description() {
        return priority_description;
    }

    public String getPriority_header() {
        return priority_header;
    }

    public void setPriority_description(String priority_description) {
        this.priority_description = priority_description;
    }

    public void setPriority_header(String priority_header) {
        this.priority_header = priority_header;
    }
}
