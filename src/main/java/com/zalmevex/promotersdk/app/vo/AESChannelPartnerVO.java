/*
 * A Serializable holder of one channel partner with a get/set pair for each field; AESsubmitVo
 * creates one for callers to fill in place.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * A channel partner: code, name and the TM-CP mapping id.
 */
public class AESChannelPartnerVO implements Serializable {
    private String cpCode;
    private String cpName;
    /**
     * Kept as a String even though it is an id.
     */
    private String tmCpId;

    public String getCpCode() {
        return cpCode;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public String getTmCpId() {
        return tmCpId;
    }

    public void setTmCpId(String tmCpId) {
        this.tmCpId = tmCpId;
    }
}
