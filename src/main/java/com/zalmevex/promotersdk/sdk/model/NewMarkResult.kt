/*
 * Holds the message and numeric attendanceId that Gson reads from a mark-attendance result.
 */
package com.zalmevex.promotersdk.sdk.model

import com.google.gson.annotations.SerializedName

data class NewMarkResult(
    @SerializedName("message")
    val message: String,
    @SerializedName("attendanceId")
    val attendanceId: Long
)
