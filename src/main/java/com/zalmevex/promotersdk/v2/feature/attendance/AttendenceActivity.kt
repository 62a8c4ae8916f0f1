/*
 * The attendance screen takes a selfie, crops it, collects the device location and submits
 * attendance for the logged-in user, then moves on according to the lob and role ids in the login
 * object. onCreate reads that login object from the intent, builds the view model, opens the
 * camera once permissions are granted and shows a map only for CP users, while onActivityResult
 * carries the photo from capture to crop to preview. The continue button runs getLatLong and then
 * showNext, which calls sendForApproval to build a UserAttendanceVO and hand it to the view model.
 * When the view model publishes attendance data, afterAttendance runs, sometimes after a second
 * upload through updateAWAttendance. For a login it routes onward; otherwise it records the
 * day-out and clears the session. These steps share mLatitude, mLongitude, the two picture URIs
 * and mLoginVo, and each step reads what an earlier one wrote.
 */
package com.zalmevex.promotersdk.v2.feature.attendance

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.promotersdk.app.AESNavigationActivity
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.UserSelectionActivity
import com.zalmevex.promotersdk.app.commonutils.BusProvider
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager
import com.zalmevex.promotersdk.app.commonutils.Constants
import com.zalmevex.promotersdk.app.commonutils.LocalPersistence
import com.zalmevex.promotersdk.app.commonutils.LogUtils
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterActivityAttendenceBinding
import com.zalmevex.promotersdk.app.location_tracking.PermissionUtil
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.UserAttendanceVO
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent
import com.zalmevex.promotersdk.sdk.SDKLogUtils
import com.zalmevex.promotersdk.sdk.awrepository.AWLoginNetworkRepository
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.exception.AttendanceFailure
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.repository.impl.AttendanceRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.MarkAttendanceLoginUseCase
import com.zalmevex.promotersdk.v2.usecase.UploadAttendanceImageUseCase
import com.zalmevex.promotersdk.v2.util.AppLocationManager
import com.zalmevex.promotersdk.v2.util.DeviceDetailsUtil
import com.zalmevex.promotersdk.v2.util.compressImg.FileUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.soundcloud.android.crop.Crop
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The activity receives map callbacks (onMapReady) and click callbacks for the retake and continue
 * buttons, with itself as the listener for all of them.
 */
class AttendenceActivity : BaseActivity<PromoterActivityAttendenceBinding>(), OnMapReadyCallback,
    View.OnClickListener {

    companion object {
        private val TAG = "AttendenceActivity"
    }

    /**
     * Keeps the date label current. onCreate registers it for minute ticks, time zone changes and
     * clock changes after findViewById has bound mTvDate, and onDestroy unregisters it.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // The label is rebuilt from the selfie string plus the current date, the same text
                // the crop step writes, so a tick only refreshes the date part.
                Intent.ACTION_TIME_TICK, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED -> mTvDate.text =
                    getString(R.string.promoter_label_take_selfie_profile_pic) + " " + CommonUtility.getCurrentDate()
            }
        }
    }

    lateinit var mGoogleMap: GoogleMap
    lateinit var supportMapFragment: SupportMapFragment
    private lateinit var sIntentFilter: IntentFilter
    private lateinit var mImgProfilePic: ImageView
    /**
     * Set to this activity in onCreate and read back through getInstance in onActivityResult. It
     * is an instance field, so it only ever points at the object that holds it.
     */
    var attendenceActivityInstance: AttendenceActivity? = null
    /**
     * The default of true is overwritten in onCreate from the intent extras, so the value in
     * effect is the caller's "islogin" flag, or false when that flag is absent.
     */
    var islogin = true

    private var mBitmap: Bitmap? = null

    /**
     * A distance passed in the intent bundle for lob "1" / role "8". getLatLong can set it to null
     * when the bundle has no "userDistance", and sendForApproval sends it as the attendance
     * distance.
     */
    internal var distanceVariation: String? = "0"

    private lateinit var mBtnRetake: Button
    private lateinit var mTvDate: TextView
    private lateinit var mViewFlipper: ViewFlipper
    private lateinit var mRoleId: String
    private lateinit var mLobId: String
    private lateinit var mLinearLayoutBottomBar: LinearLayout
    private lateinit var mBundle: Bundle
    /**
     * True for promoter types "CP" and "AE", and for "DOST" with role "8". It turns on the map,
     * the map pin, the geocoding in sendForApproval and setResult(1011) in attendancePass, and it
     * stops the MainControler launch for lob "1" / role "8".
     */
    private var isCPUser = false

    private lateinit var mBtnContinue: Button

    private lateinit var viewModel: AttendanceViewModel

    /**
     * Filled from the captured file's readable size after a photo is taken. Nothing else in this
     * class reads it.
     */
    private var mCurrentPicSize: Float = 0.toFloat()
    private var attendenceImageCapture: ImageCaptureHandler? = null
    /**
     * The crop target. It is taken from the capture handler before cropping, shown after the crop,
     * and its path is the image path sent with attendance.
     */
    private var mCroppedPicUri: Uri? = null
    private var mCurrentPicUri: Uri? = null
    private lateinit var mLoginVo: LoginVO.LoginBody

    /**
     * 0.0 means no location yet. sendForApproval warns when either coordinate is still 0.0 but
     * submits anyway.
     */
    private var mLatitude: Double = 0.0

    private var mLongitude: Double = 0.0


    /**
     * Called by the attendance-data observer, either at once or after the second upload finishes.
     * The islogin flag picks a branch: true runs the login routing in attendancePass, false runs
     * the day-out bookkeeping in onDayOutAttendance.
     */
    fun afterAttendance(){
        deleteSDCardImage()

        if (islogin) {
            attendancePass()
        } else {
            onDayOutAttendance()
        }
    }

    /**
     * Does nothing when there is no connection, so the activity stays open. Otherwise it marks
     * stock-in on the saved login object, then opens the next screen chosen by lob and role and
     * finishes. The upload-image observer calls it as well.
     */
    private fun attendancePass(){
        if (ConnectionManager.getSingletonInstance().isConnectingToInternet(this))
        {
            val bundle = Bundle()
            bundle.putSerializable("bundle_login_vo", mLoginVo)
            // Failures while updating or persisting the login object are swallowed, so routing
            // goes ahead even if the "loginVo" file was not rewritten.
            try {
                CommonUtility.displayToast(this, "success")
                var userLoginInfo = mLoginVo.getUserDetail()
                userLoginInfo.setStockInMarked(true)
                mLoginVo.setUserDetail(userLoginInfo)
                LocalPersistence.witeObjectToFile(this, mLoginVo, "loginVo")
            } catch (e: Exception) {
            }
            try {
                PreferenceManager.setAttendaceAvailability(this, true)
                // For lob "1" / role "8", CP users get no new screen. They only finish, with
                // result 1011 set further down.
                if (mLobId == "1" && mRoleId == "8") {
                    if (!isCPUser) {
                        val intent = Intent(this, MainControler::class.java)
                        intent.putExtra("bundle", bundle)
                        startActivity(intent)
                    }
                } else if (mLobId == "1" && mRoleId == "16") {

                    // When the stored user selection equals INVALID (case-insensitive), the user
                    // is sent to UserSelectionActivity first. Otherwise they go straight to
                    // MainControler. Both intents carry the name, area and id.
                    if (PreferenceManager.getUserSelection(this).equals(PreferenceManager.INVALID, ignoreCase = true))
                    {
                        val intent = Intent(this, UserSelectionActivity::class.java)

                        bundle.putString("name", mLoginVo.userDetail.userName)
                        bundle.putString("area", mLoginVo.userDetail.address)
                        bundle.putString("id", mLoginVo.userDetail.userID )
                        intent.putExtra("bundle", bundle)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, MainControler::class.java)
                        bundle.putString("name", mLoginVo.userDetail.userName)
                        bundle.putString("area", mLoginVo.userDetail.address)
                        bundle.putString("id", mLoginVo.userDetail.userID )
                        intent.putExtra("bundle", bundle)
                        startActivity(intent)
                    }
                    // finish() is called here and again after this chain. Only the role "16"
                    // branch reaches both calls.
                    finish()
                } else if (mLobId == "2" && mRoleId == "9") {
                    val intent = Intent(this, AESNavigationActivity::class.java)
                    intent.putExtra("bundle", bundle)
                    startActivity(intent)
                }
                // Lets the launching screen tell a CP user's completed attendance apart from other
                // results.
                if (isCPUser) {
                    setResult(1011)
                }
                finish()
            } catch (e: Exception) {
                val aert_header = getString(R.string.promoter_error)
                val aert_msg = getString(R.string.promoter_some_issue)
                CommonUtility.createAlertNavigateToHome(
                    this,
                    aert_header,
                    aert_msg,
                    mLobId,
                    mRoleId,
                    true,
                    bundle
                )
            }
        }
    }

    /**
     * Fills in whichever picture URI is still null, using the capture handler's getters for the
     * attendance image and its cropped copy. URIs that are already set stay unchanged.
     */
    private fun deleteSDCardImage() {
        if (mCurrentPicUri == null)
            mCurrentPicUri = attendenceImageCapture?.getCapturedImage(ImageCaptureHandler.attendenceImage)
        if (mCroppedPicUri == null)
            mCroppedPicUri =
                attendenceImageCapture?.getCropedCapturedImage(ImageCaptureHandler.attendenceCropImage)
    }

    /**
     * Binds the views later code relies on and registers this activity as the click listener for
     * retake and continue. onCreate must call it before registering the receiver and before
     * setting the button text.
     */
    private fun findViewById() {
        LogUtils.logD(
            TAG,
            "findViewById --- Initialize member vars so we can manipulate it later"
        )
        mImgProfilePic = findViewById(R.id.img_v_profile_pic)
        mBtnRetake = findViewById(R.id.btn_retake)
        mBtnRetake.setOnClickListener(this)
        mTvDate = findViewById(R.id.tv_submit_profile_pic)
        mBtnContinue = findViewById(R.id.btn_continue)
        mBtnContinue.setOnClickListener(this)
        mViewFlipper = findViewById(R.id.view_flipper)
        mLinearLayoutBottomBar = findViewById(R.id.ll_bottom_bar)
    }


    /**
     * Returns the self-reference stored in onCreate. It is null until onCreate has run.
     */
    fun getInstance(): AttendenceActivity? {
        return attendenceActivityInstance
    }

    /**
     * Precondition: the crop target URI must be set and have a path, otherwise the !! operators
     * throw a NullPointerException. Both sendForApproval and markAWAttendance call this.
     */
    private fun imageFilePath(): String {
        return mCroppedPicUri!!.path!!
    }

    /**
     * A drawable is set only when a crop result is shown, so this is how showNext tells that a
     * picture was taken.
     */
    private fun isValidPicture(): Boolean {
        return mImgProfilePic.drawable != null
    }


    /**
     * Used only for CP users. The fragment goes into the map_inflate container, and the map
     * arrives later through onMapReady.
     */
    private fun mapElements() {
        supportMapFragment = SupportMapFragment.newInstance()
        val fragmentManager = supportFragmentManager

        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.map_inflate, supportMapFragment, "detail_custom_google_map")
        transaction.commit()
        // getMapAsync calls onMapReady, which stores the map and calls getLatLong again so the pin
        // can be drawn once the map exists.
        supportMapFragment.getMapAsync(this)
    }

 /**
  * Builds the second, SDK-side attendance request and forwards the repository's result string to
  * the callback. The photo path comes from the crop target, and the mobile number is used for both
  * partner fields.
  */
 private fun markAWAttendance(location: AppLocationManager.LocationData, callback: (String)->Unit) {


     var photoURL = imageFilePath()
     val mobileNum = mLoginVo.userDetail.mobileNum
     val appVersion = CommonUtility.getAppVersionCode(this)
     var model = AttendanceRequestVO()
     SDKLogUtils.logE(SDKLogUtils.TAG, "updateAttendanceCallback  at updateAWAttendance 2 ")
     // When the path equals the text "null", no request is built and the callback is not called,
     // so the caller's completion work does not run.
     if (photoURL != "null")
     {
         // The coordinates and altitude are sent as strings taken from the freshly fetched
         // location, not from mLatitude and mLongitude.
         model = AttendanceRequestVO(
             isStockIn = false,
             imagePath = photoURL,
             latitude = location.lat.toString(),
             longitude = location.long.toString(),
             altitude = location.location.altitude.toString(),
             appVersion = appVersion,
             loginpartnerNumberId = mobileNum,
             partnerNumber = mobileNum
         )
         SDKLogUtils.logE(SDKLogUtils.TAG, "updateAttendanceCallback at updateAWAttendance 3 ")
         val networkHelper = AWNetworkModule(this)
         // The repository is built with the "LOGIN" tag and the request model.
         // saveUserAttendanceImage hands its result string to the lambda, which passes it straight
         // to the callback.
         val loginsdk = AWLoginNetworkRepository(this,networkHelper, model,"LOGIN")
                loginsdk.saveUserAttendanceImage() {
                 callback(it)
             }
     }

 }

    /**
     * Returns false when the GPS check fails or an exception is caught, and true otherwise.
     * Callers treat true as permission to move on. In the subscription branch, true comes back
     * before the location arrives, so the coordinates may still hold older values, 0.0 at first.
     */
    fun getLatLong():Boolean {
        try {

            if (CommonUtility.onlyGpsCheck(this)) {
                if (mLobId == "1" && mRoleId == "8") {
                    // For lob "1" / role "8" the coordinates come from the intent bundle, not from
                    // the device. Missing keys give 0.0 because of Bundle.getDouble's default.
                    mLatitude = mBundle!!.getDouble("userLatitude")
                    mLongitude = mBundle!!.getDouble("userLongitude")
                    // A missing "userDistance" makes this null, which replaces the "0" default.
                    distanceVariation = mBundle!!.get("userDistance")?.toString()
                    try {
                        // The map is touched only for CP users once onMapReady has stored it. The
                        // bottom padding of 200 keeps the map controls clear of the bottom bar.
                        if (isCPUser && ::mGoogleMap.isInitialized) {
                            mGoogleMap!!.setPadding(
                                10, 10, 10, 200
                            )
                            // Below Android M no camera move or pin is drawn. From M on, the pin
                            // is shown only when location permission is granted, and otherwise
                            // permission is requested.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val havePermission =
                                    PermissionUtil.isLocationPermissionGranted(this)
                                if (havePermission) {
                                    val latLng = LatLng(mLatitude, mLongitude)
                                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                                        latLng,
                                        15f
                                    )
                                    mGoogleMap!!.animateCamera(cameraUpdate)
                                    populateCurrentLocation(
                                        mGoogleMap!!,
                                        latLng,
                                        R.drawable.promoter_icons_map_red_pin,
                                        "current location"
                                    )
                                } else {
                                    PermissionUtil.getLocationPermission(this)
                                }
                            }
                        }
                    } catch (e: UninitializedPropertyAccessException) {
                        // The map was not ready yet. The coordinates have already been read, so
                        // the step still counts as successful.
                        return true
                    }
                } else {
                    // Other roles subscribe to the location manager. Each non-null result updates
                    // the coordinates, and errors are ignored, leaving the previous values in
                    // place.
                    val observable = locationManager.subsribeCurrentLocation(this)
                    observable.subscribe({ location: AppLocationManager.LocationData? ->
                        if (location!=null)
                        {
                            mLatitude = location.lat
                            mLongitude = location.long
                        }

                    }, { _: Throwable ->

                    })
                }
                return true
            }

        } catch (e: Exception) {
            LogUtils.logD(TAG, e.message)
        }
        // Reached when the GPS check fails or something threw, which stops the continue button
        // from advancing.
        return false
    }

    /**
     * Drives the photo flow: the capture result starts a crop, and the crop result shows the
     * picture. Any non-OK result only sets RESULT_CANCELED, and exceptions outside the capture
     * step are swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {

            if (resultCode == RESULT_OK) {

                when (requestCode) {
                    // The captured URI is read back from the capture handler. A null URI skips
                    // cropping.
                    ImageCaptureHandler.REQUEST_CAPTURE_PHOTO -> {
                        mCurrentPicUri =
                            attendenceImageCapture?.getCapturedImage(ImageCaptureHandler.attendenceImage)
                        if (mCurrentPicUri != null) {
                            try {
                                val file = FileUtil.from(this, mCurrentPicUri)
                                // The crop target is fetched here so that the later crop result
                                // and imageFilePath use the same URI.
                                mCurrentPicSize = FileUtil.getReadableFileSize(file.length()).toFloat()
                                mCroppedPicUri =
                                    attendenceImageCapture?.getCropedCapturedImage(ImageCaptureHandler.attendenceCropImage)
                                // The crop result comes back through this method under
                                // Crop.REQUEST_CROP.
                                attendenceImageCapture?.performCrop(
                                    mCurrentPicUri,
                                    mCroppedPicUri
                                )
                            } catch (e: Exception) {
                                CommonUtility.displayToast(
                                    this,
                                    getString(R.string.promoter_msg_couldnt_tk_pic_try_again)
                                )
                            }

                        }
                    }
                    Crop.REQUEST_CROP -> {
                        // After a configuration change the field can be null, so the cropped URI
                        // is fetched again before it is shown.
                        if (mCroppedPicUri == null)
                            mCroppedPicUri =
                                attendenceImageCapture?.getCropedCapturedImage(ImageCaptureHandler.attendenceCropImage)
                        mImgProfilePic.setImageURI(mCroppedPicUri)


                        mTvDate.text =
                            getInstance()!!.getString(R.string.promoter_label_take_selfie_profile_pic) + " " + CommonUtility.getCurrentDate()
                        mTvDate.visibility = View.VISIBLE
                        // From here on both URIs point at the cropped image.
                        mCurrentPicUri = mCroppedPicUri
                        // The continue button now reads as a request for approval, the same text
                        // lob "1" / role "8" users get in onCreate.
                        mBtnContinue.text =
                            getInstance()!!.resources.getString(R.string.promoter_send_for_approval)
                    }
                }
            } else {
                setResult(RESULT_CANCELED)
            }
        } catch (e: Exception) {
        }


    }

    /**
     * The retake button acts in two ways. On the second flipper page it works as a skip for lob
     * "1" / role "8" only, and on the first page it retakes the photo.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_retake -> {
                // Page 1 is reached only after showNext has sent attendance.
                if (mViewFlipper.displayedChild == 1) {

                    if (mLobId == "1" && mRoleId == "8") {
                        val bundle = Bundle()
                        bundle.putSerializable("bundle_login_vo", mLoginVo)
                        bundle.putDouble("stock_lat", mLatitude)
                        bundle.putDouble("stock_long", mLongitude)
                        // The !! requires a cropped image. The coordinates, image URI and
                        // stock_skip flag go to MainControler in the bundle.
                        bundle.putString("stock_imguri", mCroppedPicUri!!.toString())
                        bundle.putBoolean("stock_skip", true)
                        val intent = Intent(this, MainControler::class.java)
                        intent.putExtra("bundle", bundle)
                        startActivity(intent)
                        finish()
                    }
                } else {
                    // Setting the flag to "true" first is what lets retake() open the camera.
                    // retake then resets it to "false".
                    PreferenceManager.putString(
                        this,
                        "checkAutoCapture",
                        "true"
                    )
                    retake()
                }
            }
            R.id.btn_continue -> {
                // getLatLong must succeed, that is GPS enabled and no error, before the flipper
                // advances and attendance is sent.
                if (getLatLong()) showNext()

            }
        }
    }

    /**
     * Order matters here. The view model must exist before observeData, the views must be bound
     * before the receiver and button text, and mLoginVo must be read before the ids and the CP
     * check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtils.logD(TAG, "Activity created ")
        attendenceActivityInstance = this@AttendenceActivity
        // The lazy chain is resolved when ViewModelProviders needs the factory, building the
        // network module, repository, both use cases and the factory in that order.
        val updateNetworkModule by lazy{UpdateNetworkModule(this)}
        val attendanceRepository by lazy{AttendanceRepositoryImpl(updateNetworkModule)}
        val markAttendanceLoginUseCase by lazy{MarkAttendanceLoginUseCase(attendanceRepository)}
        val uploadAttendanceImageUseCase by lazy{UploadAttendanceImageUseCase(attendanceRepository)}
        val selfiAttendenceFactory by lazy{SelfiAttendenceFactory(markAttendanceLoginUseCase,uploadAttendanceImageUseCase)}
        viewModel = ViewModelProviders.of(this, selfiAttendenceFactory).get(AttendanceViewModel::class.java)

        attendenceImageCapture = ImageCaptureHandler(this)

        // Once permissions are checked, open the camera after a short delay
        permissionUtils.getAllPermissions({
            getHandler().postDelayed({ attendenceImageCapture?.dispatchTakePictureIntent(ImageCaptureHandler.attendenceImage) },
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 800L else 50L)
        })
        val mTvTitle = findViewById<TextView>(R.id.tv_title)
        mTvTitle.setText(R.string.promoter_ttl_attendence)
        // The !! makes the activity crash when launched without a "bundle" extra, and the cast
        // needs a LoginVO.LoginBody under "bundle_login_vo".
        mBundle = intent.getBundleExtra("bundle")!!
        mLoginVo = mBundle!!.getSerializable("bundle_login_vo") as LoginVO.LoginBody
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // The mBundle read requires the extras, so this always runs; islogin becomes false
                // unless the caller passes "islogin" as true.
                islogin = bundle.getBoolean("islogin")
            }
        }

        mLobId = mLoginVo!!.getUserDetail().getLob()
        mRoleId = mLoginVo!!.getUserDetail().getRole()
        // For example, promoter type "dost" with role "8" gives true, and "DOST" with role "16"
        // gives false. The comparisons ignore case.
        isCPUser = when {
            mLoginVo.getUserDetail().getPromoterType().equals("CP", ignoreCase = true) -> {
                true
            }
            mLoginVo.getUserDetail().getPromoterType().equals("AE", ignoreCase = true) -> {
                true
            }
            else -> mLoginVo.getUserDetail().getPromoterType().equals("DOST", ignoreCase = true) && mLoginVo.getUserDetail().getRole().equals("8", ignoreCase = true)
        }

        findViewById()

        sIntentFilter = IntentFilter()
        sIntentFilter.addAction(Intent.ACTION_TIME_TICK)
        sIntentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        sIntentFilter.addAction(Intent.ACTION_TIME_CHANGED)
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        this.registerReceiver(mBroadcastReceiver, sIntentFilter)

        // For lob "1" / role "8", this clears the stored attendance date and the day-out flag
        // before a new attendance.
        if (mLobId == "1" && mRoleId == "8") {
            mBtnContinue.text =
                resources.getString(R.string.promoter_send_for_approval)
            PreferenceManager.clearStringValue(this, "actual_date_for_attendance")
            PreferenceManager.setDayOutAttendance(this, false)
        }
        // The observers must be registered before any markAttendance call can publish results.
        observeData()

        if (isCPUser) {
            mapElements()
        } else {
            // INVISIBLE hides the map container but keeps its layout space.
            findViewById<FrameLayout>(R.id.map_inflate).visibility =
                View.INVISIBLE
        }

        // The first location read. CP users get another one once the map is ready.
        getLatLong()




    }

    /**
     * Bus unregistration, image URI handling and bitmap release share one try, so a failure skips
     * the rest. The receiver is unregistered outside it.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            BusProvider.getInstance().unregister(this)
            deleteSDCardImage()
            // Only drops the field reference. The bitmap is not recycled here.
            val bitmap = mBitmap
            if (bitmap != null && !bitmap.isRecycled()) {
                mBitmap = null
            }
        } catch (e: Exception) {
            LogUtils.logE(
                TAG,
                " onDestroy " + e.message
            )
        }

        this.unregisterReceiver(mBroadcastReceiver)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        getLatLong()
    }

    /**
     * An Otto subscriber. It is called only while this object is registered on the bus, and
     * onDestroy unregisters it.
     */
    @Subscribe
    fun onTokenExpired(validationEvent: TokenValidationEvent) {
        if (validationEvent != null) {
            if (validationEvent.isValid()) {
                // The toast appears only for the "ERR_TOKEN_EXPIRED" status code
                // (case-insensitive). Navigation to login happens for every valid event.
                if (validationEvent.statusCode != null&& validationEvent.statusCode.equals("ERR_TOKEN_EXPIRED",true)) CommonUtility.displayToast(
                    this,
                    getString(R.string.promoter_token_expired)
                )
                CommonUtility.navigateToLoginScreen(this)
            }
        }
    }

    /**
     * Opens the camera only when "checkAutoCapture" is "true" (case-insensitive), and resets it to
     * "false" first so that one request opens the camera once.
     */
    fun retake(){
        val checkautocapture =
            PreferenceManager.getString(this, "checkAutoCapture")
        if (checkautocapture != null && checkautocapture.equals(
                "true", ignoreCase = true
            )
        ) {
            PreferenceManager.putString(
                this,
                "checkAutoCapture",
                "false"
            )
            attendenceImageCapture?.dispatchTakePictureIntent(ImageCaptureHandler.attendenceImage)
        }

    }

    /**
     * Does nothing offline. On the first page it needs a picture, sends attendance and then moves
     * to the next page.
     */
    fun showNext() {
        if (ConnectionManager.getSingletonInstance().isConnectingToInternet(this)) {

            val count = mViewFlipper.childCount

            val current = mViewFlipper.displayedChild
            // Attendance is sent only from page 0, so pressing continue again on a later page does
            // not submit twice.
            if (mViewFlipper.displayedChild == 0) {
                if (!isValidPicture()) {
                    CommonUtility.createAlert(this, "Error", "Please click a picture", false, " ")
                    return
                }
                sendForApproval(false)
            }

            // Stops at the last page. With two children, page 0 moves to page 1, and on page 1
            // nothing happens.
            if (current != count - 1) {
                mViewFlipper.showNext()

            }
        }
    }

    /**
     * The day-out path. It clears attendance availability and the login flag, stores today's date
     * and marks day-out, both in preferences and in the saved login object.
     */
    private fun onDayOutAttendance() {
        try {
            CommonUtility.displayToast(this, "success")
            PreferenceManager.setAttendaceAvailability(this, false)
            PreferenceManager.setLogin(this, false)
            // The pattern gives eight digits: year, month, day.
            val format = SimpleDateFormat("yyyyMMdd")
            val date = Date()
            val attendanceData = format.format(date)
            PreferenceManager.putActualDate(
                this,
                "actual_date_for_attendance",
                attendanceData
            )
            PreferenceManager.putActualDate(
                this,
                "actual_date",
                attendanceData
            )
            // onCreate clears this flag again for lob "1" / role "8" on the next attendance.
            PreferenceManager.setDayOutAttendance(this, true)
            try {
                val userLoginInfo = mLoginVo.getUserDetail()
                userLoginInfo.setTodayAttendanceDayoutExist(true)
                LocalPersistence.witeObjectToFile(this, mLoginVo, "loginVo")
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
            // Any failure in the preference writes returns early, so the session is not cleared.
            return
        }

        // Runs only after the bookkeeping succeeded. Its errors are ignored.
        try {
            CommonUtility.clearSession(this)
        } catch (e: Exception) {
        }

    }

    /**
     * A no-op unless the user is CP. It clears the map so only one pin shows, adds the titled
     * marker with its info window and zooms to 15.
     */
    private fun populateCurrentLocation(
        mGoogleMap: GoogleMap,
        latLng: LatLng, icon: Int, store: String
    ) {
        if (!isCPUser) {
            return
        }
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.icon(BitmapDescriptorFactory.fromResource(icon))
                .title(store).visible(true)

        mGoogleMap.clear()

        val curLocMarker = mGoogleMap.addMarker(markerOptions)
        curLocMarker?.showInfoWindow()
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15.0f)

        mGoogleMap.animateCamera(cameraUpdate)
    }

    /**
     * Builds the attendance record from the coordinates, the login object's profile and manager
     * data, and the device details, then hands it to the view model together with islogin. It also
     * stores the image path for SDK use.
     */
    private fun sendForApproval(checkedRadioBtn: Boolean) {
        // A 0.0 coordinate only triggers a warning toast. The record is still sent with those
        // values.
        if (mLatitude == 0.0 || mLongitude == 0.0) {
            Toast.makeText(
                this, getString(R.string.promoter_cant_fetch_location)
                        + " " + mLatitude + " & " + mLongitude, Toast.LENGTH_LONG
            ).show()
        }

        val attendance = UserAttendanceVO()
        attendance.userId = mLoginVo!!.getUserDetail().getUserID().toLong()
        attendance.latitude = mLatitude
        attendance.longitude = mLongitude


        attendance.setUpdateProfileLatLong(checkedRadioBtn)      //true to update user's profile details
        attendance.distance =
            distanceVariation //distance difference between current location and store's location
        attendance.profileLatitude =
            mLoginVo!!.getUserDetail().getLatitude()
        attendance.profileLongitude =
            mLoginVo!!.getUserDetail().getLongitude()
        attendance.userDeviceDetails = DeviceDetailsUtil.getDeviceDetails() // user's device details
        // Lob "1" / role "8" and other roles get "Yes" or "No" from the flag. showNext is the only
        // caller and passes false, so they get "No".
        if (mLobId == "1" && mRoleId == "16") {
            attendance.inStore = "NA" //in store
        } else {
            if (checkedRadioBtn) {
                attendance.inStore = "Yes" //in store
            } else {
                attendance.inStore = "No"
            }
        }
        attendance.managerId = mLoginVo!!.getUserDetail()
            .getManagerID().toLong() // user's managerId

        attendance.userType = mLoginVo!!.getUserDetail().getPromoterType() // user's type.
        // Relies on imageFilePath's precondition, so a missing crop target fails here before
        // anything is sent.
        attendance.imagePath = imageFilePath()

        PreferenceManager.setSDKAttendanceImage(this, imageFilePath())

        // For CP users, geocoding runs on a background thread and markAttendance is called on the
        // main thread once it has finished.
        if (isCPUser) {
            try {
                // A new cached pool is created on every call, and the task runs geocoding off the
                // main thread.
                val exec = Executors.newCachedThreadPool()
                exec.execute({

                    var geocoder: Geocoder?
                    var addresses: List<Address>?

                    try {
                        geocoder = Geocoder(this, Locale.getDefault())
                        addresses = geocoder.getFromLocation(
                            mLatitude,
                            mLongitude,
                            1
                        )
                        if (addresses != null && addresses.size > 0) {
                            // The address parts are joined with no separators, and a missing part
                            // appears as the text "null".
                            attendance.setCurrentLocationName(
                                addresses[0].getAddressLine(0)
                                        + addresses[0].getLocality()
                                        + addresses[0].getAdminArea()
                                        + addresses[0].getCountryName()
                                        + addresses[0].getPostalCode()
                                        + addresses[0].getFeatureName()
                            )
                        }
                    } catch (e: Exception) {
                    }

                    runOnUiThread { viewModel.markAttendance(attendance, islogin) }
                })
            } catch (ee: Exception) {
                // When submitting the task fails, attendance is marked right away, without a
                // location name.
                viewModel.markAttendance(attendance,islogin)
            }

        } else {
            // Non-CP users get no geocoding and no location name.
            viewModel.markAttendance(attendance,islogin)
        }

    }

    /**
     * Gives the base activity the attendance view model.
     */
    override fun provideBaseModel() = viewModel

    override fun getViewBinding(): PromoterActivityAttendenceBinding {
        return PromoterActivityAttendenceBinding.inflate(layoutInflater)
    }

    /**
     * Registers three observers: attendance results run afterAttendance, sometimes after a second
     * upload; image uploads run attendancePass; and failures show an alert.
     */
    private fun observeData() {
        observeError()
        viewModel.getAttendanceData().observe(this) {
           // Availability is set before either branch, including before the second upload
           // finishes.
           PreferenceManager.setAttendaceAvailability(this, true)

            // For role "8", when the flavour is not "APP" (case-insensitive), attendance is also
            // uploaded through updateAWAttendance before afterAttendance runs.
            if(mRoleId == "8" && !Constants.FLAVOUR.equals("APP", true)){
                PreferenceManager.setSdkLogin(this, true)
                binding.mainProgressBar.visibility = View.VISIBLE
                // The progress bar stays visible until the callback runs, which then hides it,
                // shows the status text and continues.
                updateAWAttendance { attendStatus ->
                    binding.mainProgressBar.visibility = View.GONE
                    Toast.makeText(this, attendStatus, Toast.LENGTH_LONG).show()
                    afterAttendance()
                }
            }
            else{
                afterAttendance()
            }
        }

        // An image-upload result also calls attendancePass, independent of the islogin branch.
        viewModel.getUploadImageData().observe(this) {
            attendancePass()
        }

        viewModel.error.observe(this) { viewStatus ->


            viewStatus?.let {
                when (it) {
                    is ViewStatus.FAIL -> {
                        // Only AttendanceFailure produces an alert. Other failures and statuses
                        // are ignored here.
                        when (it.failure) {
                            is AttendanceFailure -> {
                                CommonUtility.createAlert(
                                    this,
                                    "Error",
                                    it.failure.message,
                                    false,
                                    " "
                                )
                            }

                            else -> {}
                        }

                    }
                    else -> {}
                }
            }


        }

    }
    /**
     * The subscription result is not kept, which is why the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun updateAWAttendance(callback: (String) -> Unit) {
        SDKLogUtils.logE(
            SDKLogUtils.TAG,
            "updateAttendanceCallback at updateAWAttendance 1 "
        )
        // The location is fetched on the IO scheduler and delivered on the main thread, so the
        // callback can touch views. A location error passes the location failure message to the
        // callback.
        var observable = locationManager.subsribeCurrentLocation(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


        // A location success goes on to markAWAttendance. A location error calls the callback
        // directly, so the observer's completion path still runs.
        observable.subscribe({ locationData: AppLocationManager.LocationData ->
            markAWAttendance(locationData, callback)
        }, { _: Throwable -> callback(getString(R.string.promoter_cant_fetch_location)) })
    }

}
