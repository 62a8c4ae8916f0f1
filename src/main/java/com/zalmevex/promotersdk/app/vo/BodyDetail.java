/*
 * Holds the account-visit fields as read-only strings: there are getters but no setters or
 * constructor, so no method here assigns them. Each one reads null if it was never assigned, and
 * being Serializable lets the whole visit travel as one object.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * Account visit details of one FSE as shown on the account detail screen.
 */
public class BodyDetail implements Serializable {
    private String fName;
    private String lName;
    private String mobileNum;
    private String dob;
    private String gender;
    private String currentLocationName;
    private String otherLocationName;
    /**
     * The current and other account names sit side by side with the matching location names above,
     * so both sites of the visit show together.
     */
    private String currentAccountName;
    private String otherAccountName;
    private String loginAccountAttendanceInImage;
    /**
     * The distance is kept as text and is never parsed here.
     */
    private String distance;

    public String getfName() {
        return fName;
    }

    public String getlName() {
        return lName;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getCurrentLocationName() {
        return currentLocationName;
    }

    public String getOtherLocationName() {
        return otherLocationName;
    }

    public String getCurrentAccountName() {
        return currentAccountName;
    }

    public String getOtherAccountName() {
        return otherAccountName;
    }

    public String getLoginAccountAttendanceInImage() {
        return loginAccountAttendanceInImage;
    }

    public String getDistance() {
        return distance;
    }
}
