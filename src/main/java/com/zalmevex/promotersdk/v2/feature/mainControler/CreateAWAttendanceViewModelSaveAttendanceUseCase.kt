/*
 * Builds a SaveAttendanceUseCase on demand as a no-argument function over a lazily held
 * save-attendance repository.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import com.zalmevex.promotersdk.sdk.repository.impl.SaveAttendanceRepositoryImpl
import com.zalmevex.promotersdk.sdk.usecase.SaveAttendanceUseCase

internal class CreateAWAttendanceViewModelSaveAttendanceUseCase(
    private val saveAttendanceRepository: Lazy<SaveAttendanceRepositoryImpl>
) : () -> SaveAttendanceUseCase {
    override fun invoke(): SaveAttendanceUseCase {
        // Every call makes a new use case around the same repository holder.
        return SaveAttendanceUseCase(saveAttendanceRepository.value)
    }
}
