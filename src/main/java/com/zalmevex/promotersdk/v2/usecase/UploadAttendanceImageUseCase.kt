/*
 * Passes an attendance image upload, given as an id and a file path, straight to the attendance
 * repository's uploadAttendanceImage without checking either value.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.repository.AttendanceRepository

import io.reactivex.Observable

class UploadAttendanceImageUseCase constructor(private val repository: AttendanceRepository) :
    UseCase<GenericDisplay, UploadAttendanceImageUseCase.Param>() {

    override fun run(params: Param): Observable<GenericDisplay> {
        return repository.uploadAttendanceImage(params)
    }

    data class Param(val id: String, val filePath: String)

}
