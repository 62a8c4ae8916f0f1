/*
 * Carries a sales closure value object, a gateway error response, or an error type string, one per
 * instance depending on the constructor called. The other two fields stay null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.SalesClosureVo;

public class SalesClosureEvent {
    private SalesClosureVo salesClosureVo;
    private String errorType;
    private StringVollyRequest.GatewayExceptionResponse gatewayRes;

    public SalesClosureEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes=gatewayRes;
    }

    public String getErrorType() {
        return errorType;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public SalesClosureVo getSalesClosureVo() {
        return salesClosureVo;
    }

    /**
     * The parameter has the same name as its type, SalesClosureVo. Inside this body that name
     * means the argument, which is stored in the field.
     */
    public SalesClosureEvent(SalesClosureVo SalesClosureVo) {
        this.salesClosureVo=SalesClosureVo;
    }

    public SalesClosureEvent(String errorType) {
        this.errorType = errorType;
    }
}
