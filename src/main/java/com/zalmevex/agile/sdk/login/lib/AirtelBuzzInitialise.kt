/*
 * Launches the SDK login activity for a host app and reports the outcome through callbacks.
 * getInstance or getInstanceWithDagger must run first, since they store the application context
 * that each launched Intent uses; both return the one instance created on the first call.
 * getLoginCallback checks the required LoginDataModel fields and, if all are present, calls
 * onInitialiseSuccess before starting SdkLoginActivity with the model under "data". getLoginPage
 * starts the activity with no extras. Both launch methods hold the activity context only for the
 * duration of the call, while getInitCallback leaves it set.
 */
package com.zalmevex.agile.sdk.login.lib

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zalmevex.agile.sdk.login.SdkLoginActivity

/**
 * One shared instance lives in the companion, along with the last application context and the
 * activity context from getInitCallback.
 */
class AirtelBuzzInitialise {

    companion object {
        private var androidBuzzInitialise: AirtelBuzzInitialise? = null
        private var activityContext: Context? = null
        private var appContext: Application? = null
        @Synchronized
        fun getInstance(context: Application): AirtelBuzzInitialise {
            // Each call replaces the stored application context, even when the instance already
            // exists.
            this.appContext = context

            if (androidBuzzInitialise == null)
                androidBuzzInitialise = AirtelBuzzInitialise()

            return androidBuzzInitialise as AirtelBuzzInitialise
        }

        @Synchronized
        fun getInstanceWithDagger(context: Application): AirtelBuzzInitialise {
            appContext = context
            if (androidBuzzInitialise == null)
                androidBuzzInitialise = AirtelBuzzInitialise()
            return androidBuzzInitialise as AirtelBuzzInitialise
        }
    }

    fun getLoginCallback(
        context: Context,
        bundle: Bundle?,
        loginDataModel: LoginDataModel,
        normalFlowCallback: NormalFlowCallback
    ) {
        activityContext = context
        // Fields are checked in this order and only the first null one is reported, so a model
        // with both userName and token null gets only the username failure.
        if (loginDataModel.userName == null) {
            normalFlowCallback.onValidationFailure(Exception("Username null pointer exception"))
        } else if (loginDataModel.token == null) {
            normalFlowCallback.onValidationFailure(Exception("Token null pointer exception"))
        } else if (loginDataModel.mobileNumber == null) {
            normalFlowCallback.onValidationFailure(Exception("Mobile Number null pointer exception"))
        } else if (loginDataModel.sdk_client == null) {
            normalFlowCallback.onValidationFailure(Exception("Sdk Client null pointer exception"))
        } else if (loginDataModel.client_type == null) {
            normalFlowCallback.onValidationFailure(Exception("Client Type Number null pointer exception"))
        } else {
            try {
                // Success is reported before the activity starts, so an exception from
                // startActivity reaches onInitialiseFailure after onInitialiseSuccess has already
                // run.
                normalFlowCallback.onInitialiseSuccess()
                // The host bundle's extras are forwarded only when it carries a "type" entry;
                // otherwise only the model is sent.
                if (bundle == null || bundle.get("type") == null) {
                    activityContext?.startActivity(
                        Intent(
                            appContext,
                            SdkLoginActivity::class.java
                        ).putExtra("data", loginDataModel)
                    )
                } else {
                    activityContext?.startActivity(
                        Intent(
                            appContext,
                            SdkLoginActivity::class.java
                        ).putExtra("data", loginDataModel)
                            .putExtras(bundle)
                    )
                }
            } catch (e: Exception) {
                normalFlowCallback.onInitialiseFailure(e)
            }
        }
        // This runs after the validation, success and failure paths alike, so the static field
        // does not keep the caller's context.
        activityContext = null
    }

    fun getLoginPage(context: Context, callback: InitCallback) {
        activityContext = context
        if (context != null) {
            try {
                callback.onInitialiseSuccess()
                activityContext?.startActivity(Intent(appContext, SdkLoginActivity::class.java))
            } catch (e: Exception) {
                callback.onInitialiseFailure(e)
            }
        } else {
            callback.onInitialiseFailure(Exception("Initialise context on null pointer exception"))
        }
        activityContext = null
    }

    fun validateContext(): Boolean {
        // TODO : Validate initialise and context objects
        return true
    }

    fun getInitCallback(context: Context, loginCallback: InitCallback) {

        activityContext = context
        if (validateContext()) {
            loginCallback.onInitialiseSuccess()
        } else
            loginCallback.onInitialiseFailure(Exception("Initialise context on null pointer exception"))
    }
}
