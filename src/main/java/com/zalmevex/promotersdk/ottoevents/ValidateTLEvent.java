/*
 * Carries one of a ValidateTLUserVO, a StatusModelData or an error string, chosen by which
 * constructor is used; the other two start null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.otp.StatusModelData;
import com.zalmevex.promotersdk.app.vo.ValidateTLUserVO;

public class ValidateTLEvent {

    ValidateTLUserVO userVo;
    private String exception;
    StatusModelData status;


    public ValidateTLEvent(ValidateTLUserVO userVo) {
        this.userVo = userVo;
    }

    public String getException() {
        return exception;
    }

    public StatusModelData getStatus() {
        return status;
    }

    public ValidateTLUserVO getUserVo() {
        return userVo;
    }


    /**
     * Only status has a setter, so a status can be added to an event already built with a user VO
     * or an error string, leaving two fields set.
     */
    public void setStatus(StatusModelData status) {
        this.status = status;
    }

    public ValidateTLEvent(StatusModelData status) {
        this.status = status;
    }

    public ValidateTLEvent(String exception) {
        this.exception = exception;
    }


}
