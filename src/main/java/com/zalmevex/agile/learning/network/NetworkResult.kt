package com.zalmevex.agile.learning.network

import okhttp3.Headers

/**
 * A  generic class that wraps a exception while making an API call using retrofit.
 */
sealed class NetworkResult<out T : Any> {
    /**
     * data may be null even on success; headers are always kept.
     */
    data class Success<T : Any>(var data: T? = null, var headers: Headers) : NetworkResult<T>()
    /**
     * Carries a server error message with its HTTP code.
     */
    data class HttpFailure(
        val message: String, val errorCode: Int
    ) : NetworkResult<Nothing>()

    /**
     * Unlike HttpFailure, the message here may be null.
     */
    data class Failure(var errorMessage: String?, val errorCode: Int) : NetworkResult<Nothing>()
}
