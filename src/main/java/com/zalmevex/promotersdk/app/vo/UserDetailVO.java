/*
 * Serializable profile of one user: IDs for the user, role, line of business, circle, manager and
 * app access, plus names, contact data, location, device and notification details and a permission
 * list. Values are stored and returned without checks, copying or defaults beyond Java's zero,
 * false and null.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;
import java.util.List;

public class UserDetailVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable after compatible changes to
     * this class; changing it makes Java deserialization of those stored objects fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6792295842149703536L;

    private long userID;

    private int status;

    private long role;
    private long lob;
    private String lobName;
    private String profileImage;
    private String mobileNum;

    private String userName;

    private String statusMessage;
    private String address;
    private String email;

    private String remarks;
    private String fcmId;

    /**
     * Default to 0.0 when never set, so a zero coordinate cannot be told apart from a missing one.
     */
    private double latitude;
    private double longitude;

    private long managerID;

    private String olmId;

    private String roleName;

    private String pwd;

    private String fName;

    private String lName;
    private long circle;
    private String gender;
    private String managerName;
    private String managerMobile;

    private String notificationStatus;
    private String deviceId;
    /**
     * These two fields have package access, unlike most fields here, so code in the same package
     * can set them directly.
     */
    String promoterType;
    String organizationType;
    private String seniorManagerName;

    private String seniorManagerMobile;
    /**
     * Exposed through two accessor pairs: getDpName and setDpName, and getUserdp and setUserdp;
     * both pairs read and write this same field.
     */
    private String userdp;
    private String dob;
    private long appAccessId;
    /**
     * Stored and returned as the same list reference, so changes made by the caller through either
     * side are visible in this object.
     */
    private List<String> permissionList;

    public String getAddress() {
        return this.address;
    }

    public long getCircle() {
        return this.circle;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDob() {
        return this.dob;
    }

    public String getDpName() {
        return this.userdp;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFcmId() {
        return this.fcmId;
    }

    public String getGender() {
        return this.gender;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public long getLob() {
        return this.lob;
    }

    public String getLobName() {
        return this.lobName;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public long getManagerID() {
        return this.managerID;
    }

    public String getManagerMobile() {
        return this.managerMobile;
    }

    public String getManagerName() {
        return this.managerName;
    }

    public String getMobileNum() {
        return this.mobileNum;
    }

    public String getNotificationStatus() {
        return this.notificationStatus;
    }

    public String getOlmId() {
        return this.olmId;
    }

    public String getOrganizationType() {
        return this.organizationType;
    }

    public String getProfileImage() {
        return this.profileImage;
    }

    public String getPromoterType() {
        return this.promoterType;
    }

    public String getPwd() {
        return this.pwd;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public long getRole() {
        return this.role;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public String getSeniorManagerMobile() {
        return this.seniorManagerMobile;
    }

    public String getSeniorManagerName() {
        return this.seniorManagerName;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    public long getUserID() {
        return this.userID;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserdp() {
        return this.userdp;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCircle(long circle) {
        this.circle = circle;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDpName(String dp_name) {
        this.userdp = dp_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFcmId(String fcmId) {
        this.fcmId = fcmId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Takes the line-of-business ID as a long and stores it unchanged.
     */
    public void setLob(long l) {
        this.lob = l;
    }

    public void setLobName(String lobName) {
        this.lobName = lobName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setManagerID(long managerID) {
        this.managerID = managerID;
    }

    public void setManagerMobile(String managerMobile) {
        this.managerMobile = managerMobile;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setNotificationStatus(String notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public void setOlmId(String olmId) {
        this.olmId = olmId;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setPromoterType(String promoterType) {
        this.promoterType = promoterType;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRole(long role) {
        this.role = role;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSeniorManagerMobile(String seniorManagerMobile) {
        this.seniorManagerMobile = seniorManagerMobile;
    }

    public void setSeniorManagerName(String seniorManagerName) {
        this.seniorManagerName = seniorManagerName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserdp(String userdp) {
        this.userdp = userdp;
    }

    /**
     * The accessor names keep the lowercase f and l, as in getfName and setlName.
     */
    public String getfName() {
        return this.fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getlName() {
        return this.lName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public long getAppAccessId() {
        return appAccessId;
    }

    public void setAppAccessId(long appAccessId) {
        this.appAccessId = appAccessId;
    }

    public List<String> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
    }
}
