/*
 * Wraps a single PromoterResponseHandler given at construction.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.PromoterResponseHandler;

public class TokenEvent {


    private PromoterResponseHandler promoterResponseHandler;

    public TokenEvent(PromoterResponseHandler promoterResponseHandler) {
        this.promoterResponseHandler = promoterResponseHandler;
    }

    public PromoterResponseHandler getPromoterResponseHandler() {
        return promoterResponseHandler;
    }

    /**
     * Replaces the handler passed to the constructor; a null argument is stored as is and
     * getPromoterResponseHandler then returns null.
     */
    public void setPromoterResponseHandler(PromoterResponseHandler promoterResponseHandler) {
        this.promoterResponseHandler = promoterResponseHandler;
    }
}
