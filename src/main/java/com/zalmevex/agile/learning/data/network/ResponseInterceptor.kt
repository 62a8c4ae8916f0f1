/*
 * OkHttp interceptor that, when DEBUG logging is enabled for its tag, logs each request URL and
 * raw response body, then returns a rebuilt response.
 */
package com.zalmevex.agile.learning.data.network

import android.util.Log

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class ResponseInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Returning here leaves the body unread so it can still stream. Android's default tag
        // level is INFO, so DEBUG stays off unless raised.
        if (!Log.isLoggable("gettingurls", Log.DEBUG)) {
            return response
        }
        val rawJson = response.body!!.string()
        Log.e("gettingurls",""+request.url)
        Log.e("gettingurls",String.format("raw JSON response is: %s", rawJson))

        // Re-create the response before returning it because body can be read only once
        return response.newBuilder()
                .body(ResponseBody.create(response.body!!.contentType(), rawJson)).build()
    }
}
