/*
 * Display model that fills its mutable properties from a HandsetResponseVo when update is called,
 * and keeps a reference to that source object too.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.HandsetResponseVo
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class HandSetResponseDisplay : BaseDisplayData<HandsetResponseVo>() {

    var offerPitch: String? = null
    var skipReasons: List<String>? = null
    var twoGHandSetTiteString1: String? = null
    var twoGHandSetTiteString2: String? = null
    var twoGHandSetTiteString3: String? = null
    var smartPhonesDetails: List<HandSetDetailModel>? = null
    var twoGSimCategory: Boolean? = null
    /**
     * Holds the whole value object passed to the most recent update call.
     */
    var loanImpressionResponseVo: HandsetResponseVo? = null

    /**
     * Overwrites every property, including with nulls, so the fields reflect only the last value
     * object passed in.
     */
    override fun update(t: HandsetResponseVo) {
           this.offerPitch=t.OfferPitch
        this.twoGHandSetTiteString1=t.twoGHandSetTiteString1
        this.twoGHandSetTiteString2=t.twoGHandSetTiteString2
        this.twoGHandSetTiteString3=t.twoGHandSetTiteString3
        this.smartPhonesDetails=t.smartPhonesDetails
        this.skipReasons=t.skipReasons
        this.twoGSimCategory=t.twoGSimCategory
        this.loanImpressionResponseVo = t
    }
}
