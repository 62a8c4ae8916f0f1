/*
 * Copies a LoanFlowResponseVo into display fields and keeps the response itself in
 * loanFlowResponseVo.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.LoanFlowResponseVo
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class LoanFlowResponseDisplay : BaseDisplayData<LoanFlowResponseVo>() {
    var flashPromotionalMessage: String? = null
    var flashPromotionalImageUrl: String? = null
    var flashPromotionalTitle: String? = null
    var impressionId: String? = null
    /**
     * Starts at 1 and changes only when a response carries a non-null skipflow; for example, an
     * update with 0 followed by one with null leaves 0.
     */
    var skipflow: Int = 1
    var loanFlowResponseVo: LoanFlowResponseVo? = null

    override fun update(t: LoanFlowResponseVo) {
        flashPromotionalMessage = t.flashPromotionalMessage
        flashPromotionalTitle = t.flashPromotionalTitle
        flashPromotionalImageUrl = t.flashPromotionalImageUrl
        // impressionId likewise keeps its earlier value when the response has none, while the
        // three promotional fields are overwritten even with null.
        t.impressionId?.let {
            impressionId = t.impressionId
        }
        t.skipflow?.let {
            skipflow = it
        }
        loanFlowResponseVo = t
    }
}
