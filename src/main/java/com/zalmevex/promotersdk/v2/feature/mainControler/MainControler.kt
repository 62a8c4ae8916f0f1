package com.zalmevex.promotersdk.v2.feature.mainControler

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.fragment.app.Fragment
import com.zalmevex.ihelp.delegates.SdkInitializeCallback
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.FirebaseAnalytic
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterActivityMainControlerBinding
import com.zalmevex.promotersdk.app.location_tracking.PermissionUtil
import com.zalmevex.promotersdk.app.location_tracking.TrackUtils
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.MenuDetailVO
import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay
import com.zalmevex.promotersdk.app.vo.PendingTaskVO
import com.zalmevex.promotersdk.app.vo.UserTypeMasterVo
import com.zalmevex.promotersdk.sdk.OpenAirtelWorksMenuItemCallback
import com.zalmevex.promotersdk.sdk.PromoterAttendanceCallback
import com.zalmevex.promotersdk.sdk.SDKLogUtils
import com.zalmevex.promotersdk.sdk.attendance.AWAttendanceFactory
import com.zalmevex.promotersdk.sdk.awrepository.AWAttendanceLogoutNetworkRepository
import com.zalmevex.promotersdk.sdk.awrepository.AWLoginNetworkRepository
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule
import com.zalmevex.promotersdk.sdk.network.tracking.TrackingDataImpl
import com.zalmevex.promotersdk.sdk.repository.impl.AttendanceRepositoryImpl
import com.zalmevex.promotersdk.sdk.repository.impl.SaveAttendanceRepositoryImpl
import com.zalmevex.promotersdk.sdk.usecase.AttendanceUseCase
import com.zalmevex.promotersdk.sdk.usecase.SaveAttendanceUseCase
import com.zalmevex.promotersdk.sdk.viewmodel.AW_AttendanceViewModel
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.feature.consentPratinidhi.ConsentPratinidhiMainFlow
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity
import com.zalmevex.promotersdk.v2.util.LoginStatusBroadCast
import com.zalmevex.promotersdk.v2.util.view.ConsentDialogInterface
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountInterface
import com.google.android.material.navigation.NavigationView
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class MainControler : BaseActivity<PromoterActivityMainControlerBinding>(),
    NavigationView.OnNavigationItemSelectedListener, ConsentDialogInterface,
    PratinidhiAccountInterface, SdkInitializeCallback {


    private var toggle: ActionBarDrawerToggle? = null
    private var consentPratinidhiMainFlow: ConsentPratinidhiMainFlow? = null
    private var fragment: Fragment? = null
    private var backStack: String? = null
    private var userCampingKey: String? = null
    private var constantFloatingPermission: Int = 100
    private var gpsEnableorNot = 10901
    private var reject: Boolean = false
    private var closereject: Boolean = false
    private var lastTranslate: Float = 0f
    lateinit var mProgressBar: ProgressBar
    private var mainControlerFactory: MainControlerFactory? = null

    var awNetworkModule: AWNetworkModule? = null
    private var awAttendanceFactory: AWAttendanceFactory? = null
    lateinit var awAttendanceViewModel: AW_AttendanceViewModel

    private val myPermissionsRequestLocation = 1011

    lateinit var viewModel: MainControlerViewModel
    private var userTypeMasterVo: List<UserTypeMasterVo> = ArrayList()
    private var mLoginVo: LoginVO.LoginBody? = null

    lateinit var mBundle: Bundle
    private var mListAdapter: MenuExpandableListAdapter? = null

    lateinit var mListget: List<MenuDetailVO>

    lateinit var roleId: String
    lateinit var userId: String
    private var mAttendanceInListUptoLastSync: HashSet<PendingTaskVO> = HashSet()
    private var mAttendanceOutListUptoLastSync: HashSet<PendingTaskVO> = HashSet()
    private var mProfileListUptoLastSync: HashSet<PendingTaskVO> = HashSet()
    private var mNotificationListUptoLastSync: HashSet<PendingTaskVO> = HashSet()

    private var selectedFragment: Fragment? = null
    internal lateinit var menuDetailList: List<MenuDetailsDisplay>
    private var isSelected: Boolean = false
    private var map: HashMap<String, String>? = null
    private var acqIdList: ArrayList<Int>? = null
    private val loginStatusBroadCast: LoginStatusBroadCast = LoginStatusBroadCast()

    private var permissionByPass: Boolean = true


    private fun callSaveAndMarkAttendance(
        data: AttendanceRequestVO, attendanceType: String
    ) {
        SDKLogUtils.logE(SDKLogUtils.TAG, "callSaveAndMarkAttendance data sending to backend $data")
        // A failure to cache the location is ignored so the attendance call still goes out.
        try {
            PreferenceManager.saveSDKLatlong(this, data.latitude, data.longitude, data.altitude)
        } catch (e: Exception) {

        }
        // Each call builds a fresh module and replaces the shared awNetworkModule reference with
        // it.
        val module = AWNetworkModule(this)
        awNetworkModule = module
        val mRepo: AWLoginNetworkRepository =
            AWLoginNetworkRepository(this, module, data, attendanceType)
        // Shown here and hidden only in the callback, so the bar stays visible until the save
        // reports a status.
        binding.promoterAppBarView.mainProgressBar
            .visibility = View.VISIBLE
        mRepo.saveUserAttendanceImage { status ->
            binding.promoterAppBarView.mainProgressBar
                .visibility = View.GONE
            Toast.makeText(this, status, Toast.LENGTH_LONG).show()
        }
    }

    private fun callLogoutAWMarkAttendance(
        data: AttendanceRequestVO, attendanceType: String
    ) {
        SDKLogUtils.logE(SDKLogUtils.TAG, "callLogoutAWMarkAttendance data sending to backend $data")
        try {
            PreferenceManager.saveSDKLatlong(
                this,
                data.latitude,
                data.longitude,
                data.altitude
            )
        } catch (e: Exception) {

        }
        val module = AWNetworkModule(this)
        awNetworkModule = module
        // Needs mLoginVo to be loaded before logout attendance is sent; otherwise the !! throws.
        val mRepo: AWAttendanceLogoutNetworkRepository =
            AWAttendanceLogoutNetworkRepository(
                this, module, data, attendanceType, mLoginVo!!.userDetail.userID
            )
        mRepo.saveUserAttendanceImage()
    }

    private fun createAWAttendanceViewModel(): AWAttendanceFactory {
        awNetworkModule = AWNetworkModule(this)
        // These lazies are all forced by the return below, since building the factory reads each
        // use case in turn. awNetworkModule must be set first because both repositories read it
        // with !!.
        val attendanceRepositoryImpl by lazy { AttendanceRepositoryImpl(awNetworkModule!!) }
        val attendanceUseCase by lazy { AttendanceUseCase(attendanceRepositoryImpl) }
        val saveAttendanceRepositoryImpl by lazy {
            SaveAttendanceRepositoryImpl(awNetworkModule!!, this)
        }
        val saveAttendanceUseCase by lazy { SaveAttendanceUseCase(saveAttendanceRepositoryImpl) }
        val awAttendanceFactory by lazy { AWAttendanceFactory(attendanceUseCase, saveAttendanceUseCase) }
        return awAttendanceFactory
    }

    private fun backPressManage() {
        // While any fragment is on the back stack the up arrow replaces the drawer icon; when the
        // stack empties the drawer icon comes back.
        supportFragmentManager.addOnBackStackChangedListener {
            try {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    toggle?.isDrawerIndicatorEnabled = false
                    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                } else {
                    supportActionBar!!.setDisplayHomeAsUpEnabled(false)
                    toggle?.isDrawerIndicatorEnabled = true
                }
            } catch (e: Exception) {
                return@addOnBackStackChangedListener
            }
        }
    }

    private fun callBubbleView() {
        val permmission_granted =
            PermissionUtil.isLocationPermissionGranted(this)

        // The location permission is checked first; tracking and the bubble are set up only once
        // it is granted and the user is authorised.
        if (permmission_granted) {

            if (TrackUtils.isAuthrisedUser(this)) {
                if (!CommonUtility.checkGPSEnabled(this)) {
                    CommonUtility.checkGPS(this)
                }
                try {
                    TrackingDataImpl
                        .getAirtelWorkSDKTrackingData(this)
                } catch (e: Exception) {

                }
                checkFloatingPermission()
            }
        } else {
            // When a rationale is due the permission is requested again; otherwise the app
            // settings page is opened, since a request dialog would not be shown.
            val shouldRequest =
                PermissionUtil.shouldShowRequestPermissionRationale(this)
            if (shouldRequest) {
                PermissionUtil.getLocationPermission(this)
            } else {
                PermissionUtil.openLocationPermissionPage(this)
            }
        }
    }

    private fun checkFloatingPermission() {
        // Overlay permission is a runtime grant only from API 23 on, so older devices always take
        // the else branch and go straight to the popup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !CommonUtility.canDrawOverlays(this)) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle("Permission")
            alertDialog
                .setMessage("Please Allow Permission Apps can draw on top of other apps")
            // Not cancelable, so the dialog can only be closed with Allow, which opens settings.
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton("Allow") { _, _ ->
                // Opens the system page for the "draw over other apps" permission
                try {
                    // The request code lets onActivityResult recognise the return from the overlay
                    // settings page; the package URI opens the page for this app only.
                    startActivityForResult(
                        Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                            .setData(Uri.parse("package:$packageName")),
                        constantFloatingPermission
                    )
                } catch (e: Exception) {
                }
            }
            val alert = alertDialog.create()
            alert.show()
            // Analytics calls are each wrapped on their own so a failed upload never stops the
            // permission flow or the next upload.
            try {
                FirebaseAnalytic(this).upload_Bubble_Permison("Disable")
            } catch (e: java.lang.Exception) {
            }
        } else {
            CommonUtility.showPopupAndGetPermission(this)

            try {
                FirebaseAnalytic(this).upload_Bubble_Permison("Enabled")
            } catch (e: java.lang.Exception) {
            }
        }

        try {
            FirebaseAnalytic(this).uploadBubbleStarted("MainControler", 1)
        } catch (e: java.lang.Exception) {
        }
    }


    private fun checkSessionExpire() {
        // A lost login clears the login and attendance flags before the activity closes, so a
        // restart does not treat the user as logged in.
        if (!PreferenceManager.isUserLoggedIn(this)) {
            PreferenceManager.setLogin(this, false)
            PreferenceManager.setAttendaceAvailability(this, false)
            finish()
            if ("SDK".equals("APP", ignoreCase = true)) {
                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                startActivity(intent)
                overridePendingTransition(0, 0)
            } else {
                CommonUtility.navigateToLogout()
            }
            // Web view data and sync are stopped after navigation is triggered, so nothing from
            // the old session keeps running.
            CommonUtility.cleanWebView(this)
            CommonUtility.stop_sync(this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun displaySelectedUserType() {
        var isSelectedUSER = PreferenceManager.getUserSelection(this)
        if (isSelectedUSER == "BOTH") {
            for (userTypeMasterVO in mLoginVo!!.userTypeMasterVO) {
                if (userTypeMasterVO.userTypeCode == isSelectedUSER) {
                    isSelectedUSER = userTypeMasterVO.userTypeCode
                }

            }
        }

        // Only the first group that matches the selected user type and has a valid list is used;
        // its first menu item becomes the opening screen, and the loop stops there.
        for (i in menuDetailList.indices) {

            if (menuDetailList[i].userType == isSelectedUSER && CommonUtility.isValidList(
                    menuDetailList[i].menuDetailVOList
                )
            ) {
                navigateParentFragment(
                    menuDetailList[i].menuDetailVOList[0].featureId.toInt(),
                    menuDetailList[i].menuDetailVOList[0].menuName ?: ""
                )
                // The matched group's type is saved as the selection so the next launch opens the
                // same group.
                PreferenceManager.putUserSelection(this, menuDetailList[i].userType)
                isSelected = false
                binding.promoterControlerDrawerContentView.iconRotate.rotation = 0f
                binding.promoterControlerDrawerContentView.mUserRecyclerview.visibility = View.GONE
                binding.promoterControlerDrawerContentView.mExpendableListView.visibility = View.VISIBLE
                enableNewExpandableList(menuDetailList[i])
                break
            }
        }

        // The stored value "BOTH" is shown to the user as "ALL".
        if (isSelectedUSER == "BOTH") {
            binding.promoterControlerDrawerContentView.mTvselectedUser.text = "ALL"
        } else {
            binding.promoterControlerDrawerContentView.mTvselectedUser.text = isSelectedUSER
        }
    }

    companion object {

        private var openAirtelWorksMenuItemCallback: OpenAirtelWorksMenuItemCallback? = null
        private var  promoterAttendanceCallback: PromoterAttendanceCallback? = null

        private const val TAG = "MainControler"

        private var mainControler: MainControler? = null

        private var mEngagmentBack: Int = 1

    }
}
