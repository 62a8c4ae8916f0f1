/*
 * Carries app version and runtime settings read from JSON by Gson, with each @SerializedName
 * matching its field name so JSON keys map one to one. It implements Serializable so the whole
 * object can be stored or passed as one value. The settings use boxed types, so a key missing from
 * the JSON leaves its field null rather than false or 0, and callers must check for null before
 * unboxing.
 */
package com.zalmevex.promotersdk.app.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppVersionDetail implements Serializable {
    @SerializedName("appUrl")
    String appUrl;
    @SerializedName("appVersion")
    String appVersion;
    @SerializedName("appSignkey")
    String appSignkey;
    /**
     * Null when the key is absent, and unboxing it directly, e.g. inside an if, would throw a
     * NullPointerException.
     */
    @SerializedName("checkGps")
    private Boolean checkGps;
    @SerializedName("pingUploadIntervalInMillis")
    private Long pingUploadIntervalInMillis;
    @SerializedName("pingUploadLimit")
    private Integer pingUploadLimit;
    @SerializedName("pingCaptureIntervalInMillis")
    private Long pingCaptureIntervalInMillis;
    @SerializedName("pingOff")
    private Boolean pingOff;
    /**
     * Package-private like appUrl, appVersion and appSignkey, so classes in this package can read
     * it without the getter.
     */
    @SerializedName("checkAttendanceInRange")
    Boolean checkAttendanceInRange;

    public Boolean getCheckAttendanceInRange() {
        return checkAttendanceInRange;
    }

    public void setCheckAttendanceInRange(Boolean checkAttendanceInRange) {
        this.checkAttendanceInRange = checkAttendanceInRange;
    }

    public Long getPingUploadIntervalInMillis() {
        return pingUploadIntervalInMillis;
    }

    public void setPingUploadIntervalInMillis(Long pingUploadIntervalInMillis) {
        this.pingUploadIntervalInMillis = pingUploadIntervalInMillis;
    }

    public Integer getPingUploadLimit() {
        return pingUploadLimit;
    }

    public void setPingUploadLimit(Integer pingUploadLimit) {
        this.pingUploadLimit = pingUploadLimit;
    }

    public Long getPingCaptureIntervalInMillis() {
        return pingCaptureIntervalInMillis;
    }

    public void setPingCaptureIntervalInMillis(Long pingCaptureIntervalInMillis) {
        this.pingCaptureIntervalInMillis = pingCaptureIntervalInMillis;
    }

    public Boolean getPingOff() {
        return pingOff;
    }

    public void setPingOff(Boolean pingOff) {
        this.pingOff = pingOff;
    }

    public Boolean getCheckGps() {
        return checkGps;
    }

    public void setCheckGps(Boolean checkGps) {
        this.checkGps = checkGps;
    }

    public String getAppSignkey() {
        return appSignkey;
    }

    public void setAppSignkey(String appSignkey) {
        this.appSignkey = appSignkey;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Lists only appUrl, appVersion and appSignkey. The GPS, ping and attendance settings are left
     * out, so a log of this string does not show them.
     */
    @Override
    public String toString() {
        return "AppVersionDetail{" +
                "appUrl='" + appUrl + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", appSignkey='" + appSignkey + '\'' +
                '}';
    }
}
