/*
 * Pairs a NewStatus with a NewResult file record, both nullable, for a save-attendance reply.
 */
package com.zalmevex.promotersdk.sdk.model

import com.google.gson.annotations.SerializedName

data class NewSaveAttendanceResponse(
    @SerializedName("status")
    var status: NewStatus?,
    @SerializedName("result")
    var result: NewResult?
)
