/*
 * Passes a loan impression request straight to the home repository's runImpression and returns the
 * Observable it gives back. No validation or mapping happens here.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.LoanImpressionRequest
import com.zalmevex.promotersdk.v2.displaymodel.LoanImpressionResponseDisplay
import com.zalmevex.promotersdk.v2.repository.HomeRepository

import io.reactivex.Observable

class LoanImpressionUseCase(private val repository: HomeRepository) :
    UseCase<LoanImpressionResponseDisplay, LoanImpressionUseCase.Param>() {
    override fun run(params: Param): Observable<LoanImpressionResponseDisplay> {
        return repository.runImpression(params)
    }

    /**
     * Wraps the one request object so it fits the UseCase parameter type.
     */
    data class Param(val loanImpressionRequest: LoanImpressionRequest)
}
