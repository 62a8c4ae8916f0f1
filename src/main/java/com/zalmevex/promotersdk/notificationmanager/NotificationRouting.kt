/*
 * Turns an incoming Firebase Cloud Messaging data message into a tappable notification for a
 * logged-in user. navigateToMain reads the message's data map and copies the fields for its type
 * into the shared companion bundle. If the message's application value contains "atlas", it then
 * builds an Intent to SplashActivity or LoginActivity that carries those fields as extras. It
 * passes that Intent, with the title and description, to NotificationManager. When the user is not
 * logged in nothing happens, and the bundle keeps its previous contents.
 */
package com.zalmevex.promotersdk.notificationmanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmevex.agile.learning.enums.Feature
import com.zalmevex.promotersdk.app.commonutils.Constants
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity
import com.zalmevex.promotersdk.v2.feature.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage

class NotificationRouting {

    var context: Context
    /**
     * Holds the last Intent built by navigateToMain, even when no notification was posted for it.
     */
    var notificationIntent: Intent? = null


    constructor(context: Context) {
        this.context = context
    }

    companion object {

        /**
         * Shared by all instances and cleared at the start of each message handled while logged in.
         */
        @JvmStatic
        var bundle: Bundle = Bundle()
        @JvmStatic
        var intentBundle: Bundle = Bundle()
    }

     fun navigateToMain(
        jsonKeyValue: RemoteMessage
    ) {
        if (PreferenceManager.isUserLoggedIn(context)) {
            bundle.clear()
            val type: String? = jsonKeyValue.getData().get("type")
            val fcmTitle: String? = jsonKeyValue.getData().get("fcmTitle")
            val fcmDescription: String? = jsonKeyValue.getData().get("fcmDescription")

            val application: String? = jsonKeyValue.getData().get("application")

            // Types are matched with contains, in this order, so a type string that holds several
            // of the markers takes the first branch that matches. A missing or unmatched type
            // leaves the bundle empty, but a notification can still be posted.
            if (type != null && type.contains("MODULE_CONTENT")) {
                bundle?.putString("type", jsonKeyValue.getData().get("type"))
                bundle?.putString("moduleName", jsonKeyValue.getData().get("moduleName"))
                bundle?.putString("description", jsonKeyValue.getData().get("description"))
                bundle?.putString("progressStatus", jsonKeyValue.getData().get("progressStatus"))
                bundle?.putString("thumbnail", jsonKeyValue.getData().get("thumbnail"))
                bundle?.putString("activityCount", jsonKeyValue.getData().get("activityCount"))
                bundle?.putString("fcmTitle", fcmTitle)
                bundle?.putString("fcmDescription", fcmDescription)
                // "moduleId" and "createdDate" must be present and numeric. Otherwise the
                // null-asserted conversions throw, and the rest of the message is not handled.
                bundle?.putInt("moduleId", jsonKeyValue.getData().get("moduleId")?.toInt()!!)
                // "lockSequence" is only put when it is present. toBoolean gives true only for
                // "true" in any letter case, so any other value is stored as false.
                if (jsonKeyValue.getData().get("lockSequence") != null)
                    bundle?.putBoolean("lockSequence", jsonKeyValue.getData().get("lockSequence")?.toBoolean()!!)
                bundle?.putLong("createdDate", jsonKeyValue.getData().get("createdDate")?.toLong()!!)
            } else if (type != null && type.contains("MODULE_PENDING")) {
                bundle?.putString("type", type)
                bundle?.putString("fcmTitle", fcmTitle)
                bundle?.putString("fcmDescription", fcmDescription)
                bundle?.putLong("createdDate", jsonKeyValue.getData().get("createdDate")?.toLong()!!)
            } else if (type != null && type.contains("MODULE_EXPIRING")) {
                bundle?.putString("type", jsonKeyValue.getData().get("type"))
                bundle?.putString("moduleName", jsonKeyValue.getData().get("moduleName"))
                bundle?.putString("description", jsonKeyValue.getData().get("description"))
                bundle?.putString("progressStatus", jsonKeyValue.getData().get("progressStatus"))
                bundle?.putString("thumbnail", jsonKeyValue.getData().get("thumbnail"))
                bundle?.putString("activityCount", jsonKeyValue.getData().get("activityCount"))
                bundle?.putString("fcmTitle", fcmTitle)
                bundle?.putString("fcmDescription", fcmDescription)
                bundle?.putInt("moduleId", jsonKeyValue.getData().get("moduleId")?.toInt()!!)
                if (jsonKeyValue.getData().get("lockSequence") != null)
                    bundle?.putBoolean("lockSequence", jsonKeyValue.getData().get("lockSequence")?.toBoolean()!!)
                bundle?.putLong("createdDate", jsonKeyValue.getData().get("createdDate")?.toLong()!!)
            } else if (type != null && type.contains("BROADCAST")) {
                bundle?.putString("type", type)
                bundle?.putString("fcmTitle", fcmTitle)
                bundle?.putString("fcmDescription", fcmDescription)
                bundle?.putLong("createdDate", jsonKeyValue.getData().get("createdDate")?.toLong()!!)

            }

            if (application != null && application.contains("atlas")) {
                // always false here, so the login screen is opened
                if (Constants.FLAVOUR.contains("APP")) {
                    notificationIntent = Intent(this.context, SplashActivity::class.java)
                } else {
                    notificationIntent = Intent(this.context, LoginActivity::class.java)
                }

                // NEW_TASK lets the activity start from a context that is not an Activity.
                // Together with CLEAR_TASK, it clears the app's existing task before the target
                // activity starts.
                notificationIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                notificationIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                notificationIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                notificationIntent?.putExtra("feature", Feature.HOME)
                notificationIntent?.putExtra("backIconVisible", true)
                // The bundle's current entries are copied into the Intent, so clearing the shared
                // bundle for a later message leaves these extras unchanged.
                notificationIntent?.putExtras(bundle!!)
                // If either text is missing, the Intent is still built but no notification is
                // shown.
                if (fcmTitle != null && fcmDescription != null) {
                    var notificationManager = NotificationManager(context)

                    notificationManager.createNotification(notificationIntent!!, fcmTitle, fcmDescription)
                }
            }
        }
    }

}
