/*
 * Keeps consent and popup text from a CPFStatusResponseVO for display, and each update overwrites
 * all nine fields from the response.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.CPFStatusResponseVO
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class CPFStatusResponseDisplay :BaseDisplayData<CPFStatusResponseVO>(){
    var consentStatus: String? = null
    var messageTitle: String? = null
    var termsAndCondition: String? = null
    var consentMessage: String? = null
    var consentOTPTitle: String? = null
    var cpaPopupTitle: String? = null
    var cpAccountNumber: String? = null
    var cpaOTPPopupTitle: String? = null
    /**
     * showConsent holds text rather than a Boolean and cannot be null. It starts as "false" and
     * update replaces it with the response's value, so readers must compare strings.
     */
    var showConsent: String = "false"
    override fun update(t: CPFStatusResponseVO) {
        consentStatus = t.consentStatus
        messageTitle = t.messageTitle
        termsAndCondition = t.termsAndCondition
        consentMessage = t.consentMessage
        consentOTPTitle = t.consentOTPTitle
        cpaPopupTitle = t.cpaPopupTitle
        cpAccountNumber = t.cpAccountNumber
        cpaOTPPopupTitle = t.cpaOTPPopupTitle
        showConsent = t.showConsent
    }
}
