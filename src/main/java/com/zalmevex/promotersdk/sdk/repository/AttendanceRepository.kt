package com.zalmevex.promotersdk.sdk.repository

import com.zalmevex.promotersdk.sdk.model.AWSubmitAttendanceDisplay
import com.zalmevex.promotersdk.sdk.usecase.AttendanceUseCase

import io.reactivex.Observable

/**
 * Defines the abstract contract of methods for the [com.zalmevex.promotersdk.sdk.repository.impl.AttendanceRepositoryImpl] to implement.
 */
interface AttendanceRepository {

    /**
     * Uploads the attendance request as JSON together with its image, and emits the mapped display
     * result.
     */
    fun updateLoginAttendance(params: AttendanceUseCase.Param): Observable<AWSubmitAttendanceDisplay>

}
