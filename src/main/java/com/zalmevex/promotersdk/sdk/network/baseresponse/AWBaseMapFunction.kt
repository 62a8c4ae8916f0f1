package com.zalmevex.promotersdk.sdk.network.baseresponse

import com.zalmevex.promotersdk.v2.base.BaseDisplayData
import com.zalmevex.promotersdk.v2.exception.Failure
import io.reactivex.functions.Function

/**
 * Maps each AW reply onto the same display object, updated in place. A status other than "200"
 * fails the stream with a ServerError carrying the status message.
 */
abstract class AWBaseMapFunction<DATA, RESULT : BaseDisplayData<DATA>>(private val displayData: RESULT) :
    Function<AWBaseResponse<DATA>, RESULT> {

    override fun apply(data: AWBaseResponse<DATA>): RESULT {
        if (!data.isSuccess) {
            throw Failure.ServerError(data.status?.message ?: "", data.status?.code?.toIntOrNull() ?: 0)
        }
        data.result?.let { displayData.update(it) }
        return displayData
    }
}
