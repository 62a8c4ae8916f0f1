/*
 * Same shape as TokenEvent: one PromoterResponseHandler set by the constructor and replaceable
 * through the setter. Being a separate type lets a receiver tell this event apart from TokenEvent
 * by its class alone.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.PromoterResponseHandler;

public class TokenEventRegUser {


    private PromoterResponseHandler promoterResponseHandler;

    public TokenEventRegUser(PromoterResponseHandler promoterResponseHandler) {
        this.promoterResponseHandler = promoterResponseHandler;
    }

    public PromoterResponseHandler getPromoterResponseHandler() {
        return promoterResponseHandler;
    }

    public void setPromoterResponseHandler(PromoterResponseHandler promoterResponseHandler) {
        this.promoterResponseHandler = promoterResponseHandler;
    }
}
