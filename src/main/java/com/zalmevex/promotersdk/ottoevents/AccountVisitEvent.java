package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.CommonResponseVo;

/**
 * Result of the account visit check-in upload: the reply (code "-1" with the error text when the
 * request failed) or a gateway exception response.
 */
public class AccountVisitEvent {
    private CommonResponseVo vo;
    private StringVollyRequest.GatewayExceptionResponse gatewayRes;

    public AccountVisitEvent(CommonResponseVo vo) {
        this.vo = vo;
    }

    public AccountVisitEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes = gatewayRes;
    }

    public CommonResponseVo getVo() {
        return vo;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }
}
