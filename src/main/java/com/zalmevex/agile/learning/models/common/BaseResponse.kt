/*
 * Generic Gson envelope with an optional status and a typed result, both null by default.
 */
package com.zalmevex.agile.learning.models.common

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(

        @SerializedName("status")
        var status: Status? = null,

        @SerializedName("result")
        var result: Result<T>? = null

)
