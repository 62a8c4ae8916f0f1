package com.zalmevex.promotersdk.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Status block of an AW reply; code "200" is success.
 */
data class AWStatus(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?
)
