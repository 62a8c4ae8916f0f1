/*
 * Gson envelope like the base response, but its result carries a total count with typed data.
 */
package com.zalmevex.agile.learning.models.common

import com.google.gson.annotations.SerializedName

data class NotificationBaseResponse<T>(

        @SerializedName("status")
        var status: Status? = null,

        @SerializedName("result")
        var result: NotificationResult<T>? = null


)
