/*
 * Bus event holding at most one of three payloads: a WhitelistNumberVo, an error string, or a
 * StringVollyRequest.GatewayExceptionResponse. Each constructor sets only its own field, and the
 * no-argument constructor sets none. Receivers tell the cases apart by which getter returns a
 * non-null value.
 */
package com.zalmevex.promotersdk.app.task;

import com.zalmevex.promotersdk.app.vo.WhitelistNumberVo;

public class TmChangeActionEvent {


    private String exception;
    WhitelistNumberVo vo;

    StringVollyRequest.GatewayExceptionResponse gatewayResponse;


    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }


    public WhitelistNumberVo getVo() {
        return vo;
    }

    public TmChangeActionEvent(WhitelistNumberVo response) {
        vo = response;
    }


    public TmChangeActionEvent(String msg) {
        this.exception = msg;
    }

    public TmChangeActionEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse = gatewayResponse;
    }

    public TmChangeActionEvent() {
    }

}
