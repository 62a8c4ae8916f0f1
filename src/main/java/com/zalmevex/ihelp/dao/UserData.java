/*
 * Holds the values a caller fills in through the setters and passes to IHelpSdk.initialize, which
 * reads the getters. Initialize stores the eleven strings in preferences under matching keys, and
 * debug chooses the server. Nothing checks the values. Initialize does not keep the object, so
 * changing it afterwards leaves the stored values unchanged.
 */
package com.zalmevex.ihelp.dao;

/**
 * The caller's identity and api header values handed to IHelpSdk.initialize. isDebug picks the
 * stage server over the live one.
 */
public class UserData {

    /**
     * Stored under Constants.TOKEN; like the other strings, it stays null until its setter runs.
     */
    private String token;
    private String appId;
    private String appVersion;
    private String application;
    private String userAgent;
    private String userIdentifier;
    private String deviceId;
    private String userName;
    private String userMobile;
    /**
     * Defaults to false, so a caller that never calls setDebug gets the live server.
     */
    private boolean debug;
    private String clientId;
    private String clientSecret;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    /**
     * Setters only assign; setting a value again after initialize does not change what was already
     * stored.
     */
    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }
}
