/*
 * Maps one user record from JSON, which Gson reads through the key in each annotation, and keeps
 * it Serializable. Only some fields have fixed types. The ids, role, status, circle, lob and
 * locationId are ints, the coordinates are doubles, four flags are booleans, and email, first and
 * last name, mobile number and promoter type are strings. Every other field is a plain Object
 * whose runtime type comes from the JSON value. The accessors read and write fields directly with
 * no checks or conversion, so each getter returns exactly what was parsed or last set.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if each Object field holds null or a
 * Serializable value at the time of writing. The primitive and String fields need nothing.
 */
public class HierarchyData implements Serializable {

    /**
     * Declared Object, so Gson's untyped adapter picks the runtime type from the JSON token. A
     * number becomes a Double, text a String, true or false a Boolean, a JSON object a Map and an
     * array a List. For example, 12 is read as 12.0.
     */
    @SerializedName("accuracy")
    private Object accuracy;
    @SerializedName("address")
    private Object address;
    @SerializedName("age")
    private Object age;
    /**
     * Primitive int: a missing key or a JSON null leaves 0. A fractional value such as 3.5 makes
     * Gson throw JsonSyntaxException, which fails the whole record.
     */
    @SerializedName("appAccessId")
    private int appAccessId;
    @SerializedName("circle")
    private int circle;
    /**
     * Primitive boolean, so a missing key reads as false and cannot be told apart from an explicit
     * false.
     */
    @SerializedName("claimInsuranceDataFilled")
    private boolean claimInsuranceDataFilled;
    @SerializedName("currentAccountName")
    private Object currentAccountName;
    @SerializedName("currentLocationName")
    private Object currentLocationName;
    @SerializedName("dateOfRegistration")
    private Object dateOfRegistration;
    @SerializedName("deviceId")
    private Object deviceId;
    @SerializedName("displayRoleName")
    private Object displayRoleName;
    @SerializedName("dob")
    private Object dob;
    @SerializedName("dpName")
    private Object dpName;
    /**
     * Typed String fields take JSON text as is. Gson also accepts a bare number here and keeps its
     * digits as a string.
     */
    @SerializedName("email")
    private String email;
    /**
     * The JSON keys fName and lName map here through the annotations. The accessors keep the
     * capital letter: getFName, setFName, getLName and setLName.
     */
    @SerializedName("fName")
    private String fName;
    @SerializedName("fcmId")
    private Object fcmId;
    @SerializedName("gender")
    private Object gender;
    @SerializedName("lName")
    private String lName;
    @SerializedName("lapuNumber")
    private Object lapuNumber;
    /**
     * Held as double, as the user records of the login reply hold it, so a value such as 28.61
     * deserializes as it is.
     */
    @SerializedName("latitude")
    private double latitude;
    /**
     * A value such as 15 arrives as Double 15.0 because the field is Object. Casting it straight
     * to Integer throws ClassCastException, while ((Number) value).intValue() gives 15.
     */
    @SerializedName("latlongCaptureIntervalInMinute")
    private Object latlongCaptureIntervalInMinute;
    /**
     * lob is an int and lobName an Object, each read from its own key. The class keeps no link
     * between them, so setting one leaves the other unchanged.
     */
    @SerializedName("lob")
    private int lob;
    @SerializedName("lobName")
    private Object lobName;
    @SerializedName("locationId")
    private int locationId;
    @SerializedName("loginTime")
    private Object loginTime;
    /**
     * A double like latitude.
     */
    @SerializedName("longitude")
    private double longitude;
    /**
     * A numeric id held as int, while managerMobile and managerName are untyped Objects. A quoted
     * number such as "42" still parses into the int, because Gson reads numeric strings for int
     * fields.
     */
    @SerializedName("managerID")
    private int managerID;
    @SerializedName("managerMobile")
    private Object managerMobile;
    @SerializedName("managerName")
    private Object managerName;
    /**
     * Kept as a String, so a leading plus sign or zero survives exactly as received, which a
     * numeric field would drop.
     */
    @SerializedName("mobileNum")
    private String mobileNum;
    @SerializedName("notificationStatus")
    private Object notificationStatus;
    @SerializedName("olmId")
    private Object olmId;
    @SerializedName("organizationType")
    private Object organizationType;
    /**
     * An array sent here comes back as a List and an object as a Map, so the returned Object's
     * type depends on the reply.
     */
    @SerializedName("permissionList")
    private Object permissionList;
    @SerializedName("profileImage")
    private Object profileImage;
    /**
     * One of the few typed strings. Any text is accepted, with no check against a set of values.
     */
    @SerializedName("promoterType")
    private String promoterType;
    @SerializedName("pwd")
    private Object pwd;
    @SerializedName("remarks")
    private Object remarks;
    /**
     * role is an int code, while roleName and displayRoleName are untyped Objects filled
     * independently from their own keys.
     */
    @SerializedName("role")
    private int role;
    @SerializedName("roleName")
    private Object roleName;
    @SerializedName("seniorManagerMobile")
    private Object seniorManagerMobile;
    @SerializedName("seniorManagerName")
    private Object seniorManagerName;
    @SerializedName("splashUrl")
    private Object splashUrl;
    /**
     * This record-level int is separate from the envelope code that BaseResponse.isSuccessFull
     * checks.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("statusMessage")
    private Object statusMessage;
    /**
     * Like the other three booleans, this one reads as false when its key is missing or null.
     */
    @SerializedName("stockInMarked")
    private boolean stockInMarked;
    @SerializedName("syncIntervalInMinute")
    private Object syncIntervalInMinute;
    @SerializedName("timeRemainingToStartlatlongCapturingInMinute")
    private Object timeRemainingToStartlatlongCapturingInMinute;
    /**
     * The two attendance flags are independent fields. Nothing here stops the day-out flag being
     * true while todayAttendanceExist is false.
     */
    @SerializedName("todayAttendanceDayoutExist")
    private boolean todayAttendanceDayoutExist;
    @SerializedName("todayAttendanceExist")
    private boolean todayAttendanceExist;
    @SerializedName("tokenId")
    private Object tokenId;
    /**
     * An int like the other ids. A value past 2147483647 in the JSON fails the parse instead of
     * wrapping around.
     */
    @SerializedName("userID")
    private int userID;
    @SerializedName("userName")
    private Object userName;

    /**
     * Returns the stored Object itself with no copy, so a Map or List parsed from the JSON can be
     * changed through this reference.
     */
    public Object getAccuracy() {
        return accuracy;
    }

    public Object getAddress() {
        return address;
    }

    public Object getAge() {
        return age;
    }

    public int getAppAccessId() {
        return appAccessId;
    }

    public int getCircle() {
        return circle;
    }

    public Object getCurrentAccountName() {
        return currentAccountName;
    }

    public Object getCurrentLocationName() {
        return currentLocationName;
    }

    public Object getDateOfRegistration() {
        return dateOfRegistration;
    }

    public Object getDeviceId() {
        return deviceId;
    }

    public Object getDisplayRoleName() {
        return displayRoleName;
    }

    public Object getDob() {
        return dob;
    }

    public Object getDpName() {
        return dpName;
    }

    public String getEmail() {
        return email;
    }

    public String getFName() {
        return fName;
    }

    public Object getFcmId() {
        return fcmId;
    }

    public Object getGender() {
        return gender;
    }

    public String getLName() {
        return lName;
    }

    public Object getLapuNumber() {
        return lapuNumber;
    }

    /**
     * Returns 0.0 both for a missing key and for a real zero, since a primitive double has no
     * unset state.
     */
    public double getLatitude() {
        return latitude;
    }

    public Object getLatlongCaptureIntervalInMinute() {
        return latlongCaptureIntervalInMinute;
    }

    public int getLob() {
        return lob;
    }

    public Object getLobName() {
        return lobName;
    }

    public int getLocationId() {
        return locationId;
    }

    /**
     * Object, so a time sent as text stays a String and one sent as a number becomes a Double;
     * nothing here converts between the two.
     */
    public Object getLoginTime() {
        return loginTime;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getManagerID() {
        return managerID;
    }

    public Object getManagerMobile() {
        return managerMobile;
    }

    public Object getManagerName() {
        return managerName;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public Object getNotificationStatus() {
        return notificationStatus;
    }

    public Object getOlmId() {
        return olmId;
    }

    public Object getOrganizationType() {
        return organizationType;
    }

    public Object getPermissionList() {
        return permissionList;
    }

    public Object getProfileImage() {
        return profileImage;
    }

    public String getPromoterType() {
        return promoterType;
    }

    public Object getPwd() {
        return pwd;
    }

    public Object getRemarks() {
        return remarks;
    }

    public int getRole() {
        return role;
    }

    public Object getRoleName() {
        return roleName;
    }

    public Object getSeniorManagerMobile() {
        return seniorManagerMobile;
    }

    public Object getSeniorManagerName() {
        return seniorManagerName;
    }

    public Object getSplashUrl() {
        return splashUrl;
    }

    public int getStatus() {
        return status;
    }

    public Object getStatusMessage() {
        return statusMessage;
    }

    public Object getSyncIntervalInMinute() {
        return syncIntervalInMinute;
    }

    /**
     * Untyped like the other minute counts, so 0 in the JSON comes back as Double 0.0. A null here
     * means the key was absent or null, not zero.
     */
    public Object getTimeRemainingToStartlatlongCapturingInMinute() {
        return timeRemainingToStartlatlongCapturingInMinute;
    }

    public Object getTokenId() {
        return tokenId;
    }

    public int getUserID() {
        return userID;
    }

    public Object getUserName() {
        return userName;
    }

    public boolean isClaimInsuranceDataFilled() {
        return claimInsuranceDataFilled;
    }

    public boolean isStockInMarked() {
        return stockInMarked;
    }

    public boolean isTodayAttendanceDayoutExist() {
        return todayAttendanceDayoutExist;
    }

    public boolean isTodayAttendanceExist() {
        return todayAttendanceExist;
    }

    public void setAccuracy(Object accuracy) {
        this.accuracy = accuracy;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public void setAge(Object age) {
        this.age = age;
    }

    public void setAppAccessId(int appAccessId) {
        this.appAccessId = appAccessId;
    }

    public void setCircle(int circle) {
        this.circle = circle;
    }

    public void setClaimInsuranceDataFilled(boolean claimInsuranceDataFilled) {
        this.claimInsuranceDataFilled = claimInsuranceDataFilled;
    }

    public void setCurrentAccountName(Object currentAccountName) {
        this.currentAccountName = currentAccountName;
    }

    public void setCurrentLocationName(Object currentLocationName) {
        this.currentLocationName = currentLocationName;
    }

    public void setDateOfRegistration(Object dateOfRegistration) {
        this.dateOfRegistration = dateOfRegistration;
    }

    public void setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
    }

    public void setDisplayRoleName(Object displayRoleName) {
        this.displayRoleName = displayRoleName;
    }

    public void setDob(Object dob) {
        this.dob = dob;
    }

    public void setDpName(Object dpName) {
        this.dpName = dpName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Stores the reference given, null included, with no trimming, so getFName returns the same
     * String object.
     */
    public void setFName(String fName) {
        this.fName = fName;
    }

    public void setFcmId(Object fcmId) {
        this.fcmId = fcmId;
    }

    public void setGender(Object gender) {
        this.gender = gender;
    }

    public void setLName(String lName) {
        this.lName = lName;
    }

    public void setLapuNumber(Object lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    /**
     * Stored as given, fractional part included.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLatlongCaptureIntervalInMinute(Object latlongCaptureIntervalInMinute) {
        this.latlongCaptureIntervalInMinute = latlongCaptureIntervalInMinute;
    }

    public void setLob(int lob) {
        this.lob = lob;
    }

    public void setLobName(Object lobName) {
        this.lobName = lobName;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setLoginTime(Object loginTime) {
        this.loginTime = loginTime;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setManagerID(int managerID) {
        this.managerID = managerID;
    }

    public void setManagerMobile(Object managerMobile) {
        this.managerMobile = managerMobile;
    }

    public void setManagerName(Object managerName) {
        this.managerName = managerName;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setNotificationStatus(Object notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public void setOlmId(Object olmId) {
        this.olmId = olmId;
    }

    public void setOrganizationType(Object organizationType) {
        this.organizationType = organizationType;
    }

    public void setPermissionList(Object permissionList) {
        this.permissionList = permissionList;
    }

    public void setProfileImage(Object profileImage) {
        this.profileImage = profileImage;
    }

    public void setPromoterType(String promoterType) {
        this.promoterType = promoterType;
    }

    public void setPwd(Object pwd) {
        this.pwd = pwd;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoleName(Object roleName) {
        this.roleName = roleName;
    }

    public void setSeniorManagerMobile(Object seniorManagerMobile) {
        this.seniorManagerMobile = seniorManagerMobile;
    }

    public void setSeniorManagerName(Object seniorManagerName) {
        this.seniorManagerName = seniorManagerName;
    }

    public void setSplashUrl(Object splashUrl) {
        this.splashUrl = splashUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusMessage(Object statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setStockInMarked(boolean stockInMarked) {
        this.stockInMarked = stockInMarked;
    }

    public void setSyncIntervalInMinute(Object syncIntervalInMinute) {
        this.syncIntervalInMinute = syncIntervalInMinute;
    }

    public void setTimeRemainingToStartlatlongCapturingInMinute(Object timeRemainingToStartlatlongCapturingInMinute) {
        this.timeRemainingToStartlatlongCapturingInMinute = timeRemainingToStartlatlongCapturingInMinute;
    }

    public void setTodayAttendanceDayoutExist(boolean todayAttendanceDayoutExist) {
        this.todayAttendanceDayoutExist = todayAttendanceDayoutExist;
    }

    public void setTodayAttendanceExist(boolean todayAttendanceExist) {
        this.todayAttendanceExist = todayAttendanceExist;
    }

    public void setTokenId(Object tokenId) {
        this.tokenId = tokenId;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }
}
