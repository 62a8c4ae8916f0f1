/*
 * Attendance entry for one user: login and logout times, where the user checked in (latitude,
 * longitude, location name, image) next to the stored profile coordinates, plus the user's ID,
 * name, number, type and manager. All values are set and read through plain accessors, and
 * toString renders most of them for logging.
 */
package com.zalmevex.promotersdk.app.vo;

public class UserAttendanceVO {

    private String currentLocationName;
    private String distance;
    private long id;
    private String imagePath;
    private String inStore;
    /**
     * Check-in coordinates, kept apart from profileLatitude and profileLongitude so the two
     * positions can be compared.
     */
    private double latitude;
    private String loginTime;
    private String logoutTime;
    private double longitude;
    private long managerId;
    private double profileLatitude;
    private double profileLongitude;
    /**
     * Boolean flag that defaults to false; its getter uses the is prefix, isUpdateProfileLatLong.
     */
    private boolean updateProfileLatLong;
    private String userDeviceDetails;
    private long userId;
    private String userName;
    private String userNumber;
    private String userType;

    public UserAttendanceVO() {
    }

    public String getCurrentLocationName() {
        return this.currentLocationName;
    }

    public String getDistance() {
        return this.distance;
    }

    public long getId() {
        return this.id;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getInStore() {
        return this.inStore;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public String getLoginTime() {
        return this.loginTime;
    }

    public String getLogoutTime() {
        return this.logoutTime;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public long getManagerId() {
        return this.managerId;
    }

    public double getProfileLatitude() {
        return this.profileLatitude;
    }

    public double getProfileLongitude() {
        return this.profileLongitude;
    }

    public String getUserDeviceDetails() {
        return this.userDeviceDetails;
    }

    public long getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserNumber() {
        return this.userNumber;
    }

    public String getUserType() {
        return this.userType;
    }

    public boolean isUpdateProfileLatLong() {
        return this.updateProfileLatLong;
    }

    public void setCurrentLocationName(String currentLocationName) {
        this.currentLocationName = currentLocationName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setInStore(String inStore) {
        this.inStore = inStore;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setLogoutTime(String logoutTime) {
        this.logoutTime = logoutTime;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setManagerId(long managerId) {
        this.managerId = managerId;
    }

    public void setProfileLatitude(double profileLatitude) {
        this.profileLatitude = profileLatitude;
    }

    public void setProfileLongitude(double profileLongitude) {
        this.profileLongitude = profileLongitude;
    }

    public void setUpdateProfileLatLong(boolean updateProfileLatLong) {
        this.updateProfileLatLong = updateProfileLatLong;
    }

    public void setUserDeviceDetails(String userDeviceDetails) {
        this.userDeviceDetails = userDeviceDetails;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        return new StringBuilder("UserAttendanceVO{id=")
                .append(this.id).append(", userId=").append(this.userId).append(", userName='").append(this.userName)
                .append("', userNumber='").append(this.userNumber).append("', loginTime='").append(this.loginTime)
                .append("', logoutTime='").append(this.logoutTime).append("', latitude=").append(this.latitude)
                .append(", longitude=").append(this.longitude).append(", imagePath='").append(this.imagePath)
                .append("', distance='").append(this.distance).append("', profileLatitude=").append(this.profileLatitude)
                .append(", profileLongitude=").append(this.profileLongitude).append(", inStore='").append(this.inStore)
                .append("', updateProfileLatLong=").append(this.updateProfileLatLong).append(", userType='").append(this.userType)
                .append("', managerId=").append(this.managerId).append(", currentLocationName='")
                .append(this.currentLocationName).append("'}").toString();
    }

}
