package com.zalmevex.promotersdk.v2.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Alert with one or two buttons; the callback hears true for the positive button and false for
 * the negative one. A null negative text shows no negative button.
 */
object DialogHandler {

    fun interface DialogCallback {
        fun onResult(accepted: Boolean)
    }

    @JvmStatic
    fun showAlertDialog(activity: Activity, message: String?, positive: String, negative: String?, callback: DialogCallback?) {
        showAlertDialog(activity, null, message, positive, negative, callback)
    }

    @JvmStatic
    fun showAlertDialog(activity: Activity, title: String?, message: String?, positive: String, negative: String?, callback: DialogCallback?) {
        val builder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positive) { dialog, _ ->
                dialog.dismiss()
                callback?.onResult(true)
            }
        if (title != null) builder.setTitle(title)
        if (negative != null) {
            builder.setNegativeButton(negative) { dialog, _ ->
                dialog.dismiss()
                callback?.onResult(false)
            }
        }
        builder.show()
    }
}
