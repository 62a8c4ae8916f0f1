/*
 * Holds two option lists from a config reply, location types and camping radii, each kept as
 * strings under the keys in the annotations. Either list stays null when its key is missing.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CpConfigData {

    @SerializedName("locationType")
    private List<String> locationType = null;
    @SerializedName("campingRadius")
    private List<String> campingRadius = null;

    public List<String> getCampingRadius() {
        return campingRadius;
    }

    public List<String> getLocationType() {
        return locationType;
    }

    public void setCampingRadius(List<String> campingRadius) {
        this.campingRadius = campingRadius;
    }

    public void setLocationType(List<String> locationType) {
        this.locationType = locationType;
    }
}
