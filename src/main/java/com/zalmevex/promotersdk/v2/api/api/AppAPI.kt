package com.zalmevex.promotersdk.v2.api.api

import com.zalmevex.promotersdk.app.vo.AppVersionDetail
import com.zalmevex.promotersdk.v2.api.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * App version check (sent with the app sign key) and the promoter ping configuration; both reply
 * with AppVersionDetail.
 */
interface AppAPI {

    @POST("fetchAppVersion")
    fun getAppDetails(@Body appVersionDetail: AppVersionDetail): Observable<BaseResponse<AppVersionDetail>>

    @GET("fetchPromoterConfig")
    fun getPromoterConfigDetails(): Observable<BaseResponse<AppVersionDetail>>
}
