/*
 * Request body for one camping location. The constructor sets each field once, and Gson writes
 * each field under the JSON name in its SerializedName, so renaming a Java field leaves the wire
 * format unchanged.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities;

import com.google.gson.annotations.SerializedName;

/**
 * The camping location sent in an add or modify request; times are HH:mm:ss.
 */
public class UserCampingLocationVO {

    @SerializedName("campingLocationName")
    private final String campingLocationName;
    @SerializedName("campingRadius")
    private final int campingRadius;
    @SerializedName("latitude")
    private final String latitude;
    @SerializedName("locationType")
    private final String locationType;
    @SerializedName("longitude")
    private final String longitude;
    @SerializedName("proposedEndTime")
    private final String proposedEndTime;
    @SerializedName("proposedStartTime")
    private final String proposedStartTime;
    @SerializedName("userId")
    private final long userId;

    /**
     * The constructor takes the end time before the start time, so a positional caller must keep
     * that order. Coordinates are strings and the radius is an int.
     */
    public UserCampingLocationVO(String campingLocationName, int campingRadius, String latitude, String locationType,
                                 String longitude, String proposedEndTime, String proposedStartTime, long userId) {
        this.campingLocationName = campingLocationName;
        this.campingRadius = campingRadius;
        this.latitude = latitude;
        this.locationType = locationType;
        this.longitude = longitude;
        this.proposedEndTime = proposedEndTime;
        this.proposedStartTime = proposedStartTime;
        this.userId = userId;
    }
}
