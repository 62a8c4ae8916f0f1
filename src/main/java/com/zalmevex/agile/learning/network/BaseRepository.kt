/*
 * Runs a Retrofit call and turns its outcome into a NetworkResult. invokeNetworkCall sorts the raw
 * response into success or failure, and doNetworkCall then checks the HTTP code and, for
 * BaseResponse bodies, the status field. For failures it parses the JSON error body into a message
 * for the user. Parsing 400 and 451 bodies also writes two companion fields, updateUrl and
 * userMessage, which all instances share.
 */
package com.zalmevex.agile.learning.network

import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.Status
import com.zalmevex.agile.learning.util.Logger
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Response
import timber.log.Timber

open class BaseRepository {

    /**
     * A non-2xx response keeps its error body text as the exception message, so doNetworkCall can
     * parse it later; an IOException becomes code 0.
     */
    private suspend fun <T : Any> invokeNetworkCall(call: suspend () -> Response<T>): NetworkResponse<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                NetworkResponse.Success(response)
            } else {
                NetworkResponse.Failure(IOException(response.errorBody()?.string()), response.code())
            }
        } catch (e: IOException) {
            Timber.e(e)
            // Code 0 is outside all the codes doNetworkCall checks for, so it ends up as "Please
            // try again".
            NetworkResponse.Failure(SocketTimeoutException(e.localizedMessage), 0)
        }
    }

    /**
     * A 2xx response can still fail here: any code other than 200 or 201 does, and so does a
     * BaseResponse whose status is not "success".
     */
    suspend fun <T : Any> doNetworkCall(networkCall: suspend () -> Response<T>): NetworkResult<T> {

        val result = invokeNetworkCall(networkCall)
        return when (result) {
            is NetworkResponse.Success -> {
                result.response.let {
                    val networkResponse =
                        if (it.code() == CODE_200 || it.code() == CODE_201) {
                            if (it.body() is BaseResponse<*>) {
                                val response = it.body() as BaseResponse<*>
                                // The comparison ignores case, so "SUCCESS" also passes; a null
                                // status fails.
                                if (response.status?.statusCode.equals("success", true))
                                    NetworkResult.Success(it.body(), it.headers())
                                else {
                                    response.result?.message?.let { message ->
                                        Logger.debug(message)
                                    }
                                    // statusMessage is used when it is non-empty; otherwise the
                                    // result message is used, which may itself be null.
                                    if (!response.status?.statusMessage.isNullOrEmpty())
                                    NetworkResult.Failure(response.status?.statusMessage,it.code())
                                    else
                                        NetworkResult.Failure(response.result?.message,it.code())

                                }

                            } else
                                NetworkResult.Success(it.body(), it.headers())
                        } else {
                            Timber.e(it.message())
                            // Reached for 2xx codes other than 200 and 201, for example 204.
                            NetworkResult.Failure(it.message(), it.code())
                        }
                    return networkResponse
                }
            }

            is NetworkResponse.Failure -> {
                // 400 and 451 carry a JSON error body; other codes get a generic message
                val errorCodeMessage =
                    if (result.errorCode == 400 || result.errorCode == 451) result.exception?.message
                    else if (result.errorCode == 401 || result.errorCode == 500) return NetworkResult.HttpFailure("Something went wrong!", result.errorCode)
                    else return NetworkResult.HttpFailure("Please try again", result.errorCode)
                try {
                   // Sets updateUrl from the body's result message; if the body is null, malformed
                   // or has no message, the exception is swallowed and updateUrl keeps its old
                   // value.
                   updateUrl = result.exception?.message?.let {
                       (Gson().fromJson(it, BaseResponse::class.java)).result?.message
                   }!!
                }catch (ex:Exception){}
                // Only 400 and 451 reach here; a body without a readable status gets the generic
                // message.
                val errorResponse: Status = try {
                    Gson().fromJson(errorCodeMessage, BaseResponse::class.java)?.status
                } catch (ex: Exception) {
                    null
                } ?: return NetworkResult.HttpFailure("Please try again", result.errorCode)
                val errorMessage = errorResponse.statusMessage
                var displayMessage = "Please try again"
                if (errorMessage != null) {
                    // Also stored globally, so callers can read the last server message after the
                    // call returns.
                    userMessage = errorMessage
                    displayMessage = errorMessage
                }
                // The marker string replaces the display message, so callers can test for it and
                // route the user to sign-up.
                if (errorResponse.userStatus == "SIGNUP_REQUIRED") return NetworkResult.HttpFailure(
                    "SIGNUP_REQUIRED",
                    result.errorCode
                )
                return NetworkResult.HttpFailure(displayMessage, result.errorCode)
            }
        }
    }
    /**
     * Static and mutable, shared across every repository and call; the latest parsed error
     * overwrites them.
     */
    companion object {
        @JvmStatic
        var updateUrl: String? = null
        @JvmStatic
        var userMessage: String? = null
    }
}
