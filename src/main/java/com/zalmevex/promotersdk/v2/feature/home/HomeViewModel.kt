/*
 * Runs home-screen requests through injected use cases and exposes their results as LiveData. Each
 * request method wraps its argument in the use case's Param, runs the stream on the IO scheduler,
 * observes on the main thread and adds the subscription's Disposable to compositeDisposable
 * inherited from BaseViewModel. Most of them post LOADING on the shared viewStatus, then SUCCESS
 * followed by the result into one private MutableLiveData, which the UI reads only through a
 * getter typed as read-only LiveData. submitQRDetails reports on its own viewLoaderStatus instead,
 * and three calls post no state at all.
 */
package com.zalmevex.promotersdk.v2.feature.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalmevex.promotersdk.app.vo.BannerClickRequest
import com.zalmevex.promotersdk.app.vo.IMEIMsisdnRequest
import com.zalmevex.promotersdk.app.vo.LoanImpressionRequest
import com.zalmevex.promotersdk.app.vo.SkipRequest
import com.zalmevex.promotersdk.app.vo.SubmitHandsetDetailRequest
import com.zalmevex.promotersdk.app.vo.SubmitQRDetailRequest
import com.zalmevex.promotersdk.v2.base.BaseSubscriber
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.displaymodel.AppDetailDisplay
import com.zalmevex.promotersdk.v2.displaymodel.DGEngagmentProductivityDisplay
import com.zalmevex.promotersdk.v2.displaymodel.HandSetGenericResDisplay
import com.zalmevex.promotersdk.v2.displaymodel.HandSetResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.IMEIMsisdnResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.LoanFlowResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.LoanImpressionResponseDisplay
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.exception.ServerError
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.usecase.ClickBannerClickUserCase
import com.zalmevex.promotersdk.v2.usecase.HandSetFlowUseCase
import com.zalmevex.promotersdk.v2.usecase.LoanFlow_MSISDNUseCase
import com.zalmevex.promotersdk.v2.usecase.LoanImpressionUseCase
import com.zalmevex.promotersdk.v2.usecase.PriorityDetailsUseCase
import com.zalmevex.promotersdk.v2.usecase.SkipRequest_UseCase
import com.zalmevex.promotersdk.v2.usecase.SubmitHandsetRequest_UseCase
import com.zalmevex.promotersdk.v2.usecase.SubmitQRRequest_UseCase
import com.zalmevex.promotersdk.v2.usecase.ValidMSISDNUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

/**
 * Nine use cases are injected, and each one is run by exactly one request method below.
 */
class HomeViewModel(private val priorityDetailsUseCase: PriorityDetailsUseCase,
                    private val validMSISDNUseCase: ValidMSISDNUseCase,
                    private val loanImpressionUseCase: LoanImpressionUseCase,
                    private val loanflowMsisdnusecase: LoanFlow_MSISDNUseCase,
                    private val skipRequest_UseCase: SkipRequest_UseCase,
                    private val submitHandsetRequest_UseCase: SubmitHandsetRequest_UseCase,
                    private val submitQRRequest_UseCase: SubmitQRRequest_UseCase,
                    private val clickBannerClickUserCase: ClickBannerClickUserCase,
                    private val handSetFlowUseCase: HandSetFlowUseCase

) : BaseViewModel() {
    /**
     * Written only by loadPriorityDetials on success and read through getPriorityDetail.
     */
    private val priorityDetail = MutableLiveData<DGEngagmentProductivityDisplay>()
    /**
     * A second status stream, apart from the inherited viewStatus; only submitQRDetails writes it,
     * so a loader bound to getLoaderStatus reacts to QR submission alone.
     */
    private val viewLoaderStatus = MutableLiveData<ViewStatus>()

    /**
     * Filled by validMSISDN, while loanFlowMSISDNDetail is filled by loanFlow_MSISDN, though both
     * take the same IMEIMsisdnRequest.
     */
    private val validMSISDNDetail = MutableLiveData<IMEIMsisdnResponseDisplay>()
    private val loanImpressionDetail = MutableLiveData<LoanImpressionResponseDisplay>()
    private val loanFlowMSISDNDetail = MutableLiveData<LoanFlowResponseDisplay>()
    /**
     * Written by getHandsetFlow and clickBanner respectively, one result per completed call.
     */
    private val handsetFlowDetail = MutableLiveData<HandSetResponseDisplay>()
    private val clickBannerDetial = MutableLiveData<AppDetailDisplay>()

    /**
     * Posts LOADING on viewStatus, then SUCCESS on a result, or a FAIL or handleError path on
     * failure, like the other viewStatus calls.
     */
    fun clickBanner(bannerClickRequest: BannerClickRequest){
        viewStatus.postValue(ViewStatus.LOADING)

        // subscribeOn moves the use case's work to the IO pool, and observeOn delivers onNext and
        // onFailure on the main thread, so the callbacks below run on the UI thread.
        clickBannerClickUserCase.run(ClickBannerClickUserCase.Param(bannerClickRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                        BaseSubscriber<AppDetailDisplay>() {
                    override fun onSubscribe(d: Disposable) {
                        // Keeping the Disposable in the shared compositeDisposable lets the base
                        // class cancel this request together with all others.
                        compositeDisposable.add(d)
                    }

                    override fun onFailure(failure: Failure) {
                        // A server failure is rewrapped as a ServerError carrying only its message
                        // and shown as FAIL; any other Failure goes to the inherited handleError
                        // instead of reaching viewStatus here.
                        if (failure is Failure.ServerError){
                            viewStatus.postValue(ViewStatus.FAIL(ServerError(failure.message)))
                        }else{
                            handleError(failure)
                        }
                    }

                    override fun onNext(t: AppDetailDisplay) {
                        // SUCCESS is posted before the data, so a viewStatus observer hears of
                        // completion before a clickBannerDetial observer gets the
                        // AppDetailDisplay.
                        viewStatus.postValue(ViewStatus.SUCCESS)
                        clickBannerDetial.postValue(t)
                    }
                })

    }

    fun getClickBannerDetail():LiveData<AppDetailDisplay>{
        return clickBannerDetial
    }
    fun getHandSetFlowDetails():LiveData<HandSetResponseDisplay>{
        return handsetFlowDetail
    }
    /**
     * Despite its name this starts a request rather than returning data; the map goes into the
     * Param as given, and the result arrives through getHandSetFlowDetails.
     */
    fun getHandsetFlow(handsetRequest:HashMap<String,String>){
        viewStatus.postValue(ViewStatus.LOADING)

        handSetFlowUseCase.run(HandSetFlowUseCase.Param(handsetRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                        BaseSubscriber<HandSetResponseDisplay>() {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onFailure(failure: Failure) {
                        if (failure is Failure.ServerError){
                            // Same split as clickBanner: server errors become FAIL, everything
                            // else is left to handleError.
                            viewStatus.postValue(ViewStatus.FAIL(ServerError(failure.message)))
                        }else{
                            handleError(failure)
                        }
                    }

                    override fun onNext(t: HandSetResponseDisplay) {
                        viewStatus.postValue(ViewStatus.SUCCESS)
                        // Posted after SUCCESS, so a UI that hides its loader on SUCCESS may
                        // briefly show stale handset data until this value is dispatched.
                        handsetFlowDetail.postValue(t)
                    }
                })
    }
    /**
     * Returns viewLoaderStatus, not the inherited viewStatus that the other request methods
     * update.
     */
    fun getLoaderStatus():LiveData<ViewStatus>{
        return viewLoaderStatus
    }
    fun getLoanFlowMSISDNDetails():LiveData<LoanFlowResponseDisplay>{
        return loanFlowMSISDNDetail
    }

    fun getLoanImpressionDetails():LiveData<LoanImpressionResponseDisplay>{
        return loanImpressionDetail
    }

    fun getPriorityDetail():LiveData<DGEngagmentProductivityDisplay>{
        return priorityDetail
    }
    fun getValidMSISDNDetails():LiveData<IMEIMsisdnResponseDisplay> {
        return validMSISDNDetail
    }

    /**
     * The userId is passed through unchanged in the Param; LOADING is posted before the
     * subscription, so the UI shows loading even if the stream fails at once.
     */
    fun loadPriorityDetials(userId:String){
        viewStatus.postValue(ViewStatus.LOADING)

        priorityDetailsUseCase.run(PriorityDetailsUseCase.Param(userId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                        BaseSubscriber<DGEngagmentProductivityDisplay>() {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onFailure(failure: Failure) {
                        // Server errors become FAIL with the failure's message; other failures are
                        // handled by the base class.
                        if (failure is Failure.ServerError){
                            viewStatus.postValue(ViewStatus.FAIL(ServerError(failure.message)))
                        }else{
                            handleError(failure)
                        }
                    }

                    override fun onNext(t: DGEngagmentProductivityDisplay) {
                        viewStatus.postValue(ViewStatus.SUCCESS)
                        priorityDetail.postValue(t)
                    }
                })

    }

    /**
     * Uses the same request type as validMSISDN but a different use case, and publishes to
     * loanFlowMSISDNDetail rather than validMSISDNDetail.
     */
    fun loanFlow_MSISDN(imeiMsisdnRequest: IMEIMsisdnRequest){
        viewStatus.postValue(ViewStatus.LOADING)


        loanflowMsisdnusecase.run(LoanFlow_MSISDNUseCase.Param(imeiMsisdnRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                        BaseSubscriber<LoanFlowResponseDisplay>() {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }
                    override fun onFailure(failure: Failure) {
                        if (failure is Failure.ServerError){
                            viewStatus.postValue(ViewStatus.FAIL(ServerError(failure.message)))
                        }else{
                            handleError(failure)
                        }
                    }

                    override fun onNext(t: LoanFlowResponseDisplay) {
                        // SUCCESS first, then the LoanFlowResponseDisplay, matching the order used
                        // by the other status-reporting calls.
                        viewStatus.postValue(ViewStatus.SUCCESS)
                        loanFlowMSISDNDetail.postValue(t)
                    }
                })

    }

    /**
     * Posts no LOADING or SUCCESS state; the subscription is only registered for disposal, and
     * neither the result nor a failure is published.
     */
    fun skipFlow(mSkipRequest: SkipRequest){
        skipRequest_UseCase.run(SkipRequest_UseCase.Param(mSkipRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseSubscriber<LoanFlowResponseDisplay>() {
                    override fun onNext(t: LoanFlowResponseDisplay) {

                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onFailure(failure: Failure) {

                    }
                })

    }

    /**
     * Like skipFlow, this sends the request with no status updates and stores nothing from the
     * LoanFlowResponseDisplay it receives.
     */
    fun submitHandsetDetails(submitHandsetDetailRequest:SubmitHandsetDetailRequest){
        submitHandsetRequest_UseCase.run(SubmitHandsetRequest_UseCase.Param(submitHandsetDetailRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                        BaseSubscriber<LoanFlowResponseDisplay>(){
                    override fun onNext(t: LoanFlowResponseDisplay) {
                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onFailure(failure: Failure) {
                    }
                })
    }

    fun submitQRDetails(submitQRDetailRequest: SubmitQRDetailRequest){
        // LOADING goes to viewLoaderStatus, so observers of viewStatus see nothing while the QR
        // details are submitted.
        viewLoaderStatus.postValue(ViewStatus.LOADING)
        submitQRRequest_UseCase.run(SubmitQRRequest_UseCase.Param(submitQRDetailRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :BaseSubscriber<HandSetGenericResDisplay>(){
                    override fun onNext(t: HandSetGenericResDisplay) {

                        // Only completion is reported; the HandSetGenericResDisplay itself is not
                        // kept in any LiveData.
                        viewLoaderStatus.postValue(ViewStatus.SUCCESS)

                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onFailure(failure: Failure) {
                        // Unlike the viewStatus calls, every failure type is posted as is inside
                        // FAIL, with no ServerError rewrapping and no handleError call.
                        viewLoaderStatus.postValue(ViewStatus.FAIL(failure))

                    }
                })

    }
    /**
     * Sends the impression without any status change; loanImpressionDetail is not written by this
     * method.
     */
    fun updateLoanImpression(loanImpressionRequest: LoanImpressionRequest){
        loanImpressionUseCase.run(LoanImpressionUseCase.Param(loanImpressionRequest )).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                        BaseSubscriber<LoanImpressionResponseDisplay>(){
                    override fun onNext(t: LoanImpressionResponseDisplay) {


                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onFailure(failure: Failure) {
                    }

                })

    }

    fun validMSISDN(imeiMsisdnRequest: IMEIMsisdnRequest){
        // LOADING is posted on the calling thread before the request starts; SUCCESS or FAIL
        // follows from the main-thread callbacks.
        viewStatus.postValue(ViewStatus.LOADING)

        validMSISDNUseCase.run(ValidMSISDNUseCase.Param(imeiMsisdnRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                        BaseSubscriber<IMEIMsisdnResponseDisplay>() {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onFailure(failure: Failure) {
                        // A Failure.ServerError is turned into FAIL with its message; any other
                        // failure falls through to handleError.
                        if (failure is Failure.ServerError){
                            viewStatus.postValue(ViewStatus.FAIL(ServerError(failure.message)))
                        }else{
                            handleError(failure)
                        }
                    }

                    override fun onNext(t: IMEIMsisdnResponseDisplay) {
                        viewStatus.postValue(ViewStatus.SUCCESS)
                        // The validation result lands in validMSISDNDetail after SUCCESS has been
                        // posted to viewStatus.
                        validMSISDNDetail.postValue(t)
                    }
                })

    }


}
