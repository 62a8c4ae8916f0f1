/*
 * Each update overwrites message and attendanceId from the reply; before any update, message is
 * null and attendanceId is 0.
 */
package com.zalmevex.promotersdk.sdk.model

import com.zalmevex.promotersdk.v2.base.BaseDisplayData

/**
 * Outcome of marking AW attendance.
 */
class AWSubmitAttendanceDisplay : BaseDisplayData<AttendanceResponse>() {

    var message: String? = null
    var attendanceId: Long = 0

    override fun update(data: AttendanceResponse) {
        message = data.message
        attendanceId = data.attendanceId
    }
}
