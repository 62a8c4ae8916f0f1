/*
 * Holds one outcome: a DGRegisteredPromotersVO, a gateway error response, or an error string. Each
 * of the three constructors sets only its own field, and the other two stay null for a receiver to
 * test.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.DGRegisteredPromotersVO;

public class RegisteredPromoterList {

    private String exception;

    private StringVollyRequest.GatewayExceptionResponse gatewayRes;
    private DGRegisteredPromotersVO listVo;


    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public DGRegisteredPromotersVO getListVo() {
        return listVo;
    }

    public RegisteredPromoterList(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes=gatewayRes;
    }

    public RegisteredPromoterList(DGRegisteredPromotersVO listVo) {
        this.listVo = listVo;
    }
    /**
     * A bare null is ambiguous among the overloads here, so cast it.
     */
    public RegisteredPromoterList(String exception) {
        this.exception=exception;
    }
}
