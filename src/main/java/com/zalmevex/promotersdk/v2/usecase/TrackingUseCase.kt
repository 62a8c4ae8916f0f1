/*
 * Use case that passes its Param, a wrapper around one PromoterTrackingDataModel, straight to the
 * tracking repository and returns that stream unchanged.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.sdk.model.AWTrackDisplay
import com.zalmevex.promotersdk.sdk.userTracking.PromoterTrackingDataModel
import com.zalmevex.promotersdk.v2.repository.TrackingRepository

import io.reactivex.Observable

class TrackingUseCase(private val repository: TrackingRepository) :
    UseCase<AWTrackDisplay, TrackingUseCase.Param>() {

    override fun run(params: Param): Observable<AWTrackDisplay> {
        return repository.sendTrackingData(params)
    }

    data class Param(val data: PromoterTrackingDataModel)
}
