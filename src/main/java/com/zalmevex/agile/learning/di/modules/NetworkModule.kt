/*
 * Builds the app's Retrofit ApiService on top of an OkHttp client. Reading apiService creates a
 * client builder with a disk cache and timeouts. It then adds the auth-header interceptor, the
 * logging interceptor and ResponseInterceptor in that order. Finally it builds Retrofit with Gson
 * conversion and RxJava2 call adapters and creates the service. context must hold a non-null value
 * whenever apiService is read, because it is force-unwrapped there.
 */
package com.zalmevex.agile.learning.di.modules

import android.content.Context
import android.util.Log
import com.zalmevex.agile.learning.BuildConfig
import com.zalmevex.agile.learning.data.db.SharedPrefs
import com.zalmevex.agile.learning.data.network.ApiService
import com.zalmevex.agile.learning.data.network.ResponseInterceptor
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.OkHttpClient
import okhttp3.OkHttpClient.Builder
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule(context_: Context) {

    var context: Context? = context_

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the size limit passed to the OkHttp Cache.
     */
    val cacheSize = 10 * 1024 * 1024

    fun getSharePrefrence(context: Context):SharedPrefs{
        return SharedPrefs(context)
    }

    /**
     * Custom getter with no backing field, so every read builds a new Retrofit, OkHttpClient and
     * SharedPrefs; callers that want one shared instance must keep the returned service.
     */
    val apiService: ApiService get() {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.example:8081/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                provideOkHttpClient(
                    providesOkHttpClient(this.context!!),
                    provideHttpLoggingInterceptor(),
                    ResponseInterceptor(),
                    getSharePrefrence(this.context!!)))
            .build()
        return provideApiService(retrofit)
    }

    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Headers (the token among them) and bodies are logged only while the "gettingurls" tag
        // is loggable at DEBUG, as in ResponseInterceptor.
        return HttpLoggingInterceptor()
            .setLevel(if (Log.isLoggable("gettingurls", Log.DEBUG)) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
    }

    internal fun provideOkHttpClient(
        builder: Builder,
        interceptor: HttpLoggingInterceptor,
        responseInterceptor: ResponseInterceptor,
        sharedPref: SharedPrefs
    ): OkHttpClient {


        // Added first, so the headers it sets are already on the request when the logging and
        // response interceptors see it.
        builder.addInterceptor(Interceptor { chain ->
            addAuthHeaders(sharedPref,chain)

        });
        builder.addInterceptor(interceptor)
        builder.addInterceptor(responseInterceptor)
        return builder.build()
    }

    /**
     * Returns the builder unbuilt, so provideOkHttpClient can add interceptors before build; the
     * cache is stored in the app's cache directory.
     */
    fun providesOkHttpClient(context: Context):Builder {
        return Builder()
            .cache(Cache(context.cacheDir, cacheSize.toLong()))
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .callTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
    }

    companion object {

        /**
         * Copies the request and sets Authorization, Accept, version-number, os-type and sdkClient
         * only when a token is stored; with a null token the request goes on with no headers
         * added.
         */
        private fun addAuthHeaders(sharedPref : SharedPrefs,chain: Chain): okhttp3.Response {
            val original = chain.request()
            val builder = original.newBuilder()
            if (sharedPref.appToken != null) {
                builder.header("Authorization",sharedPref.appToken!!)

                builder.header("Accept", "application/json")

                builder.header("version-number", "5")
                builder.header("os-type", "android")
                // The flavor is compared case-insensitively, so "app" or "App" also picks ATLAS,
                // and any other flavor sends PROMOTER.
                if (BuildConfig.FLAVOR.equals("APP", ignoreCase = true))
                    builder.header("sdkClient", "ATLAS")
                else
                    builder.header("sdkClient", "PROMOTER")
            }
            return chain.proceed(builder.build())
        }

    }

}
