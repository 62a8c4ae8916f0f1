/*
 * Carries a BaseAttendanceVo, a gateway error response, or an error string, one per instance via
 * the matching constructor, with the others left null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.BaseAttendanceVo;

public class TMProAbsntAttendncDtlStatusEvent {

    BaseAttendanceVo vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;


    private String exception;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public TMProAbsntAttendncDtlStatusEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse=gatewayResponse;
    }

    public BaseAttendanceVo getVo() {
        return vo;
    }

    /**
     * Accepts any BaseAttendanceVo, including a subclass, because the field is typed to the base
     * class.
     */
    public TMProAbsntAttendncDtlStatusEvent(BaseAttendanceVo vo) {
        this.vo = vo;
    }

    /**
     * Sets nothing, so all getters return null.
     */
    public TMProAbsntAttendncDtlStatusEvent() {
    }



    public TMProAbsntAttendncDtlStatusEvent(String exception) {
        this.exception=exception;
    }

}
