/*
 * Holds a registration user's details read-only. DGEditProfileApprovalBody extends it with the
 * updated coordinates, so an edit approval carries the stored profile next to the requested
 * change.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * The user of a registration approval.
 */
public class DGUserDetails implements Serializable {
    private String fName;
    private String lName;
    private String mobileNumber;
    private String dob;
    private String gender;
    private String address;
    private String userDpUrl;
    /**
     * These are primitive doubles, so if never assigned they read 0.0, not null, and a missing
     * value can't be told apart from a zero coordinate.
     */
    private double profileLatitude;
    private double profileLongitude;

    public String getfName() {
        return fName;
    }

    public String getlName() {
        return lName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }

    public String getUserDpUrl() {
        return userDpUrl;
    }

    public double getProfileLatitude() {
        return profileLatitude;
    }

    public double getProfileLongitude() {
        return profileLongitude;
    }
}
