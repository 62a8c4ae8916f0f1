/*
 * Runs a login screen with two entry paths: a manual path, where the user types an id and then
 * enters a password or an OTP, and an SDK path started through sdkLogin. Button clicks call the
 * LoginViewModel, and its LiveData results come back through the observers registered in
 * observeData, which change the layout, save session data to PreferenceManager and
 * LocalPersistence, and then request the user menu. When the menu arrives, onLoginResponseSet
 * stores it and navigates, sometimes first showing a splash activity whose result (request code
 * 1005) resumes navigation. The fields userDisplay, bundleLogin and mobileNo carry state between
 * these asynchronous callbacks. The viewModel must be created in onCreate before provideBaseModel,
 * the observers or sdkLogin use it.
 */
package com.zalmevex.promotersdk.v2.feature.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.promotersdk.activity.PrivacyPolicyActivity
import com.zalmevex.promotersdk.app.AirtelThanksFullScreenActivity
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.Constants
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog
import com.zalmevex.promotersdk.app.commonutils.FirebaseAnalytic
import com.zalmevex.promotersdk.app.commonutils.LocalPersistence
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterFragmentLoginBinding
import com.zalmevex.promotersdk.app.pattern.LoginNavigationHandler
import com.zalmevex.promotersdk.app.vo.BannerClickRequest
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay
import com.zalmevex.promotersdk.roomdb.AppDatabase
import com.zalmevex.promotersdk.sdk.PromoterSdk
import com.zalmevex.promotersdk.v2.base.BaseFragment
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.UserDisplay
import com.zalmevex.promotersdk.v2.displaymodel.ValidateUserDisplay
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.exception.ValidationException
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.repository.impl.HomeRepositoryImpl
import com.zalmevex.promotersdk.v2.repository.impl.UserRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.ClickBannerClickUserCase
import com.zalmevex.promotersdk.v2.usecase.LoginUseCase
import com.zalmevex.promotersdk.v2.usecase.SDKLoginUseCase
import com.zalmevex.promotersdk.v2.usecase.SendOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.UserMenuUseCase
import com.zalmevex.promotersdk.v2.usecase.ValidateUserUseCase
import com.zalmevex.promotersdk.v2.usecase.VerifyOtpUseCase
import com.zalmevex.promotersdk.v2.util.CopyPasteDisableAction
import com.zalmevex.promotersdk.v2.util.TextChangeListener
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Acts as the single View.OnClickListener for every button it registers, and onClick dispatches on
 * the view id.
 */
@Suppress("NAME_SHADOWING", "unused", "UNUSED_PARAMETER")
@SuppressLint("RestrictedApi")
class LoginFragment : BaseFragment<PromoterFragmentLoginBinding>(PromoterFragmentLoginBinding::inflate), View.OnClickListener {

    /**
     * Assigned in onCreate, so provideBaseModel, observeData or sdkLogin called before then throw
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LoginViewModel
    /**
     * Built in navigateToNextScreen and read again in navigationToScreen, including after the
     * splash activity returns, so it must outlive that round trip; it stays null until navigation
     * is first attempted.
     */
    var bundleLogin: Bundle ?=null
    /**
     * Set by the login observers before the menu response is consumed; onLoginResponseSet and
     * navigateTomMain silently do nothing while it is null.
     */
    private var userDisplay: UserDisplay?=null
    /**
     * Saved by sdkLogin so that the SDKUserData observer can prefill and lock the user name field
     * once the SDK login succeeds.
     */
    private var mobileNo: String? = null

    companion object {
        private val TAG = "LoginFragment"
        /**
         * The given bundle, which may be null, becomes the fragment arguments unchanged.
         */
        fun newInstance(bundle: Bundle?) = LoginFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Hands BaseFragment the lateinit viewModel, so it is only valid once onCreate has run.
     */
    override fun provideBaseModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All of these are evaluated when factory is passed below. If a LoginViewModel
        // already exists for this fragment, the provider returns it and the factory does not
        // create a new one.
        val networkModule by lazy { UpdateNetworkModule(requireActivity()) }
        val userRepository by lazy { UserRepositoryImpl(requireActivity(), networkModule) }
        val homeRepository by lazy { HomeRepositoryImpl(requireActivity(), networkModule) }
        val useCase by lazy { ValidateUserUseCase(userRepository) }
        val loginUseCase by lazy { LoginUseCase(userRepository) }
        val sendOtpUseCase by lazy { SendOtpUseCase(userRepository) }
        val verifyOtpUseCase by lazy { VerifyOtpUseCase(userRepository) }
        val clickBannerClickUserCase by lazy { ClickBannerClickUserCase(homeRepository) }
        val userMenuUseCase by lazy { UserMenuUseCase(userRepository) }
        val sdkLoginUseCase by lazy { SDKLoginUseCase(userRepository) }
        val factory by lazy { LoginFactory(useCase, loginUseCase, sendOtpUseCase, verifyOtpUseCase,clickBannerClickUserCase,userMenuUseCase,sdkLoginUseCase) }
        // Scoping the provider to this fragment lets the same LoginViewModel, and its pending
        // LiveData values, survive configuration changes.
        viewModel = ViewModelProviders.of(this, factory)[LoginViewModel::class.java]
    }

    /**
     * Inflation is left to BaseFragment, which uses the PromoterFragmentLoginBinding::inflate
     * reference passed to its constructor.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updatePreferenceData runs first because in the non-APP flavour it hides the user name
        // input and Go button, and the other setup must not depend on them being visible.
        updatePreferenceData()
        initView(view)
        initPrivacyPolicy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and
        // re-added if the view is recreated, and any value already held is delivered again on
        // re-registration.
        observeData()
    }

    /**
     * Uploads the locally counted banner clicks only when the DAO reports exactly 1 from
     * checkDataInBannerClickTb; the bannerDumpData observer then deletes the table after the
     * server call returns a value.
     */
    private fun checkDataIntoBannerClickTable(userDisplay: UserDisplay?) {
        try {
            val date= userDisplay?.systemDate?:""
            if(AppDatabase.getAppDatabase(activity).bannerClickDao().checkDataInBannerClickTb() ==1){
                val data =
                    AppDatabase.getAppDatabase(activity).bannerClickDao().getBannerData()
                if (data != null) {
                    var request= BannerClickRequest()
                    // A null or non-numeric userId throws here and is caught below, so no request
                    // is sent; for example "1042" becomes 1042L, while "" is skipped.
                    request.userId= data.userId!!.toLong()
                    request.clickCount= data.count
                    // The date comes from the server system date of the logged-in user, falling
                    // back to an empty string when it is missing.
                    request.date= userDisplay?.systemDate?:""
                    viewModel.putBannerClickCountOnServer(request)
                }
            }
        } catch (e: Exception) {

        }

    }

    fun initPrivacyPolicy() {
        // check android version and render term and condition with HTML
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the two-argument overload with FROM_HTML_MODE_LEGACY is used; older
            // devices only have the single-argument form.
            binding.privacyPolicy.text =Html.fromHtml(resources.getString(com.zalmevex.promotersdk.app.R.string.promoter_privacypolicynew), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.privacyPolicy.text = Html.fromHtml(resources.getString(com.zalmevex.promotersdk.app.R.string.promoter_privacypolicynew))
        }
        // open the privacy policy page on click
        binding.privacyPolicy.setOnClickListener {
            try {
                // Any exception from launching the policy screen is caught and ignored, so the tap
                // does nothing.
                startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
            } catch (e: Exception) {
            }
        }
    }

    private fun initView(view: View) {
        binding.btnLogin.setOnClickListener(this)
        binding.btnGo.setOnClickListener(this)
        binding.btnSendOtp.setOnClickListener(this)
        binding.btnSendOtp.setOnClickListener(this)
        binding.btnForgotPass.setOnClickListener(this)
        // Installs CopyPasteDisableAction as the selection action-mode callback for the password
        // field.
        binding.etPassword.customSelectionActionModeCallback = CopyPasteDisableAction()
        // Any edit to the user name returns the screen to the id-entry state and clears the OTP
        // and password, so a layout chosen for a previously validated id does not stay on screen
        // for a different one.
        binding.etUserName.addTextChangedListener(object : TextChangeListener() {
            override fun onTextChanged() {
                resetUI()
            }
        })
    }

    private fun observeData() {
        viewModel.userMenuData.observe(viewLifecycleOwner, {
            // A null value is ignored, so a cleared LiveData does not trigger navigation.
            val data = it ?: return@observe
            // Requires the menu list to be non-null; a null list throws before the banner sync
            // below.
            onLoginResponseSet(userDisplay,data.list!!)

            // Banner click upload starts after navigation has been triggered and uses the same
            // user display for its date.
            checkDataIntoBannerClickTable(userDisplay)
        })

        // Manual login success: saves the session, marks the user logged in, caches the login
        // body, and asks for the menu, whose response drives navigation through userMenuData.
        viewModel.getUserData().observe(viewLifecycleOwner, {
            val data = it ?: return@observe
            saveLoginDetails(data)
            PreferenceManager.setLogin(activity, true)
            LocalPersistence.witeObjectToFile(activity, data.loginBody, "loginVo")
            // Passes an empty string when the user id is missing, rather than skipping the call.
            viewModel.callUserMenuApi(data.userDetail?.userID?:"")
            // Must be set for the userMenuData observer, which passes it to onLoginResponseSet,
            // and that method returns early while it is null.
            userDisplay=data
            try {
                // requireActivity throws when the fragment is detached, and the catch then skips
                // the remaining tracking and analytics steps.
                PreferenceManager.setTrackingTimeOver(requireActivity(),PreferenceManager.isTrackingTimeOverBlock(requireActivity()))
                PreferenceManager.putString(requireActivity(),"checkAutoCapture","true")
                FirebaseAnalytic(requireActivity()).getBasicDetails()
            } catch (e: Exception) {

            }
        })

        viewModel.SDKSSOFailure.observe(viewLifecycleOwner, {
            // SDK login failures: hiding progress needs the host to be a LoginActivity. Network,
            // server, API and unknown failures all show the same generic alert; only
            // tampered-request and token failures take their own dialogs.
            val fail = it ?: return@observe
            (activity as LoginActivity).hideProgress()
            when (fail.failure) {
                is Failure.NetworkConnection -> {
                    CommonUtility.createAlert(activity, "Error", fail.failure.message ,true, " ")
                }
                is Failure.ServerError -> {
                    CommonUtility.createAlert(activity, "Error", fail.failure.message ,true, " ")
                }
                is Failure.APIFailure -> {
                    CommonUtility.createAlert(activity, "Error", fail.failure.message ,true, " ")
                }
                is Failure.TemperedRequestFailure -> {
                    CommonUtility.temperedRequest(activity, fail.failure.message)
                }
                is Failure.TokenFailure->{
                    CustomAlertDialog.showTokenExp(activity, "Oops", fail.failure.message,1);
                }
                else -> {
                    CommonUtility.createAlert(activity, "Error", fail.failure.message ,true, " ")
                }
            }
        })

        viewModel.SDKUserData.observe(viewLifecycleOwner, {
            val data = it ?: return@observe
            // Without the SDK init data in PromoterSdk the login cannot proceed, and only an alert
            // is shown.
            if (PromoterSdk.airtelWorksInitData==null) {
                CommonUtility.createAlert(activity,"Error","Please re-login again and enable location permission "  ,true," ")
            }else{
                // Throws when userDetail or its registered flag is null, before any preference is
                // written.
                val registered =data.userDetail?.registered!!
                PreferenceManager.setPromoterType(context, data.userDetail?.promoterType)
                PreferenceManager.setPromoterRoleID(context, data.userDetail?.role)

                // Prefills the user name with the number given to sdkLogin and locks it, so the
                // resetUI text listener and later edits cannot replace it.
                mobileNo?.let {
                    binding.etUserName.setText(it)
                    binding.etUserName.isEnabled = false
                }

                // Copies the SDK login parameters held by PromoterSdk into preferences and marks
                // the session as an SDK login.
                PreferenceManager.setSdkFirebaseId(context,PromoterSdk.promoterLoginDataModelData?.firebaseToken)
                PreferenceManager.setSdkToken(context,PromoterSdk.promoterLoginDataModelData?.appToken)
                PreferenceManager.setSdkMobileNumber(context,PromoterSdk.promoterLoginDataModelData?.mobileNumber)
                PreferenceManager.setSdkAppType(context,PromoterSdk.promoterLoginDataModelData?.appType)
                PreferenceManager.setSdkAppVersion(context,PromoterSdk.promoterLoginDataModelData?.appVersion)
                PreferenceManager.setSdkLogin(context,true)
                try {
                    PreferenceManager.saveSDKData(context,PromoterSdk.airtelWorksInitData)
                }catch (e:Exception){}
                // For roles "8" and "9", only unregistered users act here, going to profile
                // creation. For other roles, an unregistered role "16" or "DOST" user gets the OTP
                // layout and everyone else gets the password layout. Registered role "16" users
                // get no layout change here, unlike updateLayoutVisibility.
                when (data.userDetail?.role) {
                    "8", "9" -> {
                        if (!registered) {
                            val validateObj=ValidateUserDisplay()
                            validateObj.roleId=data.userDetail?.role
                            // The Boolean is stored as its string form, "true" or "false", which
                            // matches how updateLayoutVisibility parses isRegistered with
                            // toBoolean.
                            validateObj.isRegistered=data.userDetail?.registered.toString()
                            validateObj.lapuNumber=data.userDetail?.lapuNumber
                            validateObj.organizationType=data.userDetail?.organizationType
                            validateObj.promoterType=data.userDetail?.promoterType

                            registerUser(validateObj)
                        }
                    }
                    else -> {
                        if(data.userDetail?.role == "16" || data.userDetail?.promoterType.equals("DOST", ignoreCase = true)){
                            if(!registered){
                                updateUIForWhitelistedTl()
                            }
                        }else{
                            updateUIWhenAirtelEmpSelected()
                        }
                    }
                }

                // Go is hidden for every role once the SDK user data has arrived.
                binding.lLGoContainer.visibility = View.GONE
                binding.btnGo.visibility = View.GONE
                // A registered SDK user takes the same save-and-fetch-menu path as the manual
                // login observer above.
                if (registered){
                    saveLoginDetails(data)

                    PreferenceManager.setLogin(activity, true)
                    LocalPersistence.witeObjectToFile(activity, data.loginBody, "loginVo")
                    viewModel.callUserMenuApi(data.userDetail?.userID?:"")
                    userDisplay=data
                    try {
                        if(activity!=null) {
                            PreferenceManager.setTrackingTimeOver(
                                requireActivity(),
                                PreferenceManager.isTrackingTimeOverBlock(
                                    requireActivity()
                                )
                            )
                            PreferenceManager.putString(
                                requireActivity(),
                                "checkAutoCapture",
                                "true"
                            )
                            FirebaseAnalytic(requireActivity()).getBasicDetails()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        })

        // The result of id validation decides which login inputs are shown.
        viewModel.getValidateUserData().observe(viewLifecycleOwner, {
            if (it != null) {
                updateLayoutVisibility(it)
            }
        })
        // Any non-null result of the banner upload clears the local click table, so counts are not
        // sent twice.
        viewModel.bannerDumpData.observe(viewLifecycleOwner,{
            if (it!=null){
                AppDatabase.getAppDatabase(activity).bannerClickDao().deleteTable()
            }
        })

        // Only ValidationException failures get a dialog here; all other failure types are left to
        // other handlers.
        viewModel.error.observe(viewLifecycleOwner, {
            val status = it ?: return@observe
            if (status is ViewStatus.FAIL) {
                if(status.failure is ValidationException){
                    CustomAlertDialog.show(context, "Oops", status.failure.message,1);
                }
            }
        })

        // The emitted value is ignored, so any emission, including null, counts as a successful
        // OTP check.
        viewModel.verifyOtp.observe(viewLifecycleOwner, {
            otpVerificationResp()
        })

        viewModel.sendOtp.observe(viewLifecycleOwner, { OTPSent() })
    }

    /**
     * Saves attendance, user identifier, user id, name, access token and phone number, but only
     * values that CommonUtility.checkForNull accepts; a missing phone is stored as "0".
     */
    private fun saveLoginDetails(data: UserDisplay?) {
        if(data!=null){
            data.userDetail?.let {
                PreferenceManager.setAttendaceAvailability(activity,it.todayAttendanceExist)
            }
            if(CommonUtility.checkForNull(binding.etUserName.text.toString()))
                PreferenceManager.storeUserIdenfier(activity,binding.etUserName.text.toString())

            val userId = data.userDetail?.userID
            if (CommonUtility.checkForNull(userId)) {
                PreferenceManager.setUserId(activity,userId)
                try{
                    if(data.userDetail!=null)
                        if(data.userDetail?.fName!=null)
                            PreferenceManager.setUserName(activity,data?.userDetail?.fName)
                }catch (e:Exception){

                }

            }
            val sysToken = data.accessToken
            if (CommonUtility.checkForNull(sysToken)) {
                PreferenceManager.setVerificationToken(activity,sysToken!!)
            } else {
                // An unusable token only shows a status message, and the method goes on to save
                // the phone number.
                CommonUtility.displayStatus(activity, "","In-Valid token")
            }
            val mobileNum = data.userDetail?.mobileNum
            if (CommonUtility.checkForNull(mobileNum)) {
                PreferenceManager.setPhoneNum(activity,mobileNum!!)
            } else {
                PreferenceManager.setPhoneNum(activity,"0")
            }
        }
    }

    /**
     * Swaps the send-OTP button for the OTP input and verify button; the verify listener is
     * attached here.
     */
    private fun OTPSent() {
        binding.btnSendOtp.visibility = View.GONE
        binding.tilOtpWrapper.visibility = View.VISIBLE
        binding.btnVerifyOtp.visibility = View.VISIBLE
        binding.btnVerifyOtp.setOnClickListener(this)
    }

    /**
     * The user name is read before resetUI and passed on as "user_name" to the TL registration
     * fragment.
     */
    private fun otpVerificationResp() {
        CommonUtility.displayToast(context, "OTP Validated")
        val userId = binding.etUserName.text
        if (CommonUtility.checkForNull(userId!!.toString())) {
            PreferenceManager.storeUserIdenfier(context,binding.etUserName.text!!.toString())
        }

        val bundle = Bundle()
        bundle.putString("user_name", binding.etUserName.text!!.toString())
        resetUI()
         (activity as LoginActivity).addFragment(LoginActivity.TAG_REGISTER_TL_USER, bundle, true)
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.zalmevex.promotersdk.app.R.id.btnLogin -> {
                val userName = binding.etUserName.text.toString().trim()
                val password = binding.etPassword.text.toString().trim()
                // The role id comes from the last id validation, or is empty if no validation
                // result is held.
                val data = viewModel.getValidateUserData().value
                val roleId =data?.roleId ?:""
                viewModel.validateCredentials(userName, password, roleId)
            }
            com.zalmevex.promotersdk.app.R.id.btnGo -> {
                // The layout is reset before validation, so a new result always starts from the
                // id-entry state; unlike the other fields, this user name is not trimmed.
                resetUI()
                val userName = binding.etUserName.text.toString()
                viewModel.validateUserId(userName)
            }
            com.zalmevex.promotersdk.app.R.id.btnRegisterUser -> {
                PreferenceManager.clearPreference(activity)
            }
            com.zalmevex.promotersdk.app.R.id.btnSendOtp -> viewModel.sendOtp(binding.etUserName.text.toString().trim())
            com.zalmevex.promotersdk.app.R.id.btnVerifyOtp -> viewModel.verifyOtp(binding.etOtp.text.toString().trim(), binding.etUserName.text.toString().trim())
            com.zalmevex.promotersdk.app.R.id.btnForgotPass -> {
                // Preferences are wiped before moving to the forgot-password fragment, which
                // receives the typed text as "mobile_number".
                PreferenceManager.clearPreference(activity)
                val bundle = Bundle()
                bundle.putString("mobile_number",binding.etUserName.text.toString())
                (activity as LoginActivity).addFragment(LoginActivity.TAG_FRGT_PASS_FRAGMENT, bundle, true)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun updateLayoutVisibility(vo: ValidateUserDisplay) {
        // String.toBoolean is true only for "true" in any letter case, so "TRUE" gives true while
        // "yes", "null" or null give false.
        val registered = vo.isRegistered.toBoolean()
        // Logs the whole validation result at error level.
        Log.e(TAG, vo.toString())
        PreferenceManager.setPromoterType(context, vo.promoterType)
        PreferenceManager.setPromoterRoleID(context, vo.roleId)
        // Branches are checked in order, so a role "8" user whose promoter type is "DOST" takes
        // the first branch, not the DOST one.
        when {
            // FSE/Promoter Case
            vo.roleId == "8" || vo.roleId == "9" -> {
                if (!registered) {
                    registerUser(vo)
                } else {
                    updateUiWhenFSEPromoterIsSelected()
                }
            }
            // Whitelisted TL Case
            vo.roleId == "16" || vo.promoterType.equals("DOST", ignoreCase = true) -> {
                if (registered) {
                    updateUIForRegTl()
                } else {
                    updateUIForWhitelistedTl()
                }
            }
            else -> {
                updateUIWhenAirtelEmpSelected()
            }
        }

        // After any branch the Go controls are hidden, because the id step is finished.
        binding.lLGoContainer.visibility = View.GONE
        binding.btnGo.visibility = View.GONE
    }

    @SuppressLint("RestrictedApi")
    private fun registerUser(vo: ValidateUserDisplay) {
        // Navigation waits for a location emission from the base activity, delivered on the main
        // thread; each emission starts profile creation again, and a location error is ignored, so
        // no navigation happens.
        baseActivity.locationManager.subsribeCurrentLocation(baseActivity).observeOn(AndroidSchedulers.mainThread()).subscribe({
            binding.lLGoContainer.visibility = View.VISIBLE
            binding.btnGo.visibility = View.VISIBLE
            val bundle = Bundle()
            bundle.putString("mobile_number", binding.etUserName.text.toString())
            // Sends bundle_type 2 together with the role, promoter type, organization type and
            // number from the validation result.
            bundle.putInt("bundle_type", 2)
            bundle.putString("lapuNumber",vo.lapuNumber)
            bundle.putString("role_id", vo.roleId)
            bundle.putString("promoter_type", vo.promoterType)
            bundle.putString("org_type", vo.organizationType)
            (activity as LoginActivity).startActivity(LoginActivity.ID_CREATE_PROFILE,bundle)
        }, {
        })
    }

    /**
     * The baseline id-entry state: only the user name and Go are shown, and the OTP and password
     * text is cleared; both wrappers must contain an EditText or the `!!` throws.
     */
    private fun resetUI() {
        binding.tilUserNameWrapper.visibility = View.VISIBLE
        binding.tilOtpWrapper.visibility = View.GONE
        binding.tilOtpWrapper.editText!!.editableText.clear()
        binding.tilPassWrapper.visibility = View.GONE
        binding.tilPassWrapper.editText!!.editableText.clear()
        binding.btnForgotPass.visibility = View.GONE
        binding.btnRegisterUser.visibility = View.GONE
        binding.btnLogin.visibility = View.GONE
        binding.btnSendOtp.visibility = View.GONE
        binding.btnVerifyOtp.visibility = View.GONE
        binding.lLGoContainer.visibility = View.VISIBLE
        binding.btnGo.visibility = View.VISIBLE
    }

    /**
     * In the APP flavour it stores the current FCM token and clears any saved session ids.
     * Otherwise, a user who is not logged in has all cached login data, preferences and sync
     * wiped, and the id input and Go are hidden in both cases, because the SDK path supplies the
     * user.
     */
    private fun updatePreferenceData() {
        // this module is built as the SDK flavor, so the app-only branch never runs
        if (Constants.FLAVOUR.equals("APP")) {
            val fcmId = FirebaseInstanceId.getInstance().token
            PreferenceManager.putFcmId(context, fcmId)
            PreferenceManager.setVerificationToken(activity,"" )
            PreferenceManager.storeUserIdenfier(activity,"")
            PreferenceManager.clearUserId(activity)
        }else{
        if (!PreferenceManager.isUserLoggedIn(activity)) {
            PreferenceManager.setVerificationToken(activity,"" )
            PreferenceManager.storeUserIdenfier(activity,"")
            PreferenceManager.clearUserId(activity)
            LocalPersistence.witeObjectToFile(activity, null, "loginVo")
            LocalPersistence.witeObjectToFile(activity, null, "UserMenuDetails")
            // clearPreference runs after the individual clears above and stop_sync runs last.
            PreferenceManager.clearPreference(activity)
            CommonUtility.stop_sync(activity)
        }
        binding.tilUserNameWrapper.visibility = View.GONE
        binding.btnGo.visibility = View.GONE
        }
    }

    @SuppressLint("RestrictedApi")
    private fun updateUIForRegTl() {
        binding.tilPassWrapper.visibility = View.VISIBLE
        binding.etPassword.visibility = View.VISIBLE
        binding.btnLogin.visibility = View.VISIBLE
        binding.btnForgotPass.visibility = View.VISIBLE
        // INVISIBLE keeps the register button's layout space while hiding it, so the other buttons
        // do not shift.
        binding.btnRegisterUser.visibility = View.INVISIBLE
    }

    @SuppressLint("RestrictedApi")
    private fun updateUIForWhitelistedTl() {
        // Unlike the other layout methods, this one does not call resetUI, so it only adds the
        // send-OTP button and hides the password and login controls on top of the current state.
        binding.btnSendOtp.visibility = View.VISIBLE
        binding.etPassword.visibility = View.GONE
        binding.btnLogin.visibility = View.GONE
    }

    private fun updateUIWhenAirtelEmpSelected() {
        // Starts from the reset state and then adds only the password input and login button.
        resetUI()
        binding.tilPassWrapper.visibility = View.VISIBLE
        binding.etPassword.visibility = View.VISIBLE
        binding.btnLogin.visibility = View.VISIBLE
    }

    @SuppressLint("RestrictedApi")
    private fun updateUiWhenFSEPromoterIsSelected() {
        resetUI()
        binding.tilUserNameWrapper.visibility = View.VISIBLE
        binding.btnRegisterUser.visibility = View.INVISIBLE
        binding.btnForgotPass.visibility = View.VISIBLE
        binding.tilPassWrapper.visibility = View.VISIBLE
        binding.etPassword.visibility = View.VISIBLE
        // Clears any leftover password so a newly validated promoter must type it again.
        if (binding.etPassword.text != null) {
            binding.etPassword.setText("")
        }
        binding.btnSendOtp.visibility = View.GONE
        binding.btnLogin.visibility = View.VISIBLE
    }

    @SuppressLint("RestrictedApi")
    fun sdkLogin(appSDKToken: String, mobNo: String, firebaseId: String, appType: String, appVersion: String) {
        mobileNo = mobNo
        viewModel.sdkLogin(appSDKToken, mobNo, firebaseId, appType, appVersion)
    }

    private fun onLoginResponseSet(userDisplay: UserDisplay?, data: List<MenuDetailsDisplay>)
    {
        // Without a user display nothing is stored or navigated, even though the menu list
        // arrived.
        val details = userDisplay ?: return
        // The menu list is cached under "UserMenuDetails", the same key that updatePreferenceData
        // clears for a logged-out user.
        LocalPersistence.witeObjectToFile(activity, data, "UserMenuDetails")
        if (CommonUtility.checkForNull(binding.etUserName.text.toString())) {
            PreferenceManager.storeUserIdenfier(activity,binding.etUserName.text.toString())
        }
        val userId = details.userDetail?.userID
        if (CommonUtility.checkForNull(userId)) {
            PreferenceManager.setUserId(activity,userId)
            try{
                if(details.userDetail!=null)
                    if(details.userDetail?.fName!=null)
                        PreferenceManager.setUserName(activity,details.userDetail?.fName)
            }catch (e:Exception){

            }

        }
        val sysToken = details.accessToken
        if (CommonUtility.checkForNull(sysToken)) {
            PreferenceManager.setVerificationToken(activity,sysToken!!)
            // Navigation happens only when the token passes checkForNull; otherwise a status
            // message is shown and the user stays on this screen.
            navigateToNextScreen(details.loginBody)
        } else {
            CommonUtility.displayStatus(activity, "", "In-Valid token")
        }
    }

    /**
     * Saves the login body in bundleLogin and checks that user details, lob and role are present,
     * showing a toast for the first one missing. It then navigates directly, or first shows the
     * splash image, with navigation resuming in onActivityResult.
     */
    private fun navigateToNextScreen(body: LoginVO.LoginBody?) {
        val bundle = Bundle()
        bundle.putSerializable("bundle_login_vo", body)
        bundleLogin=bundle
        var userDetails: LoginVO.LoginBody.UserDetails? =
            body?.userDetail
        when {
            userDetails == null -> {
                CommonUtility.displayToast(activity,"invalid LoginBody :: $body")
            }
            TextUtils.isEmpty(userDetails.lob) -> {
                CommonUtility.displayToast(activity,"invalid lobId :: " + userDetails.lob)
            }
            TextUtils.isEmpty(userDetails.role) -> {
                CommonUtility.displayToast(activity,"invalid roleId :: " + userDetails.role)
            }
            else -> {
                val splashUrl=userDetails.splashUrl;
                if(TextUtils.isEmpty(splashUrl) ){
                    navigationToScreen(userDetails)
                }else{
                    val i = Intent(activity, AirtelThanksFullScreenActivity::class.java)
                    i.putExtra("fullImageURL", splashUrl)
                    i.putExtra("type", "splash")
                    // Request code 1005 is the one onActivityResult waits for before continuing
                    // navigation.
                    startActivityForResult(i, 1005)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the splash continues; any other result, such as leaving the splash
        // with back, keeps the user on this screen.
        if (requestCode == 1005) {
            if(resultCode== Activity.RESULT_OK){
                navigateTomMain()
            }
        }
    }

    /**
     * Resumes navigation from userDisplay rather than the saved login body, and does nothing if
     * either userDisplay or its userDetail is null.
     */
    fun navigateTomMain(){
        userDisplay?.let {
            it.userDetail?.let {
                navigationToScreen(it)
            }
        }
    }

    private fun navigationToScreen(userDetails: LoginVO.LoginBody.UserDetails) {

        // "inStore" is set to false only when both coordinates are non-zero; for example latitude
        // 0.0 with longitude 77.2 leaves the key unset, and nothing is written while bundleLogin
        // is null.
        if (userDetails.latitude != 0.0 && userDetails.longitude != 0.0) {
            bundleLogin?.putBoolean("inStore",false)
        }

        // LoginNavigationHandler picks the destination from lob and role and receives the bundle
        // that carries the serialized login body.
        LoginNavigationHandler.navigateToNextScreen(activity, userDetails.lob, userDetails.role, bundleLogin,userDetails)
    }
}
