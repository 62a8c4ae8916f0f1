/*
 * Builds an AWAttendanceFactory on demand from two lazily held use cases, passing the attendance
 * one first and the save-attendance one second.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import com.zalmevex.promotersdk.sdk.attendance.AWAttendanceFactory
import com.zalmevex.promotersdk.sdk.usecase.AttendanceUseCase
import com.zalmevex.promotersdk.sdk.usecase.SaveAttendanceUseCase

internal class CreateAWAttendanceViewModelAwAttendanceFactory(
    private val attendanceUseCase: Lazy<AttendanceUseCase>,
    private val saveAttendanceUseCase: Lazy<SaveAttendanceUseCase>,
) : () -> AWAttendanceFactory {
    override fun invoke(): AWAttendanceFactory {
        // Neither Lazy value is read until invoke runs, so building this object creates no use
        // case.
        return AWAttendanceFactory(
            attendanceUseCase.value,
            saveAttendanceUseCase.value
        )
    }

}
