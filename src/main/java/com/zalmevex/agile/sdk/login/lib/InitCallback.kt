/*
 * Declares the success and failure callbacks that initialisation and launch calls report through.
 */
package com.zalmevex.agile.sdk.login.lib

interface InitCallback {

    fun onInitialiseSuccess()
    fun onInitialiseFailure(errorResponse: Exception?)
}
