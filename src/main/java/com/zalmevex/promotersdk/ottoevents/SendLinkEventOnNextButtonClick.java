/*
 * Carries a ViewPager reference plus a position. The constructor takes only the pager, so position
 * stays 0 until setPosition is called.
 */
package com.zalmevex.promotersdk.ottoevents;

import androidx.viewpager.widget.ViewPager;

public class SendLinkEventOnNextButtonClick {
    ViewPager pager;
    int position;

    public SendLinkEventOnNextButtonClick( ViewPager pager) {
        this.pager=pager;
    }

    public ViewPager getPager() {
        return pager;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
