/*
 * Runs the login screen: it shows the login fragment, keeps the launch extras, loads config
 * through a splash view model, and then leads the user through the permission,
 * battery-optimization and location prompts before routing onward. onCreate adds the login
 * fragment and calls initViewModel, which registers with the bus and stores ping settings through
 * applyPingConfig. It then either passes a callback that opens the battery step to
 * permissionUtils, or asks for location directly. A location grant reaches navigateToNextScreen,
 * which restores a stored login or schedules sdkLogin on loginFragment, so addFragment must have
 * run first.
 */
package com.zalmevex.promotersdk.v2.feature.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders

import com.zalmevex.promotersdk.app.CreateProfileActivity
import com.zalmevex.promotersdk.app.CustomLocationPermissionHandler
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.BusProvider
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.Constants
import com.zalmevex.promotersdk.app.commonutils.LocalPersistence
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterActivityLoginBinding
import com.zalmevex.promotersdk.app.location_tracking.PermissionUtil
import com.zalmevex.promotersdk.app.pattern.LoginNavigationHandler
import com.zalmevex.promotersdk.app.tlregistration.TLRegistrationFragment
import com.zalmevex.promotersdk.app.validateUserId.ValidateUserIdFragment
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.notificationmanager.NotificationRouting
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.AppDetailDisplay
import com.zalmevex.promotersdk.v2.feature.forgotpassword.ForgotPasswordFragment
import com.zalmevex.promotersdk.v2.feature.performance.PerformanceFragment
import com.zalmevex.promotersdk.v2.feature.splash.SplashFactory
import com.zalmevex.promotersdk.v2.feature.splash.SplashViewModel
import com.zalmevex.promotersdk.v2.repository.impl.AppRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.AppDetailUseCase
import com.zalmevex.promotersdk.v2.usecase.PromoterConfigUseCase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class LoginActivity : BaseActivity<PromoterActivityLoginBinding>() {
    /**
     * Set in addFragment to the fragment occupying R.id.container before the new transaction is
     * committed.
     */
    private var mCurrentFragment: Fragment? = null
    /**
     * Assigned only by the TAG_LOGIN_FRAGMENT branch of addFragment; while it is null,
     * navigateToLoginScreen starts no login.
     */
    var loginFragment: LoginFragment? = null
    /**
     * Holds the launch intent's extras from onCreate; navigateToLoginScreen reads its sdk_* keys.
     */
    var sdkBundle: Bundle? = null
    /**
     * One instance both asks for location and receives onRequestPermissionsResult, so results
     * reach the handler that made the request.
     */
    private var customLocationPermissionHandler = CustomLocationPermissionHandler();


    /**
     * Each plain denial calls this method again, so the prompt repeats until the user grants or
     * permanently denies; a permanent denial opens the location settings page instead.
     */
    private fun initLocationPermissions() {
        customLocationPermissionHandler.handleLocationPermissionPopup(
            this,
            object : CustomLocationPermissionHandler.OnLocationPermissionChangedListener {
                override fun onLocationPermissionGranted() {
                    // Build-target check (SDK build vs. standalone app)
                    if (!Constants.FLAVOUR.equals("APP", ignoreCase = true)) {
                        // This is the only place where routing to the next screen starts.
                        navigateToNextScreen(this@LoginActivity)
                    }
                }

                override fun onLocationPermissionDenied() {
                    initLocationPermissions()
                }

                override fun onLocationPermissionPermanentlyDenied() {
                    PermissionUtil.openLocationPermissionPage(this@LoginActivity)
                }
            })
    }


    public override fun getViewBinding(): PromoterActivityLoginBinding {
        return PromoterActivityLoginBinding.inflate(layoutInflater);
    }

    /**
     * Assigned in initViewModel; reading it before onCreate reaches that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SplashViewModel

    @SuppressWarnings("deprecation")
    private fun initViewModel() {
        val networkModule = lazy { UpdateNetworkModule(this) }
        val appRepository = lazy { AppRepositoryImpl(this,networkModule.value) }
        val appDetailUseCase = lazy { AppDetailUseCase(appRepository.value) }
        val promoterConfigUseCase = lazy { PromoterConfigUseCase(appRepository.value) }
        val splashFactory = lazy { SplashFactory(appDetailUseCase.value,promoterConfigUseCase.value) }
        // Paired with the unregister in onDestroy.
        BusProvider.getInstance().register(this@LoginActivity)
        // ViewModelProviders returns the existing SplashViewModel after a configuration change, so
        // the factory only builds a new one on the first creation.
        viewModel = ViewModelProviders.of(this, splashFactory.value).get(SplashViewModel::class.java)
        viewModel.getStaticData()
        // The observer follows this activity's lifecycle; every emission, including null, goes to
        // applyPingConfig.
        viewModel.pingConfigData.observe(this) {
            applyPingConfig(this, it)
        }
    }

    override fun provideBaseModel(): BaseViewModel? {
        return null
    }

    /**
     * Writes only the fields that are non-null, so a null field keeps its earlier stored value.
     * Any exception is swallowed, so writes made before it stay stored.
     */
    private fun applyPingConfig(context: LoginActivity, appDetailDisplay: AppDetailDisplay?) {

        try {
            if (appDetailDisplay != null) {
                if (appDetailDisplay.pingUploadIntervalInMillis != null) {
                    PreferenceManager.setPingUploadInterval(
                        context,
                        appDetailDisplay.pingUploadIntervalInMillis!!
                    )
                }
                if (appDetailDisplay.pingUploadLimit != null) {
                    PreferenceManager.setPingUploadLimit(context, appDetailDisplay.pingUploadLimit!!)
                }
                if (appDetailDisplay.pingOff != null) {
                    PreferenceManager.setTrackingTimeOver(context, appDetailDisplay.pingOff!!)
                }
                if (appDetailDisplay.pingCaptureIntervalInMillis != null) {
                    PreferenceManager.setPingCaptureInterval(
                        context,
                        appDetailDisplay.pingCaptureIntervalInMillis!!
                    )
                }

                // A block flag is always written: pingOff true sets it and stops sync, while false
                // or null clears it. For example, if pingOff is null, setTrackingTimeOver is
                // skipped but the block flag still becomes false.
                if (appDetailDisplay.pingOff != null && appDetailDisplay.pingOff!!) {
                    PreferenceManager.setTrackingTimeOverBlock(context, true)
                    CommonUtility.stop_sync(context)
                } else {
                    PreferenceManager.setTrackingTimeOverBlock(context, false)
                }

            }
        } catch (e: Exception) {
        }
    }


    @SuppressWarnings("deprecation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any routing, because navigateToLoginScreen needs loginFragment. It is not
        // added to the back stack, so back leaves the activity.
        addFragment(TAG_LOGIN_FRAGMENT, null, false)
        PreferenceManager.putAppHashCode(this)
        val extras = intent.extras
        // Both sides are fixed values that differ, so this condition holds and the block runs on
        // every start; the checks in initLocationPermissions and below compare the same pair.
        if (!Constants.FLAVOUR.equals("APP", ignoreCase = true)) {
            // Notification routing gets the extras only when the launch carries a "type" extra.
            if (extras != null && intent.hasExtra("type")) {
                NotificationRouting.intentBundle = intent.extras!!
            }
            if (extras != null) {
                sdkBundle = intent.extras
            }
        }
        // The config observer is set up before the permission prompts start.
        initViewModel()
        if (!Constants.FLAVOUR.equals("APP", ignoreCase = true)) {
            permissionUtils.getAllPermissions({ showBatteryOptimzationPopup() }, false)
        } else {
            initLocationPermissions()
        }

    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this@LoginActivity)
        super.onDestroy()
    }

    /**
     * The stored object is cast with as, so a file holding another type throws ClassCastException.
     * If nullChecker rejects the value, a fresh SDK login runs. Otherwise the body travels under
     * "bundle_login_vo", with lob and role from userDetail choosing the destination.
     */
    private fun loginUser() {
        val loginVO =
            LocalPersistence.readObjectFromFile(this, "loginVo") as LoginVO.LoginBody?
        if (!CommonUtility.nullChecker(loginVO)) {
            navigateToLoginScreen()
        } else {
            val bundle = Bundle()
            bundle.putSerializable("bundle_login_vo", loginVO)
            LoginNavigationHandler.navigateToNextScreen(
                this,
                loginVO!!.userDetail.lob,
                loginVO!!.userDetail.role, bundle, loginVO!!.userDetail
            )
        }
    }

    @SuppressLint("CheckResult")
    private fun navigateToLoginScreen() {
        // sdkLogin runs 700 ms later on the main thread, and only if loginFragment is set. A
        // missing sdk_* extra makes a !! throw inside onNext, and RxJava 2 hands that to the
        // error handler, which logs it; no login starts.
        Observable.timer(700, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loginFragment?.let {
                    loginFragment?.sdkLogin(
                        sdkBundle?.getString("sdk_Token")!!,
                        sdkBundle?.getString("sdk_MobileNumber")!!,
                        sdkBundle?.getString("sdk_FirebaseId")!!,
                        sdkBundle?.getString("sdk_App_Type")!!,
                        sdkBundle?.getString("sdk_App_Version")!!
                    )
                }
            }, {
                Log.e("LoginActivity", "sdkLogin could not start", it)
            })

    }

    /**
     * The logged-in flag decides between restoring the saved session and a new SDK login.
     */
    private fun navigateToNextScreen(context: AppCompatActivity) {
        if (PreferenceManager.isUserLoggedIn(context)) {
            loginUser()
        } else {
            navigateToLoginScreen()
        }
    }

    /**
     * The exemption request is shown only on API 23 to 29 (M to Q), and only while the app is not
     * already exempt. For example, API 30, or an app that is already exempt, goes straight to
     * location permissions.
     */
    private fun showBatteryOptimzationPopup() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
            && !powerManager.isIgnoringBatteryOptimizations(this.packageName)
        ) {
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:" + this.packageName)
            // The answer returns to onActivityResult under request code 836.
            this.startActivityForResult(intent, REQUEST_BATTERY_OPTIMIZATION)
        } else {
            initLocationPermissions()
        }
    }

    /**
     * A tag with no matching branch commits an empty transaction, plus a back stack entry when
     * addToBackStack is true. A forgot-password request with a null bundle only sets the
     * animations and replaces nothing. Only the login branch keeps a reference to its fragment.
     */
    fun addFragment(tag: String, bundle: Bundle?, addToBackStack: Boolean) {
        mCurrentFragment = supportFragmentManager.findFragmentById(R.id.container)
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (addToBackStack) {
            ft.addToBackStack(tag)
        }
        when (tag) {
            TAG_REGISTER_TL_USER -> {
                ft.setCustomAnimations(R.anim.promoter_trans_right_in, R.anim.promoter_trans_left_out)
                ft.replace(R.id.container, TLRegistrationFragment.newInstance(bundle))
            }
            "123" -> {
                ft.setCustomAnimations(R.anim.promoter_trans_right_in, R.anim.promoter_trans_left_out)
                ft.replace(R.id.container, PerformanceFragment.newInstance(bundle))
            }
            TAG_FRGT_PASS_FRAGMENT -> {
                ft.setCustomAnimations(R.anim.promoter_trans_right_in, R.anim.promoter_trans_left_out)
                if (bundle != null) {
                    ft.replace(R.id.container, ForgotPasswordFragment.newInstance(bundle))
                }
            }
            TAG_VALIDATE_USER_ID_FRAGMENT -> {
                // Unlike the other branches, this one sets no custom animation.
                ft.replace(R.id.container, ValidateUserIdFragment.newInstance())
            }

            TAG_LOGIN_FRAGMENT -> {
                loginFragment = LoginFragment.newInstance(bundle)
                ft.setCustomAnimations(R.anim.promoter_trans_right_in, R.anim.promoter_trans_left_out)
                ft.replace(R.id.container, loginFragment!!)
            }
        }
        // commit is asynchronous, and calling it after the activity state is saved throws
        // IllegalStateException.
        ft.commit()
    }

    /**
     * For the battery request, RESULT_OK moves on to location and RESULT_CANCELED shows the prompt
     * again; any other result code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PermissionUtil.MY_PERMISSIONS_REQUEST_LOCATION) {
            initLocationPermissions()
        } else if (requestCode == REQUEST_BATTERY_OPTIMIZATION) {
            when (resultCode) {
                AppCompatActivity.RESULT_OK -> {
                    initLocationPermissions()
                }
                AppCompatActivity.RESULT_CANCELED -> {
                    this.showBatteryOptimzationPopup()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands grant results to the same handler that requested them, which drives the listener
        // in initLocationPermissions.
        customLocationPermissionHandler.handlePermissionResults(requestCode, grantResults, this)
    }


    /**
     * Only ID_CREATE_PROFILE (1) opens anything; other ids do nothing. The request id also serves
     * as the result's request code, with the bundle nested under "bundle".
     */
    fun startActivity(requestId: Int, bundle: Bundle) {
        when (requestId) {
            ID_CREATE_PROFILE -> {
                val i = Intent(this, CreateProfileActivity::class.java)
                i.putExtra("bundle", bundle)
                startActivityForResult(i, requestId)
            }
        }
    }

    /**
     * ID_ATTENDANCE and ID_CUSTOMER_ENGAGEMENT share the value 2. REQUEST_BATTERY_OPTIMIZATION
     * links the settings request to its branch in onActivityResult.
     */
    companion object {
        const val TAG_REGISTER_TL_USER = "reg_tl_user"
        const val TAG_VALIDATE_USER_ID_FRAGMENT = "validate_user_id"
        const val TAG_FRGT_PASS_FRAGMENT = "frgt_pass_fragment"
        const val TAG_LOGIN_FRAGMENT: String = "login_fragment"
        const val ID_ATTENDANCE = 2
        const val ID_ACCOUNT_VISIT = 3
        const val ID_CREATE_PROFILE = 1
        private const val ID_CUSTOMER_ENGAGEMENT = 2
        private const val INCREMENT = 1
        const val BUNDLE_IS_REGISTERED = "is_registered"
        const val BUNDLE_ROLE_ID = "role_id"
        const val BUNDLE_USER_ID = "user_id"
        private const val REQUEST_BATTERY_OPTIMIZATION = 836
    }
}
