package com.zalmevex.ihelp.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of genie.json: an issue type with its sub types (data) and the place lists offered
 * for sub type 1 (subType) and sub type 2 (data1). Entries 7 and 8 hold the address type and
 * issue age options in subType.
 */
public class GenieData {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("data")
    @Expose
    private List<Value> data;
    @SerializedName("subType")
    @Expose
    private List<SubType> subType;
    @SerializedName("data1")
    @Expose
    private List<SubType> data1;

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The data
     */
    public List<Value> getData() {
        return data;
    }

    /**
     * @return The subType
     */
    public List<SubType> getSubType() {
        return subType;
    }

    /**
     * @return The data1
     */
    public List<SubType> getData1() {
        return data1;
    }

}
