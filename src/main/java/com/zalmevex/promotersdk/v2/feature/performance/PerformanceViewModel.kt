/*
 * Fetches performance dashboard data through PerformanceUseCase and exposes the result as
 * LiveData. A load first posts LOADING, then runs the use case on the io scheduler and handles its
 * results on the main thread. Each emitted display posts SUCCESS and then the data. A failure goes
 * to handleError. The subscription is stored in compositeDisposable from BaseViewModel.
 */
package com.zalmevex.promotersdk.v2.feature.performance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalmevex.promotersdk.app.UPPerformance.PerformanceDashRequestVO
import com.zalmevex.promotersdk.v2.base.BaseSubscriber
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.displaymodel.PerformanceDetailDisplay
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.usecase.PerformanceUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PerformanceViewModel(private val performanceUseCase: PerformanceUseCase) : BaseViewModel() {

    /**
     * The mutable source stays private; observers only get the read-only performanceData view.
     */
    private val _performanceData = MutableLiveData<PerformanceDetailDisplay>()
    val performanceData: LiveData<PerformanceDetailDisplay>
        get() = _performanceData

    fun loadPerformanceData(performanceDashRequestVO: PerformanceDashRequestVO) {
        // LOADING is posted before subscribing, so observers see loading even if the result comes
        // back at once.
        viewStatus.postValue(ViewStatus.LOADING)
        performanceUseCase.run(PerformanceUseCase.Param(performanceDashRequestVO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<PerformanceDetailDisplay>() {
                override fun onFailure(failure: Failure) {
                    handleError(failure)
                }

                // Keeping the disposable in the base class's compositeDisposable ties the request
                // to that container.
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: PerformanceDetailDisplay) {
                    // SUCCESS is posted before the data; postValue delivers both on a later
                    // main-thread pass.
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    _performanceData.postValue(t)
                }

            })
    }
}
