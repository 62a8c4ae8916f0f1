/*
 * Wraps a list of KeyValueItem attributes that starts empty rather than null.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

public class UsageDetailsModel {
    ArrayList<KeyValueItem> attributeValues = new ArrayList<>();

    /**
     * Returns the live list, so callers can add to it in place without calling the setter.
     */
    public ArrayList<KeyValueItem> getAttributeValues() {
        return this.attributeValues;
    }

    /**
     * Replaces the list with the passed reference as is, so passing null makes later getter calls
     * return null.
     */
    public void setAttributeValues(ArrayList<KeyValueItem> attributeValues) {
        this.attributeValues = attributeValues;
    }
}
