/*
 * Holds one user type as a code and its description, both strings, and implements Serializable for
 * Java object serialization.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

public class UserTypeMasterVo implements Serializable {

    private String userTypeCode;
    private String userTypeDesc;

    /**
     * Explicit no-argument constructor. Both fields start null until the setters run.
     */
    public UserTypeMasterVo() {
    }

    public String getUserTypeCode() {
        return userTypeCode;
    }

    public String getUserTypeDesc() {
        return userTypeDesc;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public void setUserTypeDesc(String userTypeDesc) {
        this.userTypeDesc = userTypeDesc;
    }
}
