/*
 * Adds a list of HierarchyData records, read from the JSON key body, to the shared envelope. The
 * list stays null when the reply has no body, and an empty JSON array gives an empty list.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities;

import com.zalmevex.promotersdk.v2.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HierarchyResponse extends BaseResponse {

    @SerializedName("body")
    private List<HierarchyData> hierarchyDataList = null;

    public List<HierarchyData> getHierarchyDataList() {
        return hierarchyDataList;
    }

    public void setHierarchyDataList(List<HierarchyData> hierarchyDataList) {
        this.hierarchyDataList = hierarchyDataList;
    }
}
