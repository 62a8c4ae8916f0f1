/*
 * Wraps the home API calls as RxJava Observables of display models. Each method takes a use-case
 * Param and pulls one request object or id out of it. It asks the injected UpdateNetworkModule for
 * a Retrofit instance and the home API built on it, then calls one endpoint. The response value
 * object is mapped into a display type by an anonymous BaseMapFunction seeded with a freshly
 * constructed display instance. The methods share no mutable state and need no call order, and
 * every call repeats both module lookups.
 */
package com.zalmevex.promotersdk.v2.repository.impl

import android.content.Context
import com.zalmevex.promotersdk.app.vo.AppVersionDetail
import com.zalmevex.promotersdk.app.vo.DGEngagmentProductivity
import com.zalmevex.promotersdk.app.vo.HandGenricResponseVo
import com.zalmevex.promotersdk.app.vo.HandsetResponseVo
import com.zalmevex.promotersdk.app.vo.IMEIMsisdnResponseVo
import com.zalmevex.promotersdk.app.vo.LoanFlowResponseVo
import com.zalmevex.promotersdk.app.vo.LoanImpressionResponseVo
import com.zalmevex.promotersdk.v2.base.BaseMapFunction
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.AppDetailDisplay
import com.zalmevex.promotersdk.v2.displaymodel.DGEngagmentProductivityDisplay
import com.zalmevex.promotersdk.v2.displaymodel.HandSetGenericResDisplay
import com.zalmevex.promotersdk.v2.displaymodel.HandSetResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.IMEIMsisdnResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.LoanFlowResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.LoanImpressionResponseDisplay
import com.zalmevex.promotersdk.v2.repository.HomeRepository
import com.zalmevex.promotersdk.v2.usecase.ClickBannerClickUserCase
import com.zalmevex.promotersdk.v2.usecase.HandSetFlowUseCase
import com.zalmevex.promotersdk.v2.usecase.LoanFlow_MSISDNUseCase
import com.zalmevex.promotersdk.v2.usecase.LoanImpressionUseCase
import com.zalmevex.promotersdk.v2.usecase.PriorityDetailsUseCase
import com.zalmevex.promotersdk.v2.usecase.SkipRequest_UseCase
import com.zalmevex.promotersdk.v2.usecase.SubmitHandsetRequest_UseCase
import com.zalmevex.promotersdk.v2.usecase.SubmitQRRequest_UseCase
import com.zalmevex.promotersdk.v2.usecase.ValidMSISDNUseCase
import io.reactivex.Observable

/**
 * Neither constructor value is wrapped or cached, so whatever homeApi returns from provideHomeAPI
 * and provideRetrofit is fetched again on each method call.
 */
class HomeRepositoryImpl(private val context: Context, private val homeApi: UpdateNetworkModule) :
    HomeRepository {
    /**
     * Only params.userId goes to the endpoint. The DGEngagmentProductivity result is mapped into
     * DGEngagmentProductivityDisplay.
     */
    override fun getPriorityDetails(params: PriorityDetailsUseCase.Param): Observable<DGEngagmentProductivityDisplay> {
        // map runs once per emitted response. An error from the API call skips the mapper and
        // reaches the subscriber as onError unchanged.
        return homeApi.provideHomeAPI(homeApi.provideRetrofit()).getPriorityDetails(params.userId)
            .map(object : BaseMapFunction<DGEngagmentProductivity, DGEngagmentProductivityDisplay>(
                DGEngagmentProductivityDisplay()
            ) {})
    }

    /**
     * Sends params.imeiMsisdnRequest and yields LoanFlowResponseDisplay. skipReasonRequest and
     * submitHandsetRequest return the same display type, so subscribers can share handling for all
     * three.
     */
    override fun loanFlowMSISDNReq(params: LoanFlow_MSISDNUseCase.Param): Observable<LoanFlowResponseDisplay> {
        return homeApi.provideHomeAPI(homeApi.provideRetrofit())
            .loanFlowMSISDNReq(params.imeiMsisdnRequest)
            .map(object :
                BaseMapFunction<LoanFlowResponseVo, LoanFlowResponseDisplay>(LoanFlowResponseDisplay()) {})
    }

    /**
     * Forwards params.bannerClickRequest to the clickBanner endpoint. The reply is typed as
     * AppVersionDetail and mapped to AppDetailDisplay.
     */
    override fun clickBannerDump(params: ClickBannerClickUserCase.Param): Observable<AppDetailDisplay> {
        return homeApi.provideHomeAPI(homeApi.provideRetrofit())
            .clickBanner(params.bannerClickRequest)
            .map(object : BaseMapFunction<AppVersionDetail, AppDetailDisplay>(AppDetailDisplay()) {})
    }

    /**
     * Reads the same imeiMsisdnRequest field name as loanFlowMSISDNReq, but hits validateMSISDNReq
     * and maps to IMEIMsisdnResponseDisplay instead.
     */
    override fun validateMSISDNReq(params: ValidMSISDNUseCase.Param): Observable<IMEIMsisdnResponseDisplay> {
        return homeApi.provideHomeAPI(homeApi.provideRetrofit())
            .validateMSISDNReq(params.imeiMsisdnRequest)
            .map(object :
                BaseMapFunction<IMEIMsisdnResponseVo, IMEIMsisdnResponseDisplay>(
                    IMEIMsisdnResponseDisplay()
                ) {})
    }

    /**
     * Sends params.loanImpressionRequest and converts LoanImpressionResponseVo into
     * LoanImpressionResponseDisplay.
     */
    override fun runImpression(params: LoanImpressionUseCase.Param): Observable<LoanImpressionResponseDisplay> {
        return homeApi.provideHomeAPI(homeApi.provideRetrofit())
            .loanImpressionReq(params.loanImpressionRequest)
            .map(object :
                BaseMapFunction<LoanImpressionResponseVo, LoanImpressionResponseDisplay>(
                    LoanImpressionResponseDisplay()
                ) {})
    }

    /**
     * Passes params.skipRequest to skipRequest. The reply shares LoanFlowResponseVo with the
     * loan-flow call and so maps to LoanFlowResponseDisplay too.
     */
    override fun skipReasonRequest(params: SkipRequest_UseCase.Param): Observable<LoanFlowResponseDisplay> {
        return homeApi.provideHomeAPI(homeApi.provideRetrofit()).skipRequest(params.skipRequest)
            .map(object :
                BaseMapFunction<LoanFlowResponseVo, LoanFlowResponseDisplay>(LoanFlowResponseDisplay()) {})
    }

    /**
     * Sends params.handsetRequest. HandsetResponseVo becomes HandSetResponseDisplay, a type no
     * other method here returns.
     */
    override fun handsetFlow(params: HandSetFlowUseCase.Param): Observable<HandSetResponseDisplay> {
        return homeApi.provideHomeAPI(homeApi.provideRetrofit())
            .handsetReq(params.handsetRequest)
            .map(object :
                BaseMapFunction<HandsetResponseVo, HandSetResponseDisplay>(HandSetResponseDisplay()) {})
    }

    /**
     * Submits params.submitHandsetDetailRequest. Unlike handsetFlow, the reply is read as
     * LoanFlowResponseVo, not HandsetResponseVo.
     */
    override fun submitHandsetRequest(params: SubmitHandsetRequest_UseCase.Param): Observable<LoanFlowResponseDisplay> {
        return homeApi.provideHomeAPI(homeApi.provideRetrofit())
            .submitHandsetRequest(params.submitHandsetDetailRequest)
            .map(object :
                BaseMapFunction<LoanFlowResponseVo, LoanFlowResponseDisplay>(LoanFlowResponseDisplay()) {})
    }

    /**
     * Sends params.submitQRDetailRequest and maps HandGenricResponseVo into
     * HandSetGenericResDisplay.
     */
    override fun submitQRRequest(params: SubmitQRRequest_UseCase.Param): Observable<HandSetGenericResDisplay> {
        return homeApi.provideHomeAPI(homeApi.provideRetrofit())
            .submitQRRequest(params.submitQRDetailRequest)
            .map(object :
                BaseMapFunction<HandGenricResponseVo, HandSetGenericResDisplay>(HandSetGenericResDisplay()) {})
    }
}
