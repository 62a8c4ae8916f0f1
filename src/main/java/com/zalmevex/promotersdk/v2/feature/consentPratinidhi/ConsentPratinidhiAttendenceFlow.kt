/*
 * Drives the consent prompts on the attendance map screen for users whose role qualifies.
 * consentFlowStatus asks the view model for the user's consent status, then subscribes handlers to
 * seven view-model streams, all bound to the activity's lifecycle. Each status reply stores two
 * popup titles in this object's fields and opens a reminder or bank-account dialog depending on
 * the status string. Most branches also save the status through PreferenceManager. Replies to the
 * consent update and to the account submission move the saved status forward. showConsentPopup
 * reuses the stored OTP title, so its title is empty until a status reply has arrived.
 */
package com.zalmevex.promotersdk.v2.feature.consentPratinidhi

import androidx.lifecycle.Observer
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.vo.CPFRequestVO
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.v2.displaymodel.CPAResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.CPFStatusResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.CPFUpdateResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.feature.attendance.AttendanceMapActivity
import com.zalmevex.promotersdk.v2.feature.attendance.AttendanceMapViewModel
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.util.view.ConsentAccountDialogUtil
import com.zalmevex.promotersdk.v2.util.view.ConsentFlowDialogUtil

/**
 * The constructor activity is used only by showConsentPopup; the observers and handlers use the
 * activity passed to consentFlowStatus.
 */
class ConsentPratinidhiAttendenceFlow(private val activity: AttendanceMapActivity) {

    /**
     * Set from cpaPopupTitle on each status reply and read whenever the bank-account dialog opens,
     * including after consent is accepted; it stays empty until the first reply.
     */
    private var consentAccountTitle = ""
    /**
     * Set from the reply's consentOTPTitle and read only by showConsentPopup.
     */
    private var consentOTPTitle = ""

    fun consentFlowStatus(
        mLoginVo: LoginVO.LoginBody,
        viewModel: AttendanceMapViewModel,
        activity: AttendanceMapActivity
    ) {
        // The consent flow only applies to users whose role contains "8"
        if (mLoginVo.userDetail.role.contains("8")) {
            // The result is not returned here; it arrives later through consentPratinidhiStatus,
            // which is observed below.
            viewModel.checkConsentPratinidhiStatus(
                CPFRequestVO(
                    mLoginVo.userDetail.userID, ""
                )
            )
            // Observers are registered only for qualifying roles, so for other users none of the
            // handlers below ever run.
            addObserve(viewModel, activity)
        }

    }

    private fun addObserve(viewModel: AttendanceMapViewModel, activity: AttendanceMapActivity) {
        // Inside these lambdas this is the flow object, not the Observer, so the handlers that
        // receive it as mainFlow write the same fields that showConsentPopup reads.
        viewModel.consentPratinidhiStatus.observe(activity, Observer {
            onConsentStatusChanged(this, activity, it)
        })
        viewModel.consentFailure.observe(activity, Observer {
            onConsentFailure(activity, it)
        })
        // updateConsentPratinidhiStatus and updateCPAStatus are called as functions, and the
        // LiveData they return at this moment is the one observed.
        viewModel.updateConsentPratinidhiStatus().observe(activity, Observer {
            onConsentUpdated(activity, this, it)
        })
        viewModel.updateCPAStatus().observe(activity, Observer {
            onCpaResponse(activity, it)
        })
        viewModel.sendOtp.observe(activity, Observer {
            onGenericMessage(activity, it)
        })
        viewModel.loaderStatus.observe(activity, Observer {
            onLoadingStatusChanged(activity, it)
        })
        viewModel.loaderOTPStatus.observe(activity, Observer {
            onOtpStatusChanged(activity, it)
        })
    }

    private fun onConsentStatusChanged(
        mainFlow: ConsentPratinidhiAttendenceFlow,
        activity: AttendanceMapActivity,
        cpfResponse: CPFStatusResponseDisplay?
    ) {
        // A null reply is ignored, so the stored titles and the saved status stay as they were.
        if (cpfResponse == null) return
        cpfResponse.apply {
            // The titles are copied before the switch so that the dialogs below, and any later
            // showConsentPopup, use this reply's text; if a field is null, Kotlin's toString()
            // turns it into the text "null".
            mainFlow.consentAccountTitle = this.cpaPopupTitle.toString()
            mainFlow.consentOTPTitle = this.consentOTPTitle.toString()
        }
        // The status decides both the dialog and whether the status is saved. For example,
        // BANK_DETAILS_NOT_FILLED with showConsent "false" shows nothing and saves nothing, while
        // CONSENT_REJECTED with "false" still saves without a dialog.
        when (cpfResponse.consentStatus) {
            "CONSENT_BANK_DETAILS_EMPTY" -> {
                ConsentAccountDialogUtil(activity).showPratinidhiAccount(
                    activity,
                    mainFlow.consentAccountTitle
                )
                PreferenceManager.setCPStatus(activity, cpfResponse.consentStatus)
            }
            "CONSENT_REJECTED" -> {
                // Only the exact text "true" shows the reminder; any other value, including null,
                // skips it.
                if (cpfResponse.showConsent == "true") {
                    ConsentFlowDialogUtil(activity).showPopupRemainder(
                        activity,
                        cpfResponse.messageTitle,
                        cpfResponse.termsAndCondition
                    )
                }
                PreferenceManager.setCPStatus(activity, cpfResponse.consentStatus)
            }
            "CONSENT_NOT_DEFINED" -> {
                // Unlike the other branches, this one never saves the status, so the previously
                // saved value remains.
                ConsentFlowDialogUtil(activity).showPopupRemainder(
                    activity,
                    cpfResponse.messageTitle,
                    cpfResponse.termsAndCondition
                )
            }
            "CONSENT_ACCEPTED" -> {
                PreferenceManager.setCPStatus(activity, cpfResponse.consentStatus)
            }
            "CONSENT_NOT_ALLOWED" -> {
                PreferenceManager.setCPStatus(activity, cpfResponse.consentStatus)
            }
            "BANK_DETAILS_NOT_FILLED" -> {
                if (cpfResponse.showConsent == "true") {
                    ConsentFlowDialogUtil(activity).showPopupRemainder(
                        activity,
                        cpfResponse.messageTitle,
                        cpfResponse.termsAndCondition
                    )
                    PreferenceManager.setCPStatus(activity, cpfResponse.consentStatus)
                }
            }

            else -> {
                // Any unrecognised status is saved exactly as received, so the saved value can
                // differ from the names matched above.
                PreferenceManager.setCPStatus(activity, cpfResponse.consentStatus)
            }
        }


    }

    /**
     * A FAIL hides the progress indicator before showing the failure message, and a null status
     * does nothing.
     */
    private fun onLoadingStatusChanged(activity: AttendanceMapActivity, viewStatus: ViewStatus?) {
        viewStatus?.let {
            when (it) {
                is ViewStatus.LOADING -> activity.showProgress()
                is ViewStatus.SUCCESS -> {
                    activity.hideProgress()
                }
                is ViewStatus.FAIL -> {
                    activity.hideProgress()
                    activity.showToast(it.failure.message)
                }
            }
        }
    }

    private fun onOtpStatusChanged(activity: AttendanceMapActivity, viewStatus: ViewStatus?) {
        viewStatus?.let {
            when (it) {
                is ViewStatus.LOADING -> {
                    activity.showProgress()
                }
                is ViewStatus.SUCCESS -> {
                    // Both outcomes report to the OTP dialog first and then hide progress; only a
                    // failure also shows a toast.
                    ConsentAccountDialogUtil(activity).updateOTPStatus("success", activity)
                    activity.hideProgress()
                }
                is ViewStatus.FAIL -> {
                    ConsentAccountDialogUtil(activity).updateOTPStatus("failure", activity)
                    activity.hideProgress()
                    activity.showToast(it.failure.message)
                }
            }
        }
    }

    private fun onConsentFailure(activity: AttendanceMapActivity, failure: Failure?) {
        // A failed check stores nothing, so the stored status is kept.
    }

    private fun onConsentUpdated(
        activity: AttendanceMapActivity, mainFlow: ConsentPratinidhiAttendenceFlow,
        cpfUpdateResponse: CPFUpdateResponseDisplay
    ) {
        // On acceptance the consent dialog closes and the bank-account dialog opens with the title
        // from the last status reply. Saving CONSENT_BANK_DETAILS_EMPTY records that the account
        // step is still pending.
        if (cpfUpdateResponse.consentStatus == "CONSENT_ACCEPTED") {
            ConsentFlowDialogUtil(activity).dismissDialog(activity)
            ConsentAccountDialogUtil(activity).showPratinidhiAccount(
                activity,
                mainFlow.consentAccountTitle
            )
            PreferenceManager.setCPStatus(activity, "CONSENT_BANK_DETAILS_EMPTY")

        } else if (cpfUpdateResponse.consentStatus == "CONSENT_REJECTED") {
            // Any status other than these two is ignored; consentMessage must be non-null here,
            // because !! throws otherwise.
            activity.showToast(
                cpfUpdateResponse.consentMessage!!
            )
        }
    }

    private fun onCpaResponse(
        activity: AttendanceMapActivity,
        cpaResponseDisplay: CPAResponseDisplay?
    ) {

        // Runs for every emitted account reply, including null, in which case title and message
        // become the text "null"; the saved status then becomes CONSENT_ACCEPTED.
        ConsentAccountDialogUtil(activity).dismissDialog(activity)

        ConsentAccountDialogUtil(activity).showFinalConfirmPopup(
            activity,
            cpaResponseDisplay?.cpatitle.toString(),
            cpaResponseDisplay?.cpamessage.toString()
        )
        PreferenceManager.setCPStatus(activity, "CONSENT_ACCEPTED")
    }

    /**
     * Shows the message from the send-OTP reply; null replies are skipped.
     */
    private fun onGenericMessage(activity: AttendanceMapActivity, genericDisplay: GenericDisplay?) {
        genericDisplay?.let {
            activity.showToast(genericDisplay.message)
        }
    }

    fun showConsentPopup() {
        // Uses the constructor's activity and the OTP title from the latest status reply, which is
        // empty if no reply has arrived.
        ConsentFlowDialogUtil(activity).showPopupOTP(activity, consentOTPTitle)
    }
}
