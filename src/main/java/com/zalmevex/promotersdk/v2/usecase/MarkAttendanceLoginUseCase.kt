/*
 * Forwards an attendance record and an isLogin flag unchanged to the attendance repository's
 * markAttendanceLogin and returns its Observable. Nothing here reads isLogin; it only travels on
 * to the repository.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.UserAttendanceVO
import com.zalmevex.promotersdk.v2.displaymodel.SubmitAttendanceDisplay
import com.zalmevex.promotersdk.v2.repository.AttendanceRepository

import io.reactivex.Observable

class MarkAttendanceLoginUseCase(private val repository: AttendanceRepository) :
    UseCase<SubmitAttendanceDisplay, MarkAttendanceLoginUseCase.Param>() {
    override fun run(params: Param): Observable<SubmitAttendanceDisplay> {
        return repository.markAttendanceLogin(params)
    }

    data class Param(val userAttendanceVo: UserAttendanceVO, val isLogin: Boolean)
}
