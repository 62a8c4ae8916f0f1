package com.zalmevex.promotersdk.v2.util

/**
 * Result of a PromoterBodyRequest: the parsed reply on success, or the message and code of the
 * failure; both carry the task name the request was started under.
 */
interface ApiResponseListener {
    fun onSuccess(response: ResponseResource)
    fun onError(response: ResponseResource?)
}
