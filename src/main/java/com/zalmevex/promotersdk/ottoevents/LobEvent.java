package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.LobVo;

/**
 * Lines of business reply. One constructor per outcome: the parsed reply, a gateway exception response, or an
 * exception string. Only the field passed in is set; the others remain null.
 */
public class LobEvent {

    private String exception;

    private StringVollyRequest.GatewayExceptionResponse gatewayRes;
    private LobVo vo;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public LobVo getVo() {
        return vo;
    }

    public LobEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes = gatewayRes;
    }

    public LobEvent(LobVo vo) {
        this.vo = vo;
    }

    public LobEvent(String exception) {
        this.exception = exception;
    }
}
