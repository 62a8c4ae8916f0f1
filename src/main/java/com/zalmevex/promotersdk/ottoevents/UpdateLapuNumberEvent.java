/*
 * Carries the outcome of a Lapu number update as a WhitelistNumberVo, a gateway error response or
 * an error string; each constructor fills one field, and the no-argument one fills none.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.WhitelistNumberVo;

public class UpdateLapuNumberEvent {
    /**
     * Private, while the other two fields are package-private and can be assigned from within the
     * package.
     */
    private String exception;
    WhitelistNumberVo vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public UpdateLapuNumberEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse = gatewayResponse;
    }
    public WhitelistNumberVo getVo() {
        return vo;
    }

    public UpdateLapuNumberEvent(WhitelistNumberVo vo) {
        this.vo = vo;
    }
    public UpdateLapuNumberEvent() {

    }
    public UpdateLapuNumberEvent(String exception) {
        this.exception = exception;
    }
}
