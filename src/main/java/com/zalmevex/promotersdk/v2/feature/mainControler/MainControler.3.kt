package com.zalmevex.promotersdk.v2.feature.mainControler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.ihelp.delegates.SdkInitializeCallback
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.LogUtils
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterActivityMainControlerBinding
import com.zalmevex.promotersdk.app.fragments.CalendarViewFragment
import com.zalmevex.promotersdk.app.vo.AttendanceStatus
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay
import com.zalmevex.promotersdk.app.vo.PendingTaskVO
import com.zalmevex.promotersdk.customviews.DividerItemDecoration
import com.zalmevex.promotersdk.sdk.SDKLogUtils
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.util.AppLocationManager
import com.zalmevex.promotersdk.v2.util.view.ConsentDialogInterface
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountInterface
import com.downloader.PRDownloader
import com.google.android.material.navigation.NavigationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.concurrent.TimeUnit

class MainControler : BaseActivity<PromoterActivityMainControlerBinding>(),
    NavigationView.OnNavigationItemSelectedListener,
    ConsentDialogInterface,
    PratinidhiAccountInterface,
    SdkInitializeCallback {

    private var backStack: String?= ""
    private var mFragment: Fragment? = null
    private var isSelected = false
    internal var mLoginVo: LoginVO.LoginBody? = null
    lateinit var menuDetailList: List<MenuDetailsDisplay>
    private lateinit var toggle: ActionBarDrawerToggle

    private lateinit var mAttendanceInListUptoLastSync: HashSet<PendingTaskVO>
    private lateinit var mAttendanceOutListUptoLastSync: HashSet<PendingTaskVO>
    private lateinit var mProfileListUptoLastSync: HashSet<PendingTaskVO>
    private lateinit var mNotificationListUptoLastSync: HashSet<PendingTaskVO>

    /**
     * Restores the four sync sets only when a saved bundle exists. On a fresh start they stay
     * uninitialised, and reading them before assignment throws. The keys must match the ones used
     * when saving; note the notification key has no "m" prefix.
     */
    private fun savedInstance(savedInstanceState: Bundle?) {
        if(savedInstanceState != null){
            mNotificationListUptoLastSync = savedInstanceState.getSerializable("notificationListUptoLastSync") as HashSet<PendingTaskVO>
            mAttendanceInListUptoLastSync = savedInstanceState.getSerializable("mAttendanceInListUptoLastSync") as HashSet<PendingTaskVO>
            mAttendanceOutListUptoLastSync = savedInstanceState.getSerializable("mAttendanceOutListUptoLastSync") as HashSet<PendingTaskVO>
            mProfileListUptoLastSync = savedInstanceState.getSerializable("mProfileListUptoLastSync") as HashSet<PendingTaskVO>
        }
    }

    private fun setCalenderResponse(attendanceStatus: AttendanceStatus) {
        backStack = "Attendance Status"
        title = "Attendance Status"
        val bundle = Bundle()
        bundle.putSerializable("attendance_status", attendanceStatus)
        mFragment = CalendarViewFragment.newInstance(bundle)
        // Pops the back stack before the replace, so the calendar fragment replaces the current
        // content rather than stacking under earlier entries. The transaction is tagged but not
        // added to the back stack.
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

    private fun setDrawer() {
        // Local state captured by the toggle below. It lives as long as that toggle and starts
        // again from 0 each time setDrawer runs.
        var lastNotificationRequestMinute: Long = 0

        toggle = object : ActionBarDrawerToggle(
            this@MainControler, binding.drawerLayout,
            binding.promoterAppBarView.toolbar.toolbar, R.string.promoter_navigation_drawer_open,
            R.string.promoter_navigation_drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                try {
                    // The first opening only records the minute and sends no request. A first
                    // opening within the first minute of uptime records 0, so the next opening is
                    // also treated as the first.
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
                        // Minutes are truncated, so the gap compares minute buckets. For example,
                        // 125000 ms is minute 2. An opening at 179000 ms is also minute 2 and
                        // sends nothing, while one at 180000 ms is minute 3 and requests counts.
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
                    // Hides the keyboard while the drawer moves so it does not cover the drawer.
                    val inputMethodManager: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        binding.drawerLayout.windowToken,
                        0
                    )

                    // Shifts the right panel by the part of the left panel that has slid in. For a
                    // 300 px wide ll_left at offset 0.5, ll_right moves 150 px.
                    val moveFactor: Float =
                        findViewById<View>(R.id.ll_left).width * slideOffset
                    findViewById<View>(R.id.ll_right).translationX = moveFactor
                }catch (e: Exception){
                    LogUtils.logE(TAG,e.message)
                }
            }
        }
        // This replaces any drawer listener set earlier rather than adding one.
        binding.drawerLayout.setDrawerListener(toggle)
        toggle.syncState()
        // The toolbar navigation icon goes through the back dispatcher, so registered back
        // callbacks run first.
        toggle.setToolbarNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // mLoginVo must be set before setDrawer runs; the !! throws otherwise. When campingVo is
        // null, the lock state is left untouched.
        val campingVo = mLoginVo!!.campingLocationDataVO
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this@MainControler)

        // Role 16 always locks navigation; other roles follow the camping mode state
        if(campingVo != null){
            val campingModeActive = campingVo.campingLocationActive
            // If reading the role fails, the exception is swallowed and lockNavigation is not
            // called.
            try{
                val role = mLoginVo!!.userDetail.role
                // This is a substring test, so any role string containing "16" locks navigation.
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

    private fun setToolBar() {
        binding.promoterAppBarView.toolbar.toolbar.title = ""
        binding.promoterAppBarView.toolbar.toolbar.setBackgroundColor(Color.RED)
        setSupportActionBar(binding.promoterAppBarView.toolbar.toolbar)
    }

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
            // With no valid menu list, the user selector is hidden and the list is not set up.
            binding.promoterControlerDrawerContentView.selectUser.visibility = View.GONE
        }
    }

    @SuppressLint("CheckResult")
    private fun updateAWAttendance(attendanceType: String) {
        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAttendanceCallback updateAWAttendance 1 ")
        val locationManager = locationManager
        val locationObservable =
            locationManager!!.subsribeCurrentLocation(this)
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
            // A stored attendance image is used directly unless it is null, contains "invalid", or
            // is the literal text "null". Otherwise the image comes from the login profile.
            if (mAwAttendanceImage != null && !mAwAttendanceImage.contains("invalid") && !mAwAttendanceImage.equals(
                    "null"
                )
            ) {
                val url = false
                val lat = locationData.lat.toString()
                val lng = locationData.long.toString()
                val altitude: String = locationData.location.getAltitude().toString()
                // mobileNumber is passed for both of the last two arguments.
                attendanceRequestVO = AttendanceRequestVO(
                    url, mAwAttendanceImage, lat, lng, altitude, version, mobileNumber, mobileNumber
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
                val dirPath = getRootDirPath(this)
                val timeStamp = SimpleDateFormat(
                    "yyyyMMdd_HHmmss"
                )
                    .format(Date())
                // The timestamp has one-second resolution, so two calls in the same second produce
                // the same file name.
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

                // Only a non-empty value that is a valid URL is downloaded. For any other value
                // this branch marks no attendance. In the download case,
                // AttendanceDownloadListener receives the location, the file path and the request
                // data to carry on.
                if(awImageBase64 != null && awImageBase64 != ""){
                    if (URLUtil.isValidUrl(awImageBase64)) {
                        val token = PreferenceManager.getVerificationToken(this)
                        val downloadRequest = PRDownloader.download(awImageBase64, dirPath, imageName)
                            .setHeader("AuthToken", "Bearer $token")
                            .setHeader("ApplicationType",  "PROMOTER_APP")
                            .setHeader("userIdentifier", mLoginVo?.userDetail?.userID)
                            .build()

                        downloadRequest.start(
                            AttendanceDownloadListener(this,
                                locationData,
                                dirPath, imageName, attendanceType, attendanceRequestVO, version,
                                mobileNumber
                            )
                        )
                    }
                }
            }
            // Runs after both branches, whether or not attendance was submitted or a download
            // started.
            uploadPreviousUnSyncImage()
        }
        // location errors are ignored
        locationObservable.subscribe(consumer, Consumer<Throwable> { })
    }

    /**
     * item must be a MenuDetailsDisplay, or the cast throws. Selecting an item stores the user
     * type and collapses the selector: isSelected is reset, the arrow returns to 0 degrees, and
     * the menu list is swapped for the expandable list.
     */
    private fun onUserTypeSelected(view: View, item: Any?, position: Int){
        val profileDetail = item as MenuDetailsDisplay
        PreferenceManager.putUserSelection(this@MainControler, profileDetail.userType)
        isSelected = false
        binding.promoterControlerDrawerContentView.iconRotate.rotation = 0f
        binding.promoterControlerDrawerContentView.mUserRecyclerview.visibility = View.GONE
        binding.promoterControlerDrawerContentView.mExpendableListView.visibility = View.VISIBLE
        displaySelectedUserType()
        enableNewExpandableList(profileDetail)
    }

    companion object {
        private lateinit var TAG: String

        /**
         * Calls forwardFn with target unchanged and does nothing else.
         */
        @JvmStatic
        fun acceptAWALogoutAttendance(target: Any?, forwardFn: (Any?) -> Unit) {
            forwardFn(target)
        }

        /**
         * Calls forwardFn with target unchanged and does nothing else.
         */
        @JvmStatic
        fun acceptAsyncImageUpdate(target: Any?, forwardFn: (Any?) -> Unit) {
            forwardFn(target)
        }
    }
}
