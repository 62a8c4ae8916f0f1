/*
 * Shows a user's consent state for a representative (pratinidhi) account and drives its dialogs.
 * The fragment builds its view model, loads the login body from its arguments, asks for the
 * current consent status, then observes the view model's LiveData. Private extension functions in
 * the companion redraw the layouts, persist the status through PreferenceManager and refresh the
 * host list adapter for each response. The dialog helpers call back through the consent and
 * account interfaces; those callbacks send requests whose answers come back through the same
 * observers. Most handlers cast the host activity to MainControler, BaseActivity or
 * AppCompatActivity, so the fragment must be attached to an activity that is all three.
 */
package com.zalmevex.promotersdk.app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.DeviceUtils
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterConsentPratinidhiFragmentBinding
import com.zalmevex.promotersdk.app.vo.CPARequestVO
import com.zalmevex.promotersdk.app.vo.CPFRequestVO
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.base.BaseFragment
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.CPAResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.CPFStatusResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.CPFUpdateResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControlerViewModel
import com.zalmevex.promotersdk.v2.feature.termsandconsition.TermsAndConditionActivity
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.repository.impl.MainRepositoryImpl
import com.zalmevex.promotersdk.v2.repository.impl.UserRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.CPAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.CPUpdateAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiStatusUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiUpdateUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPAOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPFOtpUseCase
import com.zalmevex.promotersdk.v2.util.view.ConsentAccountDetailsDialogUtil
import com.zalmevex.promotersdk.v2.util.view.ConsentAccountDialogUtil
import com.zalmevex.promotersdk.v2.util.view.ConsentDialogInterface
import com.zalmevex.promotersdk.v2.util.view.ConsentFlowDialogUtil
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountDeatilsInterface
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountInterface

class ConsentPratinidhiFragment :
    BaseFragment<PromoterConsentPratinidhiFragmentBinding>(PromoterConsentPratinidhiFragmentBinding::inflate),
    ConsentDialogInterface,
    PratinidhiAccountInterface, PratinidhiAccountDeatilsInterface {
    /**
     * Gate for the positive button: onPositiveClick sends the OTP only while this is true,
     * otherwise it shows the terms validation toast.
     */
    private var isCheck = false
    /**
     * Logged-in user from the "bundle_login_vo" argument; stays null if that argument is missing
     * or has another type, and every later `!!` on it then throws.
     */
    private var mLoginVo: LoginVO.LoginBody? = null
    private lateinit var viewModel: MainControlerViewModel
    /**
     * HTML for the terms screen; empty until handleConsentStatus fills it from the status
     * response.
     */
    private var tandc = ""
    /**
     * Dialog titles copied from the status response in handleConsentStatus; before that response
     * arrives the dialogs get empty titles.
     */
    private var consentAccountTitle = ""
    private var cpaOTPPopupTitle = ""
    private var consentOTPTitle = ""
    private var registerPhoneNumber = ""
    /**
     * Name and number last sent in cPAccountFeedback, kept so updateAccountDetails can show them
     * once the update response arrives.
     */
    private var accountName = ""
    private var phoneNo = ""

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): ConsentPratinidhiFragment {
            return ConsentPratinidhiFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Redraws the screen for a status response. It stores the three dialog titles, resets the
         * reject layout and white background, then picks layouts by consentStatus. Only the
         * rejected, accepted and bank-details-empty cases persist the status. The accepted case
         * opens the account-details OTP dialog, and the bank-details-empty case opens the account
         * entry dialog. A null response does nothing.
         */
        private fun ConsentPratinidhiFragment.handleConsentStatus(res: CPFStatusResponseDisplay?) {
            res?.let {
                consentAccountTitle = it.cpaPopupTitle.toString()
                cpaOTPPopupTitle = it.cpaOTPPopupTitle.toString()
                consentOTPTitle = it.consentOTPTitle.toString()
                binding.rootReject.visibility = View.GONE
                binding.parentRoot.setBackgroundResource((android.R.color.white))
                when (res.consentStatus) {
                    "CONSENT_REJECTED" -> {
                        binding.rootLayoutAccepted.visibility = View.GONE
                        binding.rootLayoutStatus.visibility = View.VISIBLE
                        (activity as MainControler).mListAdapter?.updateList()
                        PreferenceManager.setCPStatus(activity, res.consentStatus)
                    }
                    "CONSENT_NOT_ALLOWED" -> {
                        binding.rootLayoutAccepted.visibility = View.GONE
                        binding.rootLayoutStatus.visibility = View.GONE
                        binding.rootReject.visibility = View.GONE
                    }
                    "CONSENT_ACCEPTED" -> {
                        registerPhoneNumber = it.cpAccountNumber.toString()
                       // Accepted and bank-details-empty states switch the white background set
                       // above to the app background.
                       binding.parentRoot.setBackgroundResource((R.color.promoter_new_app_bg))
                        binding.headerMessageAccept.text = res.consentMessage
                        binding.rootLayoutAccepted.visibility = View.VISIBLE
                        binding.rootLayoutStatus.visibility = View.GONE
                        PreferenceManager.setCPStatus(activity, res.consentStatus)
                        (activity as MainControler).mListAdapter?.updateList()
                        ConsentAccountDetailsDialogUtil(this).showPopupAccountDetails(
                            activity as AppCompatActivity, cpaOTPPopupTitle
                        )
                    }
                    "CONSENT_BANK_DETAILS_EMPTY" -> {
                        binding.headerMessageAccept.text = res.consentMessage
                        binding.parentRoot.setBackgroundResource((R.color.promoter_new_app_bg))
                        binding.rootLayoutAccepted.visibility = View.VISIBLE
                        binding.rootLayoutStatus.visibility = View.GONE
                        PreferenceManager.setCPStatus(activity, res.consentStatus)
                        (activity as MainControler).mListAdapter?.updateList()
                        ConsentAccountDialogUtil(this).showPratinidhiAccount(
                            activity as AppCompatActivity, consentAccountTitle
                        )
                    }
                    "CONSENT_NOT_DEFINED" -> {
                        binding.rootLayoutAccepted.visibility = View.GONE
                        binding.rootLayoutStatus.visibility = View.VISIBLE
                        (activity as MainControler).mListAdapter?.updateList()
                    }
                    "BANK_DETAILS_NOT_FILLED" -> {
                        binding.rootLayoutAccepted.visibility = View.GONE
                        binding.rootLayoutStatus.visibility = View.VISIBLE
                        (activity as MainControler).mListAdapter?.updateList()
                    }
                    else -> {
                        binding.rootLayoutAccepted.visibility = View.GONE
                        binding.rootLayoutStatus.visibility = View.GONE
                        binding.rootReject.visibility = View.GONE
                    }
                }
                // The message title carries title, subtitle, header and sub-header joined by "split"
                val mMessageTitle = res.messageTitle!!.split("split").toTypedArray()
                binding.title.text = mMessageTitle[0]
                binding.subTitle.text = mMessageTitle[1]
                binding.header.text = mMessageTitle[2]
                binding.subHeader.text = mMessageTitle[3]
                tandc = res.termsAndCondition.toString()
            }
        }

        /**
         * Handles the reply to a consent update. On acceptance it closes the OTP dialog and opens
         * the account entry dialog, and it stores "CONSENT_BANK_DETAILS_EMPTY" rather than the
         * returned status, because the account still has to be entered. On rejection it shows the
         * reject layout. Any other status leaves the screen unchanged.
         */
        private fun ConsentPratinidhiFragment.handleConsentUpdate(res: CPFUpdateResponseDisplay?) {
            res?.let {
                when (res.consentStatus) {
                    "CONSENT_ACCEPTED" -> {
                        ConsentFlowDialogUtil(this).dismissDialog(activity as AppCompatActivity)
                        ConsentAccountDialogUtil(this).showPratinidhiAccount(
                            activity as AppCompatActivity, consentAccountTitle
                        )
                        binding.headerMessageAccept.text = res.consentMessage
                        binding.rootReject.visibility = View.GONE
                        binding.parentRoot.setBackgroundResource((R.color.promoter_new_app_bg))
                        binding.rootLayoutAccepted.visibility = View.VISIBLE
                        binding.rootLayoutStatus.visibility = View.GONE
                        PreferenceManager.setCPStatus(
                            activity,
                            "CONSENT_BANK_DETAILS_EMPTY"
                        )
                        (activity as MainControler).mListAdapter?.updateList()
                    }
                    "CONSENT_REJECTED" -> {
                        binding.headerMessageReject.text = res.consentMessage
                        binding.rootReject.visibility = View.VISIBLE
                        binding.parentRoot.setBackgroundResource((android.R.color.white))

                        binding.rootLayoutAccepted.visibility = View.GONE
                        binding.rootLayoutStatus.visibility = View.GONE
                        PreferenceManager.setCPStatus(activity, res.consentStatus)
                        (activity as MainControler).mListAdapter?.updateList()
                    }
                }
            }

        }

        /**
         * Runs after the account update sent by cPAccountFeedback succeeds. It swaps the entry
         * dialog for the confirmation popup, shows the name and number cached by that callback,
         * and marks the status accepted locally.
         */
        private fun ConsentPratinidhiFragment.handleCpaUpdateResponse(res: CPAResponseDisplay?) {
            res?.let {
                ConsentAccountDialogUtil(this).dismissDialog(activity as AppCompatActivity)
                ConsentAccountDialogUtil(this).showFinalConfirmPopup(
                    activity as AppCompatActivity,
                    it.cpatitle.toString(),
                    it.cpamessage.toString(),
                )
                updateAccountDetails()
                PreferenceManager.setCPStatus(
                    activity,
                    "CONSENT_ACCEPTED"
                )
                (activity as MainControler).mListAdapter?.updateList()
            }
        }

        /**
         * Answer to the account lookup from cPAccountDetails: it closes the OTP details dialog and
         * shows the returned beneficiary and account number, which onChangeAccountClick later uses
         * to prefill the entry dialog.
         */
        private fun ConsentPratinidhiFragment.handleCpaDetails(res: CPAResponseDisplay?) {
            res?.let {
                ConsentAccountDetailsDialogUtil(this).dismissDialog(activity as AppCompatActivity)
                binding.benificeryName.text = it.beneficiaryName
                binding.phoneNumber.text = it.accountNumber
            }
        }

        /**
         * Maps the general loader state to the host's progress indicator, and on failure also
         * shows the failure message. A null state or any other ViewStatus changes nothing.
         */
        private fun ConsentPratinidhiFragment.handleLoaderStatus(res: ViewStatus?) {
            res?.let {
                when (it) {
                    is ViewStatus.LOADING -> (activity as BaseActivity<*>).showProgress()
                    is ViewStatus.SUCCESS -> {
                        (activity as BaseActivity<*>).hideProgress()
                    }
                    is ViewStatus.FAIL -> {
                        (activity as BaseActivity<*>).hideProgress()
                        showToast(it.failure.message)
                    }
                    else -> return
                }
            }
        }

        private fun ConsentPratinidhiFragment.showMessage(res: GenericDisplay?) {
            res?.let {
                showToast(it.message)
            }
        }

        /**
         * Same as handleLoaderStatus for the account-dialog OTP loader, but it also passes
         * "success" or "failure" to the account dialog so it can update its OTP state.
         */
        private fun ConsentPratinidhiFragment.handleCpaOtpStatus(res: ViewStatus?) {
            res?.let {
                when (it) {
                    is ViewStatus.LOADING -> (activity as BaseActivity<*>).showProgress()
                    is ViewStatus.SUCCESS -> {
                        ConsentAccountDialogUtil(this).updateOTPStatus(
                            "success",
                            activity as AppCompatActivity
                        )
                        (activity as BaseActivity<*>).hideProgress()
                    }
                    is ViewStatus.FAIL -> {
                        ConsentAccountDialogUtil(this).updateOTPStatus(
                            "failure",
                            activity as AppCompatActivity
                        )
                        (activity as BaseActivity<*>).hideProgress()
                        showToast(it.failure.message)
                    }
                    else -> return
                }
            }
        }

        /**
         * Accepting needs the terms flag. The OTP goes to the logged-in mobile number, but the OTP
         * dialog opens even when that number is null. The entered OTP comes back through
         * consentOTPConfirm.
         */
        private fun ConsentPratinidhiFragment.onPositiveClick(view: View?) {
            if (isCheck) {
                mLoginVo?.userDetail?.mobileNum?.let { viewModel.sendOtp(it) }
                ConsentFlowDialogUtil(this).showPopupOTP(
                    activity as AppCompatActivity, consentOTPTitle
                )
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.promoter_terms_and_condition_validation),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        /**
         * Sends a rejection for the logged-in user; the reply is drawn by handleConsentUpdate.
         * Throws if the login body or its user detail is null.
         */
        private fun ConsentPratinidhiFragment.onNegativeClick(view: View?) {
            viewModel.updateConsentPratinidhiStatus(
                CPFRequestVO(
                    mLoginVo!!.userDetail!!.userID, "CONSENT_REJECTED"
                )
            )
        }

        /**
         * Opens the terms screen with the HTML from the last status response under the "htmlData"
         * extra.
         */
        private fun ConsentPratinidhiFragment.onTermsClick(view: View?) {
            activity?.startActivity(
                Intent(
                    activity, TermsAndConditionActivity::class.java
                )
                    .putExtra("htmlData", tandc)
            )
        }

        /**
         * Sends the same rejection request as onNegativeClick, from the close button.
         */
        private fun ConsentPratinidhiFragment.onRejectClick(view: View?) {
            val userID = mLoginVo!!.userDetail!!.userID
            val rejectUpdate = CPFRequestVO(
                userID,
                "CONSENT_REJECTED"
            )
            viewModel.updateConsentPratinidhiStatus(rejectUpdate)
        }

        /**
         * Prefills the account dialog with the shown beneficiary and number only when a name is
         * displayed; otherwise it opens the dialog empty.
         */
        private fun ConsentPratinidhiFragment.onChangeAccountClick(view: View?) {
            if (binding.benificeryName.text.isNotEmpty()) {
                ConsentAccountDialogUtil(this).showPratinidhiAccount(
                    activity as AppCompatActivity,
                    consentAccountTitle,
                    binding.benificeryName.text.toString(),
                    binding.phoneNumber.text.toString()
                )
            } else {
                ConsentAccountDialogUtil(this).showPratinidhiAccount(
                    activity as AppCompatActivity, consentAccountTitle, null, null
                )
            }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and added again with each new view. LiveData gives the latest value to a new observer, so a
     * status that arrived before this call is still drawn.
     */
    private fun addObserve() {
        viewModel.consentPratinidhiStatus.observe(viewLifecycleOwner, { handleConsentStatus(it) })
        viewModel.updateConsentPratinidhiStatus().observe(viewLifecycleOwner,
            { handleConsentUpdate(it) })
        viewModel.sendOtp.observe(viewLifecycleOwner, { showMessage(it) })
        viewModel.loaderStatus.observe(viewLifecycleOwner, { handleLoaderStatus(it) })
        viewModel.loaderOTPStatus.observe(viewLifecycleOwner, { handleCpaOtpStatus(it) })
        viewModel.updateCPAStatus().observe(viewLifecycleOwner, { handleCpaUpdateResponse(it) })
        viewModel.cPADetails.observe(viewLifecycleOwner, { handleCpaDetails(it) })
        binding.change.setOnClickListener { onChangeAccountClick(it) }
    }

    /**
     * Wires the consent buttons; the change-account button is wired in addObserve instead.
     */
    private fun viewClick() {
        binding.negative.setOnClickListener { onNegativeClick(it) }
        binding.close.setOnClickListener { onRejectClick(it) }
        binding.termsAndCondition.setOnClickListener { onTermsClick(it) }
        binding.postive.setOnClickListener { onPositiveClick(it) }
    }

    /**
     * Requests the current status with the loader shown; the reply reaches handleConsentStatus.
     * Throws if there is no logged-in user ID.
     */
    private fun getCFPStatus() {
        viewModel.checkCPSwithLoader(CPFRequestVO(mLoginVo?.userDetail?.userID!!,""))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each lazy below is forced right away through viewmodelfactory.value, so the whole chain
        // is built here. Both repositories share one network module, and the use cases share the
        // two repositories.
        val updateNetworkModule = lazy { UpdateNetworkModule(requireActivity()) }
        val userRepositoryImpl = lazy {
            UserRepositoryImpl(
                requireActivity(), updateNetworkModule.value
            )
        }
        val mainRepositoryImpl = lazy {
            MainRepositoryImpl(
                requireActivity(), updateNetworkModule.value
            )
        }
        val cPAccountUseCase = lazy {
            CPAccountUseCase(
                mainRepositoryImpl.value
            )
        }
        val cPUpdateAccountUseCase = lazy {
            CPUpdateAccountUseCase(
                mainRepositoryImpl.value
            )
        }
        val sendCPAOtpUseCase = lazy {
            SendCPAOtpUseCase(
                userRepositoryImpl.value
            )
        }
        val sendCPFOtpUseCase = lazy {
            SendCPFOtpUseCase(
                userRepositoryImpl.value
            )
        }
        val consentPratinidhiUseCase = lazy {
            ConsentPratinidhiStatusUseCase(
               mainRepositoryImpl.value
            )
        }
        val consentPratinidhiUpdateUseCase = lazy {
            ConsentPratinidhiUpdateUseCase(
                mainRepositoryImpl.value
            )
        }

        val viewmodelfactory = lazy {
            ConsentPratinidhiFactory(
                cPAccountUseCase.value,
                cPUpdateAccountUseCase.value,
                sendCPAOtpUseCase.value,
                sendCPFOtpUseCase.value,
                consentPratinidhiUseCase.value,
                consentPratinidhiUpdateUseCase.value
            )
        }

        // Scoped to this fragment; provideBaseModel and every handler depend on this lateinit
        // being set before use.
        viewModel = ViewModelProviders.of(this, viewmodelfactory.value)
            .get(MainControlerViewModel::class.java)
        // A missing or wrong-typed argument throws on the cast; the exception is caught and
        // mLoginVo stays null.
        try {
            mLoginVo = arguments?.getSerializable("bundle_login_vo") as LoginVO.LoginBody
        } catch (e: Exception) {
        }

    }

    /**
     * Clicks are wired and the status request is sent before observing; the LiveData replay in
     * addObserve keeps that order working.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewClick()
        getCFPStatus()
        addObserve()
    }

    /**
     * Called by the consent OTP dialog: sends acceptance with the user's mobile number, the OTP
     * and the device IMEI. handleConsentUpdate handles the reply.
     */
    override fun consentOTPConfirm(otp: String) {
        val checkCFPStatus = CPFRequestVO(
            mLoginVo!!.userDetail!!.userID,
            "CONSENT_ACCEPTED",
            mLoginVo!!.userDetail!!.mobileNum,
            otp,
            DeviceUtils.getImeiNumber(activity)
        )
        viewModel.updateConsentPratinidhiStatus(checkCFPStatus)
    }

    //Implementation to make resend otp
    override fun reSendOTP() {
        // Does nothing when the logged-in user has no mobile number.
        mLoginVo?.userDetail?.mobileNum?.let { viewModel.sendOtp(it) }
    }

    /**
     * Called with the OTP from the account-details dialog; asks for the stored account, and
     * handleCpaDetails shows the answer.
     */
    override fun cPAccountDetails(otp: String) {
        val accountRequest = CPARequestVO(
            mLoginVo!!.userDetail!!.userID,
            mLoginVo!!.userDetail!!.mobileNum,
            null,
            null,
            otp,
            mLoginVo!!.userDetail!!.mobileNum,
            DeviceUtils.getImeiNumber(activity)
        )
        viewModel.getAccountDetails(accountRequest)
    }

    /**
     * Resends through the same sendOtp path as the consent OTP, to the logged-in number; throws if
     * that number is null.
     */
    override fun cPADetailsReSendOTP() {
        viewModel.sendOtp(mLoginVo!!.userDetail!!.mobileNum!!)
    }

    override fun reCPASendOTP(phoneNumber: String) {
        // Sends the account OTP to the number typed in the account dialog instead of the logged-in
        // number.
        viewModel.sendCPAOtp(phoneNumber)
    }

    /**
     * Sends the bank-details-not-filled status and stores it locally straight away, without
     * waiting for the server reply.
     */
    override fun updateBankConsent() {
        val bankConsent = CPFRequestVO(
            mLoginVo!!.userDetail!!.userID,
            "BANK_DETAILS_NOT_FILLED"
        )
        viewModel.updateConsentPratinidhiStatus(bankConsent)
        PreferenceManager.setCPStatus(activity, "BANK_DETAILS_NOT_FILLED")
    }

    /**
     * Caches name and number before sending, so handleCpaUpdateResponse can show them through
     * updateAccountDetails once the update succeeds.
     */
    override fun cPAccountFeedback(otp: String, name: String, number: String) {
        accountName = name
        phoneNo= number
        val accountFeedBack = CPARequestVO(
            mLoginVo!!.userDetail!!.userID,
            number,
            beneficiaryName = name,
            imeiNumber = DeviceUtils.getImeiNumber(activity),
            mobileNumber = mLoginVo!!.userDetail?.mobileNum,
            otp = otp
        )
        viewModel.updateCPAStatus(accountFeedBack)
    }

    override fun consentPratinidhiFeedback(status: String) {

    }

    /**
     * Valid only after onCreate has set the lateinit viewModel.
     */
    override fun provideBaseModel(): MainControlerViewModel {
        return viewModel
    }

    /**
     * Shows the values cached by cPAccountFeedback; both are empty if that callback has not run.
     */
    fun updateAccountDetails(){
        binding.benificeryName?.text = accountName
        binding.phoneNumber?.text = phoneNo
    }

}
