package com.zalmevex.promotersdk.v2.feature.mainControler

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.zalmevex.ihelp.IHelpSdk
import com.zalmevex.ihelp.delegates.SdkInitializeCallback
import com.zalmevex.promotersdk.app.CustomerEngagement.LeadCaptureFragment
import com.zalmevex.promotersdk.app.DynamicWebUrlActivityAmbassador
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.LogUtils
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterActivityMainControlerBinding
import com.zalmevex.promotersdk.app.fragments.AddStoreSaleData
import com.zalmevex.promotersdk.app.fragments.AttendanceInOutetailFragment
import com.zalmevex.promotersdk.app.fragments.AttendanceStatusFragment
import com.zalmevex.promotersdk.app.fragments.CalendarViewFragment
import com.zalmevex.promotersdk.app.fragments.DGFetchTrackRecord
import com.zalmevex.promotersdk.app.fragments.DGHallOfFameFragment
import com.zalmevex.promotersdk.app.fragments.DGUsersListFragment
import com.zalmevex.promotersdk.app.fragments.DashboardTMandPromoter
import com.zalmevex.promotersdk.app.fragments.FileInsuranceFragment
import com.zalmevex.promotersdk.app.fragments.HistoryFragment
import com.zalmevex.promotersdk.app.fragments.InputJioDetailsFragment
import com.zalmevex.promotersdk.app.fragments.PromoterEditProfile
import com.zalmevex.promotersdk.app.fragments.PromoterHeirarchyFragment
import com.zalmevex.promotersdk.app.fragments.ShortCodeFragment
import com.zalmevex.promotersdk.app.fragments.TMApprovalListFragment
import com.zalmevex.promotersdk.app.fragments.TMAttendanceListFragment
import com.zalmevex.promotersdk.app.fragments.TMEditProfileApprovalFragment
import com.zalmevex.promotersdk.app.fragments.TMStoreListFragment
import com.zalmevex.promotersdk.app.fragments.TMStoreProfileApprovalFragment
import com.zalmevex.promotersdk.app.fragments.WebViewCloudCallActivity
import com.zalmevex.promotersdk.app.fragments.WebViewFragment
import com.zalmevex.promotersdk.app.gps.GPSTracker
import com.zalmevex.promotersdk.app.location_tracking.PermissionUtil
import com.zalmevex.promotersdk.app.pincode.PromoterPincodeUpdateFragment
import com.zalmevex.promotersdk.app.pincode.TLPincodeListFragment
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.PendingTaskVO
import com.zalmevex.promotersdk.sdk.SDKLogUtils
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.feature.attendance.AttendenceActivity
import com.zalmevex.promotersdk.v2.feature.attendance.CPAttendanceApproval
import com.zalmevex.promotersdk.v2.feature.cp_activities.CampingLocationFragment
import com.zalmevex.promotersdk.v2.feature.cp_activities.CpActivitiesCommonActivity
import com.zalmevex.promotersdk.v2.feature.cpattendanceapproval.CPAttendanceapprovalFragment
import com.zalmevex.promotersdk.v2.feature.home.HomeFragment
import com.zalmevex.promotersdk.v2.feature.mapnotification.MapViewnotificationsFragment
import com.zalmevex.promotersdk.v2.feature.performance.PerformanceFragment
import com.zalmevex.promotersdk.v2.util.view.ConsentDialogInterface
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountInterface
import com.google.android.material.navigation.NavigationView
import java.util.HashSet
import listeners.DialogCancelListener

/**
 * Drawer host activity. It maps menu ids to fragments or activities and also receives the consent,
 * account and help SDK callbacks.
 */
class MainControler : BaseActivity<PromoterActivityMainControlerBinding>(), NavigationView.OnNavigationItemSelectedListener, ConsentDialogInterface, PratinidhiAccountInterface, SdkInitializeCallback {
    /**
     * These sets are emptied when the user opens the matching list screen.
     */
    private var mNotificationListUptoLastSync: HashSet<PendingTaskVO> = HashSet()
    private var mProfileListUptoLastSync: HashSet<PendingTaskVO> = HashSet()
    private var mAttendanceInListUptoLastSync: HashSet<PendingTaskVO> = HashSet()
    private var fragment: Fragment? = null
    private var mLoginVo: LoginVO.LoginBody? = null
    /**
     * This is only assigned by menus 9 and 10.
     */
    private var backStack: String? = null

    /**
     * Navigate to the requested screen based on the parent menu id.
     *
     * @param parentScreenId parent menu item id
     * @param menuName navigation title
     */
    fun navigateParentFragment(parentScreenId: Int, menuName: String) {
        // Any exception in the dispatch, the back stack clearing or the transaction is caught and
        // logged only, and the user stays on the current screen.
        try {
            // The drawer is closed before anything else, so it closes even when the chosen item
            // later fails or only starts another activity.
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            var strUrl = ""

            // mBundle is shared by every screen and is written again on each call, so the keys set
            // in earlier calls are still in it.
            mBundle.putString("user_type", PreferenceManager.getUserSelection(this))
            // If mLoginVo is null, this throws. The outer catch logs it and nothing is shown, so
            // every menu item needs a logged-in user.
            mBundle.putString("user_id", mLoginVo!!.userDetail.userID)

            // There is no else branch, and some branches do not assign fragment (9, 64, 200, and 2
            // when permission is denied). In those cases the code below replaces the content with
            // the fragment left from the previous navigation.
            when (parentScreenId) {
                0 -> {
                    setHeaderText(menuName)
                    fragment = HomeFragment.newInstance(mBundle)

                }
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
                        // This branch and the other early returns skip the back stack clearing,
                        // the fragment transaction and updateAttendanceCallback.
                        return
                    } else {
                        // Denied location permission either asks again or opens the settings page.
                        // No return follows, so execution falls through to the common fragment
                        // handling.
                        if (PermissionUtil.shouldShowRequestPermissionRationale(this@MainControler))
                            PermissionUtil.getLocationPermission(this@MainControler)
                        else
                            PermissionUtil.openLocationPermissionPage(this@MainControler)
                    }
                }
                9 -> {
                    // Attendance OUT is offered only before day-out. Afterwards only a toast is
                    // shown.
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
                                // This is the distance between the user's registered location and
                                // the current GPS fix. If it is larger than mLoginVo.variance, the
                                // attendance screen is not opened.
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
                                    // This Boolean extra shares the "userDistance" key with the
                                    // Double in mBundle. The Double travels inside the nested
                                    // "bundle" extra, so the two do not collide.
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
                            // GPS and distance errors are only logged. Execution then continues to
                            // the fragment check below.
                            LogUtils.logD(TAG, e.message)
                        }
                    } else {
                        Toast.makeText(this@MainControler, "Day out is already done for today",
                                Toast.LENGTH_LONG).show()
                    }
                    // This branch never assigns fragment, so this commits whatever fragment is
                    // held from earlier, tagged with backStack, and then the common transaction
                    // below replaces it again.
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
                17 -> {
                    // Opening this list clears the notification set. Menu 140 clears the same set.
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
                    fragment = TLPincodeListFragment.newInstance(userId, roleId)
                }
                50 -> {
                    // This compares two constants and is false, so the logout confirmation dialog
                    // is always the branch that runs.
                    if ("SDK".equals("APP", ignoreCase = true)) {
                        CommonUtility.applogout(this, mLoginVo!!.userDetail.userID, true, true)
                    } else {
                        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                        builder.setTitle("Logout")
                        builder.setMessage("Are you sure you want to logout from app?").setCancelable(false)
                                .setPositiveButton(resources.getString(R.string.promoter_ok), FloatingPermissionClickListener(this, 0))
                                .setNegativeButton(resources.getString(R.string.promoter_no), DialogCancelListener(4))
                        val alert: android.app.Dialog = builder.create()
                        // Setting windowAnimations must happen before show(), because the window
                        // attributes are read when the dialog appears.
                        val window: Window = alert.window!!
                        window.attributes.windowAnimations = (R.style.promoter_DialogAnimation)
                        alert.show()
                    }
                    // Logout only shows a dialog. The return keeps the current screen and skips
                    // the attendance callback.
                    return
                }
                145 -> {
                    // Profile Approval
                    LogUtils.logD(TAG, "Profile/Registeration Approval")
                    setHeaderText(menuName)
                    // The three approval lists (145, 153, 146) all clear the same profile set.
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
                200 -> {
                    openAirtelWorksItem("200")
                }
                147 -> {
                    setHeaderText(menuName)
                    // 147 and 140 open the same fragment but clear different sets: attendance-in
                    // here, notifications there.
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
                // Ids 60 and 142 open the same performance screen as id 22.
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
                }
                57 -> {
                    setHeaderText(menuName)
                    fragment = MapViewnotificationsFragment.newInstance(1)
                }
                211 -> {
                    if (mLoginVo != null) {
                        val d2DUrl: String? = mLoginVo!!.d2dUrl
                        if (d2DUrl != null) {
                            startActivity(Intent("android.intent.action.VIEW").setData(Uri.parse(mLoginVo!!.d2dUrl)))
                        }
                    }
                    return
                }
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
                71 -> {
                    // If no ambassador URL is present, strUrl keeps its initial value and is still
                    // passed to the activity.
                    if (mLoginVo != null && mLoginVo!!.ambassadorWebUrl != null) {
                        strUrl = mLoginVo?.ambassadorWebUrl!!
                    }
                    // With GPS off, no screen is opened. The user is routed to enable GPS instead.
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
                62 -> {
                    // Ending camping is done through a dialog, keyed by userCampingKey, and the
                    // current screen stays.
                    endCampingDialog(this, userCampingKey)
                    return
                }
                149 -> {
                    setHeaderText(menuName)
                    // This local mBundle shadows the shared field, so the "type" flag reaches only
                    // this fragment and not later screens.
                    var mBundle = Bundle()
                    mBundle.putInt("type", 0)
                    fragment = DGUsersListFragment.newInstance(mBundle)

                }
            }

            // ---------------------
            // Remove all fragments
            // ---------------------
            val count = supportFragmentManager.backStackEntryCount
            // popBackStack() is asynchronous and only enqueues a pop. With 3 entries, three pops
            // are queued ahead of the replace below, so the new screen starts with an empty back
            // stack.
            for (i in 0 until count) {
                supportFragmentManager.popBackStack()
            }
            if (fragment != null) {

                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // The replace is not added to the back stack, so pressing back leaves the activity
                // instead of returning to the previous menu screen.
                transaction.replace(R.id.content_frame, (fragment)!!)
                transaction.detach(fragment!!)
                transaction.attach(fragment!!)
                transaction.commit()
            }
            SDKLogUtils.logE(SDKLogUtils.TAG, "NAVI IN  $parentScreenId")
            // Camping location (59) is the only fragment path that skips the attendance refresh.
            // Early-return branches never reach here.
            if (parentScreenId != 59) {
                SDKLogUtils.logE(SDKLogUtils.TAG, "In $parentScreenId")
                updateAttendanceCallback("LOGIN")
            }

            SDKLogUtils.logE(SDKLogUtils.TAG, "OUT $parentScreenId")


        } catch (e: Exception) {
            LogUtils.logE(TAG, " navigateParentFragment " + e.message)
        }
    }

    companion object {
        private val TAG: String = MainControler::class.java.simpleName
    }
}
