/*
 * Forwards customer journey actions to the server: skipping or ending a sales acquisition journey,
 * saving mitra data and submitting a sales acquisition. Each method takes one field from its use
 * case Param, passes it to the matching customer journey API call, and maps the reply through
 * BaseMapFunction into a display object built for that call. The API comes from provideRetrofit
 * and provideCustomerJourneyAPI on every call, and the class holds no other state.
 */
package com.zalmevex.promotersdk.v2.repository.impl

import com.zalmevex.promotersdk.app.vo.CustEngageEndJourneyVO
import com.zalmevex.promotersdk.app.vo.SalesAquisitionBody
import com.zalmevex.promotersdk.v2.api.response.GenericResponse
import com.zalmevex.promotersdk.v2.base.BaseMapFunction
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.CustEngageEndJourneyDisplay
import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.displaymodel.SalesAquisitionDisplay
import com.zalmevex.promotersdk.v2.repository.CustomerJourneyRepository
import com.zalmevex.promotersdk.v2.usecase.EndJourneyUseCase
import com.zalmevex.promotersdk.v2.usecase.SalesAcquitionUseCase
import com.zalmevex.promotersdk.v2.usecase.SaveMitraDataUseCase
import com.zalmevex.promotersdk.v2.usecase.SkipSalesAcqUseCase
import io.reactivex.Observable

class CustomerJourneyImpl(private val customerJourneyapi: UpdateNetworkModule) : CustomerJourneyRepository {

    /**
     * Uses the same response and display types as endCustomerJourney, so callers handle a skip
     * reply and an end-of-journey reply the same way.
     */
    override fun skipSalesAcq(params: SkipSalesAcqUseCase.Param): Observable<CustEngageEndJourneyDisplay> {
        return customerJourneyapi
                .provideCustomerJourneyAPI(customerJourneyapi.provideRetrofit())
                .skipSalesAcq(params.skipSalesRequest)
                .map(object : BaseMapFunction<CustEngageEndJourneyVO, CustEngageEndJourneyDisplay>(CustEngageEndJourneyDisplay()) {})
    }

    override fun saveMitraData(params: SaveMitraDataUseCase.Param): Observable<GenericDisplay> {
        return customerJourneyapi
                .provideCustomerJourneyAPI(customerJourneyapi.provideRetrofit())
                .saveMitraData(params.mitraResponseBean)
                .map(object : BaseMapFunction<GenericResponse, GenericDisplay>(GenericDisplay()) {})
    }

    override fun endCustomerJourney(params: EndJourneyUseCase.Param): Observable<CustEngageEndJourneyDisplay> {
        return customerJourneyapi
                .provideCustomerJourneyAPI(customerJourneyapi.provideRetrofit())
                .getEndJourney(params.saleEngagementId)
                .map(object : BaseMapFunction<CustEngageEndJourneyVO, CustEngageEndJourneyDisplay>(CustEngageEndJourneyDisplay()) {})

    }

    /**
     * The request object is passed through unchanged, and the SalesAquisitionBody reply is mapped
     * into a SalesAquisitionDisplay created fresh for each call.
     */
    override fun getSalesAcquition(params: SalesAcquitionUseCase.Param): Observable<SalesAquisitionDisplay> {
        return customerJourneyapi
                .provideCustomerJourneyAPI(customerJourneyapi.provideRetrofit())
                .getSalesAcqisition(params.salesAcqisitionPostRequest)
                .map(object : BaseMapFunction<SalesAquisitionBody, SalesAquisitionDisplay>(SalesAquisitionDisplay()) {})
    }


}
