/*
 * Carries one of three outcomes: an avatar value object, a gateway error response, or an error
 * string. Each one-argument constructor sets only its own field, so a receiver tells the outcome
 * apart by which getter returns non-null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.PromoterProfileAvatarVO;

public class ProfileAprvlImgEvent {

    PromoterProfileAvatarVO vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;

    public String getException() {
        return exception;
    }

    private String exception;


    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public ProfileAprvlImgEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse=gatewayResponse;
    }

    public PromoterProfileAvatarVO getVo() {
        return vo;
    }

    public ProfileAprvlImgEvent(PromoterProfileAvatarVO vo) {
        this.vo = vo;
    }

    /**
     * Leaves all three fields null, so every getter returns null.
     */
    public ProfileAprvlImgEvent() {
    }
    public ProfileAprvlImgEvent(String exception) {
        this.exception=exception;

    }

}
