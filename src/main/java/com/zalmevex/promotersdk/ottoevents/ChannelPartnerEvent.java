package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.AESGetCPVo;

/**
 * Channel partners reply. One constructor per outcome: the parsed reply, a gateway exception response, or an
 * exception string. Only the field passed in is set; the others remain null.
 */
public class ChannelPartnerEvent {

    private String exception;

    private StringVollyRequest.GatewayExceptionResponse gatewayRes;
    private AESGetCPVo vo;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public AESGetCPVo getVo() {
        return vo;
    }

    public ChannelPartnerEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes = gatewayRes;
    }

    public ChannelPartnerEvent(AESGetCPVo vo) {
        this.vo = vo;
    }

    public ChannelPartnerEvent(String exception) {
        this.exception = exception;
    }
}
