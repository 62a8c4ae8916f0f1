/*
 * Saves login attendance by passing a Param of request and type straight to
 * SaveAttendanceRepository.saveLoginAttendance. It returns that repository's Observable of
 * AWSaveAttendanceDisplay as is.
 */
package com.zalmevex.promotersdk.sdk.usecase

import com.zalmevex.promotersdk.sdk.model.AWSaveAttendanceDisplay
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.sdk.repository.SaveAttendanceRepository
import com.zalmevex.promotersdk.v2.usecase.UseCase

import io.reactivex.Observable

import java.io.IOException

class SaveAttendanceUseCase(private val repository: SaveAttendanceRepository) : UseCase<AWSaveAttendanceDisplay, SaveAttendanceUseCase.Param>() {

    /**
     * IOException is declared so Java callers must handle it; the body itself only delegates.
     */
    @Throws(IOException::class)
     override fun run(params: Param): Observable<AWSaveAttendanceDisplay> {

        return repository.saveLoginAttendance(params)
    }

    data class Param(val attendanceRequestVO: AttendanceRequestVO, val type: String)

}
