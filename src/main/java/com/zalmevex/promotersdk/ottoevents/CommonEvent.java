package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.CommonResponseVo;

/**
 * A code/description/message reply, such as the channel partner name. One constructor per outcome: the parsed reply, a gateway exception response, or an
 * exception string. Only the field passed in is set; the others remain null.
 */
public class CommonEvent {

    private String exception;

    private StringVollyRequest.GatewayExceptionResponse gatewayRes;
    private CommonResponseVo vo;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public CommonResponseVo getVo() {
        return vo;
    }

    public CommonEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes = gatewayRes;
    }

    public CommonEvent(CommonResponseVo vo) {
        this.vo = vo;
    }

    public CommonEvent(String exception) {
        this.exception = exception;
    }
}
