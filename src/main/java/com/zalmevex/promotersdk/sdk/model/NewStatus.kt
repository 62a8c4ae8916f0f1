/*
 * Holds a status code and an optional message decoded by Gson.
 */
package com.zalmevex.promotersdk.sdk.model

import com.google.gson.annotations.SerializedName

data class NewStatus(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String?
) {
    /**
     * Renders code and message, printing null when the message is absent.
     */
    override fun toString(): String {
        return "NewStatus(code=$code, message=$message)"
    }
}
