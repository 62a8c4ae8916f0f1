package com.zalmevex.promotersdk.v2.api

import com.google.gson.annotations.SerializedName

/**
 * Reply of a v2 (Retrofit) call: code, description and timeStamp come from the shared
 * model.BaseResponse, the typed "body" is added here.
 */
class BaseResponse<T> : com.zalmevex.promotersdk.v2.model.BaseResponse() {

    @SerializedName("body")
    var body: T? = null

    /**
     * Same rule as isSuccessFull: any code from 200 to 299.
     */
    val isSuccess: Boolean
        get() = isSuccessFull
}
