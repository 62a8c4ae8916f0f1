package com.zalmevex.promotersdk.sdk.repository

import com.zalmevex.promotersdk.sdk.model.AWSaveAttendanceDisplay
import com.zalmevex.promotersdk.sdk.usecase.SaveAttendanceUseCase

import io.reactivex.Observable

import java.io.IOException

/**
 * Defines the abstract contract of methods for the [com.zalmevex.promotersdk.sdk.repository.impl.SaveAttendanceRepositoryImpl] to implement.
 */
interface SaveAttendanceRepository {

    /**
     * Compresses and uploads the attendance image; IOException can be thrown while reading the
     * image file, before any request is built.
     */
    @Throws(IOException::class)
    fun saveLoginAttendance(params: SaveAttendanceUseCase.Param): Observable<AWSaveAttendanceDisplay>

}
