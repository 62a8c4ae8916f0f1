/*
 * Request body of three strings: a lapu number, a user type and a source. No field is checked or
 * defaulted, so any value left unset stays null.
 */
package com.zalmevex.promotersdk.app.vo;

public class DeleteUserRequestVo {

    String lapuNumber;
    String userType;
    String source;

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getSource() {
        return source;
    }

    public String getUserType() {
        return userType;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
