package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.AESGetLocationVo;

/**
 * Location names of an account, for the account visit screen. One constructor per outcome: the parsed reply, a gateway exception response, or an
 * exception string. Only the field passed in is set; the others remain null.
 */
public class AESgetLocEvent {

    private String exception;

    private StringVollyRequest.GatewayExceptionResponse gatewayRes;
    private AESGetLocationVo vo;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayRes;
    }

    public AESGetLocationVo getVo() {
        return vo;
    }

    public AESgetLocEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes = gatewayRes;
    }

    public AESgetLocEvent(AESGetLocationVo vo) {
        this.vo = vo;
    }

    public AESgetLocEvent(String exception) {
        this.exception = exception;
    }
}
