/*
 * Runs the same consent flow as the attendance-map version, but on the MainControler screen. It
 * also refreshes that screen's list after each saved status change. consentFlowStatus requests the
 * user's consent status and registers seven observers on the view model, bound to the activity's
 * lifecycle. Status replies fill the two title fields, open a reminder or bank-account dialog,
 * save the status with PreferenceManager and call mListAdapter?.updateList(), which is skipped
 * while the adapter is null. The acceptance reply saves CONSENT_BANK_DETAILS_EMPTY and the account
 * reply saves CONSENT_ACCEPTED.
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
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControlerViewModel
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.util.view.ConsentAccountDialogUtil
import com.zalmevex.promotersdk.v2.util.view.ConsentFlowDialogUtil

/**
 * The constructor activity is used only by showConsentPopup; the observers and handlers use the
 * activity passed to consentFlowStatus.
 */
class ConsentPratinidhiMainFlow(private val activity: MainControler) {

    /**
     * Filled from each status reply; if acceptance arrives before any status reply, the
     * bank-account dialog gets this empty value.
     */
    private var consentAccountTitle=""
    /**
     * Read only by showConsentPopup.
     */
    private var consentOTPTitle=""

    fun consentFlowStatus(mLoginVo: LoginVO.LoginBody, viewModel: MainControlerViewModel, activity: MainControler) {
        // The consent flow only applies to users whose role contains "8"
        if(mLoginVo.userDetail.role.contains("8")) {
            // The reply is not returned; it arrives through consentPratinidhiStatus once the
            // observers below are registered.
            viewModel.checkConsentPratinidhiStatus(CPFRequestVO(mLoginVo.userDetail.userID,""))
            addObserve(viewModel,activity)
        }

    }

    private fun addObserve(viewModel: MainControlerViewModel, activity: MainControler) {
        // Here this is the flow object rather than the Observer, so mainFlow in the handler is
        // this same instance.
        viewModel.consentPratinidhiStatus.observe(activity, Observer { onConsentStatusChanged(this,activity,it) }
        )
        viewModel.consentFailure.observe(activity,Observer { onConsentFailure(activity,it) })
        viewModel.updateConsentPratinidhiStatus().observe(activity, Observer { onConsentUpdated(activity,this,it) }
        )
        viewModel.updateCPAStatus().observe(activity,Observer { onCpaResponse(activity,it) })
        viewModel.sendOtp.observe(activity,Observer { onGenericMessage(activity,it) })
        viewModel.loaderStatus.observe(activity,Observer { onLoadingStatusChanged(activity,it) })
        viewModel.loaderOTPStatus.observe(activity,Observer { onOtpStatusChanged(activity,it) })
    }

    private fun onConsentStatusChanged(
        mainFlow: ConsentPratinidhiMainFlow,
        activity: MainControler,
        cpfResponse: CPFStatusResponseDisplay?
    ) {
        // A null reply changes nothing.
        if (cpfResponse == null) return
        cpfResponse.apply {
            // The titles are copied first so that every dialog in this call and any later
            // showConsentPopup use this reply's text; a null field gives the text "null".
            mainFlow.consentAccountTitle=this.cpaPopupTitle.toString()
            mainFlow.consentOTPTitle=this.consentOTPTitle.toString()
        }
        // Every branch that saves the status refreshes the list right after it, while branches
        // that save nothing, such as CONSENT_NOT_DEFINED, leave the list as it is.
        when (cpfResponse.consentStatus) {
            "CONSENT_BANK_DETAILS_EMPTY" -> {
                ConsentAccountDialogUtil(activity).showPratinidhiAccount(activity,mainFlow.consentAccountTitle)
                PreferenceManager.setCPStatus(activity,cpfResponse.consentStatus)
                activity.mListAdapter?.updateList()
            }
            "CONSENT_REJECTED" -> {
                // Only the exact text "true" opens the reminder; the status is saved and the list
                // refreshed either way.
                if (cpfResponse.showConsent == "true") {
                    ConsentFlowDialogUtil(activity).showPopupRemainder(activity,cpfResponse.messageTitle,cpfResponse.termsAndCondition)
                }
                PreferenceManager.setCPStatus(activity,cpfResponse.consentStatus)
                activity.mListAdapter?.updateList()
            }
            "CONSENT_NOT_DEFINED" -> {
                 ConsentFlowDialogUtil(activity).showPopupRemainder(activity,cpfResponse.messageTitle,cpfResponse.termsAndCondition)
             }
           "CONSENT_ACCEPTED" -> {
               PreferenceManager.setCPStatus(activity,cpfResponse.consentStatus)
                activity.mListAdapter?.updateList()
            }
            "CONSENT_NOT_ALLOWED" -> {
                PreferenceManager.setCPStatus(activity,cpfResponse.consentStatus)
                activity.mListAdapter?.updateList()
            }
            "BANK_DETAILS_NOT_FILLED" -> {
                // Here the save and refresh sit inside the check, so when showConsent is anything
                // other than "true", nothing happens at all.
                if (cpfResponse.showConsent == "true") {
                    ConsentFlowDialogUtil(activity).showPopupRemainder(activity,cpfResponse.messageTitle,cpfResponse.termsAndCondition)
                    PreferenceManager.setCPStatus(activity,cpfResponse.consentStatus)
                    activity.mListAdapter?.updateList()
                }
            }

            else -> {
                // Unknown statuses are saved exactly as received, and the list is refreshed.
                PreferenceManager.setCPStatus(activity,cpfResponse.consentStatus)
                activity.mListAdapter?.updateList()
            }
        }


    }

    /**
     * Progress shows while loading and is hidden on either outcome; a FAIL also shows the
     * failure's message.
     */
    private fun onLoadingStatusChanged(activity: MainControler, viewStatus: ViewStatus) {
        when (viewStatus) {
            is ViewStatus.LOADING ->  activity.showProgress()
            is ViewStatus.SUCCESS -> {
                activity.hideProgress()
            }
            is ViewStatus.FAIL -> {
                activity.hideProgress()
                activity.showToast(viewStatus.failure.message)
            }
        }

    }

    private fun onOtpStatusChanged(activity: MainControler, viewStatus: ViewStatus?) {
        viewStatus?.let {
            when (it) {
                is ViewStatus.LOADING -> activity.showProgress()
                is ViewStatus.SUCCESS -> {
                    // The OTP dialog learns the result before progress is hidden; only a failure
                    // adds a toast.
                    ConsentAccountDialogUtil(activity).updateOTPStatus("success",activity)
                    activity.hideProgress()
                }
                is ViewStatus.FAIL -> {
                    ConsentAccountDialogUtil(activity).updateOTPStatus("failure",activity)
                    activity.hideProgress()
                    activity.showToast(it.failure.message)
                }
            }
        }
    }

    private fun onConsentFailure(activity: MainControler, failure: Failure?) {
        // A failed check stores nothing, so the stored status is kept.
    }

    private fun onConsentUpdated(activity: MainControler,mainFlow: ConsentPratinidhiMainFlow, cpfUpdateResponse: CPFUpdateResponseDisplay) {

                // After acceptance the consent dialog closes and the account dialog opens with the
                // stored title. Saving CONSENT_BANK_DETAILS_EMPTY records that the account step is
                // pending, and the list is refreshed to match.
                if(cpfUpdateResponse.consentStatus=="CONSENT_ACCEPTED"){
                    ConsentFlowDialogUtil(activity).dismissDialog(activity)
                    ConsentAccountDialogUtil(activity).showPratinidhiAccount(activity,mainFlow.consentAccountTitle)
                    PreferenceManager.setCPStatus(activity,"CONSENT_BANK_DETAILS_EMPTY")
                    activity.mListAdapter?.updateList()
                }else if(cpfUpdateResponse.consentStatus=="CONSENT_REJECTED"){
                    // Other statuses are ignored; consentMessage must be non-null here, since !!
                    // throws otherwise.
                    activity.showToast(cpfUpdateResponse.consentMessage!!)
                }
    }

    private fun onCpaResponse(activity: MainControler, cpaResponseDisplay: CPAResponseDisplay?) {

        // Runs for any emitted value, null included, which turns the title and message into the
        // text "null"; afterwards CONSENT_ACCEPTED is saved and the list refreshed.
        ConsentAccountDialogUtil(activity).dismissDialog(activity)

        ConsentAccountDialogUtil(activity).showFinalConfirmPopup(activity,cpaResponseDisplay?.cpatitle.toString(),cpaResponseDisplay?.cpamessage.toString())
        PreferenceManager.setCPStatus(activity,"CONSENT_ACCEPTED")
        activity.mListAdapter?.updateList()
    }

    private fun onGenericMessage(activity: MainControler, genericDisplay: GenericDisplay?) {
        // Shows the send-OTP reply's message; a null reply shows nothing.
        genericDisplay?.let { activity.showToast(genericDisplay.message) }
    }

    fun showConsentPopup() {
        // Opens the OTP popup with the title from the latest status reply, or with an empty title
        // if none has arrived.
        ConsentFlowDialogUtil(activity).showPopupOTP(activity,consentOTPTitle)
    }
}
