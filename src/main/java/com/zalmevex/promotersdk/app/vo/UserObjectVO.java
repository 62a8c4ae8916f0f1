package com.zalmevex.promotersdk.app.vo;

/**
 * Request body naming a user.
 */
public class UserObjectVO {
    private String userID;

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
