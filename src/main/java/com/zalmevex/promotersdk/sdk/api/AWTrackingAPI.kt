package com.zalmevex.promotersdk.sdk.api

import com.zalmevex.promotersdk.sdk.network.baseresponse.AWBaseResponse
import com.zalmevex.promotersdk.sdk.userTracking.PromoterTrackingDataModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The tracking API that takes a location when the tracking socket is down.
 */
interface AWTrackingAPI {

    @POST
    fun sendTrackingData(
        @Url url: String,
        @Body data: PromoterTrackingDataModel
    ): Observable<AWBaseResponse<String>>
}
