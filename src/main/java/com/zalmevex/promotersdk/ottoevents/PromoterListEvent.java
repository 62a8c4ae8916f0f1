/*
 * Carries one result as a user profile list value object, a gateway error response, or an error
 * string. There is no no-argument constructor, so every instance is built through exactly one of
 * the three one-field constructors, and the other two fields stay null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.UserProfileListVO;

public class PromoterListEvent {

    private String exception;

    private StringVollyRequest.GatewayExceptionResponse gatewayRes;
    private UserProfileListVO listVo;


    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public UserProfileListVO getListVo() {
        return listVo;
    }

    public PromoterListEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes=gatewayRes;
    }

    public PromoterListEvent(UserProfileListVO listVo) {
        this.listVo = listVo;
    }
    public PromoterListEvent(String exception) {
        this.exception=exception;
    }
}
