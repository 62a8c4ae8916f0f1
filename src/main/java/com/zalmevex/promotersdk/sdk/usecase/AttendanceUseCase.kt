/*
 * Bundles an attendance request with a type string into Param and hands it to
 * AttendanceRepository.updateLoginAttendance. The repository's Observable of
 * AWSubmitAttendanceDisplay is returned unchanged.
 */
package com.zalmevex.promotersdk.sdk.usecase

import com.zalmevex.promotersdk.sdk.model.AWSubmitAttendanceDisplay
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.sdk.repository.AttendanceRepository
import com.zalmevex.promotersdk.v2.usecase.UseCase

import io.reactivex.Observable

class AttendanceUseCase(private val repository: AttendanceRepository) : UseCase<AWSubmitAttendanceDisplay, AttendanceUseCase.Param>() {

    override fun run(params: Param): Observable<AWSubmitAttendanceDisplay> {

        return repository.updateLoginAttendance(params)
    }

    /**
     * Both values pass untouched to the repository, which decides how the type is used.
     */
    data class Param(val attendanceRequestVO: AttendanceRequestVO, val type: String)


}
