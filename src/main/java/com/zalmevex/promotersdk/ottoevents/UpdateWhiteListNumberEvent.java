/*
 * Reports a whitelist number update: each constructor sets one of a WhitelistNumberVo, a gateway
 * error response or an error string, and the no-argument constructor sets none.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.WhitelistNumberVo;

public class UpdateWhiteListNumberEvent {
    private String exception;
    WhitelistNumberVo vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public UpdateWhiteListNumberEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse = gatewayResponse;
    }
    public WhitelistNumberVo getVo() {
        return vo;
    }

    public UpdateWhiteListNumberEvent(WhitelistNumberVo vo) {
        this.vo = vo;
    }
    public UpdateWhiteListNumberEvent() {

    }
    /**
     * Only the message is kept; getVo and getGatewayResponse return null for an event built here.
     */
    public UpdateWhiteListNumberEvent(String exception) {
        this.exception = exception;
    }
}
