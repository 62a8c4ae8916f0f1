package com.zalmevex.ihelp.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one named option in genie.json.
 */
public class SubType {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

}
