/*
 * Sends the loan-flow request: run passes a Param holding an IMEIMsisdnRequest to the home
 * repository and returns its Observable unchanged.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.IMEIMsisdnRequest
import com.zalmevex.promotersdk.v2.displaymodel.LoanFlowResponseDisplay
import com.zalmevex.promotersdk.v2.repository.HomeRepository
import io.reactivex.Observable

class LoanFlow_MSISDNUseCase(private val repository: HomeRepository) : UseCase<LoanFlowResponseDisplay, LoanFlow_MSISDNUseCase.Param>() {
    override fun run(params: Param): Observable<LoanFlowResponseDisplay> {
        // Delegates to loanFlowMSISDNReq with the whole Param, not just the inner request.
        return repository.loanFlowMSISDNReq(params)
    }

    data class Param(val imeiMsisdnRequest: IMEIMsisdnRequest)
}
