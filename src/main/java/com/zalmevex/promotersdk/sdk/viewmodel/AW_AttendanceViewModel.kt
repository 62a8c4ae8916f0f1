/*
 * Sends attendance records through two use cases, one that saves and one that updates, and reports
 * the results as LiveData for the UI. Each request does its work on the io scheduler and delivers
 * results on the main thread. Each subscription is added to the inherited compositeDisposable.
 * Successes go to a LiveData for that operation, while failures from either operation go to one
 * shared LiveData.
 */
package com.zalmevex.promotersdk.sdk.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalmevex.promotersdk.sdk.model.AWSaveAttendanceDisplay
import com.zalmevex.promotersdk.sdk.model.AWSubmitAttendanceDisplay
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.sdk.usecase.AttendanceUseCase
import com.zalmevex.promotersdk.sdk.usecase.SaveAttendanceUseCase
import com.zalmevex.promotersdk.v2.base.BaseSubscriber
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.exception.Failure

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

class AW_AttendanceViewModel constructor(
    private val attendanceUseCase: AttendanceUseCase,
    private val saveAttendanceUseCase: SaveAttendanceUseCase
) : BaseViewModel() {


    private val awSubmitAttendanceDisplay = MutableLiveData<AWSubmitAttendanceDisplay>()
    private val awSaveAttendanceDisplay = MutableLiveData<AWSaveAttendanceDisplay>()
    /**
     * Both operations post to this one LiveData, so an observer of APIFailure cannot tell whether
     * a save or an update failed.
     */
    private val consentFailure = MutableLiveData<Failure>()
    val APIFailure: LiveData<Failure> get() = consentFailure

    @Throws(IOException::class)
    fun saveAWLoginAttendance(attendanceRequestVO: AttendanceRequestVO, type: String) {
        // The use case builds its stream from the Param; subscribeOn moves that work off the
        // caller's thread, and observeOn brings the callbacks back to the main thread.
        return saveAttendanceUseCase.run(SaveAttendanceUseCase.Param(attendanceRequestVO, type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<AWSaveAttendanceDisplay>() {

                override fun onSubscribe(d: Disposable) {
                    Log.e("getawdatatag", "response 2")
                    // Adding the disposable to compositeDisposable lets the view model cancel a
                    // request that is still running.
                    compositeDisposable.add(d)
                }

                override fun onNext(t: AWSaveAttendanceDisplay) {
                    Log.e("getawdatatag", "response 3")
                    // postValue can be called from any thread, but if several values arrive before
                    // the main thread runs, observers receive only the last one.
                    awSaveAttendanceDisplay.postValue(t)
                }

                override fun onFailure(failure: Failure) {
                    Log.e("getawdatatag", "response 4 " + failure.message)
                    consentFailure.postValue(failure)
                }
            })
    }

    val AWSaveAttendanceDisplay: LiveData<AWSaveAttendanceDisplay>
        get() = awSaveAttendanceDisplay

    /**
     * Exposes the results of updateAWLoginAttendance under a different name from its backing
     * field.
     */
    val AWUpdateAttendanceStatus: LiveData<AWSubmitAttendanceDisplay>
        get() = awSubmitAttendanceDisplay

    /**
     * Works the same way as saveAWLoginAttendance but runs attendanceUseCase, and it does not log.
     */
    fun updateAWLoginAttendance(attendanceRequestVO: AttendanceRequestVO, type: String) {
        return attendanceUseCase.run(AttendanceUseCase.Param(attendanceRequestVO, type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<AWSubmitAttendanceDisplay>() {

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: AWSubmitAttendanceDisplay) {
                    awSubmitAttendanceDisplay.postValue(t)
                }

                override fun onFailure(failure: Failure) {
                    consentFailure.postValue(failure)
                }
            })
    }

}
