/*
 * Gson maps the JSON status and result keys onto nullable, mutable fields.
 */
package com.zalmevex.promotersdk.sdk.model

import com.google.gson.annotations.SerializedName

data class NewMarkAttendanceResponse(
    @SerializedName("status")
    var status: AWStatus?,
    @SerializedName("result")
    var result: NewMarkResult?
)
