/*
 * Holds one profile image outcome: a PromoterProfileAvatarVO, a gateway error response, or an
 * error string. The constructor chosen decides which field is set and the rest stay null, so a
 * receiver branches on which getter is non-null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.PromoterProfileAvatarVO;

public class SmrtUserProfileImgEvent {

    PromoterProfileAvatarVO vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;
    private String exception;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public SmrtUserProfileImgEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse=gatewayResponse;
    }

    public PromoterProfileAvatarVO getVo() {
        return vo;
    }

    public SmrtUserProfileImgEvent(PromoterProfileAvatarVO vo) {
        this.vo = vo;
    }

    /**
     * With no argument, every field is null.
     */
    public SmrtUserProfileImgEvent() {
    }



    public SmrtUserProfileImgEvent(String exception) {
        this.exception=exception;
    }

}
