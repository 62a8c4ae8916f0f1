/*
 * Result section of the response; all three fields, including resultData, are read as plain
 * strings.
 */
package com.zalmevex.agile.learning.models.forgot

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("type")
    val type: String,
    @SerializedName("resultData")
    val resultData: String,
    @SerializedName("message")
    val message: String
)
