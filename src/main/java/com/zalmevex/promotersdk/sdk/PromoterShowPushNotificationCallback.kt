/*
 * Reports success without data, or failure with a nullable exception.
 */
package com.zalmevex.promotersdk.sdk

interface PromoterShowPushNotificationCallback {
    fun onSuccess()
    fun onFailure(errorResponse: Exception?)
}
