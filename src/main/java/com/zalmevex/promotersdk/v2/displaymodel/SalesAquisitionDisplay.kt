/*
 * Holds a sales acquisition result for display. update overwrites all three internal fields from
 * the received body every time, so a null in the body also clears the value stored earlier.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.CustEngageEndJourneyVO
import com.zalmevex.promotersdk.app.vo.SalesAquisitionBody
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class SalesAquisitionDisplay : BaseDisplayData<SalesAquisitionBody>() {
    internal var salesTranctionId: String?= null
    internal var message: String?=null
    internal var custEngageEndJourneyVO: CustEngageEndJourneyVO?=null

    /**
     * Copies the body's custEngageEndJourney into custEngageEndJourneyVO; the two names differ.
     */
    override fun update(t: SalesAquisitionBody) {
        this.message = t.message
        this.salesTranctionId = t.salesTranctionId
        this.custEngageEndJourneyVO = t.custEngageEndJourney
    }
}
