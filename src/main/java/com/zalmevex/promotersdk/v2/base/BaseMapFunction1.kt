/*
 * Turns a BaseResponse into a result for use as an RxJava mapping step. Only code 200 reaches the
 * subclass's onReturn, and any other code is thrown as a server error.
 */
package com.zalmevex.promotersdk.v2.base

import com.zalmevex.promotersdk.v2.api.BaseResponse
import com.zalmevex.promotersdk.v2.exception.Failure
import com.telvatro.alarmlocationtracker.util.empty
import io.reactivex.functions.Function

abstract class BaseMapFunction1<DATA, RESULT> :
    Function<BaseResponse<DATA>, RESULT> {

    override fun apply(baseResponse: BaseResponse<DATA>): RESULT {
        if (baseResponse.code == 200) {
            return onReturn(baseResponse)
        } else {
            // A null description becomes an empty message. Throwing here makes the stream end with
            // this Failure as its error.
            throw Failure.ServerError(
                baseResponse.description ?: String.empty()
            )
        }
    }

    abstract fun onReturn(response: BaseResponse<DATA>): RESULT
}
