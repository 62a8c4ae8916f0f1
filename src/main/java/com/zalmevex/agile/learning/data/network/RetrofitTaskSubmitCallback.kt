/*
 * Retrofit callback for BaseResponse<Any> calls that logs when the request was sent and when its
 * response arrived.
 */
package com.zalmevex.agile.learning.data.network

import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.util.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitTaskSubmitCallback: Callback<BaseResponse<Any>> {
    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
        throw NullPointerException()
    }

    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        // Both values are OkHttp epoch-millisecond timestamps, and their difference is the round
        // trip. For example, 1000 and 1250 give 250 ms.
        val sentTime = response.raw().sentRequestAtMillis
        val receivedTime = response.raw().receivedResponseAtMillis
        Logger.error("Response::::", "Details:: sentTime: $sentTime    ::receivedTime: $receivedTime")
        throw NullPointerException()
    }
}
