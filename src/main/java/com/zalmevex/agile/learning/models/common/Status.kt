/*
 * Holds status fields that Gson reads from the JSON keys named in each annotation; all four are
 * nullable strings defaulting to null.
 */
package com.zalmevex.agile.learning.models.common

import com.google.gson.annotations.SerializedName

data class Status(
        @SerializedName("statusCode")
        val statusCode: String? = null,
        @SerializedName("statusMessage")
        val statusMessage: String? = null,
        @SerializedName("transactionId")
        val transactionId: String? = null,
        @SerializedName("userStatus")
        val userStatus: String? = null

)
