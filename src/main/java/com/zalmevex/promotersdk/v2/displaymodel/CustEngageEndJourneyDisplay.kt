/*
 * Holds the end-of-journey message, colours and rule from a CustEngageEndJourneyVO, and update
 * overwrites all six fields from it.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.CustEngageEndJourneyVO
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class CustEngageEndJourneyDisplay :BaseDisplayData<CustEngageEndJourneyVO>(){
    var msg: String? = null
    var colorCode: String? = null
    var textColor: String? = null
    /**
     * nextAcq and restartJourney are non-null numbers that read 0 until update runs, so a 0 cannot
     * be told apart from no update yet.
     */
    var nextAcq: Long = 0
    var currentRuleFired: String? = null
    var restartJourney :Int=0

    override fun update(t: CustEngageEndJourneyVO) {
        msg=t.msg
        colorCode=t.colorCode
        textColor=t.textColor
        nextAcq=t.nextAcq
        currentRuleFired=t.currentRuleFired
        restartJourney=t.restartJourney
    }

}
