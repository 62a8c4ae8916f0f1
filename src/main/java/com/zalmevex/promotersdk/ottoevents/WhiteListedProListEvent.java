/*
 * Holds a DGRegisteredPromotersVO list, a gateway error response or an error string, one per
 * constructor with the rest null. All three fields are private and there are no setters, so the
 * case is fixed once the event is built.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.DGRegisteredPromotersVO;

public class WhiteListedProListEvent {
    private String exception;
    private DGRegisteredPromotersVO listVo;
    private StringVollyRequest.GatewayExceptionResponse gatewayRes;

    public WhiteListedProListEvent(String exception) {
        this.exception = exception;
    }

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public DGRegisteredPromotersVO getListVo() {
        return listVo;
    }

    public WhiteListedProListEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes = gatewayRes;
    }
    public WhiteListedProListEvent(DGRegisteredPromotersVO listVo) {
        this.listVo = listVo;
    }
}
