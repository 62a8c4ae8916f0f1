/*
 * Signals that initialisation succeeded, or that it failed with a nullable exception.
 */
package com.zalmevex.promotersdk.sdk

interface PromoterInitCallback {
    fun onInitialiseSuccess()
    fun onInitialiseFailure(errorResponse: Exception?)
}
