/*
 * Carries a SendLinkVO in a final field, set once by the constructor and exposed by its getter.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.SendLinkVO;

public class SendLinkEvent {
    private final SendLinkVO vo;

    public SendLinkEvent(SendLinkVO vo) {
        this.vo=vo;
    }

    public SendLinkVO getVo() {
        return vo;
    }
}
