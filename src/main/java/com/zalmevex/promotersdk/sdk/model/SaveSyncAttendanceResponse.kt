/*
 * Pairs a NewStatusResult with a plain string result, read from the Gson JSON keys status and
 * result.
 */
package com.zalmevex.promotersdk.sdk.model

import com.google.gson.annotations.SerializedName

data class SaveSyncAttendanceResponse (
    @SerializedName("status")
    var status: NewStatusResult?,
    @SerializedName("result")
    var result: String?
)
