package com.zalmevex.promotersdk.v2.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * Progress dialogs keyed by task name (the response class name of the request), so the listener
 * that gets the reply closes the one its request opened.
 */
class ProgressSheetHandler private constructor() {

    private val dialogs = HashMap<String, Dialog>()

    fun showProgressDialog(activity: Activity, taskName: String) {
        dismissDialog(taskName)
        val dialog = Dialog(activity)
        dialog.setContentView(ProgressBar(activity))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
        dialogs[taskName] = dialog
    }

    fun dismissDialog(taskName: String?) {
        val dialog = dialogs.remove(taskName ?: return) ?: return
        if (dialog.isShowing) dialog.dismiss()
    }

    companion object {
        private val default = ProgressSheetHandler()

        @JvmStatic
        fun getDefault(): ProgressSheetHandler = default
    }
}
