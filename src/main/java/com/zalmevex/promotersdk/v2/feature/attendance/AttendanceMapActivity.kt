/*
 * Builds the view model from repositories and use cases made here, then starts two independent
 * asynchronous sources: the map from getMapAsync and a location fix from fetchLocation. Both end
 * in showMarkers, which draws only once both have arrived. The fix sets currentLocation and
 * distance, which markAttendance and the update-location button read later. Until the fix arrives,
 * both buttons toast and ask for a location again. The consent callbacks from
 * ConsentPratinidhiAttendenceFlow become status, OTP and account requests on the same view model.
 */
package com.zalmevex.promotersdk.v2.feature.attendance

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.DeviceUtils
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterActivityAttendanceMapBinding
import com.zalmevex.promotersdk.app.vo.CPARequestVO
import com.zalmevex.promotersdk.app.vo.CPFRequestVO
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.feature.consentPratinidhi.ConsentPratinidhiAttendenceFlow
import com.zalmevex.promotersdk.v2.repository.impl.MainRepositoryImpl
import com.zalmevex.promotersdk.v2.repository.impl.UserRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.CPUpdateAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiStatusUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiUpdateUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPAOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPFOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.UpdateStoreUseCase
import com.zalmevex.promotersdk.v2.util.AppLocationManager
import com.zalmevex.promotersdk.v2.util.view.ConsentDialogInterface
import com.zalmevex.promotersdk.v2.util.view.PratinidhiAccountInterface
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Attendance of a role-8 promoter: shows the assigned store and the current position on a map
 * with the distance between them. Attendance opens the selfie screen (AttendenceActivity) only
 * within the login's variance of the store; moving the store here is sent for approval.
 * A result the selfie screen sets (1011 for CP users) goes straight to this screen's caller. The
 * consent dialogs of a role-8 user (ConsentPratinidhiAttendenceFlow) report back here.
 */
class AttendanceMapActivity : BaseActivity<PromoterActivityAttendanceMapBinding>(), OnMapReadyCallback,
    ConsentDialogInterface, PratinidhiAccountInterface {

    /**
     * The bundle this screen was started with. markAttendance adds the position and distance to it
     * and forwards the same object to the selfie screen.
     */
    private lateinit var mBundle: Bundle
    /**
     * Read from the bundle in onCreate. Its userDetail latitude and longitude are the store
     * position, and variance is the largest distance markAttendance accepts.
     */
    private lateinit var mLoginVo: LoginVO.LoginBody
    private lateinit var viewModel: AttendanceMapViewModel
    /**
     * Null until onMapReady; showMarkers does nothing while it is null.
     */
    private var mGoogleMap: GoogleMap? = null
    /**
     * The last fix from fetchLocation. Null means no fix yet, and both buttons check for that
     * before using it.
     */
    private var currentLocation: AppLocationManager.LocationData? = null
    /**
     * Meters from the store to currentLocation, recomputed on each fix. It is 0 before the first
     * fix, but markAttendance checks currentLocation first, so that 0 is not compared.
     */
    private var distance = 0L
    /**
     * Created only after viewModel is assigned, because consentFlowStatus is handed that view
     * model.
     */
    private lateinit var consentFlow: ConsentPratinidhiAttendenceFlow

    override fun getViewBinding(): PromoterActivityAttendanceMapBinding {
        return PromoterActivityAttendanceMapBinding.inflate(layoutInflater)
    }

    override fun provideBaseModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required: a missing "bundle" throws here, and the non-null cast below
        // fails if the login body is missing.
        mBundle = intent.getBundleExtra("bundle")!!
        mLoginVo = mBundle.getSerializable("bundle_login_vo") as LoginVO.LoginBody

        val updateNetworkModule = UpdateNetworkModule(this)
        val mainRepository = MainRepositoryImpl(this, updateNetworkModule)
        val userRepository = UserRepositoryImpl(this, updateNetworkModule)
        // The factory gets one use case for each request this screen or its consent flow sends.
        // They share the two repositories built just above.
        viewModel = ViewModelProvider(
            this, AttendenceFactory(
                CPUpdateAccountUseCase(mainRepository),
                SendCPAOtpUseCase(userRepository),
                SendCPFOtpUseCase(userRepository),
                ConsentPratinidhiStatusUseCase(mainRepository),
                ConsentPratinidhiUpdateUseCase(mainRepository),
                UpdateStoreUseCase(userRepository)
            )
        ).get(AttendanceMapViewModel::class.java)
        observeError()
        // The update is sent for approval; the store moves once the manager accepts it.
        viewModel.updateLocation.observe(this) {
            showToast(it.message)
        }
        consentFlow = ConsentPratinidhiAttendenceFlow(this)
        // viewModel must already be assigned here, since the flow is given it and may send
        // requests through it.
        consentFlow.consentFlowStatus(mLoginVo, viewModel, this)

        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.map_inflate, mapFragment).commit()
        // The map fragment is added in code into map_inflate. onMapReady may run before or after
        // the first location fix, which is why both paths call showMarkers.
        mapFragment.getMapAsync(this)

        binding.btnAttendance.setOnClickListener { markAttendance() }
        binding.btnUpdateLocation.setOnClickListener {
            // Copied to a local so the null check still holds for the call below, as
            // currentLocation is a mutable property.
            val location = currentLocation
            if (location == null) {
                showToast(getString(R.string.promoter_cant_fetch_location))
                fetchLocation()
            } else {
                // Sends the current fix, as strings, as the new store position. The store position
                // in mLoginVo is not changed here, so the distance shown still refers to the old
                // store.
                viewModel.updateStoreLocation(mLoginVo.userDetail.userID, location.lat.toString(), location.long.toString())
            }
        }
        // The first fix is requested at once; the buttons request again while it is still missing.
        fetchLocation()
    }

    @SuppressLint("CheckResult")
    private fun fetchLocation() {
        // The spinner hides on either outcome: onLocation on success, the error handler on
        // failure.
        binding.progress.visibility = View.VISIBLE
        // Results move to the main thread because onLocation touches views. The returned
        // subscription is not kept, hence the CheckResult suppression.
        locationManager.subsribeCurrentLocation(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLocation(it) }, { binding.progress.visibility = View.GONE })
    }

    private fun onLocation(location: AppLocationManager.LocationData) {
        currentLocation = location
        binding.progress.visibility = View.GONE
        // The distance is shown as meters below, and markAttendance compares it with the login's
        // variance.
        distance = CommonUtility.checkAttendanceinRange(
            this, mLoginVo.userDetail.latitude, mLoginVo.userDetail.longitude, location.lat, location.long
        )
        binding.txtDistance.text = "$distance Meters away from store"
        // Draws the markers now if the map is ready; otherwise onMapReady draws them.
        showMarkers()
    }

    /**
     * Outside the allowed variance only an alert shows; within it the selfie screen opens with
     * the position and distance.
     */
    private fun markAttendance() {
        val location = currentLocation
        if (location == null) {
            showToast(getString(R.string.promoter_cant_fetch_location))
            fetchLocation()
            return
        }
        // Example: with variance 100, a fix 120 away shows the alert, while one exactly 100 away
        // is accepted, because only a greater distance is refused.
        if (distance > mLoginVo.variance) {
            CommonUtility.alertDialog("Alert!!", getString(R.string.promoter_dialog_location_away), 1, this)
            return
        }
        // The selfie screen receives these in the same bundle; the distance goes as a string, not
        // a number.
        mBundle.putDouble("userLatitude", location.lat)
        mBundle.putDouble("userLongitude", location.long)
        mBundle.putString("userDistance", distance.toString())
        val intent = Intent(this, AttendenceActivity::class.java)
        intent.putExtra("bundle", mBundle)
        // islogin is passed on unchanged, or as true when this screen received none.
        intent.putExtra("islogin", getIntent().getBooleanExtra("islogin", true))
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
        // Finishing right after the start leaves the selfie screen directly above this screen's
        // caller.
        finish()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        showMarkers()
    }

    private fun showMarkers() {
        // Needs both the map and a fix, so whichever arrives second does the drawing.
        val map = mGoogleMap ?: return
        val location = currentLocation ?: return
        val store = LatLng(mLoginVo.userDetail.latitude, mLoginVo.userDetail.longitude)
        val current = LatLng(location.lat, location.long)
        // Clearing first keeps a single pair of markers when a later fix redraws.
        map.clear()
        map.addMarker(MarkerOptions().position(store).title("store"))
        // Only the current-position marker opens its info window, and the camera zooms to level 15
        // on it.
        map.addMarker(MarkerOptions().position(current).title("current location"))?.showInfoWindow()
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(current, 15f))
    }

    /**
     * Acceptance sends an OTP to the user's number and opens its popup; any other answer is sent as
     * a rejection, and the answer is stored as given.
     */
    override fun consentPratinidhiFeedback(status: String) {
        // Any status other than exactly CONSENT_ACCEPTED is treated as a rejection.
        if (status == "CONSENT_ACCEPTED") {
            // With a null mobile number no OTP is sent, though the popup still opens.
            mLoginVo.userDetail.mobileNum?.let { viewModel.sendOtp(it) }
            consentFlow.showConsentPopup()
        } else {
            viewModel.updateConsentPratinidhiStatus(CPFRequestVO(mLoginVo.userDetail.userID, "CONSENT_REJECTED"))
            PreferenceManager.setCPStatus(this, status)
        }
    }

    override fun reSendOTP() {
        // Same request as the first OTP in consentPratinidhiFeedback, and likewise skipped when
        // there is no number.
        mLoginVo.userDetail.mobileNum?.let { viewModel.sendOtp(it) }
    }

    override fun consentOTPConfirm(otp: String) {
        // Acceptance is confirmed with the typed OTP, the user's own number and the device IMEI.
        viewModel.updateConsentPratinidhiStatus(
            CPFRequestVO(mLoginVo.userDetail.userID, "CONSENT_ACCEPTED", mLoginVo.userDetail.mobileNum, otp, DeviceUtils.getImeiNumber(this))
        )
    }

    override fun reCPASendOTP(phoneNumber: String) {
        viewModel.sendCPAOtp(phoneNumber)
    }

    override fun updateBankConsent() {
        // The server and the stored preference get the same status, so the two stay in step.
        viewModel.updateConsentPratinidhiStatus(CPFRequestVO(mLoginVo.userDetail.userID, "BANK_DETAILS_NOT_FILLED"))
        PreferenceManager.setCPStatus(this, "BANK_DETAILS_NOT_FILLED")
    }

    override fun cPAccountFeedback(otp: String, name: String, number: String) {
        // The name, number and OTP entered in the dialog go in together with the user's own number
        // and IMEI; one field is left null.
        viewModel.updateCPAStatus(
            CPARequestVO(mLoginVo.userDetail.userID, number, null, name, otp, mLoginVo.userDetail.mobileNum, DeviceUtils.getImeiNumber(this))
        )
    }
}
