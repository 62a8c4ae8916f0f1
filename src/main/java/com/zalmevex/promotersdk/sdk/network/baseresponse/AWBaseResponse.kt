package com.zalmevex.promotersdk.sdk.network.baseresponse

import com.google.gson.annotations.SerializedName
import com.zalmevex.promotersdk.sdk.model.Status

/**
 * Reply of an AW call: a status block (code "200" is success) and the typed result.
 */
class AWBaseResponse<T> {

    @SerializedName("status")
    var status: Status? = null

    @SerializedName("result")
    var result: T? = null

    val isSuccess: Boolean
        get() = status?.code == "200"
}
