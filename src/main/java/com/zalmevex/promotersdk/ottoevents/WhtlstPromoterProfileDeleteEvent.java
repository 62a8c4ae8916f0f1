/*
 * Carries the result of a promoter profile delete as a PromoterProfileDeleteVO, a gateway error
 * response or an error string; each constructor stores one and the rest stay null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.PromoterProfileDeleteVO;

public class WhtlstPromoterProfileDeleteEvent {
    private String exception;
    /**
     * Package-private, so code in this package may assign it after construction, unlike the
     * private exception field.
     */
    PromoterProfileDeleteVO vo;
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public WhtlstPromoterProfileDeleteEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse = gatewayResponse;
    }
    public PromoterProfileDeleteVO getVo() {
        return vo;
    }

    public WhtlstPromoterProfileDeleteEvent(PromoterProfileDeleteVO vo) {
        this.vo = vo;
    }
    /**
     * Builds an event with nothing set, so every getter returns null.
     */
    public WhtlstPromoterProfileDeleteEvent() {

    }
    public WhtlstPromoterProfileDeleteEvent(String exception) {
        this.exception = exception;
    }
}
