/*
 * Turns a notification's data bundle into an in-app destination, but only when the saved login
 * flag is set. navigateFromMain reads the bundle's "type" text and picks the first matching case.
 * Module content and expiring types open ModuleDetailActivity with a ModuleData built from bundle
 * values. Pending types open the full module list when the context is a MainActivity. Broadcast
 * types show a blocking dialog with the message title and text.
 */
package com.zalmevex.agile.learning.notification

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.util.ApiConstants
import com.zalmevex.agile.learning.view.comman.BaseActivity
import com.zalmevex.agile.learning.view.dashboard.MainActivity
import com.zalmevex.agile.learning.view.moduelDetail.ModuleDetailActivity

class NavigationRouting(var context: BaseActivity) {

    /**
     * Reads the "isLogin" flag from the ApiConstants.PREF_NAME preferences and returns false if it
     * was never stored.
     */
    private fun isUserLogin(): Boolean {
        val prefs: SharedPreferences = context.getSharedPreferences(ApiConstants.PREF_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean("isLogin", false)
    }
    fun navigateFromMain(bundle: Bundle) {
        if (isUserLogin()) {
            // A missing key turns into the text "null", which matches no case below, so nothing
            // happens.
            val type = bundle["type"].toString()
            // The checks use substring matching in this order, so a type containing both
            // "MODULE_CONTENT" and "BROADCAST" only opens the module.
            if (type.contains("MODULE_CONTENT")) {
                val intent = Intent(context, ModuleDetailActivity::class.java)
                // Missing keys become null fields, but "lockSequence" must be present as a Boolean
                // because its cast does not allow null.
                val data = ModuleData(
                    bundle["moduleId"] as Int?,
                    bundle["moduleName"] as String?,
                    bundle["description"] as String?,
                    null, null,
                    bundle["progressStatus"] as String?,
                    null, null,
                    bundle["assignmentDate"] as String?,
                    null,
                    bundle["thumbnail"] as String?,
                    bundle["activityCount"] as String?,
                    bundle["lockSequence"] as Boolean
                )
                // ModuleDetailActivity receives the module under the "data" extra key.
                intent.putExtra("data", data)
                context.startActivity(intent)
            } else if (type.contains("MODULE_PENDING")) {
                // In MainActivity, pending modules open the full module list instead of a single module.
                (context as? MainActivity)?.openViewAllModule()
            } else if (type.contains("MODULE_EXPIRING")) {
                val intent = Intent(context, ModuleDetailActivity::class.java)
                val data = ModuleData(
                    bundle["moduleId"] as Int?,
                    bundle["moduleName"] as String?,
                    bundle["description"] as String?,
                    null, null,
                    bundle["progressStatus"] as String?,
                    null, null,
                    bundle["assignmentDate"] as String?,
                    null,
                    bundle["thumbnail"] as String?,
                    bundle["activityCount"] as String?,
                    bundle["lockSequence"] as Boolean
                )
                intent.putExtra("data", data)
                context.startActivity(intent)
            } else if (type.contains("BROADCAST")) {
                // Missing title or description keys are shown as the text "null".
                showPopupRemainder(
                    bundle["fcmTitle"].toString(),
                    bundle["fcmDescription"].toString()
                )
            }
        }
    }

    private fun showPopupRemainder(title: String, msg: String) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context, R.style.Lnd_DefaultDialogTheme)
        builder.setTitle(title)
        builder.setMessage(msg)
        // With cancelling turned off, the dialog can only be closed with the OK button.
        builder.setCancelable(false)
        builder.setPositiveButton(
            "OK"
        ) { dialog, _ -> dialog.dismiss() }

        builder.create()
        builder.show()
    }
}
