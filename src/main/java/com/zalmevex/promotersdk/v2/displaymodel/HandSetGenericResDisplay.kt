/*
 * Copies a HandGenricResponseVo's code and description into its own fields, and keeps the whole
 * object for later reads.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.HandGenricResponseVo
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class HandSetGenericResDisplay(): BaseDisplayData<HandGenricResponseVo>() {
    var code:String?=null
    var description:String?=null
    var handGenricResponseVo:HandGenricResponseVo?=null
    /**
     * Each call overwrites all three fields, with no merging of earlier values.
     */
    override fun update(t: HandGenricResponseVo) {
        code=t.code
        description=t.description
        handGenricResponseVo=t
    }
}
