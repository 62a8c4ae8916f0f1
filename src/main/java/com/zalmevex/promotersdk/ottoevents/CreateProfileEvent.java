package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.ResponseView;

/**
 * Result of the profile creation: the reply, or an error message. Only the field passed in is
 * set.
 */
public class CreateProfileEvent {
    private ResponseView vo;
    private String errorMsg;

    public CreateProfileEvent(ResponseView vo) {
        this.vo = vo;
    }

    public CreateProfileEvent(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public ResponseView getVo() {
        return vo;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
