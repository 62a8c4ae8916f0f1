/*
 * Holds an AttendenceStatusVo, a gateway error response, or an error string. Each one-argument
 * constructor sets only its matching field, and the receiver checks which getter is non-null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.AttendenceStatusVo;

public class TMAttendncDtlStatusEvent {

    AttendenceStatusVo vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;


    private String exception;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public TMAttendncDtlStatusEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse=gatewayResponse;
    }

    public AttendenceStatusVo getVo() {
        return vo;
    }

    public TMAttendncDtlStatusEvent(AttendenceStatusVo vo) {
        this.vo = vo;
    }

    /**
     * Leaves every field null, so no getter returns a result.
     */
    public TMAttendncDtlStatusEvent() {
    }



    /**
     * Cast a bare null to select this overload, since an uncast null is ambiguous.
     */
    public TMAttendncDtlStatusEvent(String exception) {
        this.exception=exception;
    }

}
