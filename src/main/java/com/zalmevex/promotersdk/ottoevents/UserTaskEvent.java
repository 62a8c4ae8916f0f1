/*
 * Wraps one ValidateUserVo, set by the constructor and returned unchanged by getUserVo.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.ValidateUserVo;

public class UserTaskEvent {
    ValidateUserVo userVo;

    public UserTaskEvent(ValidateUserVo userVo) {
        this.userVo = userVo;
    }

    public ValidateUserVo getUserVo() {
        return userVo;
    }
}
