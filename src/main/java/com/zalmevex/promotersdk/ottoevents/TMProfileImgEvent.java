/*
 * Carries the result of a profile avatar request as one of an error message, a gateway error
 * response or a PromoterProfileAvatarVO, with the fields a constructor does not set left null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.PromoterProfileAvatarVO;

public class TMProfileImgEvent {
    private String exception;
    PromoterProfileAvatarVO vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public TMProfileImgEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse = gatewayResponse;
    }
    public PromoterProfileAvatarVO getVo() {
        return vo;
    }

    public TMProfileImgEvent(PromoterProfileAvatarVO vo) {
        this.vo = vo;
    }
    /**
     * Builds an event with all three fields null, so every getter returns null.
     */
    public TMProfileImgEvent() {

    }
    public TMProfileImgEvent(String exception) {
        this.exception = exception;
    }
}
