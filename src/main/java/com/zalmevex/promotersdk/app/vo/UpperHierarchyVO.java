package com.zalmevex.promotersdk.app.vo;

/**
 * One person of the user's upper hierarchy (or a team leader in the TL list).
 */
public class UpperHierarchyVO {
    private String userId;
    private String userName;
    private String mobileNumber;
    private String role;
    private String userImage;
    private String userType;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRole() {
        return role;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserType() {
        return userType;
    }
}
