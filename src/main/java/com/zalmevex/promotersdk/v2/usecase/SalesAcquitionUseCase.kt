/*
 * Fetches sales-acquisition data as a stream of SalesAquisitionDisplay. A
 * SalesAcqisitionPostRequest is wrapped in Param and handed to
 * CustomerJourneyRepository.getSalesAcquition without changes.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.SalesAcqisitionPostRequest
import com.zalmevex.promotersdk.v2.displaymodel.SalesAquisitionDisplay
import com.zalmevex.promotersdk.v2.repository.CustomerJourneyRepository

import io.reactivex.Observable

class SalesAcquitionUseCase(private val repository: CustomerJourneyRepository) :
    UseCase<SalesAquisitionDisplay, SalesAcquitionUseCase.Param>() {

    /**
     * Returns the repository's Observable as-is, adding no mapping, threading or error handling of
     * its own.
     */
    override fun run(params: Param): Observable<SalesAquisitionDisplay> {
        return this.repository.getSalesAcquition(params)
    }

    /**
     * The property is a var, so the request can be replaced after construction, and equality
     * follows whatever it currently holds.
     */
    data class Param(
        var salesAcqisitionPostRequest: SalesAcqisitionPostRequest
    ) {
        override fun toString(): String {
            return "Param(salesAcqisitionPostRequest=$salesAcqisitionPostRequest)"
        }
    }
}
