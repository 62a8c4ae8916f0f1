/*
 * Response model for a camping-location call: the fields inherited from BaseResponse plus a list
 * of locations that Gson fills from the JSON "body" array.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.model;

import com.zalmevex.promotersdk.v2.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CampingLocationResponseVO extends BaseResponse implements Serializable {
    /**
     * The JSON key is "body", not the field name, so renaming this field does not change the
     * mapping but changing the annotation does.
     */
    @SerializedName("body")
    private List<CampingLocationVO> campingLocations;

    public List<CampingLocationVO> getCampingLocations() {
        return campingLocations;
    }

    public void setCampingLocations(List<CampingLocationVO> campingLocations) {
        this.campingLocations = campingLocations;
    }
}
