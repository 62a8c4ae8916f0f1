/*
 * Carries one outcome of a banner request: an error message, a gateway error response or a
 * BannerItem. Each constructor sets only its own field and leaves the other two null, so a reader
 * has to check which getter returns a non-null value to tell which case arrived.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;

public class BannerEvent {
    String exception;
    StringVollyRequest.GatewayExceptionResponse gatewayRes;
    BannerItem vo;

    public BannerEvent(String exception) {
        this.exception = exception;
    }

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public BannerItem getVo() {
        return vo;
    }

    public BannerEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {

        this.gatewayRes = gatewayRes;
    }

    public BannerEvent(BannerItem vo) {

        this.vo = vo;
    }
}
