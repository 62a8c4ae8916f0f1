/*
 * Turns a received Firebase Cloud Messaging data message into a local notification that opens
 * MainActivity on the home feature. navigateToMain first checks a stored login flag. It then
 * copies a set of data fields chosen by message type into a Bundle, adds that Bundle to a
 * task-clearing MainActivity intent, and hands the intent with the fcmTitle and fcmDescription
 * fields to NotificationManager.createNotification. Nothing is built when the login flag is false,
 * and no notification is created when either text field is absent.
 */
package com.zalmevex.agile.learning.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmevex.agile.learning.enums.Feature
import com.zalmevex.agile.learning.util.ApiConstants
import com.zalmevex.agile.learning.view.dashboard.MainActivity
import com.google.firebase.messaging.RemoteMessage

class NotificationRouting(var context: Context) {
    fun navigateToMain(jsonKeyValue: RemoteMessage) {
        if (isUserLogin()) {

            // All fields arrive as strings in the message data map, and a missing key yields null.
            val notificationType = jsonKeyValue.data["type"]
            val fcmTitle = jsonKeyValue.data["fcmTitle"]
            val fcmDescription = jsonKeyValue.data["fcmDescription"]
            val bundle = Bundle().apply {
                // MODULE_CONTENT and MODULE_EXPIRING copy the same module fields, while
                // MODULE_PENDING and BROADCAST copy only type, the two texts and createdDate. Any
                // other type, including null, leaves the Bundle empty but still builds the intent.
                if (notificationType == "MODULE_CONTENT") {
                    putString("type", jsonKeyValue.data["type"])
                    putString("moduleName", jsonKeyValue.data["moduleName"])
                    putString("description", jsonKeyValue.data["description"])
                    putString("progressStatus", jsonKeyValue.data["progressStatus"])
                    putString("thumbnail", jsonKeyValue.data["thumbnail"])
                    putString("activityCount", jsonKeyValue.data["activityCount"])
                    putString("fcmTitle", fcmTitle)
                    putString("fcmDescription", fcmDescription)
                    // moduleId must be present and an integer string. A missing key reaches !!,
                    // and text such as "12a" makes toInt throw; either way the exception leaves
                    // this method and no notification is created.
                    putInt("moduleId", jsonKeyValue.data["moduleId"]?.toInt()!!)
                    // lockSequence is optional and added only when present. toBoolean gives true
                    // only for "true" in any letter case, so "1" stores false.
                    if (jsonKeyValue.data["lockSequence"] != null) putBoolean("lockSequence", jsonKeyValue.data["lockSequence"]?.toBoolean()!!)
                    putLong("createdDate", jsonKeyValue.data["createdDate"]?.toLong()!!)
                } else if (notificationType == "MODULE_PENDING") {
                    putString("type", jsonKeyValue.data["type"])
                    putString("fcmTitle", fcmTitle)
                    putString("fcmDescription", fcmDescription)
                    putLong("createdDate", jsonKeyValue.data["createdDate"]?.toLong()!!)
                }else if (notificationType == "MODULE_EXPIRING"){
                    putString("type", jsonKeyValue.data["type"])
                    putString("moduleName", jsonKeyValue.data["moduleName"])
                    putString("description", jsonKeyValue.data["description"])
                    putString("progressStatus", jsonKeyValue.data["progressStatus"])
                    putString("thumbnail", jsonKeyValue.data["thumbnail"])
                    putString("activityCount", jsonKeyValue.data["activityCount"])
                    putString("fcmTitle", fcmTitle)
                    putString("fcmDescription", fcmDescription)
                    putInt("moduleId", jsonKeyValue.data["moduleId"]?.toInt()!!)
                    if (jsonKeyValue.data["lockSequence"] != null) putBoolean("lockSequence", jsonKeyValue.data["lockSequence"]?.toBoolean()!!)
                    putLong("createdDate", jsonKeyValue.data["createdDate"]?.toLong()!!)
                } else if (notificationType == "BROADCAST") {
                    putString("type", jsonKeyValue.data["type"])
                    putString("fcmTitle", fcmTitle)
                    putString("fcmDescription", fcmDescription)
                    putLong("createdDate", jsonKeyValue.data["createdDate"]?.toLong()!!)
                }
            }

            // NEW_TASK is required when an activity is started from a non-activity Context, and
            // CLEAR_TASK, used with it, removes the activities already in the task before
            // MainActivity starts.
            val intent = Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                putExtra(ApiConstants.FEATURE, Feature.HOME)
                putExtra(ApiConstants.BACK_ICON_VISIBLE, true)
                putExtras(bundle)
            }
            if(fcmTitle != null && fcmDescription != null){
                NotificationManager(context).createNotification(intent, fcmTitle, fcmDescription)
            }
        }
    }
    /**
     * Reads the "isLogin" flag from the preferences file named by ApiConstants.PREF_NAME, and a
     * missing key counts as logged out.
     */
    private fun isUserLogin(): Boolean {
        return context.getSharedPreferences(ApiConstants.PREF_NAME, Context.MODE_PRIVATE).getBoolean("isLogin", false)
    }
}
