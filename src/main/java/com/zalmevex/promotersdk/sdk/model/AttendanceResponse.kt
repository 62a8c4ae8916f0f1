/*
 * Holds an attendance reply, pairing a message text with the numeric attendance id.
 */
package com.zalmevex.promotersdk.sdk.model

data class AttendanceResponse(
    val message: String,
    val attendanceId: Long
)
