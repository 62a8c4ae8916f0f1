/*
 * Reports success with a nullable image URL, or failure with a nullable exception.
 */
package com.zalmevex.promotersdk.sdk

interface PromoterAttendanceCallback {
    fun onSuccess(imageUrl: String?)
    fun onFailure(errorResponse: Exception?)
}
