/*
 * Holds a single outcome: an avatar value object, a gateway error response, or an error message.
 * The constructor chosen sets only its matching field and leaves the others null for the receiver
 * to test.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.PromoterProfileAvatarVO;

public class PromoterAtndncProfileAvatarEvent {
    PromoterProfileAvatarVO vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;


    private String exception;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public PromoterAtndncProfileAvatarEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse=gatewayResponse;
    }

    public PromoterProfileAvatarVO getVo() {
        return vo;
    }

    public PromoterAtndncProfileAvatarEvent(PromoterProfileAvatarVO vo) {
        this.vo = vo;
    }

    public PromoterAtndncProfileAvatarEvent() {
    }



    /**
     * A bare null argument is ambiguous among the three one-argument overloads and will not
     * compile, so cast it to pick one.
     */
    public PromoterAtndncProfileAvatarEvent(String exception) {
        this.exception=exception;
    }

}
