/*
 * Builds AW_AttendanceViewModel from two use cases for a ViewModelProvider. It returns that view
 * model for whatever modelClass is requested, through an unchecked cast, so asking for any other
 * class fails later with a ClassCastException.
 */
package com.zalmevex.promotersdk.sdk.attendance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.promotersdk.sdk.usecase.AttendanceUseCase
import com.zalmevex.promotersdk.sdk.usecase.SaveAttendanceUseCase
import com.zalmevex.promotersdk.sdk.viewmodel.AW_AttendanceViewModel

class AWAttendanceFactory(
    private val attendanceUseCase: AttendanceUseCase,
    private val saveAttendanceUseCase: SaveAttendanceUseCase
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AW_AttendanceViewModel(attendanceUseCase, saveAttendanceUseCase) as T
    }
}
