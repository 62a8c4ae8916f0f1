/*
 * Declares customer journey calls, each taking the Param nested in its matching use case and
 * returning an RxJava Observable of a display model. Callers subscribe to get the result or the
 * error.
 */
package com.zalmevex.promotersdk.v2.repository

import com.zalmevex.promotersdk.v2.displaymodel.CustEngageEndJourneyDisplay
import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.displaymodel.SalesAquisitionDisplay
import com.zalmevex.promotersdk.v2.usecase.EndJourneyUseCase
import com.zalmevex.promotersdk.v2.usecase.SalesAcquitionUseCase
import com.zalmevex.promotersdk.v2.usecase.SaveMitraDataUseCase
import com.zalmevex.promotersdk.v2.usecase.SkipSalesAcqUseCase

import io.reactivex.Observable

interface CustomerJourneyRepository {

    fun saveMitraData(params: SaveMitraDataUseCase.Param): Observable<GenericDisplay>
    /**
     * Shares CustEngageEndJourneyDisplay with skipSalesAcq below, so ending the journey and
     * skipping sales acquisition can be handled through one result path.
     */
    fun endCustomerJourney(params: EndJourneyUseCase.Param): Observable<CustEngageEndJourneyDisplay>
    fun getSalesAcquition(params: SalesAcquitionUseCase.Param): Observable<SalesAquisitionDisplay>
    fun skipSalesAcq(params: SkipSalesAcqUseCase.Param): Observable<CustEngageEndJourneyDisplay>
}
