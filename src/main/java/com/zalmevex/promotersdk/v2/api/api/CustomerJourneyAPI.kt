/*
 * Retrofit declarations for the customer journey. Ending a journey is a GET keyed by an id in the
 * path, while the sales acquisition, skip and order-saving calls post a request body. Ending and
 * skipping both return CustEngageEndJourneyVO, so their replies share one type.
 */
package com.zalmevex.promotersdk.v2.api.api

import com.zalmevex.promotersdk.app.vo.CustEngageEndJourneyVO
import com.zalmevex.promotersdk.app.vo.MitraAppResponseBean
import com.zalmevex.promotersdk.app.vo.SalesAcqisitionPostRequest
import com.zalmevex.promotersdk.app.vo.SalesAquisitionBody
import com.zalmevex.promotersdk.v2.api.BaseResponse
import com.zalmevex.promotersdk.v2.api.response.GenericResponse
import com.zalmevex.promotersdk.v2.model.SkipSalesRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The id fills a single path segment; Retrofit URL-encodes it, so a slash inside it does not add
 * another segment.
 */
interface CustomerJourneyAPI {
    //endJourney
    @GET("endCustomerJourney/{id}")
    fun getEndJourney(@Path("id") id: String): Observable<BaseResponse<CustEngageEndJourneyVO>>

    // getSalesAcqisition
    @POST("salesAcquisation")
    fun getSalesAcqisition(@Body appVersionDetail: SalesAcqisitionPostRequest): Observable<BaseResponse<SalesAquisitionBody>>

    // skipSalesAcq
    @POST("skipSalesAcquisation")
    fun skipSalesAcq(@Body skipSalesRequest: SkipSalesRequest): Observable<BaseResponse<CustEngageEndJourneyVO>>

    // saveMitraOrder
    @POST("saveMitraOrder")
    fun saveMitraData(@Body mitraResponseBean: MitraAppResponseBean): Observable<BaseResponse<GenericResponse>>

}
