/*
 * Carries a whitelist number result as a WhitelistNumberVo, a gateway error response or an error
 * string. It has the same layout as UpdateWhiteListNumberEvent, so only the class type tells the
 * two apart.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.WhitelistNumberVo;

public class WhiteListNumberEvent {
    private String exception;
    WhitelistNumberVo vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public WhiteListNumberEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse = gatewayResponse;
    }
    public WhitelistNumberVo getVo() {
        return vo;
    }

    public WhiteListNumberEvent(WhitelistNumberVo vo) {
        this.vo = vo;
    }
    /**
     * Leaves vo, gatewayResponse and exception all null.
     */
    public WhiteListNumberEvent() {

    }
    public WhiteListNumberEvent(String exception) {
        this.exception = exception;
    }
}
