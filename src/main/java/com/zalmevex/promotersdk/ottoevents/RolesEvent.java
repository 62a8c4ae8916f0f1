/*
 * Holds a RoleVO, a gateway error response, or an error string, with each constructor setting
 * exactly one of them. The fields are package-private, so classes in this package can read them
 * directly as well as through the getters.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.RoleVO;

public class RolesEvent {

    String exception;

    StringVollyRequest.GatewayExceptionResponse gatewayRes;
    RoleVO vo;
    public RolesEvent(String exception) {
        this.exception=exception;
    }

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public RoleVO getVo() {
        return vo;
    }

    public RolesEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes=gatewayRes;
    }

    public RolesEvent(RoleVO vo) {
        this.vo = vo;
    }
}
