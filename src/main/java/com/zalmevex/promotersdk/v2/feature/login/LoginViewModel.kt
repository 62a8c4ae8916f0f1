/*
 * Drives the login and OTP flows for the UI by running one use case per public call and publishing
 * results through LiveData. Most request methods post LOADING to the shared viewStatus, start the
 * use case's stream on the IO scheduler, and receive its callbacks on the main thread. Every
 * request adds its subscription to compositeDisposable. On success a method posts SUCCESS, then
 * the result to its own private MutableLiveData, which the UI reads through the read-only
 * accessors. Failures mostly go to handleError, while the menu call, the banner click and the SDK
 * login each handle them in their own way.
 */
package com.zalmevex.promotersdk.v2.feature.login

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalmevex.promotersdk.app.vo.BannerClickRequest
import com.zalmevex.promotersdk.v2.base.BaseSubscriber
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.displaymodel.AppDetailDisplay
import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.displaymodel.ListMenuDetailsDisplay
import com.zalmevex.promotersdk.v2.displaymodel.UserDisplay
import com.zalmevex.promotersdk.v2.displaymodel.ValidateUserDisplay
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.exception.ServerError
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.usecase.ClickBannerClickUserCase
import com.zalmevex.promotersdk.v2.usecase.LoginUseCase
import com.zalmevex.promotersdk.v2.usecase.SDKLoginUseCase
import com.zalmevex.promotersdk.v2.usecase.SendOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.UserMenuUseCase
import com.zalmevex.promotersdk.v2.usecase.ValidateUserUseCase
import com.zalmevex.promotersdk.v2.usecase.VerifyOtpUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * @desc ViewModel which is used to provide the data required by UI
 */
class LoginViewModel(
    private val validateUserUseCase: ValidateUserUseCase,
    private val loginUseCase: LoginUseCase,
    private val sendOtpUseCase: SendOtpUseCase,
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val checkBannerClickUserCase: ClickBannerClickUserCase,
    private val userMenuUseCase: UserMenuUseCase,
    private val sDKLoginUseCase: SDKLoginUseCase
) : BaseViewModel() {

    /**
     * Each private holder has a read-only accessor below, so only this class posts to it; a holder
     * stays empty until its request first delivers a value.
     */
    private val validateUserData: MutableLiveData<ValidateUserDisplay> = MutableLiveData()
    private val userData: MutableLiveData<UserDisplay> = MutableLiveData()
    private val sdkUserData: MutableLiveData<UserDisplay> = MutableLiveData()
    /**
     * Holds a ViewStatus.FAIL rather than a display model, because sdkLogin reports its errors
     * here instead of through viewStatus.
     */
    private val sdkSsoFailure: MutableLiveData<ViewStatus.FAIL> = MutableLiveData()
    private val verifyOTP: MutableLiveData<GenericDisplay> = MutableLiveData()
    private val sendOTP: MutableLiveData<GenericDisplay> = MutableLiveData()
    /**
     * Written only by putBannerClickCountOnServer, and only on success.
     */
    private val clickBannerDetial: MutableLiveData<AppDetailDisplay> = MutableLiveData()
    private val userMenuDetail: MutableLiveData<ListMenuDetailsDisplay> = MutableLiveData()

    /**
     * call user menu api
     */
    fun callUserMenuApi(userId: String){
        // Posted before subscribing, so observers see LOADING ahead of any result; postValue may
        // be called from any thread.
        viewStatus.postValue(ViewStatus.LOADING)
        // The stream is subscribed on the IO scheduler and its callbacks below run on the main
        // thread.
        userMenuUseCase.run(UserMenuUseCase.Param(userId = userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<ListMenuDetailsDisplay>(){
                override fun onFailure(failure: Failure) {
                    // A server error is rewrapped in the exception-package ServerError carrying
                    // only its message; every other failure goes through the shared handleError.
                    if(failure is Failure.ServerError){
                        viewStatus.postValue(ViewStatus.FAIL(ServerError(failure.message)))
                    }else{
                        handleError(failure)
                    }

                }

                // Keeping the Disposable in compositeDisposable ties this request to the view
                // model's shared collection of subscriptions.
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                // SUCCESS is posted before the data; with postValue both reach observers on a
                // later main-thread pass, and if one LiveData gets several posts before that pass
                // only the last is delivered.
                override fun onNext(t: ListMenuDetailsDisplay) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    userMenuDetail.postValue(t)
                }
            })
    }

    /**
     * exposes banner click details to UI
     */
    val bannerDumpData: LiveData<AppDetailDisplay>
        get() {
            // Returns the same mutable instance typed as LiveData, so callers can observe it but
            // not post to it through this type.
            return clickBannerDetial
        }


    /**
     * exposes sdk SSO failure details to UI
     */
    val SDKSSOFailure: LiveData<ViewStatus.FAIL>
        get() {
            // A new observer also receives the last failure posted, because LiveData replays its
            // current value on observe.
            return sdkSsoFailure
        }

    /**
     * exposes sdk SSO to UI
     */
    val SDKUserData: LiveData<UserDisplay>
        get() {
            return sdkUserData
        }

    /**
     * exposes OTP details to UI
     */
    val sendOtp: LiveData<GenericDisplay>
        get() {
            return sendOTP
        }

    /**
     * exposes user data to UI
     */
    fun getUserData(): LiveData<UserDisplay> {
        // Filled by validateCredentials; sdkLogin results go to SDKUserData instead.
        return userData
    }

    /**
     * exposes user menu data to UI
     */
    val userMenuData: LiveData<ListMenuDetailsDisplay>
        get() {
            return userMenuDetail
        }

    /**
     * exposes validate user data to UI
     */
    fun getValidateUserData(): LiveData<ValidateUserDisplay> {
        // Filled by validateUserId on success; a failure posts nothing here, so observers keep any
        // earlier value.
        return validateUserData
    }

    /**
     * exposes verify OTP details to UI
     */
    val verifyOtp: LiveData<GenericDisplay>
        get() {
            // Filled by verifyOtp; this property and the verifyOtp function share a name and are
            // told apart by property access versus call.
            return verifyOTP
        }

    /**
     * reports a banner click to the server; failures are ignored
     */
    fun putBannerClickCountOnServer(bannerClickRequest: BannerClickRequest) {
        // No LOADING or SUCCESS is posted, so this request never changes viewStatus and may run
        // alongside another request's loading state.
        checkBannerClickUserCase.run(
            ClickBannerClickUserCase.Param(
                bannerClickRequest
            )
        )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<AppDetailDisplay>() {

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: AppDetailDisplay) {
                    clickBannerDetial.postValue(t)
                }

                // Left empty, so a failed report changes no LiveData and viewStatus stays as it
                // was.
                override fun onFailure(failure: Failure) {
                }
            })
    }

    /**
     * call sdk login api
     */
    fun sdkLogin(appSDKToken: String,mobileNumber:String,firebaseId:String,appType:String,appVersion: String) {
        // This request posts LOADING and SUCCESS to viewStatus. Its failures are posted only to
        // sdkSsoFailure, whose observer ends the wait.
        this.viewStatus.postValue(ViewStatus.LOADING)
        Log.d("gettinglog",appType+"--"+appVersion)
        // The five arguments go to Param by position, so their order here must match the order of
        // Param's constructor.
        sDKLoginUseCase.run(SDKLoginUseCase.Param(appSDKToken,mobileNumber,firebaseId,appType,appVersion))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<UserDisplay>() {
                override fun onFailure(failure: Failure) {
                    // All three branches post the same FAIL wrapping the failure unchanged, so an
                    // observer can still tell a network failure from a server error by its type.
                    if (failure is Failure.NetworkConnection) {
                        sdkSsoFailure.postValue(ViewStatus.FAIL(failure))
                    } else if (failure is Failure.ServerError) {
                        sdkSsoFailure.postValue(ViewStatus.FAIL(failure))
                    } else {
                        sdkSsoFailure.postValue(ViewStatus.FAIL(failure))
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)

                }

                // Posts to sdkUserData, not userData, so an SSO login and a credential login are
                // observed through separate LiveData.
                override fun onNext(t: UserDisplay) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    sdkUserData.postValue(t)
                }
            })

    }

    /**
     * call send OTP api
     */
    fun sendOtp(mobileNumber:String) {
        // Only the mobile number is sent; on success the reply is posted to sendOTP, read through
        // the sendOtp property.
        this.viewStatus.postValue(ViewStatus.LOADING)
        sendOtpUseCase.run(SendOtpUseCase.Param(mobileNumber = mobileNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<GenericDisplay>() {
                override fun onFailure(failure: Failure) {
                    // Unlike callUserMenuApi, server errors here take the same handleError path as
                    // all other failures.
                    handleError(failure)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)

                }

                override fun onNext(t: GenericDisplay) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    sendOTP.postValue(t)
                }
            })

    }

    /**
     * call login api
     */
    fun validateCredentials(username: String,password: String,roleId: String) {
        this.viewStatus.postValue(ViewStatus.LOADING)
        // The named arguments map username to userName, while password and roleId pass through
        // unchanged.
        loginUseCase.run(LoginUseCase.Param(userName=username, password=password,roleId=roleId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<UserDisplay>() {
                override fun onFailure(failure: Failure) {
                    handleError(failure)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)

                }

                override fun onNext(t: UserDisplay) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    // A credential login reaches observers of getUserData, not of SDKUserData.
                    userData.postValue(t)
                }
            })
    }

    /**
     * call validate user api
     */
    fun validateUserId(userId:String) {
        this.viewStatus.postValue(ViewStatus.LOADING)
        validateUserUseCase.run(ValidateUserUseCase.Param(userId = userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<ValidateUserDisplay>() {
                override fun onFailure(failure: Failure) {
                    handleError(failure)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)

                }

                override fun onNext(t: ValidateUserDisplay) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    validateUserData.postValue(t)
                }
            })
    }

    /**
     * call verify OTP api
     */
    fun verifyOtp(otp: String,userName:String) {
        this.viewStatus.postValue(ViewStatus.LOADING)
        // The userName argument fills the Param's mobileNumber field, and the otp is passed as
        // given.
        verifyOtpUseCase.run(VerifyOtpUseCase.Param(mobileNumber = userName,otp =otp))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<GenericDisplay>() {
                override fun onFailure(failure: Failure) {
                    handleError(failure)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                // Posts the reply to verifyOTP after SUCCESS, in the same order as the other
                // request methods.
                override fun onNext(t: GenericDisplay) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    verifyOTP.postValue(t)
                }
            })
    }

}
