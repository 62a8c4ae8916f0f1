package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.UserProfileRegistrationVO;

/**
 * User profile reply. One constructor per outcome: the parsed reply, a gateway exception response, or an
 * exception string. Only the field passed in is set; the others remain null.
 */
public class GetUserProfileEvent {

    private String exception;

    private StringVollyRequest.GatewayExceptionResponse gatewayRes;
    private UserProfileRegistrationVO vo;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public UserProfileRegistrationVO getVo() {
        return vo;
    }

    public GetUserProfileEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes = gatewayRes;
    }

    public GetUserProfileEvent(UserProfileRegistrationVO vo) {
        this.vo = vo;
    }

    public GetUserProfileEvent(String exception) {
        this.exception = exception;
    }
}
