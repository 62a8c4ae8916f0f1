/*
 * Gson envelope pairing an optional status with a result of read and unread counts.
 */
package com.zalmevex.agile.learning.models.common

import com.google.gson.annotations.SerializedName

data class NotificationCountBaseResponse<T>(

        @SerializedName("status")
        var status: Status? = null,

        @SerializedName("result")
        var result: NotificationCountResult<T>? = null

)
