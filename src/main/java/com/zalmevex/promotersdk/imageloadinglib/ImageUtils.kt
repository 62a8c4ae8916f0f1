/*
 * Builds Glide request models that carry the promoter app's auth headers (the bearer token, a
 * fixed application type and the logged-in user's id), so protected image URLs can be fetched.
 */
package com.zalmevex.promotersdk.imageloadinglib

import com.zalmevex.promotersdk.sdk.SDKLogUtils
import com.zalmevex.promotersdk.v2.util.UserInstance
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

object ImageUtils {
     const val APPLICATION_TYPE = "ApplicationType"
     const val USER_IDENTIFIER = "userIdentifier"
     const val AUTHORIZATION = "AuthToken"

     const val APPLICATION_TYPE_NAME = "PROMOTER_APP"

    /**
     * The user id is read from UserInstance at call time, and the !! throws NullPointerException
     * when no login body, user detail or user id is set, so call this only after login.
     */
    fun getGlideUrl(imageUrl:String?,token:String):GlideUrl{

        val headers = LazyHeaders.Builder()
            .addHeader(
                AUTHORIZATION,
                "Bearer $token"
            )

            .addHeader(
                APPLICATION_TYPE,
                APPLICATION_TYPE_NAME
            )

            .addHeader(
                USER_IDENTIFIER,
                UserInstance.loginBody?.userDetail?.userID!!
            )
            .build()

        val glideUrl =  GlideUrl(imageUrl,headers)
        SDKLogUtils.logE("PromoterURL", "GLIDE url $imageUrl")
        return glideUrl
    }
}
