/*
 * Gives view models one LiveData of ViewStatus for reporting failures, plus a CompositeDisposable
 * that is cleared when the view model is cleared.
 */
package com.zalmevex.promotersdk.v2.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.model.ViewStatus
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {

    var viewStatus: MutableLiveData<ViewStatus> = MutableLiveData()
    /**
     * Read-only view of the same viewStatus object, so observers of error see every posted value.
     */
    val error: LiveData<ViewStatus>
        get() = viewStatus
    var compositeDisposable = CompositeDisposable()

    /**
     * Every Failure kind is posted the same way, as ViewStatus.FAIL. postValue lets this be called
     * from a background thread.
     */
    fun handleError(e: Failure) {
        when (e) {
            is Failure.NetworkConnection -> viewStatus.postValue(ViewStatus.FAIL(e))
            is Failure.ServerError -> viewStatus.postValue(ViewStatus.FAIL(e)
            )
            else -> viewStatus.postValue(ViewStatus.FAIL(e))



        }
    }

    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
