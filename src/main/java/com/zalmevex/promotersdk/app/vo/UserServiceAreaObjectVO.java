/*
 * Pairs a user id with a serviceable-area string and implements Serializable so the pair can go
 * through Java object serialization. Both values start null.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

public class UserServiceAreaObjectVO implements Serializable {

    private String userID;
    private String serviceableAreaTemp;

    public String getServiceableAreaTemp() {
        return serviceableAreaTemp;
    }

    public String getUserID() {
        return userID;
    }

    public void setServiceableAreaTemp(String serviceableAreaTemp) {
        this.serviceableAreaTemp = serviceableAreaTemp;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
