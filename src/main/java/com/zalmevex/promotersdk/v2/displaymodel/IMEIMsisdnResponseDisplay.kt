/*
 * Flattens an IMEIMsisdnResponseVo into mutable fields that callers read after update runs; the
 * BaseDisplayData parent is typed so that update takes this response type. Each call to update
 * replaces every field except flashPromotionalImageUrl, so a null in the response clears the
 * earlier value. That image URL is only written when the new one is non-null, so it survives a
 * response that lacks one. The whole response is also kept in imeiMsisdnResponseVo for data the
 * flat fields do not carry.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.AcquisitionVO
import com.zalmevex.promotersdk.app.vo.AirtelAppsVO
import com.zalmevex.promotersdk.app.vo.IMEIMsisdnResponseVo
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class IMEIMsisdnResponseDisplay : BaseDisplayData<IMEIMsisdnResponseVo>() {
    var saleEngagementId: Long = 0
    var acqDetails: ArrayList<AcquisitionVO>? = null
    var new4G: Boolean = false
    var airtel: Boolean = false
    var operatorType: Long = 0
    var message: String? = null
    var custJourneySuccessMsg: String? = null
    var flashPromotionalMessage: String? = null
    /**
     * Unlike the other fields, this one can still hold a value from an earlier response, because
     * update skips it when the new URL is null.
     */
    var flashPromotionalImageUrl: String? = null
    var flashPromotionalLink: String? = null
    var flashPromotionalTitle: String? = null
    var flashPromotionalOtherMessage: String? = null
    var airtelAppHeader: String? = null
    var airtelAppOptions: List<AirtelAppsVO>? = null
    var airtelThanksImageURL: String? = null
    var airtelThanksWebViewURL: String? = null
    var airtelThanksHeaderForOffers: String? = null
    var headerText: String? = null
    var mamoOfferDenomination: String? = null
    var mamoOfferText: String? = null
    var airtelThanksAvailable: Boolean = false
    var imeiMsisdnResponseVo: IMEIMsisdnResponseVo? = null

    override fun update(t: IMEIMsisdnResponseVo) {
        saleEngagementId = t.saleEngagementId
        message = t.message
        new4G = t.isNew4G
        airtel = t.isAirtel
        operatorType = t.operatorType
        // The list is assigned by reference, not copied here, so later edits to it are seen
        // through both the response and this display.
        acqDetails = t.acqDetails
        flashPromotionalMessage = t.flashPromotionalMessage
        flashPromotionalTitle = t.flashPromotionalTitle
        custJourneySuccessMsg = t.custJourneySuccessMsg
        airtelAppHeader = t.airtelAppHeader
        airtelThanksImageURL = t.airtelThanksImageURL
        airtelThanksWebViewURL = t.airtelThanksWebViewURL
        airtelThanksHeaderForOffers = t.airtelThanksHeaderForOffers
        mamoOfferDenomination = t.mamoOfferDenomination
        mamoOfferText = t.mamoOfferText
        airtelThanksAvailable = t.isAirtelThanksAvailable
        airtelAppOptions = t.airtelAppOptions
        headerText = t.headerText
        flashPromotionalLink = t.flashPromotionalLink
        flashPromotionalOtherMessage = t.flashPromotionalOtherMessage
        imeiMsisdnResponseVo = t
        // Keep the previous image URL when the response has none
        t.flashPromotionalImageUrl?.let {
            flashPromotionalImageUrl = t.flashPromotionalImageUrl
        }
    }
}
