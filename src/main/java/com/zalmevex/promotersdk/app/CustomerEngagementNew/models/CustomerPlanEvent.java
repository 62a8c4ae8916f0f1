/*
 * Carries one outcome of a customer-plan request: an exception message, a gateway error response
 * or a CustomerPlanItem. Each constructor fills exactly one field and leaves the other two null,
 * so consumers check the getters in turn to see which case arrived.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;

public class CustomerPlanEvent {
    String exception;
    StringVollyRequest.GatewayExceptionResponse gatewayRes;
    CustomerPlanItem vo;

    public CustomerPlanEvent(String exception) {
        this.exception = exception;
    }

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public CustomerPlanItem getVo() {
        return vo;
    }

    public CustomerPlanEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {

        this.gatewayRes = gatewayRes;
    }

    public CustomerPlanEvent(CustomerPlanItem vo) {

        this.vo = vo;
    }
}
