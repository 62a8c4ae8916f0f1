/*
 * Reports success with a menu name, or failure with a nullable exception.
 */
package com.zalmevex.promotersdk.sdk

interface OpenAirtelWorksMenuItemCallback {
    fun onSuccess(menuName: String)
    fun onFailure(errorResponse: Exception?)
}
