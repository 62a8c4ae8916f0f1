/*
 * Serializable pair of strings, a login time and a colour code, both stored and returned as given
 * with no parsing or validation.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

public class MonthPresentDays implements Serializable {

    private String loginTime, colorCode;

    public String getColorCode() {
        return colorCode;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }
}
