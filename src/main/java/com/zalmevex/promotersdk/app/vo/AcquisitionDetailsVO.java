package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * One acquisition of a sale in the history log.
 */
public class AcquisitionDetailsVO implements Serializable {
    private String acqType;
    private boolean acqStatus;
    private String rechargeAmount;

    public String getAcqType() {
        return acqType;
    }

    public boolean isAcqStatus() {
        return acqStatus;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }
}
