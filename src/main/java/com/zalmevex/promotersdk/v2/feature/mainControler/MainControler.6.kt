package com.zalmevex.promotersdk.v2.feature.mainControler

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.zalmevex.ihelp.dao.UserData
import com.zalmevex.ihelp.delegates.SdkInitializeCallback
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.LogUtils
import com.zalmevex.promotersdk.app.databinding.PromoterActivityMainControlerBinding
import com.zalmevex.promotersdk.app.fragments.CalendarViewFragment
import com.zalmevex.promotersdk.app.fragments.FileInsuranceFragment
import com.zalmevex.promotersdk.app.fragments.PromoterEditProfile
import com.zalmevex.promotersdk.app.fragments.PromoterHeirarchyFragment
import com.zalmevex.promotersdk.app.fragments.ShortCodeList
import com.zalmevex.promotersdk.app.fragments.StoreDetailFragment
import com.zalmevex.promotersdk.app.fragments.TMApprovalListFragment
import com.zalmevex.promotersdk.app.fragments.TMEditProfileApprovalFragment
import com.zalmevex.promotersdk.app.fragments.TMPromoterProfileFragment
import com.zalmevex.promotersdk.app.fragments.TMStoreProfileApprovalFragment
import com.zalmevex.promotersdk.app.fragments.ViewStoreProfile
import com.zalmevex.promotersdk.app.fragments.WebViewCloudCallActivity
import com.zalmevex.promotersdk.app.fragments.WebViewFragment
import com.zalmevex.promotersdk.app.fragments.WhiteListNumberFragment
import com.zalmevex.promotersdk.app.gps.GPSTracker
import com.zalmevex.promotersdk.app.location_tracking.PermissionUtil
import com.zalmevex.promotersdk.app.security.AesUtil
import com.zalmevex.promotersdk.app.userTrack.fragment.UserTrackList
import com.zalmevex.promotersdk.app.vo.AttendanceStatus
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.PendingTaskVO
import com.zalmevex.promotersdk.app.vo.StoreDetailVo
import com.zalmevex.promotersdk.app.vo.UserProfileVO
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.feature.attendance.AttendenceActivity
import com.zalmevex.promotersdk.v2.feature.attendance.CPAttendanceApproval
import com.zalmevex.promotersdk.v2.feature.cp_activities.CpActivitiesCommonActivity
import com.zalmevex.promotersdk.v2.feature.mapnotification.MapViewnotificationsFragment
import com.zalmevex.promotersdk.v2.util.view.ConsentDialogInterface
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountInterface
import com.google.android.material.navigation.NavigationView

class MainControler : BaseActivity<PromoterActivityMainControlerBinding>(),
    NavigationView.OnNavigationItemSelectedListener, ConsentDialogInterface,
    PratinidhiAccountInterface, SdkInitializeCallback {

    companion object {
        private val TAG: String = ""
    }
    internal lateinit var userId: String
    private var mLoginVo: LoginVO.LoginBody? = null
    /**
     * Being HashSets, these hold each PendingTaskVO at most once, and null entries are allowed.
     */
    private var mAttendanceInListUptoLastSync = HashSet<PendingTaskVO?>()
    private var mAttendanceOutListUptoLastSync = HashSet<PendingTaskVO?>()
    private var mProfileListUptoLastSync = HashSet<PendingTaskVO?>()
    private var mNotificationListUptoLastSync = HashSet<PendingTaskVO?>()
    private var backStack: String? = null
    private var fragment: Fragment? = null
    lateinit var viewModel: MainControlerViewModel

    internal var isSelected = false

    /**
     * Returns "0" until userId has been assigned, so callers never hit an uninitialized lateinit.
     */
    fun getUserId(): String {
        return if (::userId.isInitialized) {
            userId
        } else {
            "0"
        }
    }

    /**
     * These getters return the live sets rather than copies, so callers' changes show up here and
     * in the clears done during navigation.
     */
    fun getmAttendanceInListUptoLastSync(): HashSet<PendingTaskVO?> {
        return mAttendanceInListUptoLastSync
    }

    fun getmAttendanceOutListUptoLastSync(): HashSet<PendingTaskVO?> {
        return mAttendanceOutListUptoLastSync
    }

    fun getmLoginVo(): LoginVO.LoginBody? {
        return mLoginVo
    }

    fun getmNotificationListUptoLastSync(): HashSet<PendingTaskVO?> {
        return mNotificationListUptoLastSync
    }

    fun getmProfileListUptoLastSync(): HashSet<PendingTaskVO?> {
        return mProfileListUptoLastSync
    }

    /**
     * A new UserData is built on every read. This requires mLoginVo and its userDetail to be set,
     * or the !! calls throw.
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
            // ANDROID_ID is the per-device identifier read from Settings.Secure.
            data.deviceId = android_id
            data.userName = mLoginVo!!.userDetail.userName
            data.userMobile = mLoginVo!!.userDetail.mobileNum
            data.isDebug = false
            var mAesUtil = AesUtil()
            data.clientId = mAesUtil.clientId
            data.clientSecret  = mAesUtil.clientSecret
            return data
        }
  fun gpsEnablingCheck():Boolean{
        // When there is no login body, the check receives null for both lob and role.
        return CommonUtility.deviceGpsCheckForUser(this,mLoginVo?.userDetail?.lob,mLoginVo?.userDetail?.role)

    }

    /**
     * False when there is no login body or user detail. Otherwise it mirrors
     * isTodayAttendanceDayoutExist.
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
     * lock = false keeps the drawer closed and blocks the swipe; lock = true unlocks it. Any
     * exception, for example when binding is not ready, is silently ignored.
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

    fun navigateChildFragment(childScreenId: Int, menuName: String) {
        // The drawer is closed before every pick, including picks that only start an activity.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (childScreenId) {
            199 -> {
                openLndApp(null)
            }

            // Without fine location nothing opens. The permission is requested again, or the app
            // settings page opens when the system will not show a rationale.
            2 -> {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    var app_url = ""
                    if (mLoginVo != null && mLoginVo!!.ironManLinkUrl != null) {
                        app_url = mLoginVo!!.ironManLinkUrl
                    }
                    // The circle, URL and title travel as extras. When no ironManLinkUrl is known,
                    // the URL is an empty string.
                    var intent = Intent(this, WebViewCloudCallActivity::class.java)
                    intent.putExtra("circle", mLoginVo?.userDetail?.circle)
                    intent.putExtra("url", app_url)
                    intent.putExtra("title", menuName)
                    startActivity(intent)
                    return
                } else {
                    // The system returns true only after an earlier denial without "don't ask
                    // again", so false also covers a permanent denial, which only the settings
                    // page can undo.
                    var show: Boolean = PermissionUtil.shouldShowRequestPermissionRationale(this@MainControler)
                    if (show) {
                        PermissionUtil.getLocationPermission(this)
                    } else {
                        PermissionUtil.openLocationPermissionPage(this)
                    }
                }
            }

            51 -> {
                // Falls back to an empty URL when the login body or openNetworkLinkUrl is missing.
                var app_url = ""
                if (mLoginVo!= null && mLoginVo!!.openNetworkLinkUrl != null) {
                    app_url = mLoginVo!!.openNetworkLinkUrl
                }
                setHeaderText(menuName)
                fragment = WebViewFragment.newInstance(app_url)
            }

            // Day out is allowed only once per day and only with a location fix within the allowed
            // variance of the user's registered coordinates.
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
                            // Example: with a variance of 100, a distance of 150 shows the alert
                            // and nothing opens, while 80 opens AttendenceActivity.
                            if (distance > mLoginVo!!.variance) {
                                CommonUtility.alertDialog(
                                    "Alert!!",
                                    getString(R.string.promoter_dialog_location_away),
                                    1,
                                    this
                                )
                            } else {
                                val attendenceIntent = Intent(this, AttendenceActivity::class.java)
                                // The coordinates and distance travel in the shared mBundle, which
                                // is passed to AttendenceActivity under "bundle".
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
                        // Failures from GPSTracker or the distance check are only logged; the user
                        // gets no message.
                        LogUtils.logD(TAG, e.message)
                    }
                } else {
                    Toast.makeText(
                        this@MainControler,
                        "Day out is already done for today",
                        Toast.LENGTH_LONG
                    ).show()
                }
                // This branch never assigns fragment, so this commits whatever the field still
                // holds from an earlier navigation.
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

            56 -> {
                setHeaderText(menuName)
                fragment = MapViewnotificationsFragment.newInstance(0)
                // Opening this list empties the pending set returned by
                // getmAttendanceInListUptoLastSync.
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
                // The three approval screens (145, 153, 146) share one pending set, so opening any
                // of them empties it for all three.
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
        // A drawer pick starts a fresh stack: every existing back-stack entry is popped before the
        // new screen replaces content_frame, so Back never returns to screens opened before this
        // pick.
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
     * obj must match the type each classId casts it to: StoreDetailVo for 54, String for 55,
     * UserProfileVO for 62 and 63, AttendanceStatus for 61. A mismatch throws ClassCastException.
     */
    fun navigateInnerFragment(classId: Int, obj: Any) {
        // Captured before any branch changes the header, so the back-stack entry is named after
        // the screen being left.
        backStack = getHeaderText()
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
                // obj is used twice here, as the header text and as the time_slot argument.
                setHeaderText(obj as String)
                val bundle = Bundle().apply {
                    putSerializable("bundle_login_vo", mLoginVo)
                    putString("time_slot", obj)
                }
                fragment = UserTrackList.newInstance(bundle)
            }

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
                // type is 0 here and 15 for the whitelisted screen, with the same
                // promoter_profile_vo key.
                bundle.putInt("type", 0)
                bundle.putParcelable("promoter_profile_vo", (obj as UserProfileVO))
                fragment = TMPromoterProfileFragment.newInstance(bundle)
            }

            53 -> {
                setHeaderText("Store Profile")
                // obj is passed through uncast; ViewStoreProfile decides how to read it.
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

        // Unlike drawer picks, inner screens are added to the back stack, so Back returns to the
        // screen the header named before this call.
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment!!, backStack).addToBackStack(backStack)
                .commit()
        }
    }
}
