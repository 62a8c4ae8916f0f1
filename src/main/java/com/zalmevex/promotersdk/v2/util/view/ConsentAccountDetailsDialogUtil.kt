/*
 * Shows a full-screen OTP entry dialog that the user cannot cancel, and passes the user's actions
 * to the injected PratinidhiAccountDeatilsInterface. The dialog is kept in a companion-object
 * field, so all instances share one dialog, and each showPopupAccountDetails call replaces the one
 * that dismissDialog closes. Opening the dialog requests an OTP right away. The re-send control
 * requests another, and the positive button passes non-empty input to cPAccountDetails.
 * dismissDialog needs showPopupAccountDetails to have run first, because until then the lateinit
 * field is unset.
 */
package com.zalmevex.promotersdk.v2.util.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.customviews.CustomTextView

class ConsentAccountDetailsDialogUtil(private val pratinidhiAccountDeatilsInterface:PratinidhiAccountDeatilsInterface) {


    companion object{
        private lateinit var mDialog: Dialog
    }


    fun dismissDialog(activity: AppCompatActivity) {
        if (!activity.isFinishing) {
            if (mDialog.isShowing) {
                mDialog.dismiss()
            }
        }
    }



    fun showPopupAccountDetails(activity: AppCompatActivity, title: String) {
        if (!activity.isFinishing) {
            mDialog = Dialog(activity, R.style.promoter_newPopupTheme)
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog.setTitle(null)
            mDialog.setContentView(R.layout.promoter_consent_pratinidhi_account_otp)
            val titleView: CustomTextView = mDialog.findViewById(R.id.header)
            titleView.setText(title)
            val otp: EditText = mDialog.findViewById(R.id.otp)
            val positiveButton: View = mDialog.findViewById(R.id.postive)
            positiveButton.setOnClickListener {
                // Only empty input is rejected; whitespace is not trimmed, so " " is passed on as
                // the OTP.
                if (otp.text.length > 0) {
                    pratinidhiAccountDeatilsInterface.cPAccountDetails(otp.text.toString())}
                else Toast.makeText(activity,
                    activity.getString(R.string.promoter_otp_validation),
                    Toast.LENGTH_LONG).show()
            }
            pratinidhiAccountDeatilsInterface.cPADetailsReSendOTP()
            val reSendOTP: View = mDialog.findViewById(R.id.reSend)
            reSendOTP.setOnClickListener {
                pratinidhiAccountDeatilsInterface.cPADetailsReSendOTP()
            }
            mDialog.getWindow()?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mDialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside touches do not close it, so only dismissDialog removes it.
            mDialog.setCancelable(false)
            mDialog.show()
        }
    }

}
