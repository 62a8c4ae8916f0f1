/*
 * Same shape as NewStatus: a non-null code string and an optional message, decoded by Gson.
 */
package com.zalmevex.promotersdk.sdk.model

import com.google.gson.annotations.SerializedName

data class NewStatusResult(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String?
) {
    /**
     * Formats both fields, labelled with this class's name.
     */
    override fun toString(): String {
        return "NewStatusResult(code=$code, message=$message)"
    }
}
