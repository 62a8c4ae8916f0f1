package com.zalmevex.promotersdk.sdk.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.network.ServerUtils
import com.zalmevex.promotersdk.sdk.api.AWAttendanceAPI
import com.zalmevex.promotersdk.sdk.api.AWTrackingAPI
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit stack of the AW (Airtel Works) services: plain JSON and multipart, authorised with the
 * SDK token the host app handed over.
 */
class AWNetworkModule(context_: Context) {

    var context: Context? = context_

    fun provideBaseUrl(): String = ServerUtils.AIRTELWORKS_BASEURL

    /**
     * Each call builds a new client, so callers keep the returned Retrofit for their requests.
     */
    fun provideRetrofit(): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(provideOkHttp())
            .baseUrl(provideBaseUrl())
            // callbacks on the main thread, as Retrofit does on Android (they show toasts)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }

    fun provideAWAttendanceAPI(retrofit: Retrofit): AWAttendanceAPI {
        return retrofit.create(AWAttendanceAPI::class.java)
    }

    fun provideTrackingAPI(retrofit: Retrofit): AWTrackingAPI {
        return retrofit.create(AWTrackingAPI::class.java)
    }

    fun provideOkHttp(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val builder = chain.request().newBuilder()
                builder.addHeader("user-agent", "Android")
                // No Authorization header while the host has given no token.
                val token = PreferenceManager.getSdkToken(context)
                if (token != null && !token.equals(PreferenceManager.INVALID, ignoreCase = true)) {
                    builder.addHeader("Authorization", "Bearer $token")
                }
                chain.proceed(builder.build())
            })
            .connectTimeout(70, TimeUnit.SECONDS)
            .readTimeout(70, TimeUnit.SECONDS)
            .writeTimeout(70, TimeUnit.SECONDS)
            .build()
    }
}
