/*
 * Holds banners, offers, user scores, headings, rank data and image URLs from a
 * DGEngagmentProductivity. The three lists and the rank map start empty rather than null, so
 * readers can iterate them before any update. Update then replaces each field with the value from
 * the response.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.BannerMasterVO
import com.zalmevex.promotersdk.app.vo.DGEngagmentProductivity
import com.zalmevex.promotersdk.app.vo.OffersItem
import com.zalmevex.promotersdk.app.vo.UserScoreVo
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class DGEngagmentProductivityDisplay : BaseDisplayData<DGEngagmentProductivity>() {
    var bannerMasterVOS = ArrayList<BannerMasterVO>()
    var priorityVO = ArrayList<OffersItem>()
    var userScoreVO = ArrayList<UserScoreVo>()
    var heading: String? = null
    var subHeading: String? = null
    var rankMap = HashMap<String, HashMap<String, String>>()
    var airtelThanksBannerImageURL: String? = null
    var airtelThanksFullImageURL: String? = null

    override fun update(t: DGEngagmentProductivity) {
        // Each apply assigns the list object returned by t rather than copying its items, so later
        // changes to that list show up here too.
        t.bannerMasterVOS.apply { bannerMasterVOS = this }
        t.priorityVO.apply { priorityVO = this }
        t.userScoreVO.apply { userScoreVO = this }
        heading = t.heading
        subHeading = t.subHeading
        rankMap = t.rankMap
        airtelThanksBannerImageURL = t.airtelThanksBannerImageURL
        airtelThanksFullImageURL = t.airtelThanksFullImageURL

    }

}
