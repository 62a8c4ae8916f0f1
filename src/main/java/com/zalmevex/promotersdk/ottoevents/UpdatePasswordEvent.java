/*
 * Wraps an UpdatePasswordVo, set once by the constructor and read through getVo.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.UpdatePasswordVo;

public class UpdatePasswordEvent {

    private UpdatePasswordVo vo;
    public UpdatePasswordEvent(UpdatePasswordVo vo) {
        this.vo = vo;
    }

    public UpdatePasswordVo getVo() {
        return vo;
    }
}
