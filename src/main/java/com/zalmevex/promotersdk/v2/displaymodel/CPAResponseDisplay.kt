/*
 * Copies account and CPA message fields from a CPAStatusResponseVO. Each update replaces all six
 * fields, nulls included, and the fields are null before any update.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.CPAStatusResponseVO
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class CPAResponseDisplay :BaseDisplayData<CPAStatusResponseVO>() {
    /**
     * All fields are publicly settable, so their values can also change outside update.
     */
    var userId: String? = null
    var accountNumber: String? = null
    var beneficiaryName: String? = null
    var cpatitle: String? = null
    var cpamessage: String? = null
    var ifscCode: String? = null
    override fun update(t: CPAStatusResponseVO) {
     userId=t.userId
        accountNumber=t.accountNumber
        beneficiaryName=t.beneficiaryName
        cpatitle=t.cpatitle
        cpamessage=t.cpamessage
        ifscCode=t.ifscCode
    }
}
