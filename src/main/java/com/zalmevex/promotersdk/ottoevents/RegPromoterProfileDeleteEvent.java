/*
 * Carries one of three outcomes: a PromoterProfileDeleteVO, a gateway error response, or an error
 * string. Each one-argument constructor fills only its own field and the no-argument one fills
 * none, so a receiver checks which getter is non-null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.PromoterProfileDeleteVO;

public class RegPromoterProfileDeleteEvent {

    PromoterProfileDeleteVO vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;
    private String exception;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public RegPromoterProfileDeleteEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse=gatewayResponse;
    }

    public PromoterProfileDeleteVO getVo() {
        return vo;
    }

    public RegPromoterProfileDeleteEvent(PromoterProfileDeleteVO vo) {
        this.vo = vo;
    }

    public RegPromoterProfileDeleteEvent() {
    }



    /**
     * An uncast null argument is ambiguous among the one-argument overloads, so cast it to choose
     * one.
     */
    public RegPromoterProfileDeleteEvent(String exception) {
        this.exception=exception;
    }

}
