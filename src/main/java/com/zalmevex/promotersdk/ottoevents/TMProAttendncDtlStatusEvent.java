/*
 * Holds a BaseAttendanceVo, a gateway error response, or an error string. The constructor used
 * decides which single field is assigned, and the rest stay null, so a receiver tests the getters
 * to find the outcome.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.BaseAttendanceVo;

public class TMProAttendncDtlStatusEvent {

    BaseAttendanceVo vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;


    private String exception;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public TMProAttendncDtlStatusEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse=gatewayResponse;
    }

    public BaseAttendanceVo getVo() {
        return vo;
    }

    public TMProAttendncDtlStatusEvent(BaseAttendanceVo vo) {
        this.vo = vo;
    }

    /**
     * Produces an event with all fields null.
     */
    public TMProAttendncDtlStatusEvent() {
    }



    public TMProAttendncDtlStatusEvent(String exception) {
        this.exception=exception;
    }

}
