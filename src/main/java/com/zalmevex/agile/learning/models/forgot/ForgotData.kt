/*
 * Gson maps a JSON body holding "status" and "result" objects into these two models.
 */
package com.zalmevex.agile.learning.models.forgot

import com.google.gson.annotations.SerializedName

data class ForgotData(
    @SerializedName("status")
    val status: Status,
    @SerializedName("result")
    val result: Result
)
