/*
 * Runs four customer-journey requests (end journey, sales acquisition, saving a
 * MitraAppResponseBean, skipping the sales step) and publishes their outcomes as LiveData. Every
 * public method follows the same path: post LOADING to the shared viewStatus, run the matching use
 * case on the io scheduler, receive on the main thread, and register the subscription in
 * compositeDisposable from BaseViewModel. A result goes to that method's own LiveData after
 * SUCCESS is posted. A failure posts SUCCESS, then either FAIL wrapping a ServerError or a
 * handleError call. All four requests report through the one viewStatus, so overlapping calls
 * share the same status stream.
 */
package com.zalmevex.promotersdk.v2.feature.customerJourney

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalmevex.promotersdk.app.vo.MitraAppResponseBean
import com.zalmevex.promotersdk.app.vo.SalesAcqisitionPostRequest
import com.zalmevex.promotersdk.v2.base.BaseSubscriber
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.displaymodel.CustEngageEndJourneyDisplay
import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.displaymodel.SalesAquisitionDisplay
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.exception.ServerError
import com.zalmevex.promotersdk.v2.model.SkipSalesRequest
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.usecase.EndJourneyUseCase
import com.zalmevex.promotersdk.v2.usecase.SalesAcquitionUseCase
import com.zalmevex.promotersdk.v2.usecase.SaveMitraDataUseCase
import com.zalmevex.promotersdk.v2.usecase.SkipSalesAcqUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CustomerJourneyViewModel(
    private val salesAcquitionUseCase: SalesAcquitionUseCase,
    private val saveMitraDataUseCase: SaveMitraDataUseCase,
    val endJourneyUseCase: EndJourneyUseCase,
    private val skipSalesAcqUseCase: SkipSalesAcqUseCase
) : BaseViewModel() {

    /**
     * Each request type has its own private mutable holder, exposed below only as read-only
     * LiveData so views can observe results but not post them.
     */
    private val _salesAcquition = MutableLiveData<SalesAquisitionDisplay>()
    private val saveMitraData = MutableLiveData<GenericDisplay>()
    private val endJourney = MutableLiveData<CustEngageEndJourneyDisplay>()
    /**
     * endJourney and skipJourney both carry CustEngageEndJourneyDisplay but stay separate, so an
     * observer can tell which request produced the value.
     */
    private val skipJourney = MutableLiveData<CustEngageEndJourneyDisplay>()

    val endJourneyData: LiveData<CustEngageEndJourneyDisplay>
        get() = endJourney

    val mitraDataInPromoter: LiveData<GenericDisplay>
        get() = saveMitraData

    val salesAcquition: LiveData<SalesAquisitionDisplay>
        get() = _salesAcquition

    val skipJourneyData: LiveData<CustEngageEndJourneyDisplay>
        get() = skipJourney

    /**
     * Ends the engagement identified by saleEngagementId, which is wrapped in
     * EndJourneyUseCase.Param unchanged, with no check here for empty text. On success,
     * endJourneyData receives the display model.
     */
    fun endJourney(saleEngagementId: String) {
        // postValue is used instead of setValue, so this and the later status posts can be made
        // from any thread.
        viewStatus.postValue(ViewStatus.LOADING)

        // subscribeOn moves the use case's work onto the io pool, and observeOn brings the
        // callbacks back to the main thread.
        endJourneyUseCase.run(EndJourneyUseCase.Param(saleEngagementId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<CustEngageEndJourneyDisplay>() {
                override fun onFailure(failure: Failure) {
                    // SUCCESS is posted first to leave the LOADING state, and for a server error
                    // it is followed at once by FAIL. LiveData.postValue keeps only the latest
                    // value if several are posted before the main thread runs them, so observers
                    // may see just FAIL and not SUCCESS.
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    // Only Failure.ServerError is turned into a FAIL status here, carrying its
                    // message inside a ServerError; every other kind goes to handleError.
                    if (failure is Failure.ServerError) {
                        viewStatus.postValue(
                            ViewStatus.FAIL(
                                ServerError
                                    (failure.message)
                            )
                        )
                    } else {
                        // handleError belongs to BaseViewModel, and this ViewModel leaves the
                        // treatment of non-server failures to it.
                        handleError(failure)
                    }
                }

                override fun onSubscribe(d: Disposable) {

                    // Adding the Disposable keeps this subscription with the others BaseViewModel
                    // holds in compositeDisposable, rather than dropping its handle.
                    compositeDisposable.add(d)
                }

                override fun onNext(t: CustEngageEndJourneyDisplay) {
                    // Status is posted before the data, so SUCCESS is queued ahead of
                    // endJourneyData's new value.
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    endJourney.postValue(t)
                }
            })
    }

    /**
     * Sends the given SalesAcqisitionPostRequest through SalesAcquitionUseCase. The flow and
     * status handling are the same as in endJourney, with the result landing in salesAcquition.
     */
    fun salesAcqutionRequest(salesAcquitionPostReq: SalesAcqisitionPostRequest) {
        viewStatus.postValue(ViewStatus.LOADING)

        salesAcquitionUseCase.run(SalesAcquitionUseCase.Param(salesAcquitionPostReq))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<SalesAquisitionDisplay>() {
                override fun onFailure(failure: Failure) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    // As in endJourney, a server failure ends as FAIL carrying its message, while
                    // SUCCESS was posted just before it.
                    if (failure is Failure.ServerError) {
                        viewStatus.postValue(
                            ViewStatus.FAIL(
                                ServerError(
                                    failure.message
                                )
                            )
                        )
                    } else {
                        handleError(failure)
                    }
                }

                override fun onSubscribe(d: Disposable) {

                    compositeDisposable.add(d)
                }

                override fun onNext(t: SalesAquisitionDisplay) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    // Each new result replaces the previous value held by _salesAcquition, since
                    // LiveData keeps only the latest.
                    _salesAcquition.postValue(t)
                }
            })
    }

    /**
     * Saves the given MitraAppResponseBean through SaveMitraDataUseCase and exposes the
     * GenericDisplay reply via mitraDataInPromoter, with the same LOADING, SUCCESS and FAIL
     * sequence.
     */
    fun saveMitraDataInPromoter(mitraResponseBean: MitraAppResponseBean) {
        viewStatus.postValue(ViewStatus.LOADING)

        saveMitraDataUseCase.run(SaveMitraDataUseCase.Param(mitraResponseBean))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<GenericDisplay>() {
                override fun onFailure(failure: Failure) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    if (failure is Failure.ServerError) {
                        viewStatus.postValue(
                            ViewStatus.FAIL(
                                ServerError(failure.message)
                            )
                        )
                    } else {
                        handleError(failure)
                    }
                }

                override fun onSubscribe(d: Disposable) {

                    compositeDisposable.add(d)
                }

                override fun onNext(t: GenericDisplay) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    saveMitraData.postValue(t)
                }
            })
    }

    /**
     * Skips the sales step with the given SkipSalesRequest. The reply is a
     * CustEngageEndJourneyDisplay, the same type endJourney yields, but it goes to
     * skipJourneyData.
     */
    fun skipJourney(skipSalesRequest: SkipSalesRequest) {
        viewStatus.postValue(ViewStatus.LOADING)

        skipSalesAcqUseCase.run(SkipSalesAcqUseCase.Param(skipSalesRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<CustEngageEndJourneyDisplay>() {
                // Failure handling matches the other three requests, so a change to how errors are
                // reported needs the same edit in all four onFailure blocks.
                override fun onFailure(failure: Failure) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    if (failure is Failure.ServerError) {
                        viewStatus.postValue(
                            ViewStatus.FAIL(
                                ServerError(failure.message)
                            )
                        )
                    } else {
                        handleError(failure)
                    }
                }

                override fun onSubscribe(d: Disposable) {

                    compositeDisposable.add(d)
                }

                override fun onNext(t: CustEngageEndJourneyDisplay) {
                    viewStatus.postValue(ViewStatus.SUCCESS)
                    // Posting here does not touch endJourneyData, so observers of the end-journey
                    // result are not triggered by a skip.
                    skipJourney.postValue(t)
                }
            })
    }
}
