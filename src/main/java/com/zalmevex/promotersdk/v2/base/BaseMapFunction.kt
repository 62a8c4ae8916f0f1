/*
 * Maps a BaseResponse into a display object inside RxJava chains. An unsuccessful response throws
 * Failure.ServerError with its description and code. Otherwise a non-null body updates the single
 * display instance given at construction, and then onDataReturn runs.
 */
package com.zalmevex.promotersdk.v2.base

import com.zalmevex.promotersdk.v2.api.BaseResponse
import com.zalmevex.promotersdk.v2.exception.Failure
import com.telvatro.alarmlocationtracker.util.empty
import io.reactivex.functions.Function

abstract class BaseMapFunction<DATA, RESULT: BaseDisplayData<DATA>>(private val baseDisplayData: RESULT)
    : Function<BaseResponse<DATA>, RESULT> {

    override fun apply(data: BaseResponse<DATA>): RESULT? {
        if (data.isSuccess.not()) {
            throw Failure.ServerError(data.description ?: String.empty(), data.code)
        }

        val body = data.body
        if (null != body) {
            baseDisplayData.update(body)
            onDataReturn(body, baseDisplayData)
        }
        // The same instance is returned on every call, and it is left unchanged when the body is
        // null.
        return baseDisplayData
    }

    open fun onDataReturn(body: DATA, displayData: RESULT) {

    }
}
