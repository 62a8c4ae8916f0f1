/*
 * Carries the outcome of an attendance status request as one of an error message, a gateway error
 * response or an AttendenceStatusVo. Each one-argument constructor stores one field and leaves the
 * other two null, so a reader checks which getter returns non-null to learn the case.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.AttendenceStatusVo;

public class TMProAttendncStatusEvent {
    private String exception;
    AttendenceStatusVo vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public TMProAttendncStatusEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse = gatewayResponse;
    }
    public AttendenceStatusVo getVo() {
        return vo;
    }

    public TMProAttendncStatusEvent(AttendenceStatusVo vo) {
        this.vo = vo;
    }
    /**
     * Leaves all three fields null, so every getter returns null.
     */
    public TMProAttendncStatusEvent() {

    }
    public TMProAttendncStatusEvent(String exception) {
        this.exception = exception;
    }
}
