package com.zalmevex.promotersdk.v2.base

import com.zalmevex.promotersdk.v2.exception.Failure
import io.reactivex.Observer
import retrofit2.HttpException
import java.io.IOException

/**
 * Observer of a v2 request: every error reaches onFailure as a Failure. A reply code or HTTP
 * status 401 is an expired token and 392 a tampered request; other server codes stay server or
 * API failures, and an I/O error means no connection.
 */
abstract class BaseSubscriber<T> : Observer<T> {

    abstract fun onFailure(failure: Failure)

    override fun onError(e: Throwable) {
        onFailure(toFailure(e))
    }

    override fun onComplete() {
    }

    private fun toFailure(e: Throwable): Failure = when (e) {
        is Failure.ServerError -> forCode(e.code, e.message) ?: e
        is Failure -> e
        is HttpException -> forCode(e.code(), e.message()) ?: Failure.APIFailure(
            "Something went wrong. Please try again later."
        )
        is IOException -> Failure.NetworkConnection()
        else -> Failure.APIFailure(e.message ?: "Something went wrong. Please try again later.")
    }

    private fun forCode(code: Int, message: String): Failure? = when (code) {
        401 -> Failure.TokenFailure(message)
        392 -> Failure.TemperedRequestFailure(message)
        else -> null
    }
}
