/*
 * Bundles a ViewPager with a LoginVO. The single constructor requires both, and plain getters read
 * them back.
 */
package com.zalmevex.promotersdk.ottoevents;

import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.vo.LoginVO;

public class SubmitButtonClickEvent {
    ViewPager pager;
    LoginVO mLoginVo;

    public SubmitButtonClickEvent( ViewPager pager,LoginVO mLoginVo) {
        this.pager=pager;
        this.mLoginVo=mLoginVo;
    }

    public ViewPager getPager() {
        return pager;
    }

    public LoginVO getmLoginVo() {
        return mLoginVo;
    }


}
