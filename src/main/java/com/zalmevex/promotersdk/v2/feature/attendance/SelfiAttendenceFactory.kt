/*
 * Builds the selfie attendance view model from two injected use cases, one that marks the
 * attendance login and one that uploads the attendance image. modelClass is not checked; the
 * result is cast to T unchecked.
 */
package com.zalmevex.promotersdk.v2.feature.attendance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.promotersdk.v2.usecase.MarkAttendanceLoginUseCase
import com.zalmevex.promotersdk.v2.usecase.UploadAttendanceImageUseCase

class SelfiAttendenceFactory(
    private val markAttendanceLoginUseCase: MarkAttendanceLoginUseCase,
    private val uploadAttendanceImageUseCase: UploadAttendanceImageUseCase
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AttendanceViewModel(
            markAttendanceLoginUseCase = markAttendanceLoginUseCase,
            uploadAttendanceImageUseCase = uploadAttendanceImageUseCase
        ) as T
    }
}
