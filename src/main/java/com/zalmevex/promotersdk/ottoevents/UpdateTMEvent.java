/*
 * Holds the result of a TM update as a WhitelistNumberVo, a gateway error response or an error
 * string, with the same fields and constructors as UpdateLapuNumberEvent; only the class
 * distinguishes the two.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.WhitelistNumberVo;

public class UpdateTMEvent {
    private String exception;
    WhitelistNumberVo vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public UpdateTMEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse = gatewayResponse;
    }
    public WhitelistNumberVo getVo() {
        return vo;
    }

    public UpdateTMEvent(WhitelistNumberVo vo) {
        this.vo = vo;
    }
    /**
     * All three fields stay null here.
     */
    public UpdateTMEvent() {

    }
    public UpdateTMEvent(String exception) {
        this.exception = exception;
    }
}
