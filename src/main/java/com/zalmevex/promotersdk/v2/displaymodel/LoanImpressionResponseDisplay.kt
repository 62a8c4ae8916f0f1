/*
 * Copies a LoanImpressionResponseVo into display fields and keeps the response itself in
 * loanImpressionResponseVo.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.LoanImpressionResponseVo
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class LoanImpressionResponseDisplay : BaseDisplayData<LoanImpressionResponseVo>() {
    var flashPromotionalMessage: String? = null
    var flashPromotionalImageUrl: String? = null
    var flashPromotionalTitle: String? = null
    var impression: String? = null
    /**
     * Starts at 1; update writes it only when the response's skipflow is non-null, so a null never
     * resets an earlier value such as 0.
     */
    var skipflow: Int = 1
    var loanImpressionResponseVo: LoanImpressionResponseVo? =null

    override fun update(t: LoanImpressionResponseVo) {
        flashPromotionalMessage = t.flashPromotionalMessage
        flashPromotionalTitle = t.flashPromotionalTitle
        flashPromotionalImageUrl = t.flashPromotionalImageUrl
        // impression is kept across a response without one, whereas the promotional message, title
        // and image URL are replaced unconditionally.
        t.impression?.let {
            impression = t.impression
        }
        t.skipflow?.let {
            skipflow = it
        }
        loanImpressionResponseVo = t
    }
}
