package com.zalmevex.promotersdk.v2.feature.mainControler

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.URLUtil
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

import com.zalmevex.ihelp.delegates.SdkInitializeCallback
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterActivityMainControlerBinding
import com.zalmevex.promotersdk.app.fragments.PromoterAttendanceApproval
import com.zalmevex.promotersdk.app.network.factory.FactoryMain
import com.zalmevex.promotersdk.app.network.factory.OnResponse
import com.zalmevex.promotersdk.app.network.factory.PayloadType
import com.zalmevex.promotersdk.app.otp.GatewayConstants
import com.zalmevex.promotersdk.app.vo.CPFRequestVO
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.MenuDetailVO
import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay
import com.zalmevex.promotersdk.app.vo.PendingTaskVO
import com.zalmevex.promotersdk.sdk.SDKLogUtils
import com.zalmevex.promotersdk.sdk.attendance.AWAttendanceFactory
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule
import com.zalmevex.promotersdk.sdk.viewmodel.AW_AttendanceViewModel
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.feature.consentPratinidhi.ConsentPratinidhiMainFlow
import com.zalmevex.promotersdk.v2.util.view.ConsentDialogInterface
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountInterface
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.material.navigation.NavigationView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet

/**
 * This is the main activity that hosts the navigation menu, the notification counts and the logout
 * attendance flow.
 */
class MainControler : BaseActivity<PromoterActivityMainControlerBinding>(),
    NavigationView.OnNavigationItemSelectedListener,ConsentDialogInterface, PratinidhiAccountInterface,
    SdkInitializeCallback {

    companion object{
        private lateinit var TAG : String
        /**
         * This value lives in the companion object, so it is shared by every MainControler
         * instance; setEngagmentBack writes to it.
         */
        @JvmStatic var mEngagmentBack: Int = 0
    }
    internal lateinit var mProgressBar : ProgressBar

    var mListAdapter: MenuExpandableListAdapter? = null
    internal lateinit var mListget: List<MenuDetailVO>
    internal var mLoginVo: LoginVO.LoginBody? = null
    internal lateinit var menuDetailList: List<MenuDetailsDisplay>
    internal lateinit var mBundle:Bundle

    var backStack:String?=null
    var mainControlerFactory: MainControlerFactory?=null
    var reject : Boolean =false
    private var closereject :Boolean = false
    private var map:HashMap<String,String>? = null
    var fragment: Fragment?=null

    private var selectedFragment:Fragment?=null
    internal var isSelected=false
    internal var lastTranslate = 0.0f

    private lateinit var userCampingKey:String

    var mAttendanceInListUptoLastSync : HashSet<PendingTaskVO> = HashSet()
    var mAttendanceOutListUptoLastSync : HashSet<PendingTaskVO> = HashSet()
    var mProfileListUptoLastSync : HashSet<PendingTaskVO> = HashSet()
    var mNotificationListUptoLastSync : HashSet<PendingTaskVO> = HashSet()

    internal lateinit var userId: String
    internal lateinit var roleId: String

    private var acqIdList: ArrayList<Int>? = null
    lateinit var viewModel: MainControlerViewModel
    var awNetworkModule: AWNetworkModule?=null
    private var awAttendanceFactory: AWAttendanceFactory?=null
    lateinit var awAttendanceViewModel: AW_AttendanceViewModel

    var consentPratinidhiMainFlow : ConsentPratinidhiMainFlow? = null

    fun setAcqIdList(acqIdList: ArrayList<Int>){
        this.acqIdList = acqIdList
    }

    fun setBackPressHandler(frag: Fragment){
        selectedFragment=frag
    }
    fun setRejectFlag(b: Boolean){
        this.reject=b
    }

    fun setAwAttendanceFactory(awAttendanceFactory: AWAttendanceFactory?) {
        this.awAttendanceFactory = awAttendanceFactory
    }

    fun setCampingKey(userCampingKey:String){
        this.userCampingKey=userCampingKey
    }

    fun setEngagmentBack(engagmentBack: Int) {
        mEngagmentBack = engagmentBack
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun setcloserejectFlag(b: Boolean){
        this.closereject=b
    }

    fun requestNotificationCounts(){
        // mLoginVo must already be set; `!!` throws if it is null.
        val url = "fetchNotificationCount/"+mLoginVo!!.userDetail.userID
        val request = GatewayConstants.getRequest(PayloadType.PARAMS,0,"application/json",
            HashMap::class.java,PreferenceManager.getVerificationToken(this),mLoginVo!!.userDetail.userID,
            Any::class.java,url, 18)
        // Exceptions thrown while building or sending the request are swallowed.
        try {
            FactoryMain.newInstance().request(
                object : OnResponse<Any> {
                    override fun onSuccess(response: Any) {
                        // This cast is unchecked because generics are erased, so a value of
                        // another type fails only when it is read.
                        val notificationCont:HashMap<String,Int> = response as HashMap<String,Int>
                        for (childVO in mListget){
                            val subMenus = childVO.getSubMenus()
                            if(subMenus != null){
                                for (subVo in subMenus){
                                    subVo.count = getNotificationcountById(subVo.featureId.toInt(),notificationCont)!!
                                }
                            }
                            // This runs once per top-level menu, so the first display entry ends
                            // up with the count looked up for the last item in mListget.
                            menuDetailList[0].menuDetailVOList[0].count =
                                getNotificationcountById(childVO.count,notificationCont)!!
                        }
                        // The adapter is refreshed once, after every count has been written.
                        mListAdapter!!.notifyDataSetChanged()
                    }

                    override fun onTokenInvalid(isExpired: Boolean, statusCode: String) {
                        // The expiry dialog is shown with the status code returned by the server.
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

    fun setmAttendanceInListUptoLastSync(AttendanceListUptoLastSync: ArrayList<PendingTaskVO>) {
        // Repeated calls add to the set rather than replace it, and PendingTaskVO equality drops
        // duplicates. The same applies to the three setters below.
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




    @SuppressLint("CheckResult")
    fun updateAWALogoutAttendance(attendanceType: String){
        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance 1 ")
        // Location is fetched on the io scheduler and delivered on the main thread, so the binding
        // can be touched in the callbacks. If location fails, no attendance is sent and no logout
        // happens.
        locationManager.subsribeCurrentLocation(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { locationData ->

                    val image = PreferenceManager.getSDKAttendanceImage(this)
                    // The same MSISDN fills both identity fields of the request.
                    var useMsisdn = PreferenceManager.getString(this, "SDK_MSISDN_KEY")
                    var awVersion = PreferenceManager.getString(this, "SDK_AW_VERSION")
                    var awattendanceRequestVO = AttendanceRequestVO()
                    SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance 2 ")
                    // A stored image counts as missing when it is null, the literal text "null",
                    // or contains "invalid".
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
                        // The file name uses local time to the second, so downloads started in
                        // different seconds never overwrite each other.
                        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                        val fileName = "crop_attendance_$timestamp.jpg"


                        val downloadUrl = getmLoginVo()?.userDetail?.loginAttendanceImage

                        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance Download 5 $appFolder")
                        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance Download 5 $timestamp")
                        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance Download 5 $fileName")
                        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAWALogoutAttendance Download 5 $downloadUrl")

                        // A download is tried only when the login record carries a non-empty,
                        // well-formed URL. Otherwise the user is logged out instead of marking
                        // attendance.
                        if (downloadUrl != null && downloadUrl != "" && URLUtil.isValidUrl(downloadUrl)) {

                            // The progress bar is shown only while downloading, and both download
                            // callbacks hide it again.
                            binding.promoterAppBarView.mainProgressBar.visibility = View.VISIBLE

                            // URL is valid

                            // Create download request
                            val token = PreferenceManager.getVerificationToken(this@MainControler)
                            // The download sends the same bearer token and user id as the gateway
                            // requests.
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
                                    // The whole file is read into memory before encoding.
                                    val inputStream: InputStream = file.inputStream()
                                    val byteArray: ByteArray = inputStream.readBytes()
                                    val encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT)

                                    // The Base64 image is saved so that the next logout finds it
                                    // and takes the first branch without downloading.
                                    // Base64.DEFAULT adds a line break every 76 characters, and
                                    // each 3 bytes become 4 characters, so a 30,000-byte file
                                    // becomes about 40,000 characters.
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

                                    // This passes the AttendanceRequestVO() created before the
                                    // branch, which holds no image or location, so a failed
                                    // download still sends a logout attendance without that data.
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
     * The server and the local preference are both set to the same status,
     * BANK_DETAILS_NOT_FILLED.
     */
    override fun updateBankConsent() {
        viewModel.updateConsentPratinidhiStatus(CPFRequestVO(mLoginVo!!.userDetail.userID,"BANK_DETAILS_NOT_FILLED"))
        PreferenceManager.setCPStatus(this,"BANK_DETAILS_NOT_FILLED")
    }
    fun setHeaderText(title:String){
        // backStack keeps the title currently shown in the toolbar.
        backStack=title
        binding.promoterAppBarView.toolbar.toolbarTitle.text=title
    }
    fun updateTMAttendance(){
        // The back stack is popped first, and then the approval screen is refreshed if it is the
        // registered back-press handler.
        popBack()
        if(selectedFragment is PromoterAttendanceApproval){
            (selectedFragment as PromoterAttendanceApproval).setSelectedFragment()
        }
    }
    override fun getViewBinding(): PromoterActivityMainControlerBinding =
        PromoterActivityMainControlerBinding.inflate(layoutInflater)
    /**
     * This falls back to "invalid" when no userId has been stored.
     */
    fun getUserId(context: Context):String?{
        return context.getSharedPreferences(
            context.resources.getString(R.string.promoter_pref_promotersappuserid), Context.MODE_PRIVATE)
            .getString("userId","invalid")
    }

}
