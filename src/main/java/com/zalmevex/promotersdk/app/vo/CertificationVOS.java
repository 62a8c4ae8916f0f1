/*
 * Carries one certification's name, integer status and message for Gson to read from or write to
 * JSON; every field is marked @Expose, so each stays included even when Gson is set to skip
 * unexposed fields.
 */
package com.zalmevex.promotersdk.app.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CertificationVOS {
    @Expose
    @SerializedName("certificationName")
    private String certificationName;
    /**
     * If the JSON has no certificationStatus key, the int keeps its default of 0, which cannot be
     * told apart from an explicit 0.
     */
    @Expose
    @SerializedName("certificationStatus")
    private int certificationStatus;
    @Expose
    @SerializedName("message")
    private String message;

    public String getCertificationName() {
        return this.certificationName;
    }

    public int getCertificationStatus() {
        return this.certificationStatus;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCertificationName(String certificationName) {
        this.certificationName = certificationName;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
