/*
 * Skips the sales-acquisition step of the customer journey. A SkipSalesRequest is wrapped in Param
 * and passed to CustomerJourneyRepository.skipSalesAcq, and the resulting
 * CustEngageEndJourneyDisplay stream is exposed as-is.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.CustEngageEndJourneyDisplay
import com.zalmevex.promotersdk.v2.model.SkipSalesRequest
import com.zalmevex.promotersdk.v2.repository.CustomerJourneyRepository

import io.reactivex.Observable

class SkipSalesAcqUseCase(private val repository: CustomerJourneyRepository) :
    UseCase<CustEngageEndJourneyDisplay, SkipSalesAcqUseCase.Param>() {

    override fun run(params: Param): Observable<CustEngageEndJourneyDisplay> {
        // Performs no transformation; the repository alone determines the values and errors that
        // are emitted.
        return this.repository.skipSalesAcq(params)
    }

    /**
     * Holds the request in a var, so it can be reassigned after creation.
     */
    data class Param(
        var skipSalesRequest: SkipSalesRequest
    ) {
        override fun toString(): String {
            return "Param(skipSalesRequest=$skipSalesRequest)"
        }
    }
}
