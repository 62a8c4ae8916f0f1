/*
 * Carries a ResponseVO, a gateway error response, or an error string. ResponseVO has no import, so
 * it belongs to this same package. Each one-argument constructor sets only its own field, and the
 * no-argument constructor sets none.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;

public class SaveEngangementEvents {

    ResponseVO vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;


    private String exception;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public SaveEngangementEvents(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse=gatewayResponse;
    }

    public ResponseVO getVo() {
        return vo;
    }

    public SaveEngangementEvents(ResponseVO vo) {
        this.vo = vo;
    }

    public SaveEngangementEvents() {
    }



    public SaveEngangementEvents(String exception) {
        this.exception=exception;
    }

}
