/*
 * Carries either a DGRegisteredTLVO, a gateway error response, or an error string, set by
 * whichever of the three constructors is called. There is no no-argument constructor, so a
 * receiver should expect one intended field and check the getters for null to find it.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.DGRegisteredTLVO;

public class RegisteredTLEvent {

    private String exception;

    private StringVollyRequest.GatewayExceptionResponse gatewayRes;
    private DGRegisteredTLVO listVo;


    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public DGRegisteredTLVO getListVo() {
        return listVo;
    }

    public RegisteredTLEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes=gatewayRes;
    }

    public RegisteredTLEvent(DGRegisteredTLVO listVo) {
        this.listVo = listVo;
    }
    public RegisteredTLEvent(String exception) {
        this.exception=exception;
    }
}
