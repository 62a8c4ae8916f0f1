/*
 * Carries one outcome of an ECAF detail request: an exception message, a gateway error response or
 * an ECAFDetailInfo. Each constructor sets one field and leaves the other two null, so a consumer
 * checks which getter is non-null.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;

public class ECAFDetailEvent {
    String exception;
    StringVollyRequest.GatewayExceptionResponse gatewayRes;
    ECAFDetailInfo vo;

    public ECAFDetailEvent(String exception) {
        this.exception = exception;
    }

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public ECAFDetailInfo getVo() {
        return vo;
    }

    public ECAFDetailEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {

        this.gatewayRes = gatewayRes;
    }

    public ECAFDetailEvent(ECAFDetailInfo vo) {

        this.vo = vo;
    }
}
