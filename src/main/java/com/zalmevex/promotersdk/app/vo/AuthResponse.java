/*
 * Holds the values returned after authentication: a token id, a user identifier, an OTP token, a
 * device id, a circle id and three generic additional attributes. All eight are private Strings
 * with plain getters and setters, so each starts null and nothing checks or transforms them. It
 * implements Serializable so the whole response can be stored or passed as one object.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

public class AuthResponse implements Serializable {
    private String tokenId;
    private String userIdentifier;
    private String otpToken;
    private String deviceId;
    private String circleId;
    /**
     * The three additional attributes carry no fixed meaning in this class, and their content
     * depends entirely on whoever sets them.
     */
    private String additionAttribute1;
    private String additionAttribute2;
    private String additionAttribute3;

    public String getAdditionAttribute1() {
        return additionAttribute1;
    }

    public void setAdditionAttribute1(String additionAttribute1) {
        this.additionAttribute1 = additionAttribute1;
    }

    public String getAdditionAttribute2() {
        return additionAttribute2;
    }

    public void setAdditionAttribute2(String additionAttribute2) {
        this.additionAttribute2 = additionAttribute2;
    }

    public String getAdditionAttribute3() {
        return additionAttribute3;
    }

    public void setAdditionAttribute3(String additionAttribute3) {
        this.additionAttribute3 = additionAttribute3;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
