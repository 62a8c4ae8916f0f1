/*
 * Carries a location ID and a user ID as plain strings for a KPI request; nothing is validated and
 * both stay null until set.
 */
package com.zalmevex.promotersdk.app.vo;

public class TMKpiRequestVO {
    String locationID;
    String userID;

    public String getLocationID() {
        return locationID;
    }

    public String getUserID() {
        return userID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

}
