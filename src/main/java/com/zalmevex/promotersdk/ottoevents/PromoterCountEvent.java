/*
 * Delivers a user profile list, a gateway error response, or an error string, one per instance.
 * Each constructor assigns exactly one field, so a receiver checks the getters for null to find
 * which result arrived.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.UserProfileListVO;

public class PromoterCountEvent {

    /**
     * Stays null unless the String constructor built the instance.
     */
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

    public PromoterCountEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes=gatewayRes;
    }

    public PromoterCountEvent(UserProfileListVO listVo) {
        this.listVo = listVo;
    }
    public PromoterCountEvent(String exception) {
        this.exception=exception;
    }
}
