/*
 * Runs the attendance map screen's network actions. Each public action runs one use case on the io
 * scheduler, observes on the Android main thread, and posts the result or failure into private
 * MutableLiveData that the UI reads through LiveData views. Each subscription's Disposable goes
 * into the compositeDisposable inherited from BaseViewModel. There are three loader channels: the
 * inherited viewStatus for store-location updates, _viewLoaderStatus shared by sendOtp,
 * updateCPAStatus and updateConsentPratinidhiStatus, and _viewLoaderOTPStatus used only by
 * sendCPAOtp. The consent status check shows no loader and reports errors through consentFailure.
 */
package com.zalmevex.promotersdk.v2.feature.attendance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalmevex.promotersdk.app.vo.CPARequestVO
import com.zalmevex.promotersdk.app.vo.CPFRequestVO
import com.zalmevex.promotersdk.v2.base.BaseSubscriber
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.displaymodel.CPAResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.CPFStatusResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.CPFUpdateResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.usecase.CPUpdateAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiStatusUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiUpdateUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPAOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPFOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.UpdateStoreUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Each use case is injected, and its run(Param) returns the stream that the matching action
 * subscribes to.
 */
class AttendanceMapViewModel(private val cPUpdateAccountUseCase: CPUpdateAccountUseCase,
                             private val sendCPAOtpUseCase: SendCPAOtpUseCase,
                             private val sendCPFOtpUseCase: SendCPFOtpUseCase,
                             private val consentPratinidhiUseCase: ConsentPratinidhiStatusUseCase,
                             private val consentPratinidhiUpdateUseCase: ConsentPratinidhiUpdateUseCase,
                             private val updateStoreUseCase: UpdateStoreUseCase) : BaseViewModel() {


    private val _updateLocation = MutableLiveData<GenericDisplay>()
    private val _consentPratinidhiStatus = MutableLiveData<CPFStatusResponseDisplay>()
    /**
     * Receives failures from checkConsentPratinidhiStatus only; the other actions report failures
     * through a loader status instead.
     */
    private val _consentFailure = MutableLiveData<Failure>()
    /**
     * Has no property of its own and is read through updateConsentPratinidhiStatus(), whose
     * no-argument overload returns this field.
     */
    private val updateConsentPratinidhiStatus = MutableLiveData<CPFUpdateResponseDisplay>()
    private val updateCPAStatus = MutableLiveData<CPAResponseDisplay>()
    /**
     * Shared by sendCPAOtp and sendOtp, so this value alone does not show which of the two OTP
     * calls produced it.
     */
    private val _sendOTP = MutableLiveData<GenericDisplay>()
    /**
     * Loader status shared by sendOtp, updateCPAStatus and updateConsentPratinidhiStatus, so when
     * these calls overlap they post into one stream.
     */
    private val _viewLoaderStatus: MutableLiveData<ViewStatus> = MutableLiveData()
    /**
     * Loader status used only by sendCPAOtp.
     */
    private val _viewLoaderOTPStatus: MutableLiveData<ViewStatus> = MutableLiveData()

    val consentFailure: LiveData<Failure> get() = _consentFailure
    val updateLocation: LiveData<GenericDisplay> get() = _updateLocation
    val sendOtp: LiveData<GenericDisplay> get() = _sendOTP
    val loaderStatus: LiveData<ViewStatus> get() = _viewLoaderStatus
    val loaderOTPStatus: LiveData<ViewStatus> get() = _viewLoaderOTPStatus
    val consentPratinidhiStatus: LiveData<CPFStatusResponseDisplay> get() = _consentPratinidhiStatus

    /**
     * Posts no LOADING state. On success the display goes to consentPratinidhiStatus, and on
     * failure the raw Failure goes to consentFailure.
     */
    fun checkConsentPratinidhiStatus(cpfRequestVO: CPFRequestVO) {
        consentPratinidhiUseCase.run(ConsentPratinidhiStatusUseCase.Param(cpfRequestVO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<CPFStatusResponseDisplay>() {
                override fun onFailure(failure: Failure) {
                    _consentFailure.postValue(failure)
                }

                // Adding the disposable to the shared compositeDisposable keeps this request with
                // the view model's other subscriptions.
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: CPFStatusResponseDisplay) {
                    _consentPratinidhiStatus.postValue(t)
                }

            })
    }

    fun sendCPAOtp(mobileNumber: String) {
        // LOADING is posted before subscribing, so the OTP loader covers the whole request.
        _viewLoaderOTPStatus.postValue(ViewStatus.LOADING)
        sendCPAOtpUseCase.run(SendCPAOtpUseCase.Param(mobileNumber)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<GenericDisplay>() {
                override fun onFailure(failure: Failure) {
                    _viewLoaderOTPStatus.postValue(ViewStatus.FAIL(failure))
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: GenericDisplay) {
                    _sendOTP.postValue(t)
                    _viewLoaderOTPStatus.postValue(ViewStatus.SUCCESS)
                }

            })
    }

    /**
     * Sends the CPF OTP but reports progress on loaderStatus, not loaderOTPStatus; the response
     * goes to the same sendOtp stream that sendCPAOtp uses.
     */
    fun sendOtp(mobileNumber: String) {
        _viewLoaderStatus.postValue(ViewStatus.LOADING)
        sendCPFOtpUseCase.run(SendCPFOtpUseCase.Param(mobileNumber)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<GenericDisplay>() {
                override fun onFailure(failure: Failure) {
                    _viewLoaderStatus.postValue(ViewStatus.FAIL(failure))
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: GenericDisplay) {
                    _sendOTP.postValue(t)
                    _viewLoaderStatus.postValue(ViewStatus.SUCCESS)
                }

            })
    }

    /**
     * Read-only view of the CPA update result, which the one-argument overload below fills.
     */
    fun updateCPAStatus(): LiveData<CPAResponseDisplay> {
        return updateCPAStatus
    }

    fun updateConsentPratinidhiStatus(): LiveData<CPFUpdateResponseDisplay> {
        return updateConsentPratinidhiStatus
    }


    /**
     * Coordinates are passed on as the strings given. Progress uses the inherited viewStatus, and
     * failures go to handleError rather than to a dedicated LiveData.
     */
    fun updateStoreLocation(userId: String, latitude: String, longitude: String) {
        viewStatus.postValue(ViewStatus.LOADING)
        updateStoreUseCase.run(UpdateStoreUseCase.Param(userId, latitude, longitude))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<GenericDisplay>() {
                override fun onFailure(failure: Failure) {
                    handleError(failure)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: GenericDisplay) {
                    // SUCCESS is posted before the payload here, the reverse of the order in the
                    // OTP handlers.
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    _updateLocation.postValue(t)
                }

            })


    }

    /**
     * Overload of the getter above: it runs the account update and posts the result into the same
     * field that the getter returns.
     */
    fun updateCPAStatus(cPARequestVO: CPARequestVO) {

        _viewLoaderStatus.postValue(ViewStatus.LOADING)
        cPUpdateAccountUseCase.run(CPUpdateAccountUseCase.Param(cPARequestVO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<CPAResponseDisplay>() {
                override fun onFailure(failure: Failure) {
                    _viewLoaderStatus.postValue(ViewStatus.FAIL(failure))
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: CPAResponseDisplay) {
                    _viewLoaderStatus.postValue(ViewStatus.SUCCESS)
                    updateCPAStatus.postValue(t)
                }

            })


    }

    /**
     * Fills the field returned by the no-argument updateConsentPratinidhiStatus(); loader state
     * goes to loaderStatus.
     */
    fun updateConsentPratinidhiStatus(cpfRequestVO: CPFRequestVO) {

        _viewLoaderStatus.postValue(ViewStatus.LOADING)
        consentPratinidhiUpdateUseCase.run(ConsentPratinidhiUpdateUseCase.Param(cpfRequestVO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<CPFUpdateResponseDisplay>() {
                override fun onFailure(failure: Failure) {
                    _viewLoaderStatus.postValue(ViewStatus.FAIL(failure))
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: CPFUpdateResponseDisplay) {
                    _viewLoaderStatus.postValue(ViewStatus.SUCCESS)
                    updateConsentPratinidhiStatus.postValue(t)
                }

            })

    }

}
