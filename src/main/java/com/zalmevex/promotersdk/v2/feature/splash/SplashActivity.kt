/*
 * Runs the splash screen and decides where the app goes next. If the launch intent carries a
 * "type" extra, it stores the extras in NotificationRouting and navigates at once. Otherwise it
 * asks SplashViewModel for app details and reacts to three LiveData streams. A data result starts
 * a 3-second timer, then the permission requests, then the battery-optimization prompt, then
 * navigation. A force-upgrade result shows a dialog instead, and ping config is written into
 * preferences. The activity registers with BusProvider in onCreate and unregisters in onDestroy,
 * and it takes over the static ConnectivityReceiver listener on each resume.
 */
package com.zalmevex.promotersdk.v2.feature.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.BusProvider
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.FirebaseAnalytic
import com.zalmevex.promotersdk.app.commonutils.LocalPersistence
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterActivitySplashBinding
import com.zalmevex.promotersdk.app.pattern.LoginNavigationHandler
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.notificationmanager.NotificationRouting
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity
import com.zalmevex.promotersdk.v2.repository.impl.AppRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.AppDetailUseCase
import com.zalmevex.promotersdk.v2.usecase.PromoterConfigUseCase
import com.zalmevex.promotersdk.v2.util.ConnectivityReceiver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity<PromoterActivitySplashBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener {
    lateinit var viewModel: SplashViewModel
    private var checkUpdate: Boolean = true
    /**
     * Holds the delayed-navigation subscription from proceedToNextScreen. Disposing it in
     * onDestroy stops the timer callback from opening permission or settings screens after the
     * activity is gone.
     */
    private var timerDisposable: Disposable? = null

    override fun getViewBinding(): PromoterActivitySplashBinding =
        PromoterActivitySplashBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy chain is built only when splashFactory is first read at the ViewModelProviders
        // call, and each link reads the one above it. If a view model already exists, for example
        // after a rotation, the chain is never built.
        val updateNetworkModule by lazy { UpdateNetworkModule(this) }
        val repositoryImp by lazy { AppRepositoryImpl(this, updateNetworkModule) }
        val usercase by lazy { AppDetailUseCase(repositoryImp) }
        val promoterConfigUseCase by lazy { PromoterConfigUseCase(repositoryImp) }
        val splashFactory by lazy {
            SplashFactory(
                usercase,
                promoterConfigUseCase
            )
        }
        BusProvider.getInstance().register(this)

        viewModel = ViewModelProviders.of(this, splashFactory).get(SplashViewModel::class.java)
        // A launch from a notification skips the app-details request, the analytics call and all
        // observers. Navigation runs straight away with the extras kept for later routing.
        if ((intent.extras != null) && (intent.hasExtra("type"))) {
            NotificationRouting.intentBundle = intent.extras!!
            navigateToNextScreen(this)
        } else {
            // The observers are attached before the request starts. Results flow back only through
            // the LiveData fields observed in observeData.
            observeError()
            observeData()
            viewModel.getAppDetails("8.43")
            // Analytics errors are swallowed so a failure there cannot stop the splash flow.
            try {
                FirebaseAnalytic(this).uploadnewAppOpen()
            } catch (e: Exception) {
            }
        }

        // This is written on every create, on both the notification branch and the normal branch.
        PreferenceManager.putString(this, "checkAutoCapture", "true")
    }

    override fun provideBaseModel(): BaseViewModel? = viewModel

    override fun onDestroy() {
        super.onDestroy()
        timerDisposable?.dispose()
        try {
            BusProvider.getInstance().unregister(this)
        } catch (e: Exception) {
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        checkNetworkState(isConnected)
    }

    override fun onResume() {
        super.onResume()
        try {
            // The listener is a single static slot, so whichever activity resumed last receives
            // connectivity callbacks. The skip counter is reset together with it.
            ConnectivityReceiver.connectivityReceiverListener = this
            ConnectivityReceiver.skip = 0
        } catch (e: IllegalStateException) {
        }
    }

    private fun checkNetworkState(isConnected: Boolean) {
        if (!isConnected) {
            Toast.makeText(this, "You are offline now.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reads the serialized LoginBody from the "loginVo" file. If nullChecker rejects it, the user
     * goes to the login screen. Otherwise the body is passed under "bundle_login_vo", and its lob,
     * role and userDetail choose the destination through LoginNavigationHandler.
     */
    private fun loginUser(activity: SplashActivity) {
        val loginBody =
            LocalPersistence.readObjectFromFile(
                this,
                "loginVo"
            ) as LoginVO.LoginBody?
        if (!CommonUtility.nullChecker(loginBody)) {
            navigateToLoginScreen(activity)
        } else {
            val navBundle = Bundle()
            navBundle.putSerializable("bundle_login_vo", loginBody!!)
            LoginNavigationHandler.navigateToNextScreen(
                this,
                loginBody.userDetail.lob,
                loginBody.userDetail.role,
                navBundle,
                loginBody.userDetail
            )
        }
    }

    private fun navigateToLoginScreen(activity: SplashActivity) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.overridePendingTransition(
            R.anim.promoter_trans_left_in,
            R.anim.promoter_trans_left_out
        )
        // After the login screen is opened, stored preferences are cleared and sync is stopped,
        // with any error ignored. A logged-out path therefore always starts from empty
        // preferences.
        try {
            PreferenceManager.clearPreference(this)
            CommonUtility.stop_sync(this)
        } catch (e: Exception) {
        }
    }

    /**
     * finish() runs after either branch, so the splash screen is always removed from the back
     * stack.
     */
    private fun navigateToNextScreen(activity: SplashActivity) {
        if (PreferenceManager.isUserLoggedIn(activity)) {
            loginUser(activity)
        } else {
            navigateToLoginScreen(activity)
        }
        finish()
    }

    private fun observeData() {
        // Each non-null emission starts a new timer and overwrites timerDisposable without
        // disposing the previous one.
        viewModel.data.observe(this, Observer { data ->
            if (data != null) {
                proceedToNextScreen()
            }
        })

        // A force-upgrade result only shows the dialog. Nothing here calls proceedToNextScreen, so
        // the user does not move past the splash screen from this path.
        viewModel.forceUpgrade.observe(this, Observer { data ->
            if (data != null) {
                this.checkUpdate = false
                CommonUtility.showForceUpdateDialog(
                    this,
                    data.appUrl
                )
            }
        })

        // Only non-null fields are stored, and a null field leaves the earlier preference value in
        // place. Everything is inside one try, so an exception partway through leaves the earlier
        // writes in effect.
        viewModel.pingConfigData.observe(this, Observer { data ->
            if (data != null) {
                try {
                    val pingInterval = data.pingUploadIntervalInMillis
                    if (pingInterval != null) {
                        PreferenceManager.setPingUploadInterval(
                            this,
                            pingInterval
                        )
                    }
                    val pingBatch = data.pingUploadLimit
                    if (pingBatch != null) {
                        PreferenceManager.setPingUploadLimit(this, pingBatch)
                    }
                    if (data.pingOff != null) {
                        data.pingOff?.let {
                            PreferenceManager.setTrackingTimeOver(
                                this,
                                it
                            )
                        }
                    }
                    val pingCaptureInterval = data.pingCaptureIntervalInMillis
                    if (pingCaptureInterval != null) {
                        PreferenceManager.setPingCaptureInterval(this, pingCaptureInterval)
                    }
                    // pingOff=true sets the block flag and stops sync, pingOff=false clears the
                    // flag, and a null pingOff also clears the flag but leaves setTrackingTimeOver
                    // unchanged.
                    if (data.pingOff != null) {
                        data.pingOff?.let {
                            if (it) {
                                PreferenceManager.setTrackingTimeOverBlock(this, true)
                                CommonUtility.stop_sync(this)
                            } else {
                                PreferenceManager.setTrackingTimeOverBlock(this, false)
                            }
                        }
                    } else {
                        PreferenceManager.setTrackingTimeOverBlock(this, false)
                    }
                } catch (e: Exception) {
                }

            }
        })
    }

    @SuppressLint("CheckResult")
    private fun proceedToNextScreen() {
        // The timer waits 3000 ms and then moves to the main thread, so the permission requests
        // and the battery prompt start from the UI thread. Timer errors are dropped by the empty
        // error handler.
        timerDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                permissionUtils.getAllPermissions({
                    showBatteryOptimzationPopup()
                })
            }, {})

    }

    /**
     * The battery check runs only on API 23 (M) through 29 (Q). On other versions the second
     * condition fails and navigation happens directly. Navigation also happens directly if the app
     * is already exempt or if the settings intent cannot be started.
     */
    internal fun showBatteryOptimzationPopup() {
        var isIgnoring = false
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName)
        }
        if (!isIgnoring && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            try {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, REQUEST_BATTERY_OPTIMIZATION)
            } catch (e: Exception) {
                navigateToNextScreen(this)
            }
        } else {
            navigateToNextScreen(this)
        }
    }

    /**
     * RESULT_OK navigates onward. RESULT_CANCELED runs the check again, which navigates if the app
     * is now exempt or otherwise shows the prompt again. Any other result code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_BATTERY_OPTIMIZATION) {
            when (resultCode) {
                Activity.RESULT_OK -> navigateToNextScreen(this)
                Activity.RESULT_CANCELED -> showBatteryOptimzationPopup()
                else -> {
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * This request code separates the battery-settings result from the results handed to
         * super.onActivityResult.
         */
        private const val REQUEST_BATTERY_OPTIMIZATION = 836
        private const val TAG = "SplashActivity"
    }
}
