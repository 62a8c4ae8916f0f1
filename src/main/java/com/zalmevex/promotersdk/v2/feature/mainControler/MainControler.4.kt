package com.zalmevex.promotersdk.v2.feature.mainControler

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import com.zalmevex.ihelp.dao.submit.SubmitRequest
import com.zalmevex.ihelp.delegates.SdkInitializeCallback
import com.zalmevex.promotersdk.app.CustomerEngagement.AcquisitionTypesFragment
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterActivityMainControlerBinding
import com.zalmevex.promotersdk.app.fragments.FileInsuranceFragment
import com.zalmevex.promotersdk.app.fragments.HistoryLogDetailFragment
import com.zalmevex.promotersdk.app.fragments.ViewMoreHistoryLogsFragment
import com.zalmevex.promotersdk.app.vo.HistoryLogVO
import com.zalmevex.promotersdk.app.vo.IMEIMsisdnResponseVo
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay
import com.zalmevex.promotersdk.app.vo.SaleHistoryDetailsVO
import com.zalmevex.promotersdk.app.vo.UserTypeMasterVo
import com.zalmevex.promotersdk.sdk.SDKLogUtils
import com.zalmevex.promotersdk.sdk.awrepository.AWImageUploadAsyncRepository
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity
import com.zalmevex.promotersdk.v2.util.view.ConsentDialogInterface
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountInterface
import com.downloader.PRDownloader
import com.google.android.material.navigation.NavigationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Suppress("DEPRECATION")
class MainControler : BaseActivity<PromoterActivityMainControlerBinding>(),
	NavigationView.OnNavigationItemSelectedListener, ConsentDialogInterface,
	PratinidhiAccountInterface, SdkInitializeCallback {

	companion object {
		private lateinit var TAG: String
	}
	private var fragment: Fragment? = null
	private var backStack: String? = null


	internal var mLoginVo: LoginVO.LoginBody? = null
	private var isSelected = false
	private lateinit var userTypeMasterVo: List<UserTypeMasterVo>
	lateinit var menuDetailList: List<MenuDetailsDisplay>


	@SuppressLint("CheckResult")
	private fun updateAsyncImage() {
		SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage  1 ")
		// Location errors are ignored by the empty error handler.
		getLocationManagerForAsyncImage().subsribeCurrentLocation(this)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ locationData ->
				val fileName = PreferenceManager.getSDKAttendanceImage(this@MainControler)
				SDKLogUtils.logE(SDKLogUtils.TAG, "imageUrl $fileName ")
				var attendanceRequest = AttendanceRequestVO()
				SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage 1  ")
				// Rejects null, the literal string "null" and any name containing "invalid".
				if (fileName != null && !fileName.contains("invalid") && fileName != "null") {
					// Only this branch fills the request. The download branch hands the listener
					// the empty AttendanceRequestVO built above.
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
					// Gives a name like async_crop_attendance_<8-digit date>_<6-digit time>.jpg.
					val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
					val imageFileName = "async_crop_attendance_$timeStamp.jpg"
					val url: String? =
						getmLoginVo()?.userDetail?.loginAttendanceImage

					SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage  download $filePath")
					SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage  download $timeStamp")
					SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage  download $imageFileName")
					SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage  download $url")

					// Without a valid login attendance image URL, nothing is downloaded or
					// uploaded.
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
									attendanceRequest,
									locationData,
									this@MainControler
								)
							)
					}
				}
			}, { r ->
			})
	}

	private fun updateAttendanceCallback(attendanceType: String) {
		SDKLogUtils.logE(SDKLogUtils.TAG, "updateAttendanceCallback 1 ")


		// Only for non-APP builds
		if (!"SDK".contains("APP")) {
			// Requires mLoginVo, its userDetail and role to be non-null, since the !! throws
			// otherwise. The AW attendance update is only for role "8" on SDK login with type
			// LOGIN.
			if (mLoginVo?.userDetail?.role?.equals("8")!!
				&& PreferenceManager.getSdkLogin(this) && attendanceType == "LOGIN"
			) {
				SDKLogUtils.logE(SDKLogUtils.TAG, "updateAttendanceCallback 2 ")
				updateAWAttendance(attendanceType)
			}
		}
		binding.promoterControlerDrawerContentView.promoterCircularImage.setOnClickListener {
			// Stores "<millis>_LOGIN_<taskId>" before the upload call so that
			// uploadPreviousUnSyncImage sees a non-empty value and takes the updateAsyncImage
			// path.
			PreferenceManager.putString(
				this, "SDK_CREATED_DATE",
				"${Calendar.getInstance().timeInMillis}_LOGIN_$taskId"
			)
			uploadPreviousUnSyncImage()
		}


		// Runs on every callback, whatever the attendance type.
		uploadPreviousUnSyncImage()
	}


	private fun uploadAsyncMarkAttendance(data: AttendanceRequestVO) {
		SDKLogUtils.logE(
			SDKLogUtils.TAG,
			"updateAsyncImage uploadAsyncMarkAttendance data sending to backend $data"
		)
		AWImageUploadAsyncRepository(
			this,
			AWNetworkModule(this),
			data
		).apply {
			// The request is saved to the database before the upload starts.
			saveAsyncRequestInDB()
			uploadAttendanceAsyncImage()
		}
	}

	private fun uploadPreviousUnSyncImage() {
		// Any exception here is swallowed.
		try {
			if (!"SDK".contains("APP")) {
				val sdkCreatedDate = PreferenceManager.getString(this, "SDK_CREATED_DATE")
				// Empty, missing, "null" or "invalid" values skip the location step, and the
				// repository uploads with null request data instead.
				if (sdkCreatedDate?.isNotEmpty() == true && sdkCreatedDate != "null" && sdkCreatedDate != "invalid") {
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

	private fun userSelection(menuDetailList: List<MenuDetailsDisplay>) {
		// Requires a logged-in LoginVO, since the !! throws if getmLoginVo() is null.
		userTypeMasterVo = getmLoginVo()!!.userTypeMasterVO

		binding.promoterControlerDrawerContentView.selectUser.visibility = View.VISIBLE
		displaySelectedUserType()

		// Toggles between the user-type list and the menu list. setValue runs only when the user
		// list opens.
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

	override fun OnSuccess(mSubmitRequest: SubmitRequest) {
		// A status containing "500" ends the session and closes this screen, while any other
		// status only shows the message.
		if (mSubmitRequest.status.contains("500")) {
			if ("SDK".contains("APP")) {
				startActivity(Intent(this, LoginActivity::class.java))
			} else {
				// This is the path always taken, because "SDK" never contains "APP".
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

	fun addAcquistionTypeFragment(
		title: String,
		imeiMsisdnResponseVo: IMEIMsisdnResponseVo,
		msisdn: String
	) {
		setHeaderText(title)
		backStack = " Customer Engagement"
		val bundle = Bundle()
		bundle.putParcelable("imeiMsisdnResponseVo", imeiMsisdnResponseVo)
		bundle.putSerializable("bundle_login_vo", mLoginVo)
		bundle.putString("msisdn", msisdn)
		fragment = AcquisitionTypesFragment.newInstance(bundle)
		if (fragment != null) {
			val fragmentTransaction = supportFragmentManager.beginTransaction()
			fragmentTransaction.setCustomAnimations(
				android.R.anim.slide_in_left,
				android.R.anim.slide_out_right
			)
			// add keeps the previous fragment beneath, and Back returns to it.
			fragmentTransaction.add(R.id.content_frame, fragment!!)
			fragmentTransaction.addToBackStack(backStack)
			fragmentTransaction.commit()
		}
	}

	fun addFileInsuranceFragment() {
		setHeaderText("File Insurance Claim")
		fragment = FileInsuranceFragment.newInstance(mLoginVo)
		// Pops every back-stack entry first so that File Insurance replaces the content as the
		// root screen; with 3 entries, 3 pops are queued before the replace commits.
		val entryCount = supportFragmentManager.backStackEntryCount
		for (i in 0 until entryCount) {
			supportFragmentManager.popBackStack()
		}
		if (fragment != null)
			// Not added to the back stack, so Back does not return to the screen it replaced.
			supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment!!)
				.commit()
	}

	fun addHistoryDetailFragment(
		saleHistoryDetailsVO: SaleHistoryDetailsVO,
		date: String,
		acquisitionType: String,
		duration: String
	) {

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
			// The back-stack name is the user's first name, which is null when it is absent.
			ft.addToBackStack(mLoginVo?.userDetail?.fName)
			ft.commit()
		}
	}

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
			// Uses the fixed name "History" even though backStack holds the first name.
			ft.addToBackStack("History")
			ft.commit()
		}
	}
}
