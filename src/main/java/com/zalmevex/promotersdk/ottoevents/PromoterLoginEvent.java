/*
 * Carries a login value object that is set at construction and read back through its getter.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.LoginVO;

public class PromoterLoginEvent {

   private LoginVO loginVO;
    public PromoterLoginEvent(LoginVO loginVO) {
        this.loginVO = loginVO;

    }

    public LoginVO getLoginVO() {
        return loginVO;
    }

}
