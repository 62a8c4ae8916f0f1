/*
 * Declares calls that each take the Param nested in a use case and return an RxJava Observable of
 * a display model. Several different requests resolve to the same display type, so callers can
 * reuse one handler for them.
 */
package com.zalmevex.promotersdk.v2.repository

import com.zalmevex.promotersdk.v2.displaymodel.AppDetailDisplay
import com.zalmevex.promotersdk.v2.displaymodel.DGEngagmentProductivityDisplay
import com.zalmevex.promotersdk.v2.displaymodel.HandSetGenericResDisplay
import com.zalmevex.promotersdk.v2.displaymodel.HandSetResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.IMEIMsisdnResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.LoanFlowResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.LoanImpressionResponseDisplay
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

interface HomeRepository {

    /**
     * Only this call yields IMEIMsisdnResponseDisplay, while the three calls after it all yield
     * LoanFlowResponseDisplay.
     */
    fun validateMSISDNReq(params: ValidMSISDNUseCase.Param): Observable<IMEIMsisdnResponseDisplay>
    fun skipReasonRequest(params: SkipRequest_UseCase.Param): Observable<LoanFlowResponseDisplay>
    fun loanFlowMSISDNReq(params: LoanFlow_MSISDNUseCase.Param): Observable<LoanFlowResponseDisplay>
    fun submitHandsetRequest(params: SubmitHandsetRequest_UseCase.Param): Observable<LoanFlowResponseDisplay>
    /**
     * Yields LoanImpressionResponseDisplay, a type separate from the loan flow results above.
     */
    fun runImpression(params: LoanImpressionUseCase.Param): Observable<LoanImpressionResponseDisplay>
    /**
     * Returns AppDetailDisplay, the same type AppRepository emits, so results from the two
     * repositories share one model.
     */
    fun clickBannerDump(params: ClickBannerClickUserCase.Param): Observable<AppDetailDisplay>
    fun getPriorityDetails(params: PriorityDetailsUseCase.Param): Observable<DGEngagmentProductivityDisplay>
    /**
     * The handset flow and the QR submission use different display types, HandSetResponseDisplay
     * and HandSetGenericResDisplay, so their results are handled separately.
     */
    fun handsetFlow(params: HandSetFlowUseCase.Param):
            Observable<HandSetResponseDisplay>
    fun submitQRRequest(params: SubmitQRRequest_UseCase.Param):
            Observable<HandSetGenericResDisplay>

}
