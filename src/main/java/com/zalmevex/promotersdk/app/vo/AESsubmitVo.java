package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

/**
 * Request body whitelisting an FSE number under a TM and channel partner with its accounts.
 * channelPartnerVO is created with the request, so callers fill it in place.
 */
public class AESsubmitVo {
    public AESChannelPartnerVO channelPartnerVO = new AESChannelPartnerVO();
    private String tmMobileNumber;
    private String tmName;
    private String userType;
    private String tmUserId;
    private String fseMobileNumber;
    private ArrayList<AESAccDetailVo> accountDetails;

    public void setTmMobileNumber(String tmMobileNumber) {
        this.tmMobileNumber = tmMobileNumber;
    }

    public void setTmName(String tmName) {
        this.tmName = tmName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setTmUserId(String tmUserId) {
        this.tmUserId = tmUserId;
    }

    public void setFseMobileNumber(String fseMobileNumber) {
        this.fseMobileNumber = fseMobileNumber;
    }

    public void setAccountDetails(ArrayList<AESAccDetailVo> accountDetails) {
        this.accountDetails = accountDetails;
    }
}
