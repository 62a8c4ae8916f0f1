/*
 * Retrofit declarations for the home screen flows: priority details, handset lookup and checks,
 * loan status and impressions, QR submission and banner clicks. Most calls post a body;
 * getPriorityDetails puts its id in the path, and handsetReq turns a map into query parameters.
 * validateMSISDNReq and loanFlowMSISDNReq take the same IMEIMsisdnRequest but hit different
 * endpoints and return different types. The skip and submit handset calls share LoanFlowResponseVo
 * with the loan status call.
 */
package com.zalmevex.promotersdk.v2.api.api

import com.zalmevex.promotersdk.app.vo.AppVersionDetail
import com.zalmevex.promotersdk.app.vo.BannerClickRequest
import com.zalmevex.promotersdk.app.vo.DGEngagmentProductivity
import com.zalmevex.promotersdk.app.vo.HandGenricResponseVo
import com.zalmevex.promotersdk.app.vo.HandsetResponseVo
import com.zalmevex.promotersdk.app.vo.IMEIMsisdnRequest
import com.zalmevex.promotersdk.app.vo.IMEIMsisdnResponseVo
import com.zalmevex.promotersdk.app.vo.LoanFlowResponseVo
import com.zalmevex.promotersdk.app.vo.LoanImpressionRequest
import com.zalmevex.promotersdk.app.vo.LoanImpressionResponseVo
import com.zalmevex.promotersdk.app.vo.SkipRequest
import com.zalmevex.promotersdk.app.vo.SubmitHandsetDetailRequest
import com.zalmevex.promotersdk.app.vo.SubmitQRDetailRequest
import com.zalmevex.promotersdk.v2.api.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Each entry of the handsetReq map becomes one query parameter, in the map's iteration order,
 * which HashMap does not fix. Retrofit rejects a null key or value with IllegalArgumentException.
 * clickBanner reports a banner click, and its reply is read as AppVersionDetail. Paths with no
 * leading slash resolve against the base URL, which Retrofit requires to end in a slash.
 */
interface HomeAPI {

    //region Get Priority details
    @GET("getPriorityDetails/{id}")
    fun getPriorityDetails(@Path("id") id: String): Observable<BaseResponse<DGEngagmentProductivity>>
    //endregion

    //region HandSet Request
    @GET("handSet/getHandSetDetails")
    fun handsetReq(@QueryMap queryMap: HashMap<String, String>): Observable<BaseResponse<HandsetResponseVo>>
    //endregion

    //region Validate HandSet Request
    @POST("getIMEIOrMsisdnStatus")
    fun validateMSISDNReq(@Body imeimsisdn: IMEIMsisdnRequest): Observable<BaseResponse<IMEIMsisdnResponseVo>>
    //endregion

    //region Loan Flow HandSet Request
    @POST("getLoanStatus")
    fun loanFlowMSISDNReq(@Body imeimsisdn: IMEIMsisdnRequest): Observable<BaseResponse<LoanFlowResponseVo>>
    //endregion

    //region Skip HandSet Request
    @POST("handSet/saveSkipHandSetFlowDetails")
    fun skipRequest(@Body skipRequest: SkipRequest): Observable<BaseResponse<LoanFlowResponseVo>>
    //endregion

    //region Submit HandSet Request
    @POST("handSet/saveCustomerHandsetDetails")
    fun submitHandsetRequest(@Body submitHandsetDetailRequest: SubmitHandsetDetailRequest): Observable<BaseResponse<LoanFlowResponseVo>>
    //endregion

    //region Submit QR Request
    @POST("handSet/saveHandsetImeiDetails")
    fun submitQRRequest(@Body submitQRDetailRequest: SubmitQRDetailRequest): Observable<BaseResponse<HandGenricResponseVo>>
    //endregion

    //region Loan Request
    @POST("updateLoanImpression")
    fun loanImpressionReq(@Body loanImpressionRequest: LoanImpressionRequest): Observable<BaseResponse<LoanImpressionResponseVo>>
    //endregion


    @POST("clicks/dump/banner")
    fun clickBanner(@Body bannerClickRequest: BannerClickRequest): Observable<BaseResponse<AppVersionDetail>>

}
