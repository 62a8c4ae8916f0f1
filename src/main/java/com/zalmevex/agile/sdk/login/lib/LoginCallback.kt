/*
 * Declares callbacks for the initialisation and login results, and each failure carries an
 * optional Exception.
 */
package com.zalmevex.agile.sdk.login.lib

interface LoginCallback {
    fun onInitialiseSuccess()
    fun onInitialiseFailure(initError: Exception?)
    fun onLoginSuccess()
    fun onLoginFailure(failureError: Exception?)
}
