/*
 * Result payload carried by a RegisterResponse. It holds the OTP token, the device and token ids,
 * the user identifier, a circle id and three extra attributes, each with a plain getter and
 * setter.
 */
package com.zalmevex.promotersdk.app.otp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthResponse implements Serializable {
    /**
     * Each of the three annotated keys equals its field name, so the annotation keeps the JSON key
     * fixed even if the field is renamed.
     */
    @SerializedName("otpToken")
    private String otpToken;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("tokenId")
    private String tokenId;

    private String userIdentifier;
    private String additionAttribute1;
    private String additionAttribute2;
    private String additionAttribute3;
    private String circleId;

    public String getAdditionAttribute1() {
        return additionAttribute1;
    }

    public String getAdditionAttribute2() {
        return additionAttribute2;
    }

    public String getAdditionAttribute3() {
        return additionAttribute3;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getOtpToken() {
        return otpToken;
    }


    /**
     * This is a separate field from deviceId, even though getRequestModel sends the device id as
     * the request's tokenID.
     */
    public String getTokenId() {
        return tokenId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setAdditionAttribute1(String additionAttribute1) {
        this.additionAttribute1 = additionAttribute1;
    }

    public void setAdditionAttribute2(String additionAttribute2) {
        this.additionAttribute2 = additionAttribute2;
    }

    public void setAdditionAttribute3(String additionAttribute3) {
        this.additionAttribute3 = additionAttribute3;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
