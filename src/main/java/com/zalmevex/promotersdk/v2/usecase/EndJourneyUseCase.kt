/*
 * Ends a customer journey: run hands the Param carrying the sale engagement id to the journey
 * repository and returns its Observable unchanged.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.CustEngageEndJourneyDisplay
import com.zalmevex.promotersdk.v2.repository.CustomerJourneyRepository
import io.reactivex.Observable

class EndJourneyUseCase(private val repository: CustomerJourneyRepository) : UseCase<CustEngageEndJourneyDisplay, EndJourneyUseCase.Param>() {
    override fun run(params: Param): Observable<CustEngageEndJourneyDisplay> {
        return repository.endCustomerJourney(params)
    }

    /**
     * Declared var, so the id may be reassigned after construction.
     */
    data class Param(var saleEngagementId: String)
}
