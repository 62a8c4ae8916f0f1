/*
 * Holds one list of KeyValueItem attribute values behind a getter and setter; the list is stored
 * and returned as given and stays null until set.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.List;

public class PlannerVO {
    private static final long serialVersionUID = 1L;

    private List<KeyValueItem> attributeValues;

    public List<KeyValueItem> getAttributeValues() {
        return attributeValues;
    }

    public void setAttributeValues(List<KeyValueItem> attributeValues) {
        this.attributeValues = attributeValues;
    }
}
