/*
 * Holds the result of a user ID validation for display. update overwrites all five string fields
 * from the response, including with nulls.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.ValidateUserIDVo
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class ValidateUserDisplay : BaseDisplayData<ValidateUserIDVo>() {
    var isRegistered: String?=null
    var promoterType: String?=null
    var organizationType: String?= null
    var roleId: String?= null
    var lapuNumber: String? = null

    /**
     * The registration flag and role are kept as strings, just as the response supplies them. No
     * parsing is done here.
     */
    override fun update(t: ValidateUserIDVo) {
        this.roleId = t.roleId
        this.isRegistered = t.isRegistered
        this.promoterType  = t.promoterType
        this.organizationType = t.organizationType
        this.lapuNumber = t.lapuNumber
    }
}
