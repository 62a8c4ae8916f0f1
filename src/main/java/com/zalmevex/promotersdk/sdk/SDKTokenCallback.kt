/*
 * Supplies a token string on demand, and implementers must return a non-null value.
 */
package com.zalmevex.promotersdk.sdk

interface SDKTokenCallback {
    fun getSDKToken() : String
}
