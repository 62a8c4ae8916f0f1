/*
 * Submits attendance and, separately, an attendance image, each through one use case run on the io
 * scheduler and observed on the main thread. Progress and outcome go to the inherited viewStatus,
 * while result payloads go to private LiveData exposed by getter functions. Subscriptions are held
 * in the inherited compositeDisposable. When an attendance submission fails, it also logs a
 * FAILURE event to Firebase Analytics with the submitted latitude, longitude and distance.
 */
package com.zalmevex.promotersdk.v2.feature.attendance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalmevex.promotersdk.app.commonutils.FirebaseAnalytic
import com.zalmevex.promotersdk.app.vo.UserAttendanceVO
import com.zalmevex.promotersdk.sdk.PromoterSdk
import com.zalmevex.promotersdk.v2.base.BaseSubscriber
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.displaymodel.SubmitAttendanceDisplay
import com.zalmevex.promotersdk.v2.exception.AttendanceFailure
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.usecase.MarkAttendanceLoginUseCase
import com.zalmevex.promotersdk.v2.usecase.UploadAttendanceImageUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AttendanceViewModel(private val markAttendanceLoginUseCase: MarkAttendanceLoginUseCase,private val uploadAttendanceImageUseCase: UploadAttendanceImageUseCase): BaseViewModel() {

    private val _attendanceData = MutableLiveData<SubmitAttendanceDisplay>()
    private val _uploadImageData = MutableLiveData<GenericDisplay>()

    fun getAttendanceData(): LiveData<SubmitAttendanceDisplay> = _attendanceData
    /**
     * Exposes the injected use case itself rather than a result, which lets callers run it
     * directly.
     */
    fun getUploadAttendanceImageUseCase(): UploadAttendanceImageUseCase = uploadAttendanceImageUseCase
    fun getUploadImageData(): LiveData<GenericDisplay> = _uploadImageData

    /**
     * isLogin is only forwarded in the use-case Param; this method does not branch on it.
     */
    fun markAttendance(userAttendanceVo: UserAttendanceVO,isLogin:Boolean) {
        viewStatus.postValue(ViewStatus.LOADING)
        markAttendanceLoginUseCase.run(MarkAttendanceLoginUseCase.Param(userAttendanceVo,isLogin))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<SubmitAttendanceDisplay>(){
                override fun onFailure(failure: Failure) {
                    // A Failure.ServerError is rewrapped as AttendanceFailure carrying its
                    // message, so observers get FAIL with that text; every other failure goes
                    // through handleError.
                    if (failure is Failure.ServerError) {
                        viewStatus
                            .postValue(ViewStatus.FAIL(AttendanceFailure(failure.message)))
                    } else {
                        handleError(failure)
                    }

                    /* Analytic data  to FireBase */
                    try {
                        FirebaseAnalytic(PromoterSdk.getPromoterApplicationInstance())
                            .uploadAttendence(
                                "FAILURE",
                                userAttendanceVo.latitude.toString(),
                                userAttendanceVo.longitude.toString(),
                                userAttendanceVo.distance.toString()
                            )

                    }catch (e:Exception){

                    }

                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: SubmitAttendanceDisplay) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                       _attendanceData.postValue(t)

                }

            })
    }

    /**
     * Uploads the image at filePath under id; progress goes to viewStatus and the result to
     * getUploadImageData().
     */
    @Deprecated(message = "This method not use yet")
    fun uploadImage(id: String, filePath: String) {
        viewStatus.postValue(ViewStatus.LOADING)
        uploadAttendanceImageUseCase.run(UploadAttendanceImageUseCase.Param(id,filePath))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<GenericDisplay>(){
                override fun onFailure(failure: Failure) {
                    handleError(failure)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: GenericDisplay) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    _uploadImageData.postValue(t)

                }

            })

    }
}
