/*
 * Status section of the response, with statusCode read as a string rather than a number.
 */
package com.zalmevex.agile.learning.models.forgot

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusMessage")
    val statusMessage: String
)
