/*
 * Holds an attendance login: the login time as a Date, the in-image both as raw bytes and as a
 * separate string field, the position as doubles, ids as longs, names for a current and an other
 * account and location, and personal details as strings. There is no logic, only accessors.
 * Nothing ties imageBytes to loginAccountAttendanceInImage, so each must be set on its own.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.Date;

public class FSEAttendanceVO {

    /**
     * Primitive longs read 0 when never set, so an id of 0 is indistinguishable from an unset id;
     * userId and locationId behave the same way.
     */
    private long id;

    /**
     * Date is mutable and the getter and setter pass the same reference, so a caller changing the
     * returned Date changes this record.
     */
    private Date loginTime;

    /**
     * The getter returns this same array, not a copy, so edits made by a caller show up here.
     */
    private byte[] loginAccountAttendanceInImage;

    private String statusMessage;

    /**
     * Primitive doubles default to 0.0, so an unset position reads as 0.0 latitude and 0.0
     * longitude.
     */
    private double latitude;

    private double longitude;

    private long userId;

    /**
     * Package-private, unlike most fields here, so classes in the same package can read or write
     * it without the accessors; imageBytes is the same.
     */
    String userType;

    private String currentAccountName;

    private String currentLocationName;

    private String otherAccountName;

    private String otherLocationName;

    private String fName;

    private String lName;

    private String mobileNum;

    private long locationId;

    /**
     * Kept as an unparsed string, with no format enforced here.
     */
    private String dob;

    private String gender;

    String imageBytes;


    public String getCurrentAccountName() {
        return currentAccountName;
    }

    public String getCurrentLocationName() {
        return currentLocationName;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public String getImageBytes() {
        return imageBytes;
    }

    public double getLatitude() {
        return latitude;
    }

    public long getLocationId() {
        return locationId;
    }

    public byte[] getLoginAccountAttendanceInImage() {
        return loginAccountAttendanceInImage;
    }

    public Date getLoginTime() {
        return loginTime;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getOtherAccountName() {
        return otherAccountName;
    }

    public String getOtherLocationName() {
        return otherLocationName;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getfName() {
        return fName;
    }

    public String getlName() {
        return lName;
    }

    public void setCurrentAccountName(String currentAccountName) {
        this.currentAccountName = currentAccountName;
    }

    public void setCurrentLocationName(String currentLocationName) {
        this.currentLocationName = currentLocationName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageBytes(String imageBytes) {
        this.imageBytes = imageBytes;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public void setLoginAccountAttendanceInImage(byte[] loginAccountAttendanceInImage) {
        this.loginAccountAttendanceInImage = loginAccountAttendanceInImage;
    }

    public void setLoginTime(Date loginTime) {
        this.loginTime = loginTime;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setOtherAccountName(String otherAccountName) {
        this.otherAccountName = otherAccountName;
    }

    public void setOtherLocationName(String otherLocationName) {
        this.otherLocationName = otherLocationName;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }
}
