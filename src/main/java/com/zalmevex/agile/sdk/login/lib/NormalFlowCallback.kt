/*
 * Callback for the results of an initialise step: one success and two failure callbacks.
 */
package com.zalmevex.agile.sdk.login.lib

interface NormalFlowCallback {
    fun onInitialiseFailure(initError: Exception?)

    fun onValidationFailure(validationError: Exception?)

    fun onInitialiseSuccess()
}
