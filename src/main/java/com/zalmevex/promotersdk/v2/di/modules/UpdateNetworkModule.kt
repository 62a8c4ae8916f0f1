/*
 * Builds the Retrofit client used for the app's REST services and the service proxies made from
 * it. provideRetrofit combines the Gson converter, the RxJava2 call adapter, the OkHttp client and
 * the base URL, and each API method turns a Retrofit into a proxy. The client's one interceptor
 * first adds headers, then has encryptRequest replace the body on the same builder, sends the
 * request, and has decryptResponse swap the returned body. The context field is passed to the
 * preference, database and device lookups on every request.
 */
package com.zalmevex.promotersdk.v2.di.modules

import android.content.Context
import android.util.Log

import com.zalmevex.promotersdk.app.commonutils.Constants
import com.zalmevex.promotersdk.app.commonutils.DeviceUtils
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.security.AesUtil
import com.zalmevex.promotersdk.app.security.EncryptedData
import com.zalmevex.promotersdk.app.security.RequestData
import com.zalmevex.promotersdk.app.security.SecureAesEncryption
import com.zalmevex.promotersdk.app.security.SecureRsaEncryption
import com.zalmevex.promotersdk.roomdb.AppDatabase
import com.zalmevex.promotersdk.roomdb.User
import com.zalmevex.promotersdk.v2.api.api.AppAPI
import com.zalmevex.promotersdk.v2.api.api.AttendanceAPI
import com.zalmevex.promotersdk.v2.api.api.ConsentPratinidhiAPI
import com.zalmevex.promotersdk.v2.api.api.CustomerJourneyAPI
import com.zalmevex.promotersdk.v2.api.api.HomeAPI
import com.zalmevex.promotersdk.v2.api.api.PerformanceAPI
import com.zalmevex.promotersdk.v2.api.api.UserAPI
import com.zalmevex.promotersdk.v2.util.UserInstance
import com.google.gson.Gson
import com.telvatro.alarmlocationtracker.util.isEmpty

import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class UpdateNetworkModule(context_: Context) {

    /**
     * This nullable var is passed straight to every lookup in interceptRequest, so replacing it
     * changes which context later requests read.
     */
    var context: Context? = context_

    fun provideGSONFactory(): Converter.Factory {
        return GsonConverterFactory.create()
    }

    fun providesUserAPI(retrofit: Retrofit): UserAPI {
        return retrofit.create(UserAPI::class.java)
    }

    fun providesAppAPI(retrofit: Retrofit): AppAPI {
        return retrofit.create(AppAPI::class.java)
    }

    fun provideAttendanceAPI(retrofit: Retrofit): AttendanceAPI {
        return retrofit.create(AttendanceAPI::class.java)
    }

    fun providePerformanceAPI(retrofit: Retrofit): PerformanceAPI {
        return retrofit.create(PerformanceAPI::class.java)
    }

    fun provideCustomerJourneyAPI(retrofit: Retrofit): CustomerJourneyAPI {
        return retrofit.create(CustomerJourneyAPI::class.java)
    }


    fun provideHomeAPI(retrofit: Retrofit): HomeAPI {
        return retrofit.create(HomeAPI::class.java)
    }

    fun provideConsentPratinidhiAPI(retrofit: Retrofit): ConsentPratinidhiAPI {
        return retrofit.create(ConsentPratinidhiAPI::class.java)
    }


    fun provideRxAdapter(): CallAdapter.Factory {
        return RxJava2CallAdapterFactory.create()
    }

    fun provideBaseUrl(): String {
        return "https://gateway.example:8443/promoterapp/promoterAppRestServices/"
    }

    /**
     * Each call builds a new OkHttpClient through provideOkHttp, so separate Retrofit instances
     * share no connection pool.
     */
    fun provideRetrofit(): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(provideGSONFactory())
            .addCallAdapterFactory(provideRxAdapter())
            .client(provideOkHttp())
            .baseUrl(provideBaseUrl())
            .build()

    }


    /**
     * The lambda only delegates, so preferences and the database are read again on each request
     * rather than once when the client is built.
     */
    fun provideInterceptor(): Interceptor {
        return Interceptor { chain ->
            interceptRequest(chain)
        }
     }

    /**
     * As an application interceptor it runs once per call, before retries and redirects, and each
     * of the three 70-second timeouts is enforced separately.
     */
    fun provideOkHttp(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(provideInterceptor())
        builder.connectTimeout(70, TimeUnit.SECONDS)
        builder.readTimeout(70, TimeUnit.SECONDS)
        builder.writeTimeout(70, TimeUnit.SECONDS)

        return builder.build()
    }

    // Adds the app headers, encrypts the request body and decrypts the response body.
    private fun interceptRequest(chain: Interceptor.Chain): Response {
        // New AesUtil, Gson and SecureAesEncryption instances are made for each request and handed
        // on to the two helpers below.
        val aesUtil = AesUtil()
        val gson = Gson()
        val util = SecureAesEncryption()
        var request: Request = chain.request()
        val builder = request.newBuilder()
        var userID: String = ""
        builder.addHeader("content-language", Locale.getDefault().language)
        builder.addHeader("user-agent", "Android")
        // The app hash code goes out AES-encrypted in app-version, but in plain form when it is
        // used as userIdentifier below.
        val appcode = PreferenceManager.getAppHashCode(context)
        val encryptedString = aesUtil.encrypt(appcode)
        builder.addHeader("app-version", encryptedString.trim())

        // Logged out, the identifier is the app hash code. Logged in, it is the stored userID, and
        // it falls back to the app hash code when loginBody, userDetail or userID is null.
        if (!PreferenceManager.isUserLoggedIn(context)) {
            userID = appcode
        } else {
            userID = UserInstance.loginBody?.userDetail?.userID ?: appcode
        }
        builder.addHeader("userIdentifier", userID)
        // The !! throws a NullPointerException when no token is stored, so the request fails
        // before it is sent. The header is skipped for an empty token or the literal "invalid".
        val token = PreferenceManager.getVerificationToken(context)!!
        if (token.isNotEmpty() &&  token != "invalid") {
            builder.addHeader("Authorization", "Bearer $token")
        }

        // Only the first stored user's coordinates are sent, and a null or empty list sends no
        // location headers.
        val userInfo: List<User>? = AppDatabase.getAppDatabase(context).userDao().getAll()

        if (userInfo != null && userInfo.isNotEmpty()) {
            builder.addHeader("latitude", userInfo[0].latitude.toString())
            builder.addHeader("longitude", userInfo[0].longitude.toString())
        }

        // This is a substring test on the whole URL, query string included.
        if(request.url.toString().contains("authenticateUser")) {
            builder.addHeader("imeiNumber", DeviceUtils.getImeiNumber(context))
        }

        // The unbraced if covers only the addHeader line. The SDK token is sent outside the APP
        // flavour, except on the SDK authentication endpoint, and only when it is non-null and
        // does not equal INVALID, ignoring case.
        if (!Constants.FLAVOUR.equals("APP", ignoreCase = true)) {
            if (!(request.url.toString().contains("authenticateViaAirtelWorks")) &&  PreferenceManager.getSdkToken(context) != null && !PreferenceManager.getSdkToken(context).equals(PreferenceManager.INVALID, ignoreCase = true))
            builder.addHeader("airtelWorksSDKToken", PreferenceManager.getSdkToken(context))
        }

        // This must run before builder.build, because it replaces the body and method on the
        // shared builder.
        encryptRequest(request, util, userID, appcode, gson, builder)

        val response: Response = chain.proceed(builder.build())

        // Every response, error responses included, has its body replaced by the decrypted text.
        return decryptResponse(response, aesUtil).build()
    }

    private fun decryptResponse(
        response: Response,
        aesUtil: AesUtil
    ): Response.Builder {
        val responseBuilder = response.newBuilder()
        var contentType = response.header("Content-Type")
        // A missing or empty Content-Type header falls back to application/json for the rebuilt
        // body.
        if (String.isEmpty(contentType)) {
            contentType = "application/json"
        }
        // string() reads the whole body into memory and consumes it, so the original body can no
        // longer be read after this.
        val body = response.body?.string()
        val decryptedDataStr = aesUtil.decrypt(body)
        responseBuilder.body(
            decryptedDataStr.toResponseBody(contentType!!.toMediaTypeOrNull())
        )
        return responseBuilder
    }

    private fun encryptRequest(
        request: Request,
        util: SecureAesEncryption,
        userID: String?,
        appcode: String?,
        gson: Gson,
        builder: Request.Builder
    ) {
        var contentType: MediaType? = null
        var requestBody: RequestBody? = null
        var customerData: String
        var encryptedData: EncryptedData
        var rsaEncryptedData: RequestData
        val oldBody = request.body
        // Multipart requests return before the builder is touched, so they keep their original
        // body and are not encrypted.
        if (oldBody is MultipartBody) {
            return
        }
        val requestBuffer = Buffer()
        var plainTextBody = ""
        if (oldBody != null) {
            oldBody.writeTo(requestBuffer)
            plainTextBody = requestBuffer.readUtf8()
            // Form pairs are rejoined with commas, so the serialized form a=1&b=2 is encrypted as
            // a=1,b=2.
            if (oldBody is FormBody) {
                plainTextBody = plainTextBody.replace("&", ",")
            }
        }
        customerData = plainTextBody
        // Even a missing body is encrypted, as an empty string. The RSA step then receives the key
        // string from getSecureKey together with the AES ciphertext.
        encryptedData = util.encrypt(customerData)!!
        rsaEncryptedData = SecureRsaEncryption.encrypt(
            getSecureKey(encryptedData, userID),
            encryptedData.encryptedData
        )
        if (oldBody is FormBody) {
            requestBody = FormBody.Builder()
                .add("encryptedKey", rsaEncryptedData.key)
                .add("encryptedValue", rsaEncryptedData.data)
                .build()
        } else {
            // With no original body, the null content type becomes the text "null", which
            // toMediaTypeOrNull cannot parse, so the JSON body has no media type.
            contentType = oldBody?.contentType().toString().toMediaTypeOrNull()
            requestBody = gson.toJson(rsaEncryptedData).toRequestBody(contentType)
        }
        Log.e("gettingdata",gson.toJson(rsaEncryptedData))
        // OkHttp rejects a request body on GET, so GET requests are sent with no body and the
        // encrypted payload is dropped.
        if (request.method == "GET") {
            builder.method(request.method, null)
        } else {
            builder.method(request.method, requestBody)
        }
    }

    private fun getSecureKey(encryptedData: EncryptedData, keySeed: String?): String {
        return encryptedData.key + keySeed + encryptedData.salt + keySeed + encryptedData.iv
    }

}
