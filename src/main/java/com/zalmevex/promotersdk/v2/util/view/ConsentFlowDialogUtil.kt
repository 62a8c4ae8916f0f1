/*
 * Builds full-screen, non-cancelable consent dialogs over an activity and passes the user's
 * choices to the optional ConsentDialogInterface. showPopupRemainder first shows a transparent
 * backdrop through showBackGround, then shows the consent dialog above it. Close and decline
 * remove both dialogs and report CONSENT_REJECTED, while accept reports CONSENT_ACCEPTED.
 * showPopupOTP shows a separate OTP dialog that forwards confirm and resend taps. The OTP dialog
 * and the backdrop live in companion fields, so every instance shares them.
 */
package com.zalmevex.promotersdk.v2.util.view

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.customviews.CustomTextView
import com.zalmevex.promotersdk.v2.feature.termsandconsition.TermsAndConditionActivity

class ConsentFlowDialogUtil(private val consentDialogInterface: ConsentDialogInterface?) {

    /**
     * These fields are shared by all instances, so one instance can dismiss a dialog another
     * showed. Each new show overwrites the reference without dismissing the earlier dialog.
     */
    companion object {
        /**
         * showPopupOTP must assign this before dismissDialog reads it, because it is lateinit.
         */
        private lateinit var mDialog: Dialog
        private var mDialogShow: Dialog? = null
    }

    fun dismissDialog(activity: AppCompatActivity) {
        if (!activity.isFinishing) {
            if (mDialog.isShowing) {
                mDialog.dismiss()
            }
        }
    }

    /**
     * If mDialogShow is null, the !! on ownerActivity throws and the catch turns the call into a
     * no-op. The reference is cleared only after a showing dialog is dismissed.
     */
    fun dismissShowDialog(activity: AppCompatActivity) {
        try {
            if (!mDialogShow?.ownerActivity!!.isFinishing) {
                if (mDialogShow != null && mDialogShow!!.isShowing) {
                    mDialogShow!!.dismiss()
                    mDialogShow = null
                }
            }
        } catch (e: Exception) {
        }
    }

    fun showBackGround(activity: AppCompatActivity) {
        if (!activity.isFinishing) {
            mDialogShow = Dialog(activity, R.style.promoter_newPopupTheme)
            mDialogShow?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialogShow?.setTitle(null)
            mDialogShow?.setContentView(R.layout.promoter_consent_pratinidhi_dialog_view)
            // dismissShowDialog reads this owner's isFinishing, so the owner must be set here.
            mDialogShow?.setOwnerActivity(activity)
            val backgroundWindow = mDialogShow?.window
            backgroundWindow?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            backgroundWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mDialogShow?.setCancelable(false)
            mDialogShow?.show()
        }
    }

    /**
     * Confirm forwards the typed OTP only when it is non-empty and otherwise shows a validation
     * toast. Resend is forwarded without any check.
     */
    fun showPopupOTP(activity: AppCompatActivity, title: String) {
        if (!activity.isFinishing) {
            mDialog = Dialog(activity, R.style.promoter_newPopupTheme)
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog.setTitle(null)
            mDialog.setContentView(R.layout.promoter_consent_pratinidhi_otp_dialog)
            mDialog.findViewById<CustomTextView>(R.id.header).text = title

            val otpEditText = mDialog.findViewById<EditText>(R.id.otp)
            mDialog.findViewById<View>(R.id.postive).setOnClickListener {
                if (otpEditText.text.isNotEmpty()) {
                    consentDialogInterface?.consentOTPConfirm(otpEditText.text.toString())
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.promoter_otp_validation),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            mDialog.findViewById<View>(R.id.reSend).setOnClickListener {
                consentDialogInterface?.reSendOTP()
            }
            val window = mDialog.window
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mDialog.setCancelable(false)
            mDialog.show()
        }
    }

    /**
     * A non-null msg must contain the literal separator "split" at least three times. For example,
     * "AsplitBsplitCsplitD" fills title, subTitle, header and subHeader with A, B, C and D. Fewer
     * parts throw on indexing, and a null msg leaves the layout's own texts.
     */
    fun showPopupRemainder(
        activity: AppCompatActivity,
        msg: String?,
        tandc: String?,
    ) {
        if (!activity.isFinishing) {
            // The checkbox listener keeps this in sync, and the positive button reads it to allow
            // acceptance.
            var isChecked = false

            val dialog = Dialog(activity, R.style.promoter_newPopupTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setTitle(null)
            dialog.setContentView(R.layout.promoter_consent_pratinidhi_dialog)
            msg?.let { notifyMsg ->
                val split = notifyMsg.split("split").toTypedArray()
                dialog.findViewById<TextView>(R.id.title).text = split[0]
                dialog.findViewById<TextView>(R.id.subTitle).text = split[1]
                // Only this part is trimmed, of characters up to and including space at both ends,
                // before it is rendered as legacy HTML. The movement method set below lets it
                // scroll.
                dialog.findViewById<TextView>(R.id.header).text =
                    HtmlCompat.fromHtml(split[2].trim { it <= ' ' }, HtmlCompat.FROM_HTML_MODE_LEGACY)
                dialog.findViewById<TextView>(R.id.subHeader).text = split[3]
                val header = dialog.findViewById<TextView>(R.id.header)
                header.movementMethod = ScrollingMovementMethod()
            }
            val checkBox = dialog.findViewById<CheckBox>(R.id.termsCheck)
            checkBox.setOnCheckedChangeListener { _, isCheck ->
                isChecked = isCheck
            }

            dialog.findViewById<View>(R.id.close).setOnClickListener {
                dialog.dismiss()
                dismissShowDialog(activity)
                consentDialogInterface?.consentPratinidhiFeedback("CONSENT_REJECTED")
            }
            // Opens TermsAndConditionActivity with tandc as htmlData. A null tandc makes the tap
            // do nothing.
            dialog.findViewById<TextView>(R.id.termsAndCondition).setOnClickListener {
                tandc?.let {
                    val intent = Intent(activity, TermsAndConditionActivity::class.java)
                    activity.startActivity(intent.putExtra("htmlData", it))
                }
            }
            // Accepting dismisses only this dialog, so the backdrop stays until dismissShowDialog
            // runs.
            dialog.findViewById<View>(R.id.postive).setOnClickListener {
                if (isChecked) {
                    dialog.dismiss()
                    consentDialogInterface?.consentPratinidhiFeedback("CONSENT_ACCEPTED")
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.promoter_terms_and_condition_validation),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            dialog.findViewById<View>(R.id.negative).setOnClickListener {
                dialog.dismiss()
                dismissShowDialog(activity)
                consentDialogInterface?.consentPratinidhiFeedback("CONSENT_REJECTED")
            }
            val window = dialog.window
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            // The backdrop is shown before this dialog, so the consent dialog appears on top of
            // it.
            showBackGround(activity)
            dialog.show()
        }
    }

}
