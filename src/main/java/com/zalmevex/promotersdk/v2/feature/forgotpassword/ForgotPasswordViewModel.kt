/*
 * Runs the two steps of a password reset: requesting an OTP for a mobile number, then setting a
 * new password with that OTP. Each step posts LOADING to the inherited viewStatus, runs its use
 * case on the IO scheduler and handles the result on the main thread. Each subscription is added
 * to the inherited compositeDisposable. A result posts SUCCESS and then the value to that step's
 * own LiveData, while a Failure goes to handleError. Both steps report through the same
 * viewStatus.
 */
package com.zalmevex.promotersdk.v2.feature.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalmevex.promotersdk.v2.base.BaseSubscriber
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.usecase.SendOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.UpdatePasswordUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ForgotPasswordViewModel(
    private val sendOtpUseCase: SendOtpUseCase,
    private val updatePasswordUseCase: UpdatePasswordUseCase
) : BaseViewModel() {

    /**
     * Only this class can post here; observers get the read-only sendOtp view below.
     */
    private val sendOTP = MutableLiveData<GenericDisplay>()
    val sendOtp: LiveData<GenericDisplay> get() = sendOTP

    private val updatePassword = MutableLiveData<GenericDisplay>()
    val updatedPassword: LiveData<GenericDisplay> get() = updatePassword

    /**
     * Shares its name with the sendOtp property, which Kotlin allows: call sendOtp(number) to
     * start the request and observe sendOtp for its result.
     */
    fun sendOtp(mobileNumber: String) {
        viewStatus.postValue(ViewStatus.LOADING)
        sendOtpUseCase.run(SendOtpUseCase.Param(mobileNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<GenericDisplay>() {
                override fun onFailure(failure: Failure) {
                    handleError(failure)
                }

                // Holding the subscription in the shared compositeDisposable lets it be disposed
                // together with the others this view model holds.
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: GenericDisplay) {
                    // Status is posted before the result, and both use postValue, so observers
                    // receive them on a later main-thread pass.
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    sendOTP.postValue(t)
                }
            })
    }

    /**
     * All four strings go to the use case unchanged; this method does not compare password with
     * confirmPassword.
     */
    fun updatePassword(mobileNumber: String, password: String, confirmPassword: String, otp: String) {
        viewStatus.postValue(ViewStatus.LOADING)
        updatePasswordUseCase.run(UpdatePasswordUseCase.Param(mobileNumber, password, confirmPassword, otp))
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
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    updatePassword.postValue(t)
                }
            })
    }
}
