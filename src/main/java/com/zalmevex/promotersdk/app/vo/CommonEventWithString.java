/*
 * Wraps one of three results: a gateway exception response, a CommonResponseVoWithStringBody or an
 * exception message. Each constructor sets exactly one field and the no-arg one sets none. There
 * are no setters, so the event is fixed once built, and a receiver tells the cases apart by which
 * getter returns non-null.
 */
package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;

public class CommonEventWithString {
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;
    CommonResponseVoWithStringBody vo;
    private String exception;

    public CommonEventWithString(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse = gatewayResponse;
    }

    public String getException() {
        return this.exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return this.gatewayResponse;
    }

    public CommonResponseVoWithStringBody getVo() {
        return this.vo;
    }

    public CommonEventWithString(CommonResponseVoWithStringBody vo) {
        this.vo = vo;
    }

    public CommonEventWithString() {
    }

    public CommonEventWithString(String exception) {
        this.exception = exception;
    }
}
