/*
 * Turns six use-case calls into LiveData streams for the UI. Each request method runs its use case
 * on the io scheduler and observes on the main thread. A BaseSubscriber then posts the payload or
 * failure into the matching LiveData and registers its subscription with the inherited
 * compositeDisposable. Five methods share viewLoaderStatus, so overlapping requests overwrite each
 * other's loader state, and only sendCPAOtp uses the separate OTP loader. Callers read results
 * through getters or no-argument functions, and since every write uses postValue, updates reach
 * observers asynchronously on the main thread.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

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
import com.zalmevex.promotersdk.v2.usecase.CPAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.CPUpdateAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiStatusUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiUpdateUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPAOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPFOtpUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MainControlerViewModel(
    private val cPAccountUseCase: CPAccountUseCase,
    private val cPUpdateAccountUseCase: CPUpdateAccountUseCase,
    private val sendCPAOtpUseCase: SendCPAOtpUseCase,
    private val sendCPFOtpUseCase: SendCPFOtpUseCase,
    private val consentPratinidhiUseCase: ConsentPratinidhiStatusUseCase,
    private val consentPratinidhiUpdateUseCase: ConsentPratinidhiUpdateUseCase
) : BaseViewModel() {

    /**
     * Latest consent status, written by both checkCPSwithLoader and checkConsentPratinidhiStatus,
     * so observers cannot tell which path produced it.
     */
    private val _consentPratinidhiStatus: MutableLiveData<CPFStatusResponseDisplay> =
        MutableLiveData()

    /**
     * Receives failures only from checkConsentPratinidhiStatus, because the loader-driven variant
     * swallows its failure.
     */
    private val _consentFailure: MutableLiveData<Failure> =
        MutableLiveData()

    /**
     * Result of updateConsentPratinidhiStatus, read through the no-argument function of the same
     * name rather than a property.
     */
    private val updateConsentPratinidhiStatus: MutableLiveData<CPFUpdateResponseDisplay> =
        MutableLiveData()

    /**
     * Shares its name with the updateCPAStatus functions; inside them the bare name resolves to
     * this field, and the no-argument overload returns it as read-only LiveData.
     */
    private val updateCPAStatus: MutableLiveData<CPAResponseDisplay> =
        MutableLiveData()

    /**
     * Fed by both sendCPAOtp and sendOtp, so it holds whichever OTP response arrived last, with no
     * marker of which flow sent it.
     */
    private val sendOTP: MutableLiveData<GenericDisplay> =
        MutableLiveData()

    private val cpaDetails: MutableLiveData<CPAResponseDisplay> =
        MutableLiveData()

    /**
     * Loader state shared by five request methods; each posts LOADING first and later SUCCESS or
     * FAIL, so a slower request can overwrite a newer one's status.
     */
    private val viewLoaderStatus = MutableLiveData<ViewStatus>()
    /**
     * Written only by sendCPAOtp, so that OTP request can show progress without disturbing the
     * main loader.
     */
    private val viewLoaderOTPStatus = MutableLiveData<ViewStatus>()


    // Same as checkConsentPratinidhiStatus, but drives the loader; a failure only hides the loader
    fun checkCPSwithLoader(cpfRequestVO: CPFRequestVO) {
        viewLoaderStatus.postValue(ViewStatus.LOADING)
        consentPratinidhiUseCase.run(ConsentPratinidhiStatusUseCase.Param(cpfRequestVO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<CPFStatusResponseDisplay>() {
                override fun onFailure(failure: Failure) {
                    // Posting SUCCESS here clears the loader without surfacing the error:
                    // consentFailure is not written, and loaderStatus never carries FAIL from this
                    // path.
                    viewLoaderStatus.postValue(ViewStatus.SUCCESS)
                }

                override fun onNext(t: CPFStatusResponseDisplay) {
                    viewLoaderStatus.postValue(ViewStatus.SUCCESS)
                    _consentPratinidhiStatus.postValue(t)
                }

                override fun onSubscribe(d: Disposable) {
                    // Registering with the inherited compositeDisposable lets the base class
                    // dispose the in-flight request; every subscriber in this class does the same.
                    compositeDisposable.add(d)
                }
            })
    }

    /**
     * Silent variant: it makes no loader update, and a failure goes to consentFailure instead of
     * becoming a FAIL status.
     */
    fun checkConsentPratinidhiStatus(cpfRequestVO: CPFRequestVO) {
        consentPratinidhiUseCase.run(ConsentPratinidhiStatusUseCase.Param(cpfRequestVO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<CPFStatusResponseDisplay>() {
                override fun onFailure(failure: Failure) {
                    _consentFailure.postValue(failure)
                }

                override fun onNext(t: CPFStatusResponseDisplay) {
                    _consentPratinidhiStatus.postValue(t)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
            })
    }

    fun getAccountDetails(cPARequestVO: CPARequestVO) {
        viewLoaderStatus.postValue(ViewStatus.LOADING)
        cPAccountUseCase.run(CPAccountUseCase.Param(cPARequestVO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<CPAResponseDisplay>() {
                override fun onFailure(failure: Failure) {
                    // FAIL wraps the Failure so the loader observer can read the cause; cPADetails
                    // keeps its previous value.
                    viewLoaderStatus.postValue(ViewStatus.FAIL(failure))
                }

                override fun onNext(t: CPAResponseDisplay) {

                    // The payload is posted before SUCCESS, and each postValue queues its
                    // main-thread dispatch in posting order, so a loader observer reacting to
                    // SUCCESS can already read the new details.
                    cpaDetails.postValue(t)
                    viewLoaderStatus.postValue(ViewStatus.SUCCESS)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
            })
    }

    val cPADetails: LiveData<CPAResponseDisplay> get() = cpaDetails

    val consentFailure: LiveData<Failure> get() = _consentFailure

    val consentPratinidhiStatus: LiveData<CPFStatusResponseDisplay> get() = _consentPratinidhiStatus

    val loaderOTPStatus: LiveData<ViewStatus> get() = viewLoaderOTPStatus

    val loaderStatus: LiveData<ViewStatus> get() = viewLoaderStatus

    val sendOtp: LiveData<GenericDisplay> get() = sendOTP

    /**
     * Uses the dedicated OTP loader, so it can run during a main-loader request; its response
     * lands in the same sendOTP stream as the other OTP method.
     */
    fun sendCPAOtp(mobileNumber: String) {
        viewLoaderOTPStatus.postValue(ViewStatus.LOADING)
        sendCPAOtpUseCase.run(SendCPAOtpUseCase.Param(mobileNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<GenericDisplay>() {
                override fun onFailure(failure: Failure) {
                    viewLoaderOTPStatus.postValue(ViewStatus.FAIL(failure))
                }

                override fun onNext(t: GenericDisplay) {

                    sendOTP.postValue(t)
                    viewLoaderOTPStatus.postValue(ViewStatus.SUCCESS)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
            })
    }

    /**
     * Same flow as sendCPAOtp, but with the CPF use case and the shared main loader, so a failure
     * here shows as FAIL on loaderStatus.
     */
    fun sendOtp(mobileNumber: String) {
        viewLoaderStatus.postValue(ViewStatus.LOADING)
        sendCPFOtpUseCase.run(SendCPFOtpUseCase.Param(mobileNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<GenericDisplay>() {
                override fun onFailure(failure: Failure) {
                    viewLoaderStatus.postValue(ViewStatus.FAIL(failure))
                }

                override fun onNext(t: GenericDisplay) {

                    sendOTP.postValue(t)
                    viewLoaderStatus.postValue(ViewStatus.SUCCESS)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
            })
    }

    /**
     * Read side of the CPA update; the overload taking a CPARequestVO starts the request, and
     * LiveData hands its latest value to observers that attach later.
     */
    fun updateCPAStatus(): LiveData<CPAResponseDisplay> {
        return updateCPAStatus
    }

    fun updateConsentPratinidhiStatus(): LiveData<CPFUpdateResponseDisplay> {
        return updateConsentPratinidhiStatus
    }


    fun updateCPAStatus(cPARequestVO: CPARequestVO) {
        viewLoaderStatus.postValue(ViewStatus.LOADING)
        cPUpdateAccountUseCase.run(CPUpdateAccountUseCase.Param(cPARequestVO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<CPAResponseDisplay>() {
                override fun onFailure(failure: Failure) {
                    viewLoaderStatus.postValue(ViewStatus.FAIL(failure))
                }

                override fun onNext(t: CPAResponseDisplay) {
                    // Here SUCCESS is posted before the payload, the reverse of getAccountDetails,
                    // so a loader observer reacting to SUCCESS may still read the previous update
                    // result.
                    viewLoaderStatus.postValue(ViewStatus.SUCCESS)
                    updateCPAStatus.postValue(t)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
            })
    }

    fun updateConsentPratinidhiStatus(cpfRequestVO: CPFRequestVO) {
        viewLoaderStatus.postValue(ViewStatus.LOADING)

        consentPratinidhiUpdateUseCase.run(ConsentPratinidhiUpdateUseCase.Param(cpfRequestVO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<CPFUpdateResponseDisplay>() {
                override fun onFailure(failure: Failure) {
                    viewLoaderStatus.postValue(ViewStatus.FAIL(failure))
                }

                override fun onNext(t: CPFUpdateResponseDisplay) {
                   // Same SUCCESS-before-payload order as updateCPAStatus; a failure leaves the
                   // previous update result in place.
                   viewLoaderStatus.postValue(ViewStatus.SUCCESS)
                    updateConsentPratinidhiStatus.postValue(t)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
            })
    }
}
