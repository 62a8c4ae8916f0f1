/*
 * Serializable request body sent to the gateway, with Gson writing each field under its
 * @SerializedName key. GatewayConstants.getRequestModel fills the identity, OTP, device and
 * endpoint fields, and the rest are left for callers to set through the plain setters. Setters
 * store the references they are given, so a map, list or object passed in stays shared with the
 * caller.
 */
package com.zalmevex.promotersdk.app.otp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GatewayRequestModel implements Serializable {

    @SerializedName("action")
    private String action;
    @SerializedName("userIdentifier")
    private String userIdentifier;
    @SerializedName("pass")
    private String pass;
    @SerializedName("otpToken")
    private String otpToken;

    /**
     * Declared as Object so any structure can be sent, and Gson writes it by its runtime type.
     * getRequestModel puts the shared GatewayConstants.params map here.
     */
    @SerializedName("params")
    private Object params;

    @SerializedName("userToken")
    private String userToken;
    @SerializedName("otp")
    private String otp;
    @SerializedName("userAgent")
    private String userAgent;
    /**
     * Unlike the other fields this one is public, so code can change it without the setter, and it
     * is still serialized as headersParam.
     */
    @SerializedName("headersParam")
    public Map<String, String> headersParam;

    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("appUniqueDeviceId")
    private String appUniqueDeviceId;
    /**
     * getRequestModel passes the caller's notification token here unchanged; it does not read the
     * FCM id saved in preferences.
     */
    @SerializedName("notificationToken")
    private String notificationToken;
    @SerializedName("application")
    private String application;
    @SerializedName("imeiNumber")
    private String imeiNumber;
    @SerializedName("method")
    private String method;
    /**
     * Primitive booleans always appear in the JSON, as false when unset, while unset object fields
     * are left out under Gson's default of skipping nulls.
     */
    @SerializedName("isOTPRequired")
    private boolean isOTPRequired;
    @SerializedName("profileName")
    private String profileName;
    @SerializedName("endPointUrl")
    private String endPointUrl;
    /**
     * Its setter is setAuthorizationReq and its getter isAuthorizationReq, names that drop the
     * field's own "is" prefix, but the JSON key stays isAuthorizationReq.
     */
    @SerializedName("isAuthorizationReq")
    private boolean isAuthorizationReq;
    @SerializedName("contentType")
    private String contentType;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("additionalDeviceInfo")
    private String additionalDeviceInfo;
    @SerializedName("tokenID")
    private String tokenID;
    @SerializedName("paramsList")
    private List<Object> paramsList;
    @SerializedName("additionalRequestParams")
    private Map<String, Object> additionalRequestParams;
    /**
     * A string rather than a boolean, sent exactly as given; GatewayConstants supplies values such
     * as OTP_3RD_PARTY_TRUE, which is "TRUE".
     */
    @SerializedName("isOtpThirdParty")
    private String isOtpThirdParty;
    @SerializedName("additionAttrs")
    private Object additionAttrs;

    public String getAction() {
        return action;
    }

    public Object getAdditionAttrs() {
        return additionAttrs;
    }

    public String getAdditionalDeviceInfo() {
        return additionalDeviceInfo;
    }

    public Map<String, Object> getAdditionalRequestParams() {
        return additionalRequestParams;
    }

    public String getAppUniqueDeviceId() {
        return appUniqueDeviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getApplication() {
        return application;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEndPointUrl() {
        return endPointUrl;
    }

    public Map<String, String> getHeadersParam() {
        return headersParam;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public String getIsOtpThirdParty() {
        return isOtpThirdParty;
    }

    public String getMethod() {
        return method;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public Object getParams() {
        return params;
    }

    public List<Object> getParamsList() {
        return paramsList;
    }

    public String getPass() {
        return pass;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getTokenID() {
        return tokenID;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * Gson ignores this and the other accessors and serializes the fields directly, so accessor
     * names never affect the JSON.
     */
    public boolean isAuthorizationReq() {
        return isAuthorizationReq;
    }

    public boolean isOTPRequired() {
        return isOTPRequired;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAdditionAttrs(Object additionAttrs) {
        this.additionAttrs = additionAttrs;
    }

    public void setAdditionalDeviceInfo(String additionalDeviceInfo) {
        this.additionalDeviceInfo = additionalDeviceInfo;
    }

    /**
     * Keeps the map by reference; its values are Object, so Gson writes each one by its runtime
     * type.
     */
    public void setAdditionalRequestParams(Map<String, Object> additionalRequestParams) {
        this.additionalRequestParams = additionalRequestParams;
    }

    public void setAppUniqueDeviceId(String appUniqueDeviceId) {
        this.appUniqueDeviceId = appUniqueDeviceId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setAuthorizationReq(boolean authorizationReq) {
        isAuthorizationReq = authorizationReq;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEndPointUrl(String endPointUrl) {
        this.endPointUrl = endPointUrl;
    }

    /**
     * Replaces the public map reference, and passing null drops headersParam from Gson's default
     * output.
     */
    public void setHeadersParam(Map<String, String> headersParam) {
        this.headersParam = headersParam;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public void setIsOtpThirdParty(String isOtpThirdParty) {
        this.isOtpThirdParty = isOtpThirdParty;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    public void setOTPRequired(boolean OTPRequired) {
        isOTPRequired = OTPRequired;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }

    /**
     * Stores the reference, not a copy, so later changes to the passed object show up in the
     * serialized body.
     */
    public void setParams(Object params) {
        this.params = params;
    }

    public void setParamsList(List<Object> paramsList) {
        this.paramsList = paramsList;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    /**
     * getRequestModel passes the device id here, so tokenID and deviceId carry the same value in
     * models it builds.
     */
    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    /**
     * getRequestModel never sets userToken, so it is sent only when a caller sets it here.
     */
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
