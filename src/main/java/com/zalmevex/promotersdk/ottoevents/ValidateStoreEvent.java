/*
 * Holds one ResponseView, set only in the constructor and read through getVo.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.ResponseView;

public class ValidateStoreEvent {

    ResponseView vo;

    public ValidateStoreEvent(ResponseView vo) {
        this.vo = vo;
    }

    public ResponseView getVo() {
        return vo;
    }
}
