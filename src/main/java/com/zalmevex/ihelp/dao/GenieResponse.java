package com.zalmevex.ihelp.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of assets/genie.json: the list of complaint entries.
 */
public class GenieResponse {

    @SerializedName("genieData")
    @Expose
    private List<GenieData> genieData;

    /**
     * @return The genieData
     */
    public List<GenieData> getGenieData() {
        return genieData;
    }

}
