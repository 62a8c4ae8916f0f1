/*
 * Keeps the consent status and message from a CPFUpdateResponseVO. Update replaces both, and both
 * are null until then.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.CPFUpdateResponseVO
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class CPFUpdateResponseDisplay : BaseDisplayData<CPFUpdateResponseVO>() {
    var consentStatus:String? = null
    var consentMessage: String? = null
    override fun update(t: CPFUpdateResponseVO) {
        consentStatus = t.consentStatus
        consentMessage = t.consentMessage
    }

}
