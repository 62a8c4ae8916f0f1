package com.zalmevex.promotersdk.sdk

import android.util.Log

/**
 * Error-level log of the AW attendance SDK flows, all under one tag.
 */
object SDKLogUtils {

    const val TAG = "PromoterSDK"

    @JvmStatic
    fun logE(tag: String, message: String?) {
        Log.e(tag, message ?: "null")
    }
}
