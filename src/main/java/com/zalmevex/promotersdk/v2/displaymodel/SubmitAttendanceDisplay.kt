/*
 * Holds an attendance submission result for display, refreshed from the response by update.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.AttendanceSubmitResponse
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class SubmitAttendanceDisplay: BaseDisplayData<AttendanceSubmitResponse> (){
     var attendanceId: String?=null
     var message: String?= null

    /**
     * Replaces both fields on every call, even when the response value is null.
     */
    override fun update(t: AttendanceSubmitResponse) {
        message = t.message
        attendanceId = t.attendanceId
    }
}
