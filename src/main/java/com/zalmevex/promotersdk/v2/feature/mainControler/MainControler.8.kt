package com.zalmevex.promotersdk.v2.feature.mainControler

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalmevex.agile.sdk.login.lib.LoginDataModel
import com.zalmevex.agile.sdk.login.lib.NormalFlowCallback
import com.zalmevex.ihelp.delegates.SdkInitializeCallback
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.BusProvider
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.LogUtils
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterActivityMainControlerBinding
import com.zalmevex.promotersdk.app.fragments.DetailviewEditProfileApproval
import com.zalmevex.promotersdk.app.fragments.DetailviewProfileApproval
import com.zalmevex.promotersdk.app.fragments.PromoterAttendanceApproval
import com.zalmevex.promotersdk.app.fragments.StoreProfileApprovalFragment
import com.zalmevex.promotersdk.app.location_tracking.PermissionUtil
import com.zalmevex.promotersdk.app.pincode.PromoterPincodeApprovalFragment
import com.zalmevex.promotersdk.app.promoterTracking.FusedLocationService
import com.zalmevex.promotersdk.app.vo.DGEditProfileApprovalVo
import com.zalmevex.promotersdk.app.vo.DGStoreProfileApprovalVo
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.OttoEvent
import com.zalmevex.promotersdk.app.vo.PendingTaskVO
import com.zalmevex.promotersdk.notificationmanager.NotificationRouting
import com.zalmevex.promotersdk.ottoevents.DGProfileApprovalEventToActivity
import com.zalmevex.promotersdk.ottoevents.DetailViewAttendanceEventToActivity
import com.zalmevex.promotersdk.ottoevents.RelaunchActionList
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent
import com.zalmevex.promotersdk.sdk.OpenAirtelWorksMenuItemCallback
import com.zalmevex.promotersdk.v2.NewPromoterApplication
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.util.LoginStatusBroadCast
import com.zalmevex.promotersdk.v2.util.view.ConsentDialogInterface
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountInterface
import com.google.android.material.navigation.NavigationView
import com.squareup.otto.Subscribe
import java.util.concurrent.TimeUnit

/**
 * This is the main SDK screen. It hosts the drawer and the approval detail fragments in
 * content_frame, and it receives Otto bus events once it has registered in onCreate.
 */
class MainControler : BaseActivity<PromoterActivityMainControlerBinding>(), NavigationView.OnNavigationItemSelectedListener, ConsentDialogInterface, PratinidhiAccountInterface, SdkInitializeCallback {


    /**
     * The same receiver instance is registered in registerRecover and unregistered in onDestroy.
     * Unregistering needs the identical object.
     */
    private val loginStatusBroadCast = LoginStatusBroadCast()

    companion object {
        private var mainControler: MainControler? = null

        fun getInstance(): MainControler? {
            return mainControler
        }

        fun getOpenAirtelWorksMenuItemCallback(): OpenAirtelWorksMenuItemCallback {
            // This throws if setOpenAirtelWorksMenuItemCallback has not been called first.
            return openAirtelWorksMenuItemCallback!!
        }

        private val TAG: String = MainControler::class.java.simpleName

        private var openAirtelWorksMenuItemCallback: OpenAirtelWorksMenuItemCallback? = null

        fun setOpenAirtelWorksMenuItemCallback(callback: OpenAirtelWorksMenuItemCallback) {
            openAirtelWorksMenuItemCallback = callback
        }
    }

    lateinit var viewModel: MainControlerViewModel

    private var backStack: String? = null
    private var fragment: Fragment? = null
    private var mLoginVo: LoginVO.LoginBody? = null
    private var mainControlerFactory: MainControlerFactory? = null
    private var map: HashMap<String, String>? = null
    private lateinit var toggle: ActionBarDrawerToggle

    private var constantFloatingPermission = 100
    private val myPermissionsRequestLocation = 0
    private var gpsEnableorNot = 10901
    /**
     * Request codes: 100 is the floating permission, 0 is location and 10901 is GPS. The first two
     * both lead to callBubbleView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            constantFloatingPermission -> {
                callBubbleView()
            }

            myPermissionsRequestLocation -> {
                callBubbleView()
            }
            gpsEnableorNot -> {
                CommonUtility.checkGPS(this)
            }
        }

    }

    @Subscribe
    fun onNotificaitonItemClicked(event: DetailViewAttendanceEventToActivity) {


        try {
            val response = event.response
            if (event.response.body != null) {
                // The outgoing header text becomes both the fragment tag and the back-stack name
                // of the new transaction.
                backStack = getHeaderText()
                setHeaderText(event.headerText ?: "Attendance Marked")
                val bundle = Bundle()
                bundle.putSerializable("PendingTaskVO", event.entry)
                bundle.putSerializable("DetailViewAttendanceVO", response)
                bundle.putBoolean("isactionable", event.isActionable)

                fragment = PromoterAttendanceApproval.newInstance(bundle)

                if (fragment != null) {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.content_frame, fragment!!, backStack)
                            .addToBackStack(backStack)
                            .commit()
                }
            }
        } catch (e: Exception) {
        }

    }

    private fun checkSessionExpire() {
        // The window is one minute, 60,000 ms. Navigating to the dashboard and validating the
        // token happen only when this check returns true.
        if (CommonUtility.checkAuthAPIStatus(TimeUnit.MINUTES.toMillis(1))) {
            navigateToDashBoard()
            viewModel.hitValidateToken()
        }
        // This is set on every resume, whatever the auth check above returned.
        viewModel.mOttoEventRequest.value = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            savedInstance(savedInstanceState)
            getBundleData()
            // getInstance returns null until onCreate reaches this line, and it stays null if an
            // earlier step throws.
            mainControler = this

            // Start location tracking, or ask for the missing permission / GPS first
            if (!isServiceRunning()) {
                val locationPermissionGranted = PermissionUtil.isLocationPermissionGranted(this@MainControler)
                if (locationPermissionGranted && PermissionUtil.isGPSEnabled(this@MainControler)) {

                    val startLocation = Intent(this@MainControler, FusedLocationService::class.java)
                    startLocation.action = "com.zalmevex.promoter.app.promoterTracking.action.startforeground"
                    // From Android O on, a service started from here must go through
                    // startForegroundService, and it must then call startForeground within a few
                    // seconds.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(this@MainControler, startLocation)
                    } else {
                        startService(startLocation)
                    }
                } else {
                    // Location permission is requested first. The GPS dialog is shown only once
                    // permission is already granted.
                    if (!PermissionUtil.isLocationPermissionGranted(this@MainControler)) {
                        PermissionUtil.getLocationPermission(this@MainControler)
                    } else if (!PermissionUtil.isGPSEnabled(this@MainControler)) {
                        PermissionUtil.showGPSPermissionDialog(this@MainControler)
                    }
                }
            }

            mainControlerFactory = createdViewModelChildInstacne()
            viewModel = ViewModelProviders.of(this, mainControlerFactory).get(MainControlerViewModel::class.java)

            BusProvider.getInstance().register(this)
            setToolBar()
            setDrawer()

            map = HashMap()
            // A missing user ID is stored as an empty string, so "user_id" is always present in
            // the map.
            if (mLoginVo?.userDetail?.userID != null) {
                map!!["user_id"] = mLoginVo!!.userDetail.userID
            } else {
                map!!["user_id"] = ""
            }
            // mLoginVo must be non-null by this point. Otherwise the !! throws, the catch below
            // logs it, and the drawer setup, landing, bubble and worker steps after it do not run.
            map!!["lobId"] = mLoginVo!!.userDetail.lob

            val promoterType = mLoginVo!!.userDetail.promoterType
            val promoterRole = mLoginVo!!.userDetail.role

            PreferenceManager.putString(this@MainControler, "user_type", promoterType)

            // The role is stored only when non-null. The promoter type above is stored as it is.
            if (promoterRole != null){
                PreferenceManager.putString(this@MainControler, "user_role", promoterRole)
            }



            landingAsPerUser()
            backPressManage()
            callBubbleView()

            CommonUtility.startWorker(this@MainControler, "Bubble")
            registerRecover()
        } catch (e: Exception) {
            LogUtils.logE(TAG, e.message)
        }

        // This sits outside the try, so the back-press handling is still set up when any earlier
        // step in onCreate throws.
        handleBackPress()
    }

    override fun onDestroy() {
        // The catch covers the case where onCreate failed before registerRecover ran, so the
        // receiver was never registered.
        super.onDestroy()
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusBroadCast)
        } catch (e: Exception) {
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent must be stored before getBundleData runs, or getIntent would still return
        // the intent that first launched the activity.
        setIntent(intent)
        getBundleData()
    }

    @Subscribe
    fun onOttoEventReceived(event: OttoEvent) {
        val response = event.response

        if (response != null) {
            val code = response.code
            // A code counts as success when it is non-empty and contains "200" anywhere. Both
            // "200" and "HTTP 200" pass.
            if (!TextUtils.isEmpty(code) && code.contains("200")) {
                onResponse(response.body, event.id)
            }
        }
    }


    @Subscribe
    fun onTokenExpired(event: TokenValidationEvent) {

        // The login screen opens only when isValid is true. The token-expired toast is added only
        // when the status code contains ERR_TOKEN_EXPIRED.
        if (event.isValid) {
            if (event.statusCode.contains("ERR_TOKEN_EXPIRED")) {
                CommonUtility.displayToast(this, getString(R.string.promoter_token_expired))
            }
            CommonUtility.navigateToLoginScreen(this)
        }
    }


    @Subscribe
    fun relaunchActionListView(event: RelaunchActionList) {
        // Relaunching clears every pushed detail screen before the notification counts are
        // requested again.
        popbackStack()
        requestNotificationCounts()
    }

     @Subscribe
    fun onApprovalItemClicked(event: DGProfileApprovalEventToActivity) {

        try {
            val response = event.response
            val body = response.body
            if (body != null) {
                backStack = getHeaderText()
                setHeaderText("Profile Approval")
                val bundle = Bundle()
                bundle.putSerializable("PendingTaskVO", event.entry)
                bundle.putSerializable("UserDetailVO", body)
                bundle.putSerializable("detailApprovalmodel", response)
                fragment = DetailviewProfileApproval.newInstance(bundle)

                if (fragment != null) {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.content_frame, fragment!!, backStack)
                            .addToBackStack(backStack)
                            .commit()
                }
            }
        } catch (e: Exception) {
        }

    }

    fun onStoreProfilePrrovalItemCicked(dgStoreProfileApprovalVo: DGStoreProfileApprovalVo, entry: PendingTaskVO) {

        try {
            if (dgStoreProfileApprovalVo.body != null) {
                backStack = getHeaderText()
                setHeaderText("Store Profile Approval")
                val bundle = Bundle()
                bundle.putSerializable("PendingTaskVO", entry)
                bundle.putSerializable("dgStoreProfileApprovalVo", dgStoreProfileApprovalVo)

                fragment = StoreProfileApprovalFragment.newInstance(bundle)

                if (fragment != null) {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.content_frame, fragment!!, backStack)
                            .addToBackStack(backStack)
                            .commit()
                }
            } else {
                // When the body is null, an error alert with the response description is shown
                // instead of opening the screen.
                CommonUtility.createAlert(this, getString(R.string.promoter_error), dgStoreProfileApprovalVo.description, false, " ")
            }


        } catch (e: Exception) {
        }

    }

    fun onEditProfilePrrovalItemCicked(dgEditProfileApprovalVo: DGEditProfileApprovalVo, entry: PendingTaskVO) {

        try {
            if (dgEditProfileApprovalVo.body != null) {
                backStack = getHeaderText()
                setHeaderText("Location Update")
                val bundle = Bundle()
                bundle.putSerializable("PendingTaskVO", entry)
                bundle.putSerializable("dgEditProfileApprovalVo", dgEditProfileApprovalVo)

                fragment = DetailviewEditProfileApproval.newInstance(bundle)

                if (fragment != null) {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.content_frame, fragment!!, backStack)
                            .addToBackStack(backStack)
                            .commit()
                }
            }
        } catch (e: Exception) {
        }

    }

    fun openPincodeApprovalFragment(dGEditProfileApprovalVo: DGEditProfileApprovalVo, pendingTaskVO: PendingTaskVO) {
            // This reuses whatever backStack value the last detail screen left, and it does not
            // change the header text.
            fragment = PromoterPincodeApprovalFragment.newInstance(dGEditProfileApprovalVo, pendingTaskVO)

                if (fragment != null) {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.content_frame, fragment!!, backStack)
                            .addToBackStack(backStack)
                            .commit()
                }
    }

    override fun reSendOTP() {
        // An OTP is sent only when the login body, the user detail and the mobile number are all
        // present.
        if (mLoginVo != null && mLoginVo?.userDetail != null && mLoginVo?.userDetail?.mobileNum != null) {
            viewModel.sendOtp(
                mLoginVo?.userDetail?.mobileNum.toString()
            )
        }
    }

    private fun registerRecover() {
        // This is a local broadcast, so the receiver sees only PRATH_RECAP_LOGIN intents sent
        // inside this app process.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(loginStatusBroadCast, IntentFilter(com.zalmevex.promotersdk.v2.util.Constants.PRATH_RECAP_LOGIN))
        loginStatusBroadCast.setLoginCallBack(object : LoginStatusBroadCast.LoginStatusCallBack {

            override fun onLoginSucess() {
                callBubbleView()
            }

            override fun onLoginFailure() {
                CommonUtility.logout(this@MainControler)
            }

            override fun onClientVersionError(message: String) {
                val builder = AlertDialog.Builder(this@MainControler, R.style.MyDialogTheme)

                builder.setMessage(message)
                        .setCancelable(true)
                        .setPositiveButton("Ok") { dialog, id ->
                            CommonUtility.logout(this@MainControler)
                            dialog.dismiss()
                        }

                val alert = builder.create()
                alert.show()
            }
        })
    }


    fun openLndApp(notificationBundle: Bundle?) {
        NewPromoterApplication.getAndroidBuzzInstance().getLoginCallback(this, notificationBundle, LoginDataModel(
                PreferenceManager.getVerificationToken(this), PreferenceManager.getUserIdentifier(this),
                PreferenceManager.getUserIdentifier(this), "PROMOTOR", "SSO"), object : NormalFlowCallback {
            override fun onInitialiseFailure(initError: Exception?) {
                Toast.makeText(this@MainControler, "---" + initError?.message, Toast.LENGTH_LONG).show()
            }

            override fun onInitialiseSuccess() {

                // After a successful init, the notification routing bundles are replaced with
                // empty ones.
                NotificationRouting.bundle = Bundle()
                NotificationRouting.intentBundle = Bundle()
            }

            override fun onValidationFailure(validationError: Exception?) {
                Toast.makeText(this@MainControler, "---" + validationError?.message, Toast.LENGTH_LONG).show()
            }
        })

    }

    fun openAirtelWorksItem(menuItem: String) {
        // This does nothing when no callback has been set.
        openAirtelWorksMenuItemCallback?.onSuccess(menuItem)
    }

    private fun setDrawer() {
        toggle = ActionBarDrawerToggle(
                this, binding.drawerLayout,
                binding.toolbar, R.string.promoter_navigation_drawer_open, R.string.promoter_navigation_drawer_close)

        binding.drawerLayout.addDrawerListener(toggle!!)
        // With the indicator off, the toolbar shows the navigation icon, and its clicks go to the
        // listener set below instead of toggling the drawer.
        toggle!!.isDrawerIndicatorEnabled = false
        toggle!!.toolbarNavigationClickListener = View.OnClickListener { popbackStack() }
        toggle!!.setToolbarNavigationClickListener { if (supportFragmentManager.backStackEntryCount == 0) toggle!!.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp) }

        // set methods to listen this event upon this activity.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                // The keyboard is hidden whenever the drawer opens.
                hideKeyboard()
            }
        })
        toggle!!.syncState()

        binding.navView.setNavigationItemSelectedListener(this)
        // A null tint list keeps the menu icons in their own colours.
        binding.navView.itemIconTintList = null

        CommonUtility.setTypeFaceRobotoRegular(this, binding.tvVerison, com.zalmevex.promotersdk.app.commonutils.Constants.ROBOTO_BOLD)
        binding.tvVerison.text = "Powered by Example Suite"


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The isInitialized guard is needed because setDrawer may never have run if onCreate threw
        // first. The indicator is disabled in setDrawer, so this branch only applies if it is
        // re-enabled later.
        if (::toggle.isInitialized && toggle.isDrawerIndicatorEnabled) {
            if (toggle.onOptionsItemSelected(item)) {
                return true
            }
        }

        return when (item.itemId) {
            // Home is consumed here without any further action.
            android.R.id.home ->
                true

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {

            myPermissionsRequestLocation -> {
                callBubbleView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        checkSessionExpire()
    }


    fun popbackStack() {
        try {
            val supportFragmentManager = supportFragmentManager
            // The range is fixed from the entry count at loop start, and each
            // popBackStackImmediate removes one entry at once, so the loop clears the whole back
            // stack. For example, 3 entries give 3 pops.
            for (i in 0 until supportFragmentManager.backStackEntryCount) {
                supportFragmentManager.popBackStackImmediate()
            }
        } catch (e: Exception) {
            LogUtils.logD(TAG, e.message)
        }

    }

    fun putUserId(context: Context, value: String) {
        // The preferences file name comes from a string resource, so every caller shares the same
        // file as long as that resource is unchanged.
        val editor = context.getSharedPreferences(context.resources.getString(R.string.promoter_pref_promotersappuserid), Context.MODE_PRIVATE).edit()
        editor.putString("userId", value)
        editor.apply()
    }

    override fun reCPASendOTP(phoneNumber: String) {
        viewModel.sendCPAOtp(phoneNumber)
    }


}
