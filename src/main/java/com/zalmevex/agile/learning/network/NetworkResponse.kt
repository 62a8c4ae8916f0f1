package com.zalmevex.agile.learning.network

import retrofit2.Response

/**
 * A  generic class that wraps a exception while making an API call using retrofit.
 */
sealed class NetworkResponse<out T : Any> {
    /**
     * Keeps the raw Retrofit Response, so status and headers stay readable.
     */
    data class Success<T : Any>(val response: Response<T>) : NetworkResponse<T>()
    /**
     * Typed as Nothing so one Failure fits any NetworkResponse<T>.
     */
    data class Failure(val exception: Exception, val errorCode: Int) : NetworkResponse<Nothing>()
}
