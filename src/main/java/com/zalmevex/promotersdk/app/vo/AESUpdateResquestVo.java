/*
 * A write-only request body: callers set the FSE's account list, identifier, user type, source and
 * TM-CP id, and nothing here reads them back.
 */
package com.zalmevex.promotersdk.app.vo;

import java.util.ArrayList;

/**
 * Request body for updating an FSE's account/location mapping.
 */
public class AESUpdateResquestVo {
    private ArrayList<AESAccDetailVo> accountDetails;
    private String identifier;
    private String userType;
    /**
     * An int, so it is sent as 0 if never set.
     */
    private int source;
    private String tmcpId;

    public void setAccountDetails(ArrayList<AESAccDetailVo> accountDetails) {
        this.accountDetails = accountDetails;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTmcpId(String tmcpId) {
        this.tmcpId = tmcpId;
    }
}
