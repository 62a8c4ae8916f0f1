/*
 * Holds the two dropdown option lists that Gson maps from the JSON keys "duration" and
 * "acquisitionType", with getters and setters whose names match those keys rather than the field
 * names.
 */
package com.zalmevex.promotersdk.app.fragments;

import com.zalmevex.promotersdk.app.vo.AcquisitionTypeDetailVO;
import com.zalmevex.promotersdk.app.vo.DurationDetailsVO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SalesHistoryDropDownVO
{
 

    public ArrayList<AcquisitionTypeDetailVO>getAcquisitionType() {
        return acquisitionTypeList;
    }

    public ArrayList<DurationDetailsVO>getDuration() {
        return durationList;
    }

    public void setAcquisitionType(ArrayList<AcquisitionTypeDetailVO> acquisitionType) {
        this.acquisitionTypeList = acquisitionType;
    }

    public void setDuration(ArrayList<DurationDetailsVO> duration) {
        this.durationList = duration;
    }

    /**
     * Null until deserialized or set.
     */
    @SerializedName("duration")
    public ArrayList<DurationDetailsVO> durationList = null;

    /**
     * Null until deserialized or set.
     */
    @SerializedName("acquisitionType")
    public ArrayList<AcquisitionTypeDetailVO> acquisitionTypeList = null;

    /**
     * Prints both lists, showing null for a list that was never set.
     */
    @Override
    public String toString() {
        return "SalesHistoryDropDownVO{" +
                "duration=" + durationList +
                ", acquisitionType=" + acquisitionTypeList +
                '}';
    }
}
