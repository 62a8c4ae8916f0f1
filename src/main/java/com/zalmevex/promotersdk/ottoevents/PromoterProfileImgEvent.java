/*
 * Holds a profile image result as an avatar value object, a gateway error response, or an error
 * string. Each one-argument constructor writes a single field, and the receiver reads whichever
 * getter is non-null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.PromoterProfileAvatarVO;

public class PromoterProfileImgEvent {

    PromoterProfileAvatarVO vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;
    private String exception;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public PromoterProfileImgEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse=gatewayResponse;
    }

    public PromoterProfileAvatarVO getVo() {
        return vo;
    }

    public PromoterProfileImgEvent(PromoterProfileAvatarVO vo) {
        this.vo = vo;
    }

    /**
     * Builds an event with no payload, so all getters return null.
     */
    public PromoterProfileImgEvent() {
    }



    public PromoterProfileImgEvent(String exception) {
        this.exception=exception;
    }

}
