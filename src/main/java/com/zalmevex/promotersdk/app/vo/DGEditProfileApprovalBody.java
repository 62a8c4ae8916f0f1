package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * The profile as it stands and the change asked for (location or pincode).
 */
public class DGEditProfileApprovalBody implements Serializable {
    private String fName;
    private String lName;
    private String mobileNumber;
    private String dob;
    private String gender;
    private String address;
    private String userDpUrl;
    private double profileLatitude;
    private double profileLongitude;
    private double updatedLatitude;
    private double updatedLongitude;
    private String requestFor;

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

    public double getUpdatedLatitude() {
        return updatedLatitude;
    }

    public double getUpdatedLongitude() {
        return updatedLongitude;
    }

    public String getRequestFor() {
        return requestFor;
    }
}
