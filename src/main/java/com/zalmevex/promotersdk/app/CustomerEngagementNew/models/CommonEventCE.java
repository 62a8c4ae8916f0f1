/*
 * Wraps the result of a request as a CommonResponseCE, a gateway error response or an exception
 * message. Each one-argument constructor fills one of these and leaves the other two null, and the
 * no-argument constructor leaves all three null. Callers tell the outcome apart by which getter
 * returns non-null.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;

public class CommonEventCE {
    CommonResponseCE vo;

    StringVollyRequest.GatewayExceptionResponse gatewayResponse;

    private String exception;

    public CommonEventCE(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {

        this.gatewayResponse = gatewayResponse;
    }

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public CommonResponseCE getVo() {
        return vo;
    }

    public CommonEventCE(CommonResponseCE vo) {

        this.vo = vo;
    }

    public CommonEventCE() {

    }

    public CommonEventCE(String exception) {
        this.exception = exception;
    }
}
