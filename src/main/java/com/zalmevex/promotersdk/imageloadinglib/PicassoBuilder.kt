/*
 * Creates a Picasso instance whose OkHttp client answers authentication challenges by resending
 * the request with the bearer token, application type and user id headers.
 */
package com.zalmevex.promotersdk.imageloadinglib

import android.content.Context
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.v2.util.UserInstance
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient

object PicassoBuilder {

     const val APPLICATION_TYPE = "ApplicationType"
     const val USER_IDENTIFIER = "userIdentifier"
     const val AUTHORIZATION = "AuthToken"

     const val APPLICATION_TYPE_NAME = "PROMOTER_APP"

    fun getPicassoBuilder(context: Context?): Picasso? {
        // The token is read once here, so a client built before the token changes keeps sending
        // the old one; each call builds a new client and Picasso instance.
        val token = PreferenceManager.getVerificationToken(context)
        // on an auth challenge, retry the request with the auth headers attached
        val client= OkHttpClient.Builder()
            .authenticator { _, response ->

                response.request.newBuilder()
                    .header(
                        AUTHORIZATION,
                        "Bearer $token"
                    )
                    .header(
                        APPLICATION_TYPE,
                        APPLICATION_TYPE_NAME
                    )
                    .header(
                        USER_IDENTIFIER,
                        UserInstance.loginBody?.userDetail?.userID!!
                    )
                    .build()
            }
            .build()

        // context must not be null here, as the !! throws before Picasso is built.
        return Picasso.Builder(context!!).downloader(OkHttp3Downloader(client)).build()
    }

}
