/*
 * Retrofit declaration for the performance dashboard: one POST to a versioned path with the
 * request object as its body, returning an Observable of BaseResponse.
 */
package com.zalmevex.promotersdk.v2.api.api

import com.zalmevex.promotersdk.app.UPPerformance.PerformanceDashRequestVO
import com.zalmevex.promotersdk.app.vo.PerformanceDashVO
import com.zalmevex.promotersdk.v2.api.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface PerformanceAPI {
    @POST("performanceDashboard/v2/user")
    fun getPerformanceList(@Body performanceDashRequestVO: PerformanceDashRequestVO): Observable<BaseResponse<PerformanceDashVO>>
}
