/*
 * Collects a user id and coordinates through setters only, with the coordinates passed as strings.
 * Any field that is not set stays null.
 */
package com.zalmevex.promotersdk.app.vo;

/**
 * Request body of a profile location update.
 */
public class EditProfileDetails {
    private String userId;
    private String latitude;
    private String longitude;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
