package com.zalmevex.promotersdk.v2.repository

import com.zalmevex.promotersdk.sdk.model.AWTrackDisplay
import com.zalmevex.promotersdk.v2.usecase.TrackingUseCase

import io.reactivex.Observable

interface TrackingRepository {

    /**
     * Sends one location to the tracking API.
     */
    fun sendTrackingData(params: TrackingUseCase.Param): Observable<AWTrackDisplay>
}
