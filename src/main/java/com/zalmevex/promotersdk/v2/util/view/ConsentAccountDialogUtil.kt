/*
 * Builds and drives a full-screen account dialog where the user enters a beneficiary name and a
 * 10-character phone number, requests an OTP, and submits it. Every action goes to the
 * PratinidhiAccountInterface passed to the constructor. The dialog is held in a companion-level
 * field, so showPratinidhiAccount must run before dismissDialog or updateOTPStatus, and any
 * instance reaches the most recently shown dialog. The caller reports the OTP request result
 * through updateOTPStatus, which switches between the pre-OTP and OTP-entry layouts. A separate
 * confirmation popup splits its message into a heading and a body.
 */
package com.zalmevex.promotersdk.v2.util.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.customviews.CustomTextView

class ConsentAccountDialogUtil(private val pratinidhiAccountInterface: PratinidhiAccountInterface) {
    /**
     * Does nothing while the activity is finishing. name and number prefill the fields, and a null
     * or empty name also changes what the close button does.
     */
    fun showPratinidhiAccount(activity : AppCompatActivity, popupTitle : String, name : String ?=null, number : String?=null) {
        if(!activity.isFinishing) {
            // Overwrites the shared reference without dismissing a dialog shown earlier, so only
            // the latest one can later be dismissed or updated.
            mDialog = Dialog(activity, R.style.promoter_newPopupTheme)
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog.setTitle(null)
            mDialog.setContentView(R.layout.promoter_pratinidhi_account_dialog)
            val iconafterSendOtp = mDialog.findViewById(R.id.afterSendOtp) as ImageView
            val settitle = mDialog.findViewById(R.id.otpmessage) as TextView
            val verifyNumber = mDialog.findViewById(R.id.verifyNumber) as TextView
            val benificiary = mDialog.findViewById(R.id.beneficiaryName) as EditText
            val phoneNumber = mDialog.findViewById(R.id.phoneNumber) as EditText
            val otp = mDialog.findViewById(R.id.otp) as EditText
            val otpRoot = mDialog.findViewById(R.id.otpRoot) as View
            val header = mDialog.findViewById(R.id.header) as CustomTextView
            val close = mDialog.findViewById(R.id.close) as ImageView
            val positiveBtn = mDialog.findViewById(R.id.postive) as Button
            // Starts grey; updateOTPStatus turns it red only after a "success" result.
            positiveBtn.setBackgroundResource(R.drawable.promoter_lnd_rounded_corner_grey)
            header.text = popupTitle
            // A complete 10-digit number re-enables the verify action
            phoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Only the length is checked. Editing the number after a successful OTP shows
                    // the verify action again and hides the sent icon, but leaves the OTP row
                    // visible and the button red.
                    if (phoneNumber.text.isNotEmpty() && phoneNumber.text.length == 10) {
                        settitle.text = "An OTP will be sent on the phone number linked to the bank account number"
                        settitle.setTextColor(ContextCompat.getColor(activity, R.color.promoter_tandc))
                        verifyNumber.visibility = View.VISIBLE
                        iconafterSendOtp.visibility = View.GONE
                    }
                }
            })
            verifyNumber.setOnClickListener {
                // The OTP request result does not come back here; it arrives later through
                // updateOTPStatus.
                if (phoneNumber.text.isNotEmpty() && phoneNumber.text.length == 10) {
                    pratinidhiAccountInterface.reCPASendOTP(phoneNumber.text.toString())
                } else {
                    Toast.makeText(activity, activity.getString(R.string.promoter_phoneno_validation), Toast.LENGTH_LONG).show()
                }
            }
            positiveBtn.setOnClickListener {
                // Checks run in the order name, phone, OTP, and only the first failure shows a
                // toast. The OTP is only checked for being non-empty before it is passed on.
                if (benificiary.text.isNotEmpty()) {
                    if (phoneNumber.text.isNotEmpty() && phoneNumber.text.length == 10) {
                        if (otp.text.isNotEmpty()) {
                            pratinidhiAccountInterface.cPAccountFeedback(otp.text.toString(),benificiary.text.toString(),phoneNumber.text.toString())
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.promoter_otp_validation), Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.promoter_phoneno_validation), Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.promoter_benificiary_validation), Toast.LENGTH_LONG).show()
                }
            }
            // Repeats the verify action's check and callback exactly.
            mDialog.findViewById<View>(R.id.reSend).setOnClickListener {
                if (phoneNumber.text.isNotEmpty() && phoneNumber.text.length == 10) {
                    pratinidhiAccountInterface.reCPASendOTP(phoneNumber.text.toString())
                } else {
                    Toast.makeText(activity, activity.getString(R.string.promoter_phoneno_validation), Toast.LENGTH_LONG).show()
                }
            }
            close.setOnClickListener {
                mDialog.dismiss()
                // With a null or empty name, as on a first entry, closing also dismisses the
                // consent flow dialog and calls updateBankConsent. With a prefilled name, only
                // this dialog closes.
                if(name.isNullOrEmpty()) {
                    ConsentFlowDialogUtil(null).dismissShowDialog(activity)
                    pratinidhiAccountInterface.updateBankConsent()
                }
            }
            // Runs after the watcher is attached, so a prefilled 10-character number shows the
            // verify action at once.
            if (name != null) {
                benificiary.setText(name)
                phoneNumber.setText(number)
            }
            close.visibility = View.VISIBLE
            val window = mDialog.window
            // Set after setContentView so the dialog fills the screen. The transparent background
            // lets the layout's own shapes show.
            if (window != null) window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside taps cannot close it; only the close button or
            // dismissDialog can.
            mDialog.setCancelable(false)
            mDialog.show()
        }
    }

    companion object {
        /**
         * Shared by all instances. Reading it before the first showPratinidhiAccount throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mDialog : Dialog
    }

    /**
     * Affects only the account dialog, never the confirmation popup, and skips even that while the
     * activity is finishing.
     */
    fun dismissDialog(activity: AppCompatActivity){
        if(!activity.isFinishing){
            if(mDialog.isShowing)
                mDialog.dismiss()
        }
    }

    fun updateOTPStatus(status: String, activity: AppCompatActivity) {
        // Fails fast when the account dialog was never created
        mDialog
        if(!activity.isFinishing) {
            // Only the exact string "success" opens OTP entry and clears any earlier OTP text. Any
            // other status, such as "failed", restores the pre-OTP layout with a grey button.
            if (status == "success") {
                (mDialog.findViewById(R.id.verifyNumber) as TextView).visibility = View.GONE
                (mDialog.findViewById(R.id.afterSendOtp) as ImageView).visibility = View.VISIBLE
                (mDialog.findViewById(R.id.otpRoot) as View).visibility = View.VISIBLE
                (mDialog.findViewById(R.id.otpmessage) as TextView).text = "An OTP will be sent on the phone number linked to the bank account number"
                (mDialog.findViewById(R.id.otp) as EditText).setText("")
                (mDialog.findViewById(R.id.postive) as Button).setBackgroundResource(R.drawable.promoter_lnd_rounded_corner_red_new)
                (mDialog.findViewById(R.id.otpmessage) as TextView).setTextColor(ContextCompat.getColor(activity, R.color.promoter_popupgreen))
            } else {
                (mDialog.findViewById(R.id.otpRoot) as View).visibility = View.GONE
                (mDialog.findViewById(R.id.otpmessage) as TextView).text = "An OTP will be sent on the phone number linked to the bank account number"
                (mDialog.findViewById(R.id.otpmessage) as TextView).setTextColor(ContextCompat.getColor(activity, R.color.promoter_tandc))
                (mDialog.findViewById(R.id.postive) as Button).setBackgroundResource(R.drawable.promoter_lnd_rounded_corner_grey)
                (mDialog.findViewById(R.id.verifyNumber) as TextView).visibility = View.VISIBLE
                (mDialog.findViewById(R.id.afterSendOtp) as ImageView).visibility = View.GONE
            }
        }
    }

    /**
     * Uses its own local dialog, so dismissDialog and updateOTPStatus never reach it.
     */
    fun showFinalConfirmPopup(activity: AppCompatActivity, popupTitle: String,popupMsg : String) {
        if(!activity.isFinishing) {
            val dialog = Dialog(activity, R.style.promoter_newPopupTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setTitle(null)
            dialog.setContentView(R.layout.promoter_pratinidhi_confirm_dialog)
            val title = dialog.findViewById(R.id.title) as CustomTextView
            val subTitle = dialog.findViewById(R.id.subTitle) as TextView
            val message1 = dialog.findViewById(R.id.msg) as TextView
            // popupMsg must contain the literal "split"; without it parts[1] throws. "Addedsplitwe
            // will review" gives "Added" and "we will review"; text after a second marker is
            // dropped.
            val parts = popupMsg.split("split").toTypedArray()
            title.text = popupTitle
            subTitle.text = parts[0]
            message1.text = parts[1]
            // Closes the consent flow dialog first, then this popup.
            dialog.findViewById<View>(R.id.postive).setOnClickListener {
                ConsentFlowDialogUtil(null).dismissShowDialog(activity)
                dialog.dismiss()
            }
            val window = dialog.window
            if (window != null) window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.show()
        }
    }
}
