/*
 * Builds an AttendanceUseCase on demand as a no-argument function over a lazily held attendance
 * repository.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import com.zalmevex.promotersdk.sdk.repository.impl.AttendanceRepositoryImpl
import com.zalmevex.promotersdk.sdk.usecase.AttendanceUseCase

internal class CreateAWAttendanceViewModelAttendanceUseCase(
    private val attendanceRepository: Lazy<AttendanceRepositoryImpl>
) :
    () -> AttendanceUseCase {
    override fun invoke(): AttendanceUseCase {
        // Each call makes a new use case, and the repository is read from its Lazy holder only
        // here.
        return AttendanceUseCase(attendanceRepository.value)
    }
}
