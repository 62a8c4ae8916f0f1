package com.zalmevex.promotersdk.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.zalmevex.promotersdk.notificationmanager.NotificationRouting
import com.zalmevex.promotersdk.v2.NewPromoterApplication
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity
import com.google.firebase.messaging.RemoteMessage

/**
 * What a host app calls. initialise runs once from the host's Application; startPromoterApp opens
 * the SDK sign-in for the host's user (LoginActivity with the sdk_* extras); showPushNotification
 * hands an FCM message over to be shown.
 */
object PromoterSdk {

    private var application: Application? = null

    /**
     * The host's init data (SDK_MSISDN_KEY, SDK_AW_VERSION, SDK_ROLE_PATH_KEY, SDK_PROCESS_NAME_KEY,
     * SDK_CREATED_DATE, ...), saved to preferences by a successful SDK sign-in; without it the
     * sign-in asks the user to log in again.
     */
    @JvmStatic
    var airtelWorksInitData: HashMap<String, String>? = null

    @JvmStatic
    var promoterLoginDataModelData: PromoterLoginDataModel? = null

    /**
     * Throws until initialise has run.
     */
    @JvmStatic
    fun getPromoterApplicationInstance(): Application = application!!

    @JvmStatic
    fun getApplicationContext(): Context = getPromoterApplicationInstance().applicationContext

    @JvmStatic
    fun initialise(application: Application, initData: HashMap<String, String>?, callback: PromoterInitCallback) {
        try {
            NewPromoterApplication(application).onCreate()
            this.application = application
            airtelWorksInitData = initData
            callback.onInitialiseSuccess()
        } catch (e: Exception) {
            callback.onInitialiseFailure(e)
        }
    }

    /**
     * The sign-in token comes from the host's SDKTokenCallback at each start, so it is always the
     * host's current one.
     */
    @JvmStatic
    fun startPromoterApp(
        context: Context, mobileNumber: String, firebaseToken: String, appType: String, appVersion: String,
        tokenCallback: SDKTokenCallback, callback: PromoterInitCallback
    ) {
        if (application == null) {
            callback.onInitialiseFailure(Exception("PromoterSdk.initialise has not been called"))
            return
        }
        try {
            val loginData = PromoterLoginDataModel(firebaseToken, tokenCallback.getSDKToken(), mobileNumber, appType, appVersion)
            promoterLoginDataModelData = loginData
            val intent = Intent(context, LoginActivity::class.java)
                .putExtra("sdk_Token", loginData.appToken)
                .putExtra("sdk_MobileNumber", loginData.mobileNumber)
                .putExtra("sdk_FirebaseId", loginData.firebaseToken)
                .putExtra("sdk_App_Type", loginData.appType)
                .putExtra("sdk_App_Version", loginData.appVersion)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            callback.onInitialiseSuccess()
        } catch (e: Exception) {
            callback.onInitialiseFailure(e)
        }
    }

    /**
     * Shows the message as a notification that opens the SDK on the screen its type names; a
     * message for a logged-out user or without title and description shows nothing.
     */
    @JvmStatic
    fun showPushNotification(context: Context, message: RemoteMessage, callback: PromoterShowPushNotificationCallback) {
        try {
            NotificationRouting(context).navigateToMain(message)
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onFailure(e)
        }
    }
}
