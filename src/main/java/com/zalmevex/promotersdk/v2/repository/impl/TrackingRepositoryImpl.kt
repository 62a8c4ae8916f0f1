/*
 * Sends one tracking record. Each call asks the network module for a Retrofit instance and the
 * tracking API built on it, sends the record's data to ServerUtils' track URL, and maps the String
 * reply into an AWTrackDisplay through AWBaseMapFunction.
 */
package com.zalmevex.promotersdk.v2.repository.impl

import com.zalmevex.promotersdk.app.network.ServerUtils
import com.zalmevex.promotersdk.sdk.model.AWTrackDisplay
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule
import com.zalmevex.promotersdk.sdk.network.baseresponse.AWBaseMapFunction
import com.zalmevex.promotersdk.v2.repository.TrackingRepository
import com.zalmevex.promotersdk.v2.usecase.TrackingUseCase

import io.reactivex.Observable

class TrackingRepositoryImpl(private val awNetworkModule: AWNetworkModule) : TrackingRepository {

    override fun sendTrackingData(params: TrackingUseCase.Param): Observable<AWTrackDisplay> {
        return awNetworkModule.provideTrackingAPI(awNetworkModule.provideRetrofit())
            .sendTrackingData(ServerUtils.AW_TRACK_API_URL, params.data)
            .map(object : AWBaseMapFunction<String, AWTrackDisplay>(AWTrackDisplay()) {})
    }
}
