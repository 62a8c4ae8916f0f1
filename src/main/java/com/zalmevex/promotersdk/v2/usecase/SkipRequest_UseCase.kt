/*
 * Submits a skip request in the loan flow. A SkipRequest, wrapped in Param, goes to
 * HomeRepository.skipReasonRequest, whose LoanFlowResponseDisplay stream is returned directly.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.SkipRequest
import com.zalmevex.promotersdk.v2.displaymodel.LoanFlowResponseDisplay
import com.zalmevex.promotersdk.v2.repository.HomeRepository

import io.reactivex.Observable

class SkipRequest_UseCase(private val repository: HomeRepository) :
        UseCase<LoanFlowResponseDisplay, SkipRequest_UseCase.Param>() {

    override fun run(params: Param): Observable<LoanFlowResponseDisplay> {
        // The repository method called is skipReasonRequest, not a name matching this class, and
        // it receives the whole Param.
        return this.repository.skipReasonRequest(params)
    }

    data class Param(
            val skipRequest: SkipRequest
    ) {
        override fun toString(): String {
            // Matches the generated data-class format, delegating to SkipRequest's own toString.
            return "Param(skipRequest=$skipRequest)"
        }
    }

}
