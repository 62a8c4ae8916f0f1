/*
 * Pairs a nested Status with a plain-string result, both nullable and defaulting to null.
 */
package com.zalmevex.agile.learning.models.common

import com.google.gson.annotations.SerializedName

data class TokenBaseResponse<T>(
        @SerializedName("status")
        var status: Status? = null,
        @SerializedName("result")
        var result: String? = null
)
