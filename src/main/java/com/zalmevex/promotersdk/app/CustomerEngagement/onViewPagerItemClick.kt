package com.zalmevex.promotersdk.app.CustomerEngagement

import android.view.MotionEvent
import com.zalmevex.promotersdk.app.vo.BannerMasterVO

/**
 * Listener of SlidingBannerAdapter: a tap on a clickable banner, and every touch on a banner page
 * (the screens pause and restart their auto-scroll with it).
 */
interface onViewPagerItemClick {
    fun onItemClick(bannerMasterVO: BannerMasterVO)

    fun onTouchListener(event: MotionEvent)
}
