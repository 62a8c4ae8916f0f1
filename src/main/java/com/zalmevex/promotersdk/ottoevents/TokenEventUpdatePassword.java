/*
 * Holds one PromoterResponseHandler, set by the constructor and replaceable through the setter.
 * Its fields match TokenEvent and TokenEventRegUser, so only the class itself shows which of the
 * three a receiver got.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.PromoterResponseHandler;

public class TokenEventUpdatePassword {


    private PromoterResponseHandler promoterResponseHandler;

    public TokenEventUpdatePassword(PromoterResponseHandler promoterResponseHandler) {
        this.promoterResponseHandler = promoterResponseHandler;
    }

    public PromoterResponseHandler getPromoterResponseHandler() {
        return promoterResponseHandler;
    }

    public void setPromoterResponseHandler(PromoterResponseHandler promoterResponseHandler) {
        this.promoterResponseHandler = promoterResponseHandler;
    }
}
