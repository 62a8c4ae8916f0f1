/*
 * Reports the result of fetching a UserProfileListVO as either that list, a gateway error response
 * or an error string, with the fields not passed to the constructor left null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.UserProfileListVO;

public class TmChangeListEvent {
    /**
     * Every field is private and there are no setters, so the case chosen at construction cannot
     * change later.
     */
    private String exception;
    private UserProfileListVO listVo;
    private StringVollyRequest.GatewayExceptionResponse gatewayRes;

    public TmChangeListEvent(String exception) {
        this.exception = exception;
    }

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public UserProfileListVO getListVo() {
        return listVo;
    }

    public TmChangeListEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes = gatewayRes;
    }
    public TmChangeListEvent(UserProfileListVO listVo) {
        this.listVo = listVo;
    }
}
