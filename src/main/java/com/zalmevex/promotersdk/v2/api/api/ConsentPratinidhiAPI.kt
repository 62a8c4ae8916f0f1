/*
 * Retrofit declarations for consent status and account details. Each call posts a request object
 * as the body, serialised by the Retrofit instance's converter, and returns an Observable of
 * BaseResponse. The status pair shares CPFRequestVO but returns different response types. The
 * account pair shares both CPARequestVO and CPAStatusResponseVO and differs only by endpoint.
 */
package com.zalmevex.promotersdk.v2.api.api

import com.zalmevex.promotersdk.app.vo.CPARequestVO
import com.zalmevex.promotersdk.app.vo.CPAStatusResponseVO
import com.zalmevex.promotersdk.app.vo.CPFRequestVO
import com.zalmevex.promotersdk.app.vo.CPFStatusResponseVO
import com.zalmevex.promotersdk.app.vo.CPFUpdateResponseVO
import com.zalmevex.promotersdk.v2.api.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ConsentPratinidhiAPI {
    //Get CP Status
    @POST("consentStatus")
    fun getConsentPratinidhiStatus(@Body cPFRequestVO: CPFRequestVO): Observable<BaseResponse<CPFStatusResponseVO>>

    //Update CP Status
    @POST("updateConsentStatus")
    fun updateConsentPratinidhiStatus(@Body cPFRequestVO: CPFRequestVO): Observable<BaseResponse<CPFUpdateResponseVO>>

    //Get CF Account Details
    @POST("getAccountsDetails")
    fun getCFAccountDetails(@Body cPFRequestVO: CPARequestVO): Observable<BaseResponse<CPAStatusResponseVO>>

    //update CF Account Details
    @POST("submitAccountDetails")
    fun updateCFAccountDetails(@Body cPFRequestVO: CPARequestVO): Observable<BaseResponse<CPAStatusResponseVO>>
}
