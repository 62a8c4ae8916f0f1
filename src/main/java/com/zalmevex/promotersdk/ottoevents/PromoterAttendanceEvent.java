/*
 * Reports either a login value object or an error message. Each constructor sets one of the two
 * fields and leaves the other null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.LoginVO;

public class PromoterAttendanceEvent {

    private String errorMsg;

    private LoginVO loginVO;

    public PromoterAttendanceEvent(LoginVO loginVO){

        this.loginVO=loginVO;
    }
    public String getErrorMsg() {
        return errorMsg;
    }

    public LoginVO getLoginVO() {
        return loginVO;
    }

    public PromoterAttendanceEvent(String errorMsg) {
        this.errorMsg=errorMsg;
    }
}
