/*
 * Carries a TLUserRegistrationVO, a gateway error status, or an error string, and each constructor
 * sets one field while leaving the others null. The status type is
 * VollyRequest.GatewayExceptionResponse from the network package, not StringVollyRequest's nested
 * type.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.network.VollyRequest;
import com.zalmevex.promotersdk.app.vo.TLUserRegistrationVO;

public class TLUserRegEvent {
    VollyRequest.GatewayExceptionResponse status;
    TLUserRegistrationVO vo;
    String exception;

    public TLUserRegEvent(String exception) {
        this.exception = exception;
    }

    public String getException() {
        return exception;
    }

    public VollyRequest.GatewayExceptionResponse getStatus() {
        return status;
    }

    public TLUserRegistrationVO getVo() {
        return vo;
    }

    public TLUserRegEvent(VollyRequest.GatewayExceptionResponse status) {
        this.status = status;
    }

    public TLUserRegEvent(TLUserRegistrationVO vo) {
        this.vo = vo;
    }
}
