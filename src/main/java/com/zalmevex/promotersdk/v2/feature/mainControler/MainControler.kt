/*
 * Drives one activity whose whole state comes from the login body carried in the launching
 * intent's "bundle" extra. onCreate restores the four pending-task sets, reads that body into
 * mLoginVo, userId and roleId, builds the view model, registers on the event bus and sets up the
 * toolbar and drawer; landingAsPerUser then loads the persisted menu and opens a first screen
 * through navigateParentFragment. The navigate methods share the mutable fragment field, and they
 * use the toolbar title as the back-stack entry name, which popBack later restores as the header.
 * Almost every method dereferences mLoginVo with !!, so getBundleData must have run first;
 * requestNotificationCounts and the drawer click handlers also need the list built by
 * enableNewExpandableList. Attendance images reach the server through location subscriptions that
 * either send a stored image or download the login image first.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.ExpandableListView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.material.navigation.NavigationView
import com.squareup.otto.Subscribe
import com.zalmevex.agile.learning.util.DialogClickListener
import com.zalmevex.agile.sdk.login.lib.LoginDataModel
import com.zalmevex.agile.sdk.login.lib.NormalFlowCallback
import com.zalmevex.ihelp.IHelpSdk
import com.zalmevex.ihelp.dao.UserData
import com.zalmevex.ihelp.dao.submit.SubmitRequest
import com.zalmevex.ihelp.delegates.SdkInitializeCallback
import com.zalmevex.promotersdk.activity.PrivacyPolicyActivity
import com.zalmevex.promotersdk.app.CustomerEngagement.LeadCaptureFragment
import com.zalmevex.promotersdk.app.DynamicWebUrlActivityAmbassador
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter
import com.zalmevex.promotersdk.app.commonutils.BusProvider
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.Constants
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog
import com.zalmevex.promotersdk.app.commonutils.DeviceUtils
import com.zalmevex.promotersdk.app.commonutils.FirebaseAnalytic
import com.zalmevex.promotersdk.app.commonutils.FontManager
import com.zalmevex.promotersdk.app.commonutils.LocalPersistence
import com.zalmevex.promotersdk.app.commonutils.LogUtils
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.commonutils.WaveProgress
import com.zalmevex.promotersdk.app.databinding.PromoterActivityMainControlerBinding
import com.zalmevex.promotersdk.app.fragments.AddStoreSaleData
import com.zalmevex.promotersdk.app.fragments.AttendanceInOutetailFragment
import com.zalmevex.promotersdk.app.fragments.AttendanceStatusFragment
import com.zalmevex.promotersdk.app.fragments.CalendarViewFragment
import com.zalmevex.promotersdk.app.fragments.DGFetchTrackRecord
import com.zalmevex.promotersdk.app.fragments.DGHallOfFameFragment
import com.zalmevex.promotersdk.app.fragments.DGUsersListFragment
import com.zalmevex.promotersdk.app.fragments.DashboardTMandPromoter
import com.zalmevex.promotersdk.app.fragments.DetailviewEditProfileApproval
import com.zalmevex.promotersdk.app.fragments.DetailviewProfileApproval
import com.zalmevex.promotersdk.app.fragments.FileInsuranceFragment
import com.zalmevex.promotersdk.app.fragments.HistoryFragment
import com.zalmevex.promotersdk.app.fragments.HistoryLogDetailFragment
import com.zalmevex.promotersdk.app.fragments.InputJioDetailsFragment
import com.zalmevex.promotersdk.app.fragments.PromoterAttendanceApproval
import com.zalmevex.promotersdk.app.fragments.PromoterEditProfile
import com.zalmevex.promotersdk.app.fragments.PromoterHeirarchyFragment
import com.zalmevex.promotersdk.app.fragments.ShortCodeFragment
import com.zalmevex.promotersdk.app.fragments.ShortCodeList
import com.zalmevex.promotersdk.app.fragments.StoreDetailFragment
import com.zalmevex.promotersdk.app.fragments.StoreProfileApprovalFragment
import com.zalmevex.promotersdk.app.fragments.TMApprovalListFragment
import com.zalmevex.promotersdk.app.fragments.TMAttendanceListFragment
import com.zalmevex.promotersdk.app.fragments.TMEditProfileApprovalFragment
import com.zalmevex.promotersdk.app.fragments.TMPromoterProfileFragment
import com.zalmevex.promotersdk.app.fragments.TMStoreListFragment
import com.zalmevex.promotersdk.app.fragments.TMStoreProfileApprovalFragment
import com.zalmevex.promotersdk.app.fragments.ViewMoreHistoryLogsFragment
import com.zalmevex.promotersdk.app.fragments.ViewStoreProfile
import com.zalmevex.promotersdk.app.fragments.WebViewCloudCallActivity
import com.zalmevex.promotersdk.app.fragments.WebViewFragment
import com.zalmevex.promotersdk.app.fragments.WhiteListNumberFragment
import com.zalmevex.promotersdk.app.gps.GPSTracker
import com.zalmevex.promotersdk.app.location_tracking.PermissionUtil
import com.zalmevex.promotersdk.app.location_tracking.TrackUtils
import com.zalmevex.promotersdk.app.navigationDrawer.DrawerCommonUtility
import com.zalmevex.promotersdk.app.network.factory.FactoryMain
import com.zalmevex.promotersdk.app.network.factory.OnResponse
import com.zalmevex.promotersdk.app.network.factory.PayloadType
import com.zalmevex.promotersdk.app.otp.GatewayConstants
import com.zalmevex.promotersdk.app.pincode.PromoterPincodeApprovalFragment
import com.zalmevex.promotersdk.app.pincode.PromoterPincodeUpdateFragment
import com.zalmevex.promotersdk.app.pincode.TLPincodeListFragment
import com.zalmevex.promotersdk.app.promoterTracking.FusedLocationService
import com.zalmevex.promotersdk.app.security.AesUtil
import com.zalmevex.promotersdk.app.userTrack.fragment.UserTrackList
import com.zalmevex.promotersdk.app.vo.AttendanceStatus
import com.zalmevex.promotersdk.app.vo.CPARequestVO
import com.zalmevex.promotersdk.app.vo.CPFRequestVO
import com.zalmevex.promotersdk.app.vo.DGEditProfileApprovalVo
import com.zalmevex.promotersdk.app.vo.DGProfileApprovalUserBody
import com.zalmevex.promotersdk.app.vo.DGProfileApprovalVo
import com.zalmevex.promotersdk.app.vo.DGStoreProfileApprovalVo
import com.zalmevex.promotersdk.app.vo.HistoryLogVO
import com.zalmevex.promotersdk.app.vo.IMEIMsisdnResponseVo
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.LoginVO.LoginBody
import com.zalmevex.promotersdk.app.vo.MenuDetailVO
import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay
import com.zalmevex.promotersdk.app.vo.OttoEvent
import com.zalmevex.promotersdk.app.vo.PendingTaskVO
import com.zalmevex.promotersdk.app.vo.SaleHistoryDetailsVO
import com.zalmevex.promotersdk.app.vo.StoreDetailVo
import com.zalmevex.promotersdk.app.vo.UserProfileVO
import com.zalmevex.promotersdk.app.vo.UserTypeMasterVo
import com.zalmevex.promotersdk.customviews.DividerItemDecoration
import com.zalmevex.promotersdk.imageloadinglib.LoadImage
import com.zalmevex.promotersdk.notificationmanager.NotificationRouting
import com.zalmevex.promotersdk.ottoevents.DGProfileApprovalEventToActivity
import com.zalmevex.promotersdk.ottoevents.DetailViewApprovalEventToActivity
import com.zalmevex.promotersdk.ottoevents.DetailViewAttendanceEventToActivity
import com.zalmevex.promotersdk.ottoevents.RelaunchActionList
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent
import com.zalmevex.promotersdk.sdk.OpenAirtelWorksMenuItemCallback
import com.zalmevex.promotersdk.sdk.PromoterAttendanceCallback
import com.zalmevex.promotersdk.sdk.SDKLogUtils
import com.zalmevex.promotersdk.sdk.attendance.AWAttendanceFactory
import com.zalmevex.promotersdk.sdk.awrepository.AWAttendanceLogoutNetworkRepository
import com.zalmevex.promotersdk.sdk.awrepository.AWImageUploadAsyncRepository
import com.zalmevex.promotersdk.sdk.awrepository.AWLoginNetworkRepository
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule
import com.zalmevex.promotersdk.sdk.network.tracking.TrackingDataImpl
import com.zalmevex.promotersdk.sdk.repository.impl.AttendanceRepositoryImpl
import com.zalmevex.promotersdk.sdk.repository.impl.SaveAttendanceRepositoryImpl
import com.zalmevex.promotersdk.sdk.usecase.AttendanceUseCase
import com.zalmevex.promotersdk.sdk.usecase.SaveAttendanceUseCase
import com.zalmevex.promotersdk.sdk.viewmodel.AW_AttendanceViewModel
import com.zalmevex.promotersdk.v2.NewPromoterApplication
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.feature.attendance.AttendenceActivity
import com.zalmevex.promotersdk.v2.feature.attendance.CPAttendanceApproval
import com.zalmevex.promotersdk.v2.feature.consentPratinidhi.ConsentPratinidhiMainFlow
import com.zalmevex.promotersdk.v2.feature.cp_activities.CampingLocationFragment
import com.zalmevex.promotersdk.v2.feature.cp_activities.CpActivitiesCommonActivity
import com.zalmevex.promotersdk.v2.feature.cpattendanceapproval.CPAttendanceapprovalFragment
import com.zalmevex.promotersdk.v2.feature.customerJourney.CustomerJourneyActivity
import com.zalmevex.promotersdk.v2.feature.home.HomeFragment
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity
import com.zalmevex.promotersdk.v2.feature.mapnotification.CPMApapprovalFragment
import com.zalmevex.promotersdk.v2.feature.mapnotification.MapViewnotificationsFragment
import com.zalmevex.promotersdk.v2.feature.performance.PerformanceFragment
import com.zalmevex.promotersdk.v2.model.MapAttendanceBody
import com.zalmevex.promotersdk.v2.repository.impl.MainRepositoryImpl
import com.zalmevex.promotersdk.v2.repository.impl.UserRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.CPAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.CPUpdateAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiStatusUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiUpdateUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPAOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPFOtpUseCase
import com.zalmevex.promotersdk.v2.util.AppLocationManager
import com.zalmevex.promotersdk.v2.util.LoginStatusBroadCast
import com.zalmevex.promotersdk.v2.util.view.ConsentDialogInterface
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Main SDK screen. It hosts the navigation drawer built from the user's menu and maps menu ids to
 * fragments or activities in content_frame. It receives Otto bus events once it has registered in
 * onCreate, the consent, account and help SDK callbacks, and it runs the notification counts, the
 * camping dialog and the logout attendance flow.
 */
@Suppress("DEPRECATION")
class MainControler : BaseActivity<PromoterActivityMainControlerBinding>(),
    NavigationView.OnNavigationItemSelectedListener, ConsentDialogInterface,
    PratinidhiAccountInterface, SdkInitializeCallback {


    /**
     * Created in setDrawer. backPressManage and popBack switch it between the drawer indicator and
     * the up arrow, depending on whether the fragment back stack is empty.
     */
    private lateinit var toggle: ActionBarDrawerToggle
    /**
     * Created in onCreate after the landing screen opens. consentPratinidhiFeedback asks it to
     * show the consent popup, so until onCreate reaches that step the call does nothing.
     */
    var consentPratinidhiMainFlow: ConsentPratinidhiMainFlow? = null
    /**
     * Shared result slot of every navigate method: a branch assigns a new fragment and the common
     * tail commits it. The value is never cleared, so a branch that assigns nothing leaves the
     * tail to commit the fragment from the previous navigation again.
     */
    private var fragment: Fragment? = null
    /**
     * Written only by setCalenderResponse. The drawer navigation keeps using fragment, so a
     * calendar reply does not change what those methods commit.
     */
    private var mFragment: Fragment? = null
    /**
     * setHeaderText rewrites this on every title change, so it normally equals the toolbar title.
     * It is the fragment tag for menu id 9 and the back-stack name in openPincodeApprovalFragment;
     * other methods read the header into a local of the same name instead.
     */
    private var backStack: String? = null
    /**
     * Set through setCampingKey when landingAsPerUser finds active camping, and read by menu id
     * 62. Reading it before it is set throws, and navigateParentFragment's catch only logs that,
     * so no end-camping dialog appears.
     */
    private lateinit var userCampingKey: String
    /**
     * Request code for the overlay settings page. onActivityResult routes it back to
     * callBubbleView, which checks the permission again.
     */
    private var constantFloatingPermission: Int = 100
    /**
     * Request code that onActivityResult answers by running the GPS check again.
     */
    private var gpsEnableorNot = 10901
    private var reject: Boolean = false
    private var closereject: Boolean = false
    private var lastTranslate: Float = 0f
    /**
     * Bound in enableNewExpandableList to the drawer's R.id.pb bar and handed to the profile image
     * loader together with the image view.
     */
    internal lateinit var mProgressBar: ProgressBar
    private var mainControlerFactory: MainControlerFactory? = null

    /**
     * Each attendance upload creates a new module and stores it here, so the field holds the
     * module from the latest call.
     */
    var awNetworkModule: AWNetworkModule? = null
    private var awAttendanceFactory: AWAttendanceFactory? = null
    lateinit var awAttendanceViewModel: AW_AttendanceViewModel

    private val myPermissionsRequestLocation = PermissionUtil.MY_PERMISSIONS_REQUEST_LOCATION

    /**
     * Assigned in onCreate from mainControlerFactory. The consent and OTP callbacks call it
     * directly, so they need onCreate to have got that far.
     */
    lateinit var viewModel: MainControlerViewModel
    private var userTypeMasterVo: List<UserTypeMasterVo> = ArrayList()
    /**
     * Set by getBundleData from the intent. Most methods dereference it with !!, so calling them
     * before that throws a NullPointerException.
     */
    internal var mLoginVo: LoginVO.LoginBody? = null

    /**
     * The launching intent's "bundle" extra, kept as one object. navigateParentFragment adds
     * "user_type" and "user_id" to it, and the day-out branches add the user's coordinates and
     * distance, so keys added for one screen are still in it when the next screen receives it.
     */
    internal lateinit var mBundle: Bundle
    /**
     * Created in enableNewExpandableList over mListget. requestNotificationCounts writes counts
     * onto the list items and then notifies this adapter.
     */
    var mListAdapter: MenuExpandableListAdapter? = null

    /**
     * Drawer groups for the selected user type, as built by DrawerCommonUtility. The group and
     * child click handlers index it by position, and the count request writes into its items.
     */
    internal lateinit var mListget: List<MenuDetailVO>

    /**
     * Set in getBundleData from the login body's role. getRoleId reads it with a fallback, while
     * menu id 202 reads it directly.
     */
    internal lateinit var roleId: String
    /**
     * Set in getBundleData. Menu ids 27, 70 and 202 read it without a fallback, whereas
     * getUserId_2 returns "0" while it is unset.
     */
    internal lateinit var userId: String
    /**
     * Being HashSets, these hold each PendingTaskVO at most once. They are emptied when the user
     * opens the matching list screen.
     */
    private var mAttendanceInListUptoLastSync: HashSet<PendingTaskVO> = HashSet()
    /**
     * Only setmAttendanceOutListUptoLastSync adds to this set and no menu id clears it; the other
     * three sets are emptied by their list screens.
     */
    private var mAttendanceOutListUptoLastSync: HashSet<PendingTaskVO> = HashSet()
    private var mProfileListUptoLastSync: HashSet<PendingTaskVO> = HashSet()
    private var mNotificationListUptoLastSync: HashSet<PendingTaskVO> = HashSet()

    /**
     * A fragment sets this through setBackPressHandler. The Back callback and updateTMAttendance
     * act on it only when it is a PromoterAttendanceApproval.
     */
    private var selectedFragment: Fragment? = null
    /**
     * Loaded from the "UserMenuDetails" file in landingAsPerUser, one entry per user type. Index 0
     * is the fallback used for the landing screen and after camping ends.
     */
    internal lateinit var menuDetailList: List<MenuDetailsDisplay>
    /**
     * True while the user-type list is open in place of the menu. Tapping the selectUser row flips
     * it, and any selection resets it to false with the arrow back at 0 degrees.
     */
    private var isSelected: Boolean = false
    /**
     * Filled in onCreate with "user_id" (empty when the login body has none) and "lobId".
     */
    private var map: HashMap<String, String>? = null
    private var acqIdList: ArrayList<Int>? = null
    /**
     * Registered for the recovery-login action in registerRecover and unregistered in onDestroy.
     */
    private val loginStatusBroadCast: LoginStatusBroadCast = LoginStatusBroadCast()

    private var permissionByPass: Boolean = true



    /**
     * Marks attendance with an image already in hand. It saves the coordinates, creates a new
     * network module and lets the login repository upload; the main progress bar stays visible
     * until the repository's callback returns a status, which is then shown as a toast.
     */
    internal fun callSaveAndMarkAttendance(
        data: AttendanceRequestVO, attendanceType: String
    ) {
        SDKLogUtils.logE(SDKLogUtils.TAG, "callSaveAndMarkAttendance data sending to backend $data")
        try {
            // The coordinates arrive as strings. If one does not parse as a number the exception
            // is swallowed and nothing is saved, but the upload below still goes ahead.
            PreferenceManager.saveSDKLatlong(this, data.latitude?.toDouble(), data.longitude?.toDouble(), data.altitude?.toDouble())
        } catch (e: Exception) {

        }
        val module = AWNetworkModule(this)
        awNetworkModule = module
        val mRepo: AWLoginNetworkRepository =
            AWLoginNetworkRepository(this, module, data, attendanceType)
        // Hidden again only in the callback below, once the repository reports a status.
        binding.promoterAppBarView.mainProgressBar
            .visibility = View.VISIBLE
        mRepo.saveUserAttendanceImage { status ->
            binding.promoterAppBarView.mainProgressBar
                .visibility = View.GONE
            Toast.makeText(this, status, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Logout counterpart of callSaveAndMarkAttendance. The coordinates are saved the same way, but
     * the logout repository also receives the user id, so mLoginVo must be set; no progress bar or
     * toast is shown here.
     */
    internal fun callLogoutAWMarkAttendance(
        data: AttendanceRequestVO, attendanceType: String
    ) {
        SDKLogUtils.logE(SDKLogUtils.TAG, "callLogoutAWMarkAttendance data sending to backend $data")
        try {
            PreferenceManager.saveSDKLatlong(
                this,
                data.latitude?.toDouble(),
                data.longitude?.toDouble(),
                data.altitude?.toDouble()
            )
        } catch (e: Exception) {

        }
        val module = AWNetworkModule(this)
        awNetworkModule = module
        val mRepo: AWAttendanceLogoutNetworkRepository =
            AWAttendanceLogoutNetworkRepository(
                this, module, data, attendanceType, mLoginVo!!.userDetail.userID
            )
        mRepo.saveUserAttendanceImage()
    }

    /**
     * Every `by lazy` local is resolved on first read. Returning awAttendanceFactory reads it,
     * which builds both use cases and both repositories on the module assigned just above, so the
     * laziness defers nothing past this call.
     */
    private fun createAWAttendanceViewModel(): AWAttendanceFactory {
        awNetworkModule = AWNetworkModule(this)
        val attendanceRepositoryImpl by lazy { AttendanceRepositoryImpl(awNetworkModule!!) }
        val attendanceUseCase by lazy { AttendanceUseCase(attendanceRepositoryImpl) }
        val saveAttendanceRepositoryImpl by lazy {
            SaveAttendanceRepositoryImpl(awNetworkModule!!, this)
        }
        val saveAttendanceUseCase by lazy { SaveAttendanceUseCase(saveAttendanceRepositoryImpl) }
        val awAttendanceFactory by lazy { AWAttendanceFactory(attendanceUseCase, saveAttendanceUseCase) }
        return awAttendanceFactory
    }

    /**
     * Keeps the toolbar in step with the fragment back stack. With one or more entries it shows
     * the up arrow and hides the drawer indicator; with none it restores the indicator. Any
     * exception, for example a missing action bar, just ends that listener run.
     */
    private fun backPressManage() {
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

    /**
     * Entry point for location tracking. With location permission and an authorised user, it asks
     * for GPS when GPS is off, fetches the tracking data and moves on to the overlay permission.
     * Without permission it asks again when a rationale is due, and otherwise opens the permission
     * page. onActivityResult, onRequestPermissionsResult and a successful recovery login all call
     * it again.
     */
    private fun callBubbleView() {
        val permmission_granted =
            PermissionUtil.isLocationPermissionGranted(this)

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
            val shouldRequest =
                PermissionUtil.shouldShowRequestPermissionRationale(this)
            if (shouldRequest) {
                PermissionUtil.getLocationPermission(this)
            } else {
                PermissionUtil.openLocationPermissionPage(this)
            }
        }
    }

    /**
     * On API 23 and above without overlay permission, it shows a dialog that cannot be cancelled
     * and has only an Allow button. Returning from the settings page comes back through
     * onActivityResult and callBubbleView, so the dialog appears again until the permission is
     * granted. Otherwise it shows the popup step. Each outcome is logged to analytics, and the
     * started event below is sent in both cases.
     */
    private fun checkFloatingPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !CommonUtility.canDrawOverlays(this)) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle("Permission")
            alertDialog
                .setMessage("Please Allow Permission Apps can draw on top of other apps")
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton("Allow") { _, _ ->
                // Opens the system page for the "draw over other apps" permission
                try {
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


    /**
     * Called from onResume. If the stored login flag says the user is logged out, it clears the
     * login and attendance flags and finishes this activity. It then opens LoginActivity for the
     * APP flavour or calls CommonUtility.navigateToLogout otherwise, and finally clears web view
     * data and stops syncing.
     */
    private fun checkSessionExpire() {
        if (!PreferenceManager.isUserLoggedIn(this)) {
            PreferenceManager.setLogin(this, false)
            PreferenceManager.setAttendaceAvailability(this, false)
            // finish only marks the activity to close after this call returns, so the login screen
            // can still be started and the cleanup below still runs.
            finish()
            if (Constants.FLAVOUR.equals("APP", ignoreCase = true)) {
                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                startActivity(intent)
                overridePendingTransition(0, 0)
            } else {
                CommonUtility.navigateToLogout()
            }
            CommonUtility.cleanWebView(this)
            CommonUtility.stop_sync(this)
        }
    }

    /**
     * Opens the first menu item of the group whose user type matches the stored selection,
     * rebuilds the drawer list for that group and writes the selection into the header label. The
     * loop stops at the first group with a matching type and a non-empty menu list; when none
     * matches, nothing is opened and only the label changes.
     */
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

        for (i in menuDetailList.indices) {

            if (menuDetailList[i].userType == isSelectedUSER && CommonUtility.isValidList(
                    menuDetailList[i].menuDetailVOList
                )
            ) {
                navigateParentFragment(
                    menuDetailList[i].menuDetailVOList[0].featureId.toInt(),
                    menuDetailList[i].menuDetailVOList[0].menuName ?: ""
                )
                PreferenceManager.putUserSelection(this, menuDetailList[i].userType)
                isSelected = false
                binding.promoterControlerDrawerContentView.iconRotate.rotation = 0f
                binding.promoterControlerDrawerContentView.mUserRecyclerview.visibility = View.GONE
                binding.promoterControlerDrawerContentView.mExpendableListView.visibility = View.VISIBLE
                enableNewExpandableList(menuDetailList[i])
                break
            }
        }

        // The stored value "BOTH" is shown as "ALL"; any other code is shown as stored.
        if (isSelectedUSER == "BOTH") {
            binding.promoterControlerDrawerContentView.mTvselectedUser.text = "ALL"
        } else {
            binding.promoterControlerDrawerContentView.mTvselectedUser.text = isSelectedUSER
        }
    }


    /**
     * Restores the four sync sets only when a saved bundle exists; on a fresh start they stay
     * empty, as they do for a key the bundle lacks. The keys must match the ones used when saving;
     * note the notification key has no "m" prefix.
     */
    private fun savedInstance(savedInstanceState: Bundle?) {
        if(savedInstanceState != null){
            mNotificationListUptoLastSync = savedInstanceState.getSerializable("notificationListUptoLastSync") as? HashSet<PendingTaskVO> ?: mNotificationListUptoLastSync
            mAttendanceInListUptoLastSync = savedInstanceState.getSerializable("mAttendanceInListUptoLastSync") as? HashSet<PendingTaskVO> ?: mAttendanceInListUptoLastSync
            mAttendanceOutListUptoLastSync = savedInstanceState.getSerializable("mAttendanceOutListUptoLastSync") as? HashSet<PendingTaskVO> ?: mAttendanceOutListUptoLastSync
            mProfileListUptoLastSync = savedInstanceState.getSerializable("mProfileListUptoLastSync") as? HashSet<PendingTaskVO> ?: mProfileListUptoLastSync
        }
    }

    /**
     * Handles a bus reply with id 30. It wraps the status in a calendar fragment, empties the back
     * stack at once and makes that fragment the root screen. It sets the activity title, not the
     * toolbar text that setHeaderText writes.
     */
    private fun setCalenderResponse(attendanceStatus: AttendanceStatus) {
        backStack = "Attendance Status"
        title = "Attendance Status"
        val bundle = Bundle()
        bundle.putSerializable("attendance_status", attendanceStatus)
        mFragment = CalendarViewFragment.newInstance(bundle)
        // popbackStack pops synchronously, so every earlier entry is gone before the replace below
        // is committed.
        popbackStack()
        val fragment = mFragment
        if (fragment != null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.content_frame,
                fragment, backStack
            )
                .commit()
        }
    }

    /**
     * Builds the drawer toggle against the toolbar and wires keyboard hiding, content sliding and
     * the up-arrow click. Finally it sets the drawer lock from the camping state in the login
     * body. It reads mLoginVo with !!, so getBundleData must run first.
     */
    private fun setDrawer() {
        // The toggle below captures this as the whole-minute mark of the last count request. The
        // first drawer open only records it; later opens request counts once the minute has
        // advanced by at least one. Minutes are truncated: opens at 119,000 ms and 121,000 ms of
        // uptime give minutes 1 and 2, so a request goes out after two seconds, while opens at
        // 120,000 ms and 179,000 ms both give minute 2 and send nothing.
        var lastNotificationRequestMinute: Long = 0

        toggle = object : ActionBarDrawerToggle(
            this@MainControler, binding.drawerLayout,
            binding.promoterAppBarView.toolbar.toolbar, R.string.promoter_navigation_drawer_open,
            R.string.promoter_navigation_drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                try {
                    if (lastNotificationRequestMinute == 0L) {
                        lastNotificationRequestMinute =
                            TimeUnit.MILLISECONDS.toMinutes(
                                SystemClock.elapsedRealtime()
                            )
                    } else {
                        // check difference
                        val current =
                            TimeUnit.MILLISECONDS.toMinutes(
                                SystemClock.elapsedRealtime()
                            )
                        if ((current - lastNotificationRequestMinute) >= 1) {
                            lastNotificationRequestMinute = current
                            requestNotificationCounts()
                        }
                    }
                } catch (ignored: Exception){}
            }

            @SuppressLint("NewApi")
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                try {
                    val inputMethodManager: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        binding.drawerLayout.windowToken,
                        0
                    )

                    // The right-hand content moves with the drawer by the drawer's width times the
                    // slide offset. A 300-pixel panel at offset 0.5 shifts it 150 pixels, and a
                    // fully open drawer shifts it the whole 300.
                    val moveFactor: Float =
                        binding.promoterControlerDrawerContentView.llLeft.width * slideOffset
                    findViewById<View>(R.id.ll_right)!!.translationX = moveFactor
                }catch (e: Exception){
                    LogUtils.logE(TAG,e.message)
                }
            }
        }
        // setDrawerListener installs the toggle and addDrawerListener below adds a second
        // listener, so both receive drawer events.
        binding.drawerLayout.setDrawerListener(toggle)
        toggle.syncState()
        // While the drawer indicator is off, the toolbar arrow sends a Back press to the
        // dispatcher, where the callback from handleBackPress handles it.
        toggle.setToolbarNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // set methods to listen this event upon this activity.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                CommonUtility.hideKeyboard(this@MainControler)
            }
        })
        // A null tint list lets the menu icons keep their own colours.
        binding.navView.itemIconTintList = null

        CommonUtility.setTypeFaceRobotoRegular(this, binding.promoterControlerDrawerContentView.tvAppVersion, com.zalmevex.promotersdk.app.commonutils.Constants.ROBOTO_BOLD)
        binding.promoterControlerDrawerContentView.tvAppVersion.text = "Powered by Example Suite"

        // With no camping data the lock mode is left untouched.
        val campingVo = mLoginVo!!.campingLocationDataVO
        val navigationView = findViewById<NavigationView>(R.id.nav_view)!!
        navigationView.setNavigationItemSelectedListener(this@MainControler)

        // Role 16 always locks navigation; other roles follow the camping mode state
        if(campingVo != null){
            val campingModeActive = campingVo.campingLocationActive
            try{
                // contains matches a substring, so any role string with "16" in it takes this
                // branch. lockNavigation(true) unlocks the drawer and lockNavigation(false) locks
                // it closed.
                val role = mLoginVo!!.userDetail.role
                if(role.contains("16")){
                    lockNavigation(true)
                }else{
                    lockNavigation(campingModeActive)
                }
            }catch (ignored: Exception){}
        }
    }

    private fun setLoginVo(loginVo: LoginVO.LoginBody) {
        mLoginVo = loginVo
    }

    private fun setRoleId(roleId: String) {
        this.roleId = roleId
    }

    /**
     * The toolbar's own title is blank because setHeaderText writes titles into a separate text
     * view. This must run before backPressManage, which dereferences the support action bar.
     */
    private fun setToolBar() {
        binding.promoterAppBarView.toolbar.toolbar.title = ""
        binding.promoterAppBarView.toolbar.toolbar.setBackgroundColor(Color.RED)
        setSupportActionBar(binding.promoterAppBarView.toolbar.toolbar)
    }

    /**
     * Fills the user-type picker from the menu list and routes a tap to onUserTypeSelected. With a
     * null or empty list the selectUser row is hidden instead. It runs each time the picker opens.
     */
    private fun setValue(menuList: List<MenuDetailsDisplay>?) {
        if (CommonUtility.isValidList(menuList)) {
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager (
                    this,
                    RecyclerView.VERTICAL,
                    false
                )

            val dividerItemDecoration = DividerItemDecoration (
                binding.promoterControlerDrawerContentView.mUserRecyclerview.getContext(),
                (mLayoutManager as LinearLayoutManager).orientation
            )

            binding.promoterControlerDrawerContentView.mUserRecyclerview.addItemDecoration(dividerItemDecoration)
            binding.promoterControlerDrawerContentView.mUserRecyclerview.layoutManager = mLayoutManager
            val adapter = RecyclerViewAdapter (
                menuList,
                34, this
            )
            binding.promoterControlerDrawerContentView.mUserRecyclerview.adapter = adapter
            adapter.setOnItemClickListener { view, item, position ->
                onUserTypeSelected(view, item, position)
            }
        } else {
            binding.promoterControlerDrawerContentView.selectUser.visibility = View.GONE
        }
    }

    /**
     * Builds a login attendance request for each location update. A usable stored image (not null,
     * not containing "invalid", not the string "null") is sent at once with the update's latitude,
     * longitude and altitude. Otherwise the login image named in the login body is downloaded into
     * the app's DCIM folder with the auth headers, and the download listener takes over. Location
     * errors are dropped.
     */
    @SuppressLint("CheckResult")
    private fun updateAWAttendance(attendanceType: String) {
        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAttendanceCallback updateAWAttendance 1 ")
        val locationObservable =
            locationManager.subsribeCurrentLocation(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val consumer = Consumer<AppLocationManager.LocationData> { locationData ->
            val mAwAttendanceImage =
                PreferenceManager.getSDKAttendanceImage(this)
            val mobileNumber =
                PreferenceManager.getString(
                    this,
                    "SDK_MSISDN_KEY"
                )
            val version =
                PreferenceManager.getString(
                    this,
                    "SDK_AW_VERSION"
                )
            var attendanceRequestVO = AttendanceRequestVO()
            SDKLogUtils.logE(
                SDKLogUtils.TAG,
                "updateAttendanceCallback updateAWAttendance 2 "
            )
            if (mAwAttendanceImage != null && !mAwAttendanceImage.contains("invalid") && !mAwAttendanceImage.equals(
                    "null"
                )
            ) {
                val isStockIn = false
                val lat = locationData.lat.toString()
                val lng = locationData.long.toString()
                val altitude: String = locationData.location.getAltitude().toString()
                attendanceRequestVO = AttendanceRequestVO(
                    isStockIn, mAwAttendanceImage, lat, lng, altitude, version, mobileNumber, mobileNumber
                )

                SDKLogUtils.logE(
                    SDKLogUtils.TAG,
                    "updateAttendanceCallback updateAWAttendance 3 "
                )
                callSaveAndMarkAttendance(attendanceRequestVO, attendanceType)
            } else {
                SDKLogUtils.logE(
                    SDKLogUtils.TAG,
                    "updateAttendanceCallback updateAWAttendance 4 "
                )
                // The file name carries a timestamp to the second in yyyyMMdd_HHmmss form, so two
                // downloads started in the same second get the same name.
                val dirPath = getRootDirPath(this)
                val timeStamp = SimpleDateFormat(
                    "yyyyMMdd_HHmmss"
                )
                    .format(Date())
                val imageName = "crop_attendance_" + timeStamp + ".jpg"

                val awImageBase64 = getmLoginVo()?.userDetail?.loginAttendanceImage

                SDKLogUtils.logE(
                    SDKLogUtils.TAG,
                    "updateAttendanceCallback updateAWAttendance download $dirPath"
                )
                SDKLogUtils.logE(
                    SDKLogUtils.TAG,
                    "updateAttendanceCallback updateAWAttendance download $timeStamp"
                )
                SDKLogUtils.logE(
                    SDKLogUtils.TAG,
                    "updateAttendanceCallback updateAWAttendance download $imageName"
                )
                SDKLogUtils.logE(
                    SDKLogUtils.TAG,
                    "updateAttendanceCallback updateAWAttendance download $awImageBase64"
                )

                // A null, empty or malformed URL skips the download, so this update marks no
                // attendance and only the unsynced-image step below runs.
                if(awImageBase64 != null && awImageBase64 != ""){
                    if (URLUtil.isValidUrl(awImageBase64)) {
                        val token = PreferenceManager.getVerificationToken(this)
                        val downloadRequest = PRDownloader.download(awImageBase64, dirPath, imageName)
                            .setHeader("AuthToken", "Bearer $token")
                            .setHeader("ApplicationType",  "PROMOTER_APP")
                            .setHeader("userIdentifier", mLoginVo?.userDetail?.userID)
                            .build()

                        // The request, version and mobile number are passed in Ref.ObjectRef
                        // holders, so the listener gets a mutable reference to each value as it
                        // stands now.
                        downloadRequest.start(
                            UpdateAWAttendanceDownloadListener(
                                dirPath, imageName,
                                Ref.ObjectRef<AttendanceRequestVO?>().apply { element = attendanceRequestVO },
                                locationData,
                                Ref.ObjectRef<String>().apply { element = version },
                                Ref.ObjectRef<String>().apply { element = mobileNumber },
                                this, attendanceType
                            )
                        )
                    }
                }
            }
            // Runs on every location update, whether an image was sent, downloaded or neither.
            uploadPreviousUnSyncImage()
        }
        // location errors are ignored
        locationObservable.subscribe(consumer, Consumer<Throwable> { })
    }

    /**
     * Handles a tap in the picker: it stores the chosen type, closes the picker and reopens the
     * menu for that type.
     */
    private fun onUserTypeSelected(view: View, item: Any?, position: Int){
        val profileDetail = item as MenuDetailsDisplay
        // Stored before displaySelectedUserType runs, because that method reads the preference to
        // decide what to open.
        PreferenceManager.putUserSelection(this@MainControler, profileDetail.userType)
        isSelected = false
        binding.promoterControlerDrawerContentView.iconRotate.rotation = 0f
        binding.promoterControlerDrawerContentView.mUserRecyclerview.visibility = View.GONE
        binding.promoterControlerDrawerContentView.mExpendableListView.visibility = View.VISIBLE
        displaySelectedUserType()
        enableNewExpandableList(profileDetail)
    }



    /**
     * Counterpart of updateAWAttendance for images that were not synced. Each location update
     * either sends the stored image through the async repository, or downloads the login image
     * under an async_ prefixed name and leaves the rest to UpdateAsyncImageDownloadListener. It
     * uses its own location manager, and location errors are dropped.
     */
    @SuppressLint("CheckResult")
    private fun updateAsyncImage() {
        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage  1 ")
        locationManagerForAsyncImage.subsribeCurrentLocation(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ locationData ->
                val fileName = PreferenceManager.getSDKAttendanceImage(this@MainControler)
                SDKLogUtils.logE(SDKLogUtils.TAG, "imageUrl $fileName ")
                var attendanceRequest = AttendanceRequestVO()
                SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage 1  ")
                // Uses the same test for a usable image as updateAWAttendance. The request here
                // uses the five-argument constructor, without version or mobile number.
                if (fileName != null && !fileName.contains("invalid") && fileName != "null") {
                    attendanceRequest = AttendanceRequestVO(
                        false,
                        fileName,
                        locationData.lat.toString(),
                        locationData.long.toString(),
                        locationData.location.altitude.toString()
                    )
                    SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage  2 ")
                    uploadAsyncMarkAttendance(attendanceRequest)
                } else {
                    SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage 3 ")
                    val filePath = getRootDirPath(this@MainControler)
                    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                    val imageFileName = "async_crop_attendance_$timeStamp.jpg"
                    val url: String? =
                        getmLoginVo()?.userDetail?.loginAttendanceImage

                    SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage  download $filePath")
                    SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage  download $timeStamp")
                    SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage  download $imageFileName")
                    SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage  download $url")

                    // Downloads only for a non-empty string that URLUtil accepts as a URL;
                    // otherwise this update does nothing further.
                    if (!url.isNullOrEmpty() && url != "" && URLUtil.isValidUrl(url)) {
                        PRDownloader.download(url, filePath, imageFileName)
                            .setHeader(
                                "AuthToken",
                                "Bearer " + PreferenceManager.getVerificationToken(this@MainControler)
                            )
                            .setHeader("ApplicationType", "PROMOTER_APP")
                            .setHeader("userIdentifier", mLoginVo?.userDetail?.userID)
                            .build()
                            .start(
                                UpdateAsyncImageDownloadListener(
                                    filePath,
                                    imageFileName,
                                    Ref.ObjectRef<AttendanceRequestVO?>().apply { element = attendanceRequest },
                                    locationData,
                                    this@MainControler
                                )
                            )
                    }
                }
            }, {
            })
    }

    /**
     * Runs after every parent navigation except id 59. For non-APP flavours it starts a login
     * attendance upload when the role is exactly "8", the SDK login flag is set and the type is
     * LOGIN. It then binds the profile picture's click handler again and retries any unsynced
     * image.
     */
    private fun updateAttendanceCallback(attendanceType: String) {
        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAttendanceCallback 1 ")


        // Only for non-APP builds
        if (!Constants.FLAVOUR.contains("APP")) {
            // The !! turns a missing user detail or role into a NullPointerException, which
            // navigateParentFragment catches and logs, skipping the rest of this method. This
            // check needs an exact match on "8", while the other role checks use contains.
            if (mLoginVo?.userDetail?.role?.equals("8")!!
                && PreferenceManager.getSdkLogin(this) && attendanceType == "LOGIN"
            ) {
                SDKLogUtils.logE(SDKLogUtils.TAG, "updateAttendanceCallback 2 ")
                updateAWAttendance(attendanceType)
            }
        }
        // Tapping the picture stores a marker of the form <millis>_LOGIN_<taskId>. A non-empty
        // marker makes uploadPreviousUnSyncImage take the updateAsyncImage path.
        binding.promoterControlerDrawerContentView.promoterCircularImage.setOnClickListener {
            PreferenceManager.putString(
                this, "SDK_CREATED_DATE",
                "${Calendar.getInstance().timeInMillis}_LOGIN_$taskId"
            )
            uploadPreviousUnSyncImage()
        }


        uploadPreviousUnSyncImage()
    }


    /**
     * Builds the async repository with a new network module. The request is written to the local
     * store first, and the upload starts after that.
     */
    internal fun uploadAsyncMarkAttendance(data: AttendanceRequestVO) {
        SDKLogUtils.logE(
            SDKLogUtils.TAG,
            "updateAsyncImage uploadAsyncMarkAttendance data sending to backend $data"
        )
        AWImageUploadAsyncRepository(
            this,
            AWNetworkModule(this),
            data
        ).apply {
            saveAsyncRequestInDB()
            uploadAttendanceAsyncImage()
        }
    }

    /**
     * For non-APP flavours only. When the SDK_CREATED_DATE marker holds a real value, it gets a
     * new location and sends the current image through updateAsyncImage. Otherwise it asks the
     * async repository, given no request, to upload what it already has. Every exception is
     * swallowed.
     */
    private fun uploadPreviousUnSyncImage() {
        try {
            if (!Constants.FLAVOUR.contains("APP")) {
                val sdkCreatedDate = PreferenceManager.getString(this, "SDK_CREATED_DATE")
                // A real marker is non-empty and is neither the string "null" nor
                // PreferenceManager.INVALID.
                if (sdkCreatedDate?.isNotEmpty() == true && sdkCreatedDate != "null" && sdkCreatedDate != PreferenceManager.INVALID) {
                    SDKLogUtils.logE(
                        SDKLogUtils.TAG,
                        "updateAsyncImage uploadPreviousUnSyncImage IN $sdkCreatedDate"
                    )
                    updateAsyncImage()
                } else {
                    SDKLogUtils.logE(
                        SDKLogUtils.TAG,
                        "updateAsyncImage uploadPreviousUnSyncImage OUT "
                    )
                    val repo =
                        AWImageUploadAsyncRepository(this, AWNetworkModule(this), null)
                    repo.uploadAttendanceAsyncImage()
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Used for roles containing "16", who can switch between user types. It shows the selectUser
     * row, opens the screen for the stored selection and lets the row toggle between the type list
     * and the menu.
     */
    private fun userSelection(menuDetailList: List<MenuDetailsDisplay>) {
        userTypeMasterVo = getmLoginVo()!!.userTypeMasterVO

        binding.promoterControlerDrawerContentView.selectUser.visibility = View.VISIBLE
        displaySelectedUserType()

        // Opening the picker rebuilds the type list through setValue each time; closing it only
        // swaps visibility back.
        binding.promoterControlerDrawerContentView.selectUser.setOnClickListener {
            if (isSelected) {
                isSelected = false
                binding.promoterControlerDrawerContentView.iconRotate.rotation = 0f
                binding.promoterControlerDrawerContentView.mUserRecyclerview.visibility = View.GONE
                binding.promoterControlerDrawerContentView.mExpendableListView.visibility =
                    View.VISIBLE
            } else {
                isSelected = true
                binding.promoterControlerDrawerContentView.iconRotate.rotation = 180f
                binding.promoterControlerDrawerContentView.mUserRecyclerview.visibility = View.VISIBLE
                binding.promoterControlerDrawerContentView.mExpendableListView.visibility = View.GONE
                setValue(menuDetailList)
            }
        }
    }

    /**
     * Help SDK callback. A status containing "500" sends the user to login (APP flavour) or to the
     * logout flow and finishes this activity. Any other status, for example "401", shows the
     * message in an alert titled Error.
     */
    override fun OnSuccess(mSubmitRequest: SubmitRequest) {
        if (mSubmitRequest.status.contains("500")) {
            if (Constants.FLAVOUR.contains("APP")) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                CommonUtility.navigateToLogout()
            }
            finish()
        } else {
            CustomAlertDialog.show(
                this,
                "Error",
                mSubmitRequest.message,
                1
            )
        }
    }

    /**
     * The acquisition types of one customer: the customer journey screen (the same list, layout
     * and extras), opened over this one so that Back returns to Sales Engagement.
     */
    fun addAcquistionTypeFragment(
        title: String,
        imeiMsisdnResponseVo: IMEIMsisdnResponseVo,
        msisdn: String
    ) {
        val intent = Intent(this, CustomerJourneyActivity::class.java)
        intent.putExtra("imeiMsisdnResponseVo", imeiMsisdnResponseVo)
        intent.putExtra("bundle_login_vo", mLoginVo)
        intent.putExtra("msisdn", msisdn)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    /**
     * Makes the insurance claim screen the root. Every back-stack entry is popped, then the
     * fragment replaces content_frame without a back-stack entry. popBackStack is asynchronous, so
     * the pops are queued and run, in order, before the replace commit.
     */
    fun addFileInsuranceFragment() {
        setHeaderText("File Insurance Claim")
        fragment = FileInsuranceFragment.newInstance(mLoginVo)
        val entryCount = supportFragmentManager.backStackEntryCount
        for (i in 0 until entryCount) {
            supportFragmentManager.popBackStack()
        }
        if (fragment != null)
            supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment!!)
                .commit()
    }

    /**
     * Shows one sale's log detail on top of the current list. The fragment is added rather than
     * replacing the list, so the list stays in the container beneath it and shows again on Back.
     */
    fun addHistoryDetailFragment(
        saleHistoryDetailsVO: SaleHistoryDetailsVO,
        date: String,
        acquisitionType: String,
        duration: String
    ) {

        // Read before the header changes, so Back names the list returned to.
        val leaving = getHeaderText()
        // With no first name the header stays as it was, while backStack below becomes null.
        mLoginVo?.userDetail?.fName?.let { setHeaderText(it) }
        backStack = mLoginVo?.userDetail?.fName
        val bundle = Bundle()
        bundle.putString("date", date)
        bundle.putString("acq_type", acquisitionType)
        bundle.putString("duration", duration)
        bundle.putSerializable("log_detail_data", saleHistoryDetailsVO)
        fragment = HistoryLogDetailFragment.newInstance(bundle)

        if (fragment != null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            ft.add(R.id.content_frame, fragment!!)
            // The back-stack name is the title of the screen left.
            ft.addToBackStack(leaving)
            ft.commit()
        }
    }

    /**
     * Opens the full log list for one acquisition type and duration over the current screen. The
     * list, ids and login body go in a new bundle.
     */
    fun addViewMoreHistoryFragment(
        list: ArrayList<HistoryLogVO>,
        duration: String,
        acquiType: String,
        durationId: Int,
        arrListAcqId: ArrayList<Int>,
        date: String
    ) {

        mLoginVo?.userDetail?.fName?.let { setHeaderText(it) }
        backStack = mLoginVo?.userDetail?.fName
        val bundle = Bundle()
        bundle.putParcelableArrayList("histor_log", list)
        bundle.putString("duration", duration)
        bundle.putInt("duration_id", durationId)
        bundle.putString("acq_type", acquiType)
        bundle.putIntegerArrayList("acq_ids", arrListAcqId)
        bundle.putSerializable("bundle_login_vo", mLoginVo)
        bundle.putString("date", date)
        fragment = ViewMoreHistoryLogsFragment.newInstance(bundle)
        if (fragment != null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            ft.add(R.id.content_frame, fragment!!)
            // A fixed name: when this entry is popped, popBack restores the header "History".
            ft.addToBackStack("History")
            ft.commit()
        }
    }

    // Falls back to "0" while the role id has not been set yet
    fun getRoleId(): String = if (::roleId.isInitialized) roleId else "0"


    /**
     * Receives the consent popup result. "CONSENT_ACCEPTED" sends an OTP to the user's own number
     * and shows the next popup step. Any other status is reported to the server as
     * "CONSENT_REJECTED", while the status as received is saved locally; for example, "LATER"
     * reaches the server as a rejection but is stored as "LATER".
     */
    override fun consentPratinidhiFeedback(status: String) {
        if(status == "CONSENT_ACCEPTED"){
            mLoginVo?.userDetail?.mobileNum?.let { viewModel.sendOtp(it) }
            consentPratinidhiMainFlow?.showConsentPopup()
        } else {
            viewModel.updateConsentPratinidhiStatus(
                CPFRequestVO(
                    mLoginVo!!.userDetail.userID,
                    "CONSENT_REJECTED")
            )
            PreferenceManager.setCPStatus(this@MainControler , status)
        }
    }

    /**
     * Receives the OTP result for a new account. It sends the user id, the entered number, name
     * and OTP, the user's own mobile and the device IMEI through updateCPAStatus; the third
     * argument is always null here.
     */
    override fun cPAccountFeedback(otp: String, name: String, number: String) {
        viewModel.updateCPAStatus(
            CPARequestVO(
                mLoginVo!!.userDetail.userID,
                number,
                null,
                name,
                otp,
                mLoginVo!!.userDetail.mobileNum,
                DeviceUtils.getImeiNumber(this)
            ))
    }

    /**
     * Confirms consent with the entered OTP, the user's own mobile and the device IMEI.
     */
    override fun consentOTPConfirm(otp: String) {
        viewModel.updateConsentPratinidhiStatus(
            CPFRequestVO(
                mLoginVo!!.userDetail.userID,
                "CONSENT_ACCEPTED",
                mLoginVo!!.userDetail.mobileNum,
                otp,
                DeviceUtils.getImeiNumber(this@MainControler)
            )
        )
    }

    /**
     * Asks before ending camping. The OK button is handled by a DialogClickListener built with
     * this activity and the camping key, and No only closes the dialog. context must be an
     * Activity, since it is cast for the finishing check.
     */
    fun endCampingDialog(context: Context, key: String) {

        var dialog: Dialog
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Alert")
        val dialogClickListener: DialogInterface.OnClickListener
        dialogClickListener = DialogClickListener(
            4,
            this,
            key
        )
        builder.setMessage("Do you want to end Camping ?")
            .setCancelable(false)
            .setPositiveButton(context.resources.getString(R.string.promoter_ok), dialogClickListener)
            .setNegativeButton(context.resources.getString(R.string.promoter_no), null)
        dialog = builder.create()
        dialog.window!!.attributes.windowAnimations =
            R.style.promoter_DialogAnimation //set the animation
        // A dialog cannot be shown for a finishing activity, so it is skipped then.
        if (!(context as Activity).isFinishing) {
            dialog.show() //show the dialog
        }
    }

    /**
     * Fills the drawer for one user type: the footer text and privacy link, the profile name, role
     * and picture, and then the expandable menu built from that type's entries. It runs again on
     * every type change and after camping ends. An exception is logged and leaves the drawer built
     * as far as it got.
     */
    @SuppressLint("SetTextI18n")
    fun enableNewExpandableList(menuDetailsDisplay: MenuDetailsDisplay) {
        try {
            binding.promoterControlerDrawerContentView.copyRightMsg.typeface =
                FontManager.getTypeface(this, "fonts/fontawesome-webfont.ttf")
            binding.promoterControlerDrawerContentView.copyRightMsg.text =
                resources.getString(R.string.promoter_copy_right) + " Version : " + CommonUtility.getAppVersion(
                    this
                ) + "\n Click to view Privacy Policy"
            binding.promoterControlerDrawerContentView.copyRightMsg.setOnClickListener { view ->
                openPrivacyPolicy(this, view)
            }
            val profileImage =
                findViewById<View>(R.id.pb) as ProgressBar
            mProgressBar = profileImage
            val roleDetail: String? = mLoginVo!!.userDetail.address
            val displayRole = mLoginVo!!.userDetail.displayRoleName
            binding.promoterControlerDrawerContentView
                .tvPromoterName.text = mLoginVo!!.userDetail!!.userName
            // With an address the line reads "<role>, <address>"; without one it is the role name
            // alone.
            if (roleDetail != null) binding.promoterControlerDrawerContentView.tvPromoterAddress.text =
                "$displayRole, $roleDetail" else binding.promoterControlerDrawerContentView.tvPromoterAddress.text =
                displayRole
            LoadImage.loadingCircularImageForProfile(
                this,
                mLoginVo?.userDetail?.dpName,
                PreferenceManager.getVerificationToken(this),
                binding.promoterControlerDrawerContentView.promoterCircularImage,
                mProgressBar
            )
            // mListget must be replaced before the adapter below is created, because the click
            // handlers and the count request read it.
            mListget = DrawerCommonUtility.drawerItemImage1(
                menuDetailsDisplay,
                applicationContext
            )

            //Group Icons List
            binding.promoterControlerDrawerContentView.mExpendableListView.visibility =
                View.VISIBLE
            binding.promoterControlerDrawerContentView.mExpendableListView.setGroupIndicator(null)
            mListAdapter = MenuExpandableListAdapter(this, mListget)
            binding.promoterControlerDrawerContentView.mExpendableListView.setAdapter(mListAdapter)
            // A group with no submenus navigates directly; returning false leaves the click
            // unhandled, so the list still does its default expand or collapse.
            binding.promoterControlerDrawerContentView.mExpendableListView.setOnGroupClickListener { parent, view, groupPosition, id ->
                onGroupClickNavigate(this, parent, view, groupPosition, id)
            }
            // Keeps one group open at a time. Expanding group 2 records it; expanding group 4 then
            // collapses 2 and records 4; expanding 4 again collapses nothing. Each rebuild makes a
            // new listener, so the record starts at -1 again.
            binding.promoterControlerDrawerContentView.mExpendableListView.setOnGroupExpandListener(
                object : ExpandableListView.OnGroupExpandListener {
                    var lastExpandedPosition = -1
                    override fun onGroupExpand(groupPosition: Int) {
                        if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                            binding.promoterControlerDrawerContentView.mExpendableListView.collapseGroup(
                                lastExpandedPosition
                            )
                        }
                        lastExpandedPosition = groupPosition
                    }
                })
            binding.promoterControlerDrawerContentView.mExpendableListView.setOnGroupCollapseListener { }
            binding.promoterControlerDrawerContentView.mExpendableListView.setOnChildClickListener { parent, view, groupPosition, childPosition, id ->
                onChildClickNavigate(this, parent, view, groupPosition, childPosition, id)
            }
        } catch (e: Exception) {
            LogUtils.logE(TAG, e.message)
        }
    }

    /**
     * Builds the factory behind MainControlerViewModel. Both repositories share one
     * UpdateNetworkModule, and each use case wraps the repository it needs. All the lazy locals
     * resolve when the factory is returned, so the whole graph is created during this call.
     */
    fun createdViewModelChildInstacne() : MainControlerFactory {

        val updateNetworkModule by lazy {
            UpdateNetworkModule(this)
        }

        val userRepositoryImpl by lazy {
            UserRepositoryImpl(
                this,
                updateNetworkModule
            )
        }

        val mainRepositoryImpl by lazy{
            MainRepositoryImpl(
                this ,
                updateNetworkModule
            )}

        val cPAccountUseCase by lazy { CPAccountUseCase( mainRepositoryImpl ) }

        val cPUpdateAccountUseCase by lazy { CPUpdateAccountUseCase( mainRepositoryImpl ) }

        val sendCPAOtpUseCase by lazy { SendCPAOtpUseCase( userRepositoryImpl ) }

        val sendCPFOtpUseCase by lazy { SendCPFOtpUseCase( userRepositoryImpl ) }

        val consentPratinidhiUseCase by lazy { ConsentPratinidhiStatusUseCase( mainRepositoryImpl ) }

        val consentPratinidhiUpdateUseCase by lazy { ConsentPratinidhiUpdateUseCase( mainRepositoryImpl ) }

        val viewmodelfactory by lazy {
            MainControlerFactory(
                cPAccountUseCase,
                cPUpdateAccountUseCase,
                sendCPAOtpUseCase,
                sendCPFOtpUseCase,
                consentPratinidhiUseCase,
                consentPratinidhiUpdateUseCase)
        }

        return viewmodelfactory

    }


    /**
     * Returns "0" until userId has been assigned, so callers never hit an uninitialized lateinit.
     * Named as on DGNavigation: a plain getUserId() would clash with ContextWrapper.getUserId().
     */
    fun getUserId_2(): String {
        return if (::userId.isInitialized) {
            userId
        } else {
            "0"
        }
    }

    /**
     * These getters return the live sets, so a caller that changes a set changes this activity's
     * state.
     */
    fun getmAttendanceInListUptoLastSync(): HashSet<PendingTaskVO> {
        return mAttendanceInListUptoLastSync
    }

    fun getmAttendanceOutListUptoLastSync(): HashSet<PendingTaskVO> {
        return mAttendanceOutListUptoLastSync
    }

    fun getmLoginVo(): LoginVO.LoginBody? {
        return mLoginVo
    }

    fun getmNotificationListUptoLastSync(): HashSet<PendingTaskVO> {
        return mNotificationListUptoLastSync
    }

    fun getmProfileListUptoLastSync(): HashSet<PendingTaskVO> {
        return mProfileListUptoLastSync
    }

    /**
     * Builds the help SDK's user record from the login body (token, ids, name and mobile), the
     * device's ANDROID_ID and client credentials from AesUtil. It is built again on each read,
     * dereferences mLoginVo with !!, and is used by menu id 64.
     */
    val userData: UserData
        get() {
            val android_id = Settings.Secure.getString(
                this@MainControler.contentResolver, Settings.Secure.ANDROID_ID)
            val data = UserData()
            data.token = mLoginVo!!.accessToken
            data.appId = "P1"
            data.appVersion = "8.43"
            data.application = "Promoter"
            data.userAgent = "Android"
            data.userIdentifier = mLoginVo!!.userDetail.userID
            data.deviceId = android_id
            data.userName = mLoginVo!!.userDetail.userName
            data.userMobile = mLoginVo!!.userDetail.mobileNum
            data.isDebug = false
            var mAesUtil = AesUtil()
            data.clientId = mAesUtil.clientId
            data.clientSecret  = mAesUtil.clientSecret
            return data
        }
  /**
   * Lets CommonUtility decide from the user's lob and role; both are null when no login body is
   * set.
   */
  fun gpsEnablingCheck():Boolean{
        return CommonUtility.deviceGpsCheckForUser(this,mLoginVo?.userDetail?.lob,mLoginVo?.userDetail?.role)

    }

    /**
     * False when there is no login body or user detail; otherwise it is the user detail's flag
     * saying a day-out attendance already exists today.
     */
    val isDayOut: Boolean
        get() {
            var dayOut: Boolean? = false
            val userDetail = mLoginVo?.userDetail
            if (userDetail != null) {
                dayOut = userDetail.isTodayAttendanceDayoutExist
            }
            return dayOut!!
        }

    /**
     * lock = false locks the drawer closed and lock = true unlocks it; any error is ignored.
     */
    fun lockNavigation(lock: Boolean) {
        try {
            if (!lock) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            } else {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Child-menu counterpart of navigateParentFragment for a smaller set of ids. It closes the
     * drawer and handles the id, then empties the back stack and commits fragment as the new root.
     * Unlike the parent version, it adds nothing to mBundle and starts no attendance upload.
     */
    fun navigateChildFragment(childScreenId: Int, menuName: String) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (childScreenId) {
            199 -> {
                openLndApp(null)
            }

            // With location permission the call screen opens and the method returns. Without it,
            // the permission request or settings page is shown and the method goes on to the
            // common tail.
            2 -> {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    var app_url = ""
                    if (mLoginVo != null && mLoginVo!!.ironManLinkUrl != null) {
                        app_url = mLoginVo!!.ironManLinkUrl
                    }
                    var intent = Intent(this, WebViewCloudCallActivity::class.java)
                    intent.putExtra("circle", mLoginVo?.userDetail?.circle)
                    intent.putExtra("url", app_url)
                    intent.putExtra("title", menuName)
                    startActivity(intent)
                    return
                } else {
                    var show: Boolean = PermissionUtil.shouldShowRequestPermissionRationale(this@MainControler)
                    if (show) {
                        PermissionUtil.getLocationPermission(this)
                    } else {
                        PermissionUtil.openLocationPermissionPage(this)
                    }
                }
            }

            51 -> {
                var app_url = ""
                if (mLoginVo!= null && mLoginVo!!.openNetworkLinkUrl != null) {
                    app_url = mLoginVo!!.openNetworkLinkUrl
                }
                setHeaderText(menuName)
                fragment = WebViewFragment.newInstance(app_url)
            }

            // Day-out flow. With a location reading, it compares the distance from the user's
            // registered point with the allowed variance: for a variance of 100, a distance of 150
            // shows the too-far alert, and a distance of 80 opens AttendenceActivity with the
            // coordinates in mBundle. If day-out is already done today, it only shows a toast.
            9 -> {
                if (!isDayOut) {
                    try {
                        // check if GPS enabled
                        val gpsTracker =
                            GPSTracker(this@MainControler)
                        if (gpsTracker.canGetLocation()) {
                            val mLatitude = gpsTracker.latitude
                            val mLongitude = gpsTracker.longitude
                            LogUtils.logD(TAG, "mLat ${mLatitude.toFloat()} mLong ${mLongitude.toFloat()}")
                            backStack = "Attendance OUT"
                            setHeaderText(menuName)
                            val bundle = Bundle()
                            bundle.putSerializable("bundle_login_vo",mLoginVo)
                            val distance = CommonUtility.checkAttendanceinRange(
                                this,
                                mLoginVo!!.userDetail.latitude,
                                mLoginVo!!.userDetail.longitude,
                                mLatitude,
                                mLongitude
                            )
                            if (distance > mLoginVo!!.variance) {
                                CommonUtility.alertDialog(
                                    "Alert!!",
                                    getString(R.string.promoter_dialog_location_away),
                                    1,
                                    this
                                )
                            } else {
                                val attendenceIntent = Intent(this, AttendenceActivity::class.java)
                                mBundle.putDouble("userLatitude", mLatitude)
                                mBundle.putDouble("userLongitude", mLongitude)
                                mBundle.putDouble("userDistance", distance.toDouble())
                                attendenceIntent.putExtra("userDistance", false)
                                attendenceIntent.putExtra("bundle", mBundle)
                                attendenceIntent.putExtra("islogin", false)
                               startActivity(attendenceIntent)
                            }
                        } else {
                            LogUtils.logD(
                                TAG,
                                "No Location co-ordinates - lat and lon not found"
                            )
                            // can't get location
                            // ask to enable GPS
                            gpsTracker.showSettingsAlert()
                        }
                    } catch (e: java.lang.Exception) {
                        LogUtils.logD(TAG, e.message)
                    }
                } else {
                    Toast.makeText(
                        this@MainControler,
                        "Day out is already done for today",
                        Toast.LENGTH_LONG
                    ).show()
                }
                // This branch assigns no new fragment, so the fragment already held is committed
                // here under the backStack tag, and then again by the common tail.
                if (fragment != null) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, fragment!!, backStack).commit()
                    popbackStack()
                }
            }

            10 -> {
                backStack = "Attendance Status"
                setHeaderText(menuName)
                fragment = CalendarViewFragment.newInstance(null)
            }

            // Opens the browser; there is no return, so the common tail still runs afterwards.
            11 -> {
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://shop.example/4g/"))
                startActivity(intent)
            }

            13 -> {
                setHeaderText(menuName)
                fragment = PromoterHeirarchyFragment.newInstance(mLoginVo)
            }

            14 -> {
                setHeaderText(menuName)
                fragment = PromoterEditProfile.newInstance(mLoginVo)
            }

            15 -> {
                setHeaderText(menuName)
                fragment = FileInsuranceFragment.newInstance(mLoginVo)
            }

            57 -> {
                setHeaderText(menuName)
                fragment = MapViewnotificationsFragment.newInstance(1)
            }

            // Ids 56 and 52 empty the attendance-in set as their list opens.
            56 -> {
                setHeaderText(menuName)
                fragment = MapViewnotificationsFragment.newInstance(0)
                mAttendanceInListUptoLastSync.clear()
            }

            52 -> {
                setHeaderText(menuName)
                mAttendanceInListUptoLastSync.clear()
                fragment = CPAttendanceApproval.newInstance()
            }

            145 -> {
                LogUtils.logD(TAG, "Profile/Registeration Approval")
                setHeaderText(menuName)
                mProfileListUptoLastSync.clear()
                fragment = TMApprovalListFragment.newInstance(
                    null
                )
            }


            153 -> {
                LogUtils.logD(TAG, "Store Profile Approval")
                setHeaderText(menuName)
                mProfileListUptoLastSync.clear()
                fragment = TMStoreProfileApprovalFragment.newInstance(null)

            }
            146 -> {
                LogUtils.logD(TAG, "Edit Profile Approval")
                setHeaderText(menuName)
                mProfileListUptoLastSync.clear()
                fragment = TMEditProfileApprovalFragment.newInstance(null)
            }
        }
        // Common tail for every id: it pops all entries (asynchronously, ahead of the queued
        // replace) and makes fragment the root without a back-stack entry.
        val count = supportFragmentManager.backStackEntryCount

        for (i in 0 until count) {
            supportFragmentManager.popBackStack()
        }
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment!!).commit()
        }
    }

    /**
     * Opens a detail screen from the current one and pushes it on the back stack, so Back returns.
     * obj must be the type its id expects; a mismatch throws ClassCastException straight to the
     * caller, because nothing here catches it.
     */
    fun navigateInnerFragment(classId: Int, obj: Any) {
        // Captured before any branch changes the header, and kept local as setHeaderText rewrites
        // the field, so the back-stack entry is named after the screen being left.
        val backStack = getHeaderText()
        when (classId) {
            57 -> {
                setHeaderText("Attendance Marked")
                fragment = MapViewnotificationsFragment.newInstance(1)
            }

            51 -> {
                setHeaderText("Short Code Logs")
                fragment =
                    ShortCodeList.newInstance(mBundle)
            }

            54 -> {
                setHeaderText("View Store")
                fragment = StoreDetailFragment.newInstance(obj as StoreDetailVo)
            }

            55 -> {
                setHeaderText(obj as String)
                val bundle = Bundle().apply {
                    putSerializable("bundle_login_vo", mLoginVo)
                    putString("time_slot", obj)
                }
                fragment = UserTrackList.newInstance(bundle)
            }

            // Starts an activity and assigns no fragment, so the commit below pushes the current
            // value of fragment again. Unknown ids behave the same way.
            56 -> {
                startActivity(
                    Intent(
                        this,
                        CpActivitiesCommonActivity::class.java
                    ).putExtra("promoterType", "CP")
                )
            }

            62 -> {
                setHeaderText("Promoter Profile")
                val bundle = Bundle()
                bundle.putInt("type", 0)
                bundle.putParcelable("promoter_profile_vo", (obj as UserProfileVO))
                fragment = TMPromoterProfileFragment.newInstance(bundle)
            }

            53 -> {
                setHeaderText("Store Profile")
                fragment = ViewStoreProfile.newInstance(obj, mLoginVo)
            }
            61 -> {
                setHeaderText("Attendance Status")
                val bundle = Bundle()
                bundle.putSerializable("attendance_status", (obj as AttendanceStatus))
                fragment = CalendarViewFragment.newInstance(bundle)
            }

            63 -> {
                setHeaderText("Whitelisted Promoter")
                val bundle = Bundle()
                bundle.putInt("type", 15)
                bundle.putParcelable("promoter_profile_vo", (obj as UserProfileVO))
                fragment = WhiteListNumberFragment.newInstance(bundle)
            }
            else -> {}
        }

        // The title captured at the start is both the tag and the back-stack name; popBack sets
        // the header back to it.
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment!!, backStack).addToBackStack(backStack)
                .commit()
        }
    }

    /**
     * Navigate to the requested screen based on the parent menu id.
     *
     * @param parentScreenId parent menu item id
     * @param menuName navigation title
     */
    fun navigateParentFragment(parentScreenId: Int, menuName: String) {
        try {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            var strUrl = ""

            // These two keys are written into the shared bundle before every parent navigation, so
            // the fragments built from mBundle below see the current selection and user.
            mBundle.putString("user_type", PreferenceManager.getUserSelection(this))
            mBundle.putString("user_id", mLoginVo!!.userDetail.userID)

            when (parentScreenId) {
                0 -> {
                    setHeaderText(menuName)
                    fragment = HomeFragment.newInstance(mBundle)

                }
                // Ids 22, 3, 59, 60 and 142 title the screen with the user's first name instead of
                // the menu name.
                22 -> {
                    mLoginVo?.userDetail?.apply {
                        fName?.apply {
                            setHeaderText(this)
                        }
                    }

                    fragment = PerformanceFragment.newInstance(mBundle)
                }
                3 -> {
                    mLoginVo?.userDetail?.apply {
                        fName?.apply {
                            setHeaderText(this)
                        }
                    }

                    fragment = DGHallOfFameFragment.newInstance(mBundle)


                }
                5 -> {
                    // HISTORY
                    setHeaderText(menuName)
                    fragment = HistoryFragment.newInstance(mBundle)
                }
                6 -> {
                    // LEAD CAPTURE
                    setHeaderText(menuName)
                    fragment = LeadCaptureFragment.newInstance(mBundle)
                }
                7 -> {
                    // SHORT CODES
                    setHeaderText(menuName)
                    fragment = ShortCodeFragment.newInstance(mBundle)
                }
                151 -> {
                    // FILE INSURANCE
                    setHeaderText(menuName)
                    fragment = FileInsuranceFragment.newInstance(mLoginVo)
                }
                // With permission granted the call screen opens and the method returns, skipping
                // the common tail and the attendance callback.
                2 -> {
                    if (ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        if (mLoginVo != null) {
                            if (mLoginVo!!.ironManLinkUrl != null) {
                                strUrl = mLoginVo!!.ironManLinkUrl
                            }
                        }
                        val intent = Intent(this, WebViewCloudCallActivity::class.java)
                        intent.putExtra("circle", mLoginVo?.userDetail?.circle)
                        intent.putExtra("url", strUrl)
                        intent.putExtra("title", menuName)
                        startActivity(intent)
                        return
                    } else {
                        if (PermissionUtil.shouldShowRequestPermissionRationale(this@MainControler))
                            PermissionUtil.getLocationPermission(this@MainControler)
                        else
                            PermissionUtil.openLocationPermissionPage(this@MainControler)
                    }
                }
                // Same day-out flow as id 9 in navigateChildFragment: the distance check and the
                // second commit of the held fragment work the same way.
                9 -> {
                    if (!isDayOut) {

                        try {
                            val gps = GPSTracker(this@MainControler)

                            // check if GPS enabled
                            if (gps.canGetLocation()) {
                                val userLatitude = gps.latitude
                                val userLongitude = gps.longitude
                                LogUtils.logD(TAG, "mLat " + userLatitude.toFloat() + " mLong " + userLongitude.toFloat())

                                backStack = "Attendance OUT"
                                setHeaderText(menuName)
                                Bundle().putSerializable("bundle_login_vo", mLoginVo)
                                val distanceAttendance: Long = CommonUtility.checkAttendanceinRange(this@MainControler, mLoginVo!!.userDetail.latitude,
                                        mLoginVo!!.userDetail.longitude, userLatitude, userLongitude)
                                if (distanceAttendance > mLoginVo!!.variance) {
                                    CommonUtility.alertDialog("Alert!!", getString(R.string.promoter_dialog_location_away),
                                            1, this)
                                } else {
                                    val intent = Intent(this@MainControler,
                                            AttendenceActivity::class.java)
                                    mBundle.putDouble("userLatitude", userLatitude)
                                    mBundle.putDouble("userLongitude", userLongitude)
                                    mBundle.putDouble("userDistance", distanceAttendance.toDouble())
                                    intent.putExtra("userDistance", false)
                                    intent.putExtra("bundle", mBundle)
                                    intent.putExtra("islogin", false)
                                    startActivity(intent)
                                }
                            } else {
                                // can't get location
                                // GPS or Network is not enabled
                                // Ask user to enable GPS/network in settings
                                gps.showSettingsAlert()
                            }
                        } catch (e: Exception) {
                            LogUtils.logD(TAG, e.message)
                        }
                    } else {
                        Toast.makeText(this@MainControler, "Day out is already done for today",
                                Toast.LENGTH_LONG).show()
                    }
                    if (fragment != null) {
                        supportFragmentManager.beginTransaction().replace(R.id.content_frame, (fragment)!!, backStack).commit()
                        popbackStack()
                    }
                }
                10 -> {
                    // ATTENDANCE STATUS
                    backStack = "Attendance Status"
                    setHeaderText(menuName)
                    fragment = CalendarViewFragment.newInstance(null)
                }
                // Ids 11, 50, 199, 211, 27, 70, 71 and 62 return early, so they skip the
                // back-stack reset, the commit and updateAttendanceCallback.
                11 -> {
                    val i = Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://shop.example/4g/"))
                    startActivity(i)
                    return
                }

                12 -> {
                    // STORE LIST
                    setHeaderText(menuName)
                    fragment = TMStoreListFragment.newInstance(0)
                }
                150 -> {
                    setHeaderText(menuName)
                    fragment = TMStoreListFragment.newInstance(1)
                }
                13 -> {
                    // HIRARCHY
                    setHeaderText(menuName)
                    fragment = PromoterHeirarchyFragment.newInstance(mLoginVo)
                }
                14 -> {
                    // Promoter Profile
                    setHeaderText(menuName)
                    fragment = PromoterEditProfile.newInstance(mLoginVo)
                }
                15 -> {
                    // FILE INSURANCE
                    setHeaderText(menuName)
                    fragment = FileInsuranceFragment.newInstance(mLoginVo)
                }
                16 -> {
                    // ATTENDACE IN AND OUT DETAILS
                    setHeaderText(menuName)
                    fragment = AttendanceInOutetailFragment.newInstance(null)
                }
                // Ids 17 and 140 empty the notification set as their screens open.
                17 -> {
                    mNotificationListUptoLastSync.clear()
                    setHeaderText(menuName)
                    Bundle().putSerializable("bundle_login_vo", mLoginVo)
                    fragment = InputJioDetailsFragment.newInstance(mBundle)
                }
                201 -> {
                    setHeaderText(menuName)
                    fragment = PromoterPincodeUpdateFragment.newInstance()
                }
                202 -> {
                    setHeaderText(menuName)
                    // Reads both lateinit fields directly; getBundleData sets them before any
                    // navigation can happen.
                    fragment = TLPincodeListFragment.newInstance(userId, roleId)
                }
                // Logout. The APP flavour logs out at once; other flavours ask for confirmation
                // first, and OK goes through logoutOnConfirm, which runs the logout attendance
                // flow for roles containing "8".
                50 -> {
                    if (Constants.FLAVOUR.equals("APP", ignoreCase = true)) {
                        CommonUtility.applogout(this, mLoginVo!!.userDetail.userID, true, true)
                    } else {
                        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                        builder.setTitle("Logout")
                        builder.setMessage("Are you sure you want to logout from app?").setCancelable(false)
                                .setPositiveButton(resources.getString(R.string.promoter_ok)) { dialog, which -> logoutOnConfirm(this, dialog, which) }
                                .setNegativeButton(resources.getString(R.string.promoter_no)) { dialog, which -> cancelDialog(dialog, which) }
                        val alert: android.app.Dialog = builder.create()
                        val window: Window = alert.window!!
                        window.attributes.windowAnimations = (R.style.promoter_DialogAnimation)
                        alert.show()
                    }
                    return
                }
                145 -> {
                    // Profile Approval
                    LogUtils.logD(TAG, "Profile/Registeration Approval")
                    setHeaderText(menuName)
                    mProfileListUptoLastSync.clear()
                    fragment = TMApprovalListFragment.newInstance(null)
                }
                153 -> {
                    // Profile Approval
                    LogUtils.logD(TAG, "Store Profile Approval")
                    setHeaderText(menuName)
                    mProfileListUptoLastSync.clear()
                    fragment = TMStoreProfileApprovalFragment.newInstance(null)
                }
                146 -> {
                    // Profile Approval
                    LogUtils.logD(TAG, "Edit Profile Approval")
                    setHeaderText(menuName)
                    mProfileListUptoLastSync.clear()
                    fragment = TMEditProfileApprovalFragment.newInstance(null)
                }
                154 -> {
                    // Add Store Sales
                    setHeaderText(menuName)
                    fragment = AddStoreSaleData.newInstance(mBundle)
                }
                // Passes the id as a string to the companion's menu-item callback. With no
                // callback set nothing happens, and fragment is left as it was.
                200 -> {
                    openAirtelWorksItem("200")
                }
                147 -> {
                    setHeaderText(menuName)
                    mAttendanceInListUptoLastSync.clear()
                    fragment = TMAttendanceListFragment.newInstance()
                }
                140 -> {
                    mNotificationListUptoLastSync.clear()
                    setHeaderText(menuName)
                    fragment = TMAttendanceListFragment.newInstance()
                }
                52 -> {
                    setHeaderText(menuName)
                    mAttendanceInListUptoLastSync.clear()
                    fragment = CPAttendanceApproval.newInstance()
                }
                58 -> {
                    setHeaderText(menuName)
                    fragment = CPAttendanceapprovalFragment.newInstance()
                }
                148 -> {
                    // Attendance Calender view
                    setHeaderText(menuName)
                    fragment = AttendanceStatusFragment.newInstance(null)
                }
                // Resets the help SDK and initialises it again with userData; this activity
                // receives the result through OnSuccess or onFailure. No new fragment is assigned.
                64 -> {
                    // Contact us
                    IHelpSdk.resetSdk()
                    IHelpSdk.initialize(this, userData, this)
                }
                152 -> {
                    setHeaderText(menuName)
                    fragment = DashboardTMandPromoter.newInstance(mLoginVo, PreferenceManager.getUserSelection(this@MainControler))
                }
                199 -> {
                    openLndApp(null)
                    return
                }
                51 -> {
                    if (mLoginVo != null) {
                        if (mLoginVo!!.openNetworkLinkUrl != null) {
                            strUrl = mLoginVo!!.openNetworkLinkUrl
                        }
                    }
                    setHeaderText(menuName)
                    fragment = WebViewFragment.newInstance(strUrl)
                }
                59 -> {
                    mLoginVo?.userDetail?.apply {
                        fName?.apply {
                            setHeaderText(this)
                        }
                    }
                    fragment = CampingLocationFragment.newInstance(mBundle)
                }
                60, 142 -> {
                    mLoginVo?.userDetail?.apply {
                        fName?.apply {
                            setHeaderText(this)
                        }
                    }
                    fragment = PerformanceFragment.newInstance(mBundle)
                }
                143 -> {
                    setHeaderText(menuName)
                    fragment = DGFetchTrackRecord.newInstance(mLoginVo)
                }
                56 -> {
                    setHeaderText(menuName)
                    fragment = MapViewnotificationsFragment.newInstance(0)
                    // the list opens from the server, not from the set another list left (as 52 and 147)
                    mAttendanceInListUptoLastSync.clear()
                }
                57 -> {
                    setHeaderText(menuName)
                    fragment = MapViewnotificationsFragment.newInstance(1)
                    mAttendanceInListUptoLastSync.clear()
                }
                // Opens the link from the login body in a VIEW intent when there is one; without
                // it nothing happens.
                211 -> {
                    if (mLoginVo != null) {
                        val d2DUrl: String? = mLoginVo!!.d2dUrl
                        if (d2DUrl != null) {
                            startActivity(Intent("android.intent.action.VIEW").setData(Uri.parse(mLoginVo!!.d2dUrl)))
                        }
                    }
                    return
                }
                // Ids 27 and 70 open the same activity, passing promoterType "CP" or "AE" and the
                // user id.
                27 -> {
                    startActivity(Intent(this, CpActivitiesCommonActivity::class.java).apply {
                        putExtra("promoterType", "CP")
                        putExtra("userId", userId)
                    })
                    return
                }
                70 -> {
                    startActivity(Intent(this, CpActivitiesCommonActivity::class.java).apply {
                        putExtra("promoterType", "AE")
                        putExtra("userId", userId)
                    })
                    return
                }
                // Opens the web screen only when GPS is on; otherwise CommonUtility.checkGPS2 asks
                // for it. An empty URL is passed when the login body has none.
                71 -> {
                    if (mLoginVo != null && mLoginVo!!.ambassadorWebUrl != null) {
                        strUrl = mLoginVo?.ambassadorWebUrl!!
                    }
                    val isEnableGPS = CommonUtility.checkGPSEnabled(this)
                    if (isEnableGPS) {
                        val mIntent = Intent(this, DynamicWebUrlActivityAmbassador::class.java)
                        mIntent.putExtra("url", strUrl)
                        mIntent.putExtra("title", menuName)
                        startActivity(mIntent)
                    } else {
                        CommonUtility.checkGPS2(this)
                    }
                    return
                }
                // Needs the camping key that landingAsPerUser stores when camping is active; see
                // userCampingKey.
                62 -> {
                    endCampingDialog(this, userCampingKey)
                    return
                }
                149 -> {
                    setHeaderText(menuName)
                    // This local hides the mBundle field, so the users list gets a new bundle
                    // holding only type 0.
                    var mBundle = Bundle()
                    mBundle.putInt("type", 0)
                    fragment = DGUsersListFragment.newInstance(mBundle)

                }
            }

            // ---------------------
            // Remove all fragments
            // ---------------------
            val count = supportFragmentManager.backStackEntryCount
            for (i in 0 until count) {
                supportFragmentManager.popBackStack()
            }
            if (fragment != null) {

                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.content_frame, (fragment)!!)
                transaction.detach(fragment!!)
                transaction.attach(fragment!!)
                transaction.commit()
            }
            SDKLogUtils.logE(SDKLogUtils.TAG, "NAVI IN  $parentScreenId")
            // Every parent navigation except id 59 runs the login attendance check, including the
            // landing navigation from onCreate.
            if (parentScreenId != 59) {
                SDKLogUtils.logE(SDKLogUtils.TAG, "In $parentScreenId")
                updateAttendanceCallback("LOGIN")
            }

            SDKLogUtils.logE(SDKLogUtils.TAG, "OUT $parentScreenId")


        } catch (e: Exception) {
            LogUtils.logE(TAG, " navigateParentFragment " + e.message)
        }
    }


    /**
     * Request codes: 100 is the floating permission, then location, and 10901 is GPS. The first two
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

    /**
     * Bus event for an attendance notification. When the response has a body, it opens the
     * approval detail on top of the current screen, titled with the event's header or "Attendance
     * Marked"; errors are swallowed.
     */
    @Subscribe
    fun onNotificaitonItemClicked(event: DetailViewAttendanceEventToActivity) {


        try {
            val response = event.response
            if (event.response.body != null) {
                val backStack = getHeaderText()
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


    /**
     * Set-up order matters: saved sets first, then getBundleData (which every later step relies
     * on), the instance reference, the location service, the view model, bus registration, toolbar
     * and drawer, the landing screen, the consent flow, back-stack tracking, the bubble check, the
     * worker and the recovery receiver. Any exception stops the sequence at that step, but the
     * Back callback is still registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Full screen and keep-screen-on; onDestroy clears only the keep-screen-on flag.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            savedInstance(savedInstanceState)
            getBundleData()
            // getInstance returns null until onCreate reaches this line (and again after onDestroy),
            // and it stays null if an earlier step throws.
            mainControler = this

            // Start location tracking, or ask for the missing permission / GPS first
            if (!isServiceRunning()) {
                val locationPermissionGranted = PermissionUtil.isLocationPermissionGranted(this@MainControler)
                if (locationPermissionGranted && PermissionUtil.isGPSEnabled(this@MainControler)) {

                    val startLocation = Intent(this@MainControler, FusedLocationService::class.java)
                    startLocation.action = "com.zalmevex.promoter.app.promoterTracking.action.startforeground"
                    // From API 26 a service started this way must call startForeground shortly
                    // after starting, so the service is started through startForegroundService
                    // there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(this@MainControler, startLocation)
                    } else {
                        startService(startLocation)
                    }
                } else {
                    if (!PermissionUtil.isLocationPermissionGranted(this@MainControler)) {
                        PermissionUtil.getLocationPermission(this@MainControler)
                    } else if (!PermissionUtil.isGPSEnabled(this@MainControler)) {
                        PermissionUtil.showGPSPermissionDialog(this@MainControler)
                    }
                }
            }

            mainControlerFactory = createdViewModelChildInstacne()
            viewModel = ViewModelProviders.of(this, mainControlerFactory).get(MainControlerViewModel::class.java)

            // From here the bus can deliver events to the @Subscribe methods; onDestroy
            // unregisters.
            BusProvider.getInstance().register(this)
            setToolBar()
            setDrawer()

            map = HashMap()
            if (mLoginVo?.userDetail?.userID != null) {
                map!!["user_id"] = mLoginVo!!.userDetail.userID
            } else {
                map!!["user_id"] = ""
            }
            map!!["lobId"] = mLoginVo!!.userDetail.lob

            val promoterType = mLoginVo!!.userDetail.promoterType
            val promoterRole = mLoginVo!!.userDetail.role

            // Stores the promoter type, and the role when it is not null, in preferences.
            PreferenceManager.putString(this@MainControler, "user_type", promoterType)

            if (promoterRole != null){
                PreferenceManager.putString(this@MainControler, "user_role", promoterRole)
            }



            landingAsPerUser()
            consentPratinidhiMainFlow = ConsentPratinidhiMainFlow(this)
            consentPratinidhiMainFlow?.consentFlowStatus(mLoginVo!!, viewModel, this)
            backPressManage()
            callBubbleView()

            CommonUtility.startWorker(this@MainControler, "Bubble")
            registerRecover()
        } catch (e: Exception) {
            LogUtils.logE(TAG, e.message)
        }

        // This call is outside the try, so Back handling is installed even when set-up failed part
        // way.
        handleBackPress()
    }

    /**
     * Clears the flag, the recovery receiver and the bus registration; failures are ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusBroadCast)
            BusProvider.getInstance().unregister(this)
        } catch (e: Exception) {
        }
        // A newer instance may already have replaced the static reference, so it is cleared only
        // when it still points to this one.
        if (mainControler === this) {
            mainControler = null
        }

    }

    /**
     * setIntent comes first so that getBundleData reads the new extras. The login body, ids and
     * any pending notification are refreshed, but the drawer and the current screen are not
     * rebuilt.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        getBundleData()
    }

    /**
     * Forwards the body of a successful reply to onResponse with the event id. Success means a
     * non-empty code containing "200", so "200" passes and "500" is dropped.
     */
    @Subscribe
    fun onOttoEventReceived(event: OttoEvent) {
        val response = event.response

        if (response != null) {
            val code = response.code
            if (!TextUtils.isEmpty(code) && code.contains("200")) {
                onResponse(response.body, event.id)
            }
        }
    }


    /**
     * When the event is marked valid the user always returns to login; the token-expired toast
     * appears only when the status code contains "ERR_TOKEN_EXPIRED".
     */
    @Subscribe
    fun onTokenExpired(event: TokenValidationEvent) {

        if (event.isValid) {
            if (event.statusCode.contains("ERR_TOKEN_EXPIRED")) {
                CommonUtility.displayToast(this, getString(R.string.promoter_token_expired))
            }
            CommonUtility.navigateToLoginScreen(this)
        }
    }


    /**
     * Clears the back stack at once and refreshes the drawer counts.
     */
    @Subscribe
    fun relaunchActionListView(event: RelaunchActionList) {
        popbackStack()
        requestNotificationCounts()
    }

     /**
      * Bus event for a profile approval item. When the response has a body, it opens
      * DetailviewProfileApproval over the current screen, with the back-stack entry named after
      * the previous header.
      */
     @Subscribe
    fun onApprovalItemClicked(event: DGProfileApprovalEventToActivity) {

        try {
            val response = event.response
            val body = response.body
            if (body != null) {
                val backStack = getHeaderText()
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

    /**
     * Called directly from a list screen. It opens the store profile approval detail over the
     * current screen, or shows the reply's description in an error alert when there is no body.
     */
    fun onStoreProfilePrrovalItemCicked(dgStoreProfileApprovalVo: DGStoreProfileApprovalVo, entry: PendingTaskVO) {

        try {
            if (dgStoreProfileApprovalVo.body != null) {
                val backStack = getHeaderText()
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
                CommonUtility.createAlert(this, getString(R.string.promoter_error), dgStoreProfileApprovalVo.description, false, " ")
            }


        } catch (e: Exception) {
        }

    }

    /**
     * Same pattern for edit-profile items, titled "Location Update"; a missing body does nothing.
     */
    fun onEditProfilePrrovalItemCicked(dgEditProfileApprovalVo: DGEditProfileApprovalVo, entry: PendingTaskVO) {

        try {
            if (dgEditProfileApprovalVo.body != null) {
                val backStack = getHeaderText()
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

    /**
     * Uses the backStack field, which holds the current header because this method does not change
     * it; the pushed entry therefore brings back the same title on Back.
     */
    fun openPincodeApprovalFragment(dGEditProfileApprovalVo: DGEditProfileApprovalVo, pendingTaskVO: PendingTaskVO) {
            fragment = PromoterPincodeApprovalFragment.newInstance(dGEditProfileApprovalVo, pendingTaskVO)

                if (fragment != null) {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.content_frame, fragment!!, backStack)
                            .addToBackStack(backStack)
                            .commit()
                }
    }

    /**
     * Sends the consent OTP again to the user's own number, only when that number is known.
     */
    override fun reSendOTP() {
        if (mLoginVo != null && mLoginVo?.userDetail != null && mLoginVo?.userDetail?.mobileNum != null) {
            viewModel.sendOtp(
                mLoginVo?.userDetail?.mobileNum.toString()
            )
        }
    }

    /**
     * Listens for the local recovery-login broadcast. Success runs the bubble and location check
     * again, failure logs out, and a client-version error shows its message with an Ok button that
     * logs out. The version dialog can be cancelled, which leaves the session as it is.
     */
    private fun registerRecover() {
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


    /**
     * Hands the current token and user identifier to the application's login callback, with a
     * notification bundle, or null when called from the menu.
     */
    fun openLndApp(notificationBundle: Bundle?) {
        NewPromoterApplication.getAndroidBuzzInstance().getLoginCallback(this, notificationBundle, LoginDataModel(
                PreferenceManager.getVerificationToken(this), PreferenceManager.getUserIdentifier(this),
                PreferenceManager.getUserIdentifier(this), "PROMOTOR", "SSO"), object : NormalFlowCallback {
            override fun onInitialiseFailure(initError: Exception?) {
                Toast.makeText(this@MainControler, "---" + initError?.message, Toast.LENGTH_LONG).show()
            }

            // Replacing both bundles with empty ones clears the pending "type", so
            // navigateNotification does not route the same notification again.
            override fun onInitialiseSuccess() {

                NotificationRouting.bundle = Bundle()
                NotificationRouting.intentBundle = Bundle()
            }

            override fun onValidationFailure(validationError: Exception?) {
                Toast.makeText(this@MainControler, "---" + validationError?.message, Toast.LENGTH_LONG).show()
            }
        })

    }

    /**
     * Forwards the id to the callback set in the companion; with none set the call does nothing.
     */
    fun openAirtelWorksItem(menuItem: String) {
        openAirtelWorksMenuItemCallback?.onSuccess(menuItem)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The isInitialized guard is needed because setDrawer may never have run if onCreate threw
        // first. The indicator is off while a fragment is on the back stack (backPressManage).
        if (::toggle.isInitialized && toggle.isDrawerIndicatorEnabled) {
            if (toggle.onOptionsItemSelected(item)) {
                return true
            }
        }

        // Home is consumed here without any action; the up arrow's click goes through the toolbar
        // navigation listener set in setDrawer.
        return when (item.itemId) {
            android.R.id.home ->
                true

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * An answer to the location permission request runs callBubbleView again; other request codes
     * are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {

            myPermissionsRequestLocation -> {
                callBubbleView()
            }
        }
    }

    /**
     * onResume also runs right after onCreate, so a stale session is caught on first display too.
     */
    override fun onResume() {
        super.onResume()
        checkSessionExpire()
    }


    /**
     * Pops one entry per loop, synchronously. The range is fixed from the count at the start, so
     * exactly that many entries are removed.
     */
    fun popbackStack() {
        try {
            val supportFragmentManager = supportFragmentManager
            for (i in 0 until supportFragmentManager.backStackEntryCount) {
                supportFragmentManager.popBackStackImmediate()
            }
        } catch (e: Exception) {
            LogUtils.logD(TAG, e.message)
        }

    }

    /**
     * Stores the user id under "userId" in the promoter prefs file; getUserId(context) reads it
     * back.
     */
    fun putUserId(context: Context, value: String) {
        val editor = context.getSharedPreferences(context.resources.getString(R.string.promoter_pref_promotersappuserid), Context.MODE_PRIVATE).edit()
        editor.putString("userId", value)
        editor.apply()
    }

    /**
     * Sends the OTP again to the number entered on the account form.
     */
    override fun reCPASendOTP(phoneNumber: String) {
        viewModel.sendCPAOtp(phoneNumber)
    }



    fun setAcqIdList(acqIdList: ArrayList<Int>){
        this.acqIdList = acqIdList
    }

    fun setBackPressHandler(frag: Fragment){
        selectedFragment=frag
    }
    fun setRejectFlag(reject: Boolean){
        this.reject=reject
    }

    fun setAwAttendanceFactory(awAttendanceFactory: AWAttendanceFactory?) {
        this.awAttendanceFactory = awAttendanceFactory
    }

    fun setCampingKey(userCampingKey:String){
        this.userCampingKey=userCampingKey
    }

    /**
     * Writes the companion's shared value, so it applies to every instance; 0 stops Back from
     * popping in handleBackPress.
     */
    fun setEngagmentBack(engagmentBack: Int) {
        mEngagmentBack = engagmentBack
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun setcloserejectFlag(closereject: Boolean){
        this.closereject=closereject
    }

    /**
     * Fetches pending counts for the user and writes them onto the drawer items and their
     * submenus. It needs mListget and mListAdapter from enableNewExpandableList. Token problems
     * show an alert, and other errors leave the counts as they were.
     */
    fun requestNotificationCounts(){
        // The path carries the user id, so user 123 asks fetchNotificationCount/123.
        val url = "fetchNotificationCount/"+mLoginVo!!.userDetail.userID
        val request = GatewayConstants.getRequest(PayloadType.PARAMS,Request.Method.GET,"application/json",
            HashMap::class.java,PreferenceManager.getVerificationToken(this),mLoginVo!!.userDetail.userID,
            Any::class.java,url, 18)
        try {
            FactoryMain.newInstance().request<Any, Any>(
                object : OnResponse<Any> {
                    override fun onSuccess(response: Any) {
                        // Gson parses the reply into a map whose counts are Doubles.
                        val notificationCont = response as Map<String,Number>
                        for (childVO in mListget){
                            val subMenus = childVO.getSubMenus()
                            if(subMenus != null){
                                for (subVo in subMenus){
                                    // For feature ids 13, 14, 21, 52 and 53 the reply must hold
                                    // the matching key: a missing key gives null and !! throws.
                                    // Any other id gets 0.
                                    subVo.count = getNotificationcountById(subVo.featureId.toInt(),notificationCont)!!
                                }
                            }
                            // Each top-level menu gets the count looked up by its own feature id.
                            childVO.count =
                                getNotificationcountById(childVO.featureId.toInt(),notificationCont)!!
                        }
                        // Needs the drawer adapter to exist; the notify redraws the visible
                        // counts.
                        mListAdapter!!.notifyDataSetChanged()
                    }

                    override fun onTokenInvalid(isExpired: Boolean, statusCode: String) {
                        CustomAlertDialog.showTokenExp(this@MainControler, "Oops",statusCode, 1)
                    }

                    override fun onError(message: Any) {
                        // Failures are ignored; the counts stay as they are
                    }
                },
                request
            )
        } catch (e: Exception) {
        }
    }

    /**
     * addAll into a HashSet keeps one copy of each PendingTaskVO by its equality, so repeating a
     * sync does not grow the set.
     */
    fun setmAttendanceInListUptoLastSync(AttendanceListUptoLastSync: ArrayList<PendingTaskVO>) {
        this.mAttendanceInListUptoLastSync.addAll(AttendanceListUptoLastSync)
    }

    fun setmAttendanceOutListUptoLastSync(AttendanceListUptoLastSync: ArrayList<PendingTaskVO>) {
        this.mAttendanceOutListUptoLastSync.addAll(AttendanceListUptoLastSync)
    }

    fun setmNotificationListUptoLastSync(NotificationListUptoLastSync: ArrayList<PendingTaskVO>) {
        this.mNotificationListUptoLastSync.addAll(NotificationListUptoLastSync)
    }

    fun setmProfileListUptoLastSync(ProfileListUptoLastSync: ArrayList<PendingTaskVO>) {
        this.mProfileListUptoLastSync.addAll(ProfileListUptoLastSync)
    }




    /**
     * Logout attendance, called from logoutOnConfirm for roles containing "8". For each location
     * update, a usable stored image is sent at once; otherwise the login image is downloaded,
     * encoded, stored and then sent. An unusable URL logs the user out without marking attendance.
     * Location errors are dropped.
     */
    @SuppressLint("CheckResult")
    fun updateAWALogoutAttendance(attendanceType: String){
        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance 1 ")
        locationManager.subsribeCurrentLocation(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { locationData ->

                    val image = PreferenceManager.getSDKAttendanceImage(this)
                    var useMsisdn = PreferenceManager.getString(this, "SDK_MSISDN_KEY")
                    var awVersion = PreferenceManager.getString(this, "SDK_AW_VERSION")
                    var awattendanceRequestVO = AttendanceRequestVO()
                    SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance 2 ")
                    if (image != null && !image.contains("invalid") && image != "null") {

                         awattendanceRequestVO = AttendanceRequestVO(
                            false,
                            image,
                            locationData.lat.toString(),
                            locationData.long.toString(),
                            locationData.location.altitude.toString(),
                            awVersion,
                            useMsisdn,
                            useMsisdn
                        )
                        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance 3 ")
                        callLogoutAWMarkAttendance(awattendanceRequestVO,attendanceType)
                    } else {
                        // Image is not present, so download it and then make the API call.
                        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance Download 4 ")
                        // Download image logic
                        val appFolder = getRootDirPath(this) // Get the folder path for the app
                        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                        val fileName = "crop_attendance_$timestamp.jpg"


                        val downloadUrl = getmLoginVo()?.userDetail?.loginAttendanceImage

                        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance Download 5 $appFolder")
                        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance Download 5 $timestamp")
                        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance Download 5 $fileName")
                        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance Download 5 $downloadUrl")

                        if (downloadUrl != null && downloadUrl != "" && URLUtil.isValidUrl(downloadUrl)) {

                            // Stays visible until the download completes or fails.
                            binding.promoterAppBarView.mainProgressBar.visibility = View.VISIBLE

                            // URL is valid

                            // Create download request
                            val token = PreferenceManager.getVerificationToken(this@MainControler)
                            val downloadRequest =
                                PRDownloader.download(downloadUrl, appFolder, fileName)
                                    .setHeader("AuthToken", "Bearer $token")
                                    .setHeader("ApplicationType", "PROMOTER_APP")
                                    .setHeader("userIdentifier", mLoginVo?.userDetail?.userID)
                                    .build()

                            // Start download
                            downloadRequest.start(object : OnDownloadListener {
                                override fun onDownloadComplete() {
                                    // Download completed successfully

                                    binding.promoterAppBarView.mainProgressBar.visibility = View.GONE
                                    SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance Download successfull")
                                    SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance Download completed")
                                    val file = File(appFolder,fileName)
                                    val inputStream: InputStream = file.inputStream()
                                    val byteArray: ByteArray = inputStream.use { it.readBytes() }
                                    // Base64.DEFAULT breaks the output into lines; the same
                                    // encoded text is both stored and sent.
                                    val encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT)

                                    // Stored so that the next login or logout request finds a
                                    // usable image and skips the download.
                                    PreferenceManager.setSDKAttendanceImage(
                                        this@MainControler,
                                        encodedImage
                                    )
                                    awattendanceRequestVO= AttendanceRequestVO(
                                        false,
                                        encodedImage,
                                        locationData.lat.toString(),
                                        locationData.long.toString(),
                                        locationData.location.altitude.toString(),
                                        awVersion,
                                        useMsisdn,
                                        useMsisdn
                                    )
                                    SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance Download completed ")
                                    // Proceed with the API call
                                    callLogoutAWMarkAttendance(awattendanceRequestVO,attendanceType)
                                }

                                override fun onError(error: Error?) {

                                    binding.promoterAppBarView.mainProgressBar.visibility = View.GONE
                                    // Handle download error
                                    SDKLogUtils.logE(
                                        SDKLogUtils.TAG,
                                        "updateAWALogoutAttendance Download error " + error.toString()
                                    )

                                    // Still marks logout attendance after a failed download, using
                                    // the request as it stands: the no-argument object created at
                                    // the start of this update.
                                    callLogoutAWMarkAttendance(awattendanceRequestVO,attendanceType)

                                }
                            })
                        } else {
                            // URL is not valid, so the user is logged out
                            SDKLogUtils.logE(
                                SDKLogUtils.TAG,
                                "updateAWALogoutAttendance Download URL UTIL  $downloadUrl"
                            )
                            CommonUtility.applogout(this@MainControler,mLoginVo!!.userDetail.userID,
                                false,true)
                        }
                    }
                },
                {
                    // Location errors are ignored
                }
            )
    }
    /**
     * Reports and stores BANK_DETAILS_NOT_FILLED for the user.
     */
    override fun updateBankConsent() {
        viewModel.updateConsentPratinidhiStatus(CPFRequestVO(mLoginVo!!.userDetail.userID,"BANK_DETAILS_NOT_FILLED"))
        PreferenceManager.setCPStatus(this,"BANK_DETAILS_NOT_FILLED")
    }
    /**
     * The backStack write keeps the field equal to the title, which openPincodeApprovalFragment
     * and menu id 9 rely on.
     */
    fun setHeaderText(title:String){
        backStack=title
        binding.promoterAppBarView.toolbar.toolbarTitle.text=title
    }
    /**
     * Pops one screen, which brings back its header, then calls setSelectedFragment when the
     * registered fragment is a PromoterAttendanceApproval.
     */
    fun updateTMAttendance(){
        popBack()
        if(selectedFragment is PromoterAttendanceApproval){
            (selectedFragment as PromoterAttendanceApproval).setSelectedFragment()
        }
    }
    override fun getViewBinding(): PromoterActivityMainControlerBinding =
        PromoterActivityMainControlerBinding.inflate(layoutInflater)
    /**
     * Returns "invalid" when no id has been stored.
     */
    fun getUserId(context: Context):String?{
        return context.getSharedPreferences(
            context.resources.getString(R.string.promoter_pref_promotersappuserid), Context.MODE_PRIVATE)
            .getString("userId","invalid")
    }



    /**
     * No base view model is supplied to BaseActivity.
     */
    override fun provideBaseModel(): BaseViewModel? {
        return null
    }

    /**
     * Bus event for a profile approval opened from the detail list. body!! throws on a missing
     * body, and the empty catch drops the event.
     */
    @Subscribe
    fun onApprovalItemClicked(event: DetailViewApprovalEventToActivity) {
        try {
            val detailApprovalmodel: DGProfileApprovalVo = event.response
            val vo: DGProfileApprovalUserBody = detailApprovalmodel.body!!
            val data = Bundle()
            // Read into a local before setHeaderText (which rewrites the field) so backStack keeps
            // the previous title, which then serves as both the fragment tag and the back-stack entry name.
            val backStack = getHeaderText()
            setHeaderText("Profile Approval")
            data.putSerializable("PendingTaskVO", event.entry)
            data.putSerializable("UserDetailVO", vo)
            data.putSerializable("detailApprovalmodel", detailApprovalmodel)
            fragment = DetailviewProfileApproval.newInstance(data)
            if (fragment != null) {
                this.supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, fragment!!, backStack).addToBackStack(backStack)
                    .commit()
            }
        } catch (ex: Exception) {
        }

    }

    /**
     * Called directly for a map attendance item. With a body it opens CPMApapprovalFragment over
     * the current screen; a null body does nothing.
     */
    fun onNotificaitonItemClicked(
        body: MapAttendanceBody?,
        entry: PendingTaskVO,
        isPendingForApproval: Boolean
    ) {
        if (body != null) {
            try {
                var data = Bundle()
                val backStack = getHeaderText()
                setHeaderText("Activity Approval")
                data.putSerializable("PendingTaskVO", entry)
                data.putSerializable("MapAttendanceBody", body)
                data.putBoolean("isPendingForApproval", isPendingForApproval)
                fragment = CPMApapprovalFragment.newInstance(data)
                if (fragment != null) {
                    this.supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, fragment!!, backStack).addToBackStack(backStack)
                        .commit()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Drawer navigation runs through the expandable list, so NavigationView items are only
     * acknowledged here.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
       return true
    }
    /**
     * Help SDK failures are ignored.
     */
    override fun onFailure(error: String) {
    }

    /**
     * The app-specific DCIM folder on external storage, created when missing; the attendance image
     * downloads go here.
     */
    private fun getRootDirPath(context: Context): String {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * Reads the login body from the intent's "bundle" extra. A missing extra or body gives a
     * NullPointerException or ClassCastException, which onCreate's catch turns into a half-built
     * screen. It then stores the ids, copies the user id into preferences and routes any pending
     * notification.
     */
    private fun getBundleData() {
        mBundle = intent.getBundleExtra("bundle")!!
        val serializable =
            mBundle.getSerializable("bundle_login_vo")
        setLoginVo(serializable as LoginBody)

        setUserId(getmLoginVo()!!.userDetail.userID)

        putUserId(this,getmLoginVo()!!.userDetail.userID)
        setRoleId(getmLoginVo()!!.userDetail.role)
        navigateNotification()
    }

    // Restores the saved menu and opens the landing screen that fits the user's role
    private fun landingAsPerUser() {
        menuDetailList = LocalPersistence.readObjectFromFile(this, "UserMenuDetails") as List<MenuDetailsDisplay>
        permissionByPass = true
        // The role checks use substrings and run in this order, so a role containing both "16" and
        // "8" gets the picker.
        if (mLoginVo!!.userDetail.role.contains("16")) {
            userSelection(menuDetailList)
        } else if (mLoginVo!!.userDetail.role.contains("8")) {
            enableNewExpandableList(menuDetailList[0])
            // The promoter type from preferences, or "CP" when none is stored or the stored value
            // is "0".
            val promoterType: String =
                if (PreferenceManager.getPromoterType(this) != null && PreferenceManager.getPromoterType(this) != "0") {
                    PreferenceManager.getPromoterType(this)
                } else {
                    "CP"
                }
            if (menuDetailList[0].userType.equals(promoterType, ignoreCase = true)) {
                val campingLocationDataVO = mLoginVo?.campingLocationDataVO
                // Only when the first group's type matches: camping data that is present but
                // inactive opens the camping location screen (id 59), and the method ends here.
                if (campingLocationDataVO != null && !campingLocationDataVO.campingLocationActive) {
                    navigateParentFragment(59, menuDetailList[0].menuDetailVOList[0].menuName ?: "")
                    return
                }
            }
            // Active camping saves the key that menu id 62 needs to end it.
            if (mLoginVo?.campingLocationDataVO != null
                && mLoginVo?.campingLocationDataVO?.campingLocationActive == true
            ) {
                setCampingKey(mLoginVo?.campingLocationDataVO?.userCampingKey!!)
            }
            // "DOST" users land on the attendance status screen (id 10); everyone else lands on
            // the first item of the first group.
            if (promoterType.equals("DOST", ignoreCase = true)) {
                navigateParentFragment(10, "Attendance Dashboard")
            } else {
                navigateParentFragment(
                    menuDetailList[0].menuDetailVOList[0].featureId.toInt(),
                    menuDetailList[0].menuDetailVOList[0].menuName ?: ""
                )
            }
        } else {
            enableNewExpandableList(menuDetailList[0])
            navigateParentFragment(menuDetailList[0].menuDetailVOList[0].featureId.toInt(), menuDetailList[0].menuDetailVOList[0].menuName ?: "")
        }
    }

    /**
     * When a notification bundle with a "type" is waiting, it is handed to openLndApp.
     */
    private fun navigateNotification() {
        if ((NotificationRouting.intentBundle != null
                    && NotificationRouting.intentBundle!!["type"] != null)
        ) {
            openLndApp(NotificationRouting.intentBundle)
        }
    }

    /**
     * The callback is always enabled, so it takes every Back press and the default finish never
     * runs; the activity closes only through popBack's empty-stack branch. With engagmentBack at 0
     * nothing is popped, but the approval fragment is still notified.
     */
    private fun handleBackPress () {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (engagmentBack != 0) {
                    popBack()
                }
                if (selectedFragment is PromoterAttendanceApproval){
                    (selectedFragment as PromoterAttendanceApproval).setFragmentAlreadyRead()
                }

            }

        })
    }

    private fun popBack(){
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            // popBackStack only schedules the pop, so the count still includes the entry being
            // removed and index points at that entry. Its name, which is the title of the screen
            // beneath it, becomes the header. For example, after Home opens Store Profile the
            // stack holds one entry named "Home", index is 0, and the header goes back to "Home".
            val index = supportFragmentManager.backStackEntryCount - 1;
            val backStackEntry = supportFragmentManager.getBackStackEntryAt(index);
            val tag = backStackEntry.name;
            if (tag != null) {
                setHeaderText(tag)
            }
            // The drawer is unlocked whenever a screen is popped.
            binding.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED
            );
            toggle?.setDrawerIndicatorEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            toggle?.setDrawerIndicatorEnabled(true)
            // The flavour is never APP, so this branch always calls finish.
            if (Constants.FLAVOUR.equals("APP", ignoreCase = true)) {
                CommonUtility.exitFromApp(this)
            } else {
                finish()
            }
        }
        toggle?.syncState()
    }

    /**
     * From API 26, getRunningServices reports only the caller's own services, so this check sees
     * the service only when it runs in this app.
     */
    private fun isServiceRunning(): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (FusedLocationService::class.java.name == service.service.className) return true
        }
        return false
    }

    // Notification count stored under the key that belongs to the feature id
    private fun getNotificationcountById(featureId: Int, map: Map<String, Number>): Int? {
        // Counts arrive as Doubles and are truncated: 3.0 gives 3 and 2.7 gives 2.
        return when (featureId) {
            13 -> map["registrationNotificationCount"]
            14 -> map["locationUpdateNotificationCount"]
            21 -> map["storeNotificationCount"]
            52 -> map["attendanceApprovalNotificationCount"]
            53 -> map["mapViewNotificationCount"]
            else -> 0
        }?.toInt()
    }

    /**
     * Ends camping on the server. On success the in-memory camping data is marked inactive with no
     * key, the login body is saved to "loginVo", the drawer is locked closed, the menu is rebuilt
     * and the camping location screen opens. On error the message is shown if it is a String, and
     * the first menu item opens. An invalid token shows an alert.
     */
    fun requestCampingEnd(userCampingKey: String) {
        WaveProgress.showDotsProgress(this)
        val requestDateVO = GatewayConstants.getRequest(
            PayloadType.PARAMS,
            Request.Method.GET,
            "application/json",
            HashMap::class.java,
            PreferenceManager.getVerificationToken(this),
            mLoginVo!!.userDetail.userID,
            Any::class.java,
            "campingLocation/$userCampingKey/stop",
            19
        )
        try {
            FactoryMain.newInstance().request<Any, Any>(object : OnResponse<Any> {
                override fun onSuccess(response: Any) {
                    WaveProgress.cancelDotsProgress()
                    try {
                        // Runs only when camping data exists. The object is updated in place,
                        // saved under "loginVo", and the drawer is locked closed, as at a start without camping.
                        mLoginVo?.campingLocationDataVO?.let { campingLocationDataVO ->
                            mLoginVo?.campingLocationDataVO = campingLocationDataVO.also {
                                it.campingLocationActive = false
                                it.userCampingKey = null
                            }
                            LocalPersistence.witeObjectToFile(
                                this@MainControler,
                                mLoginVo,
                                "loginVo"
                            )
                            lockNavigation(false)
                        }
                    } catch (e: Exception) {

                    }
                    // Runs even when there was no camping data to update.
                    this@MainControler.enableNewExpandableList(this@MainControler.menuDetailList[0])
                    navigateParentFragment(59, "")
                }

                override fun onError(errorMessage: Any) {
                    WaveProgress.cancelDotsProgress()
                    if (errorMessage is String) {
                        CommonUtility.showErrorMessage(errorMessage, this@MainControler)
                    }
                    this@MainControler.navigateParentFragment(
                        this@MainControler.menuDetailList[0].menuDetailVOList[0].featureId.toInt(),
                        this@MainControler.menuDetailList[0].menuDetailVOList[0].menuName
                            ?: ""
                    )
                }

                override fun onTokenInvalid(isInvalid: Boolean, errorMessage: String) {
                    WaveProgress.cancelDotsProgress()
                    CustomAlertDialog.showTokenExp(
                        this@MainControler,
                        "Oops",
                        errorMessage,
                        1
                    )
                }
            }, requestDateVO)
        } catch (e: Exception) {

        }
    }

    /**
     * Routes bus replies by id: 30 shows the attendance calendar, and 82 sets
     * CommonUtility.finishActivity and clears the session. Other ids are ignored.
     */
    private fun <T> onResponse(response: T, moduleName: Int) {
        when (moduleName) {
            30 -> setCalenderResponse(response as AttendanceStatus)
            82 -> {
                CommonUtility.finishActivity = true
                CommonUtility.clearSession(this)
            }
        }
    }
    /**
     * Reads the companion's shared value, so every instance sees the value from the last
     * setEngagmentBack call.
     */
    private val engagmentBack: Int
        get() = mEngagmentBack

    /**
     * Source of the back-stack names used across navigation.
     */
    private fun getHeaderText(): String {
        return binding.promoterAppBarView.toolbar.toolbarTitle.text.toString()
    }

    companion object {
        private val TAG: String = MainControler::class.java.simpleName

        /**
         * Static reference set in onCreate and cleared in onDestroy; getInstance returns it.
         */
        private var mainControler: MainControler? = null

        fun getInstance(): MainControler? {
            return mainControler
        }

        /**
         * Throws a NullPointerException when no callback has been set.
         */
        fun getOpenAirtelWorksMenuItemCallback(): OpenAirtelWorksMenuItemCallback {
            return openAirtelWorksMenuItemCallback!!
        }

        private var openAirtelWorksMenuItemCallback: OpenAirtelWorksMenuItemCallback? = null

        /**
         * Writes the same field as the first provideCallback overload, which also accepts null.
         */
        fun setOpenAirtelWorksMenuItemCallback(callback: OpenAirtelWorksMenuItemCallback) {
            openAirtelWorksMenuItemCallback = callback
        }

        /**
         * Static, so the callback outlives any one activity instance; attendanceSuccessCallback
         * reports through it.
         */
        private var promoterAttendanceCallback: PromoterAttendanceCallback? = null

        /**
         * Starts at 1, so Back pops by default until setEngagmentBack sets it to 0.
         */
        @JvmStatic var mEngagmentBack: Int = 1

        /**
         * Passes the image path to the registered attendance callback; with none registered the
         * call is dropped.
         */
        @JvmStatic
        fun attendanceSuccessCallback(imagePath: String?) {
            if (promoterAttendanceCallback != null) {
                promoterAttendanceCallback?.onSuccess(imagePath)
            }
        }

        fun provideCallback(callback: OpenAirtelWorksMenuItemCallback?) {
            openAirtelWorksMenuItemCallback = callback
        }

        @JvmStatic
        fun provideCallback(callback: PromoterAttendanceCallback?) {
            promoterAttendanceCallback = callback
        }


        /**
         * Only calls forwardFn with target; acceptAsyncImageUpdate below does the same.
         */
        @JvmStatic
        fun acceptAWALogoutAttendance(target: Any?, forwardFn: (Any?) -> Unit) {
            forwardFn(target)
        }

        @JvmStatic
        fun acceptAsyncImageUpdate(target: Any?, forwardFn: (Any?) -> Unit) {
            forwardFn(target)
        }

        /**
         * Opens PrivacyPolicyActivity; any failure to start it is ignored.
         */
        fun openPrivacyPolicy(controler: MainControler, view: View) {
            startPrivacyPolicy(controler, view)
        }

        private fun startPrivacyPolicy(controler: MainControler, view: View) {
            try {
                val intent = Intent(controler, PrivacyPolicyActivity::class.java)
                controler.startActivity(intent)
            } catch (e: Exception) {
            }
        }

        /**
         * Group click: a group with no submenus (null or empty) navigates by its own feature id,
         * and a group with submenus only expands.
         */
        private fun onGroupClickNavigate(
            controler: MainControler,
            parent: ExpandableListView,
            view: View,
            groupPosition: Int,
            id: Long
        ): Boolean {
            if (controler.mListget[groupPosition].subMenus == null || controler.mListget.get(
                    groupPosition
                ).subMenus.size == 0
            ) {
                controler.navigateParentFragment(
                    controler.mListget[groupPosition].featureId.toInt(),
                    controler.mListget[groupPosition].menuName
                        ?: ""
                )
            }
            return false
        }

        /**
         * A child click navigates by the submenu's feature id; returning false leaves the click
         * unconsumed.
         */
        private fun onChildClickNavigate(
            controler: MainControler,
            parent: ExpandableListView,
            view: View,
            groupPosition: Int,
            childPosition: Int,
            id: Long
        ): Boolean {
            controler.navigateParentFragment(
                controler.mListget[groupPosition].subMenus[childPosition].featureId.toInt(),
                controler.mListget[groupPosition].subMenus[childPosition].menuName
                    ?: ""
            )
            return false
        }

        /**
         * Confirmed logout. Roles containing "8" run updateAWALogoutAttendance("LOGOUT") instead
         * of logging out here; other roles log out at once. A null role makes !! throw before the
         * dialog is cancelled.
         */
        private fun logoutOnConfirm (controler: MainControler,
                                     dialog: DialogInterface, whichButton: Int){
            Log.e("checklog", "Logout 1")
            if (controler.mLoginVo?.userDetail?.role?.contains("8")!!) {
                Log.e("checklog", "Logout 2")
                controler.updateAWALogoutAttendance("LOGOUT")
            } else {
                Log.e("checklog", "Logout 3")
                CommonUtility.applogout(
                    controler,
                    controler.mLoginVo!!.userDetail.userID,
                    false, true
                )
            }
            dialog.cancel()
        }

        private fun cancelDialog (dialog: DialogInterface, whichButton: Int){
            dialog.cancel()
        }
    }
}
