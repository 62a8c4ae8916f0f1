/*
 * Declares attendance calls, each taking the Param nested in its use case and returning an RxJava
 * Observable of a display model.
 */
package com.zalmevex.promotersdk.v2.repository

import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.displaymodel.SubmitAttendanceDisplay
import com.zalmevex.promotersdk.v2.usecase.MarkAttendanceLoginUseCase
import com.zalmevex.promotersdk.v2.usecase.UploadAttendanceImageUseCase

import io.reactivex.Observable

interface AttendanceRepository {

    fun markAttendanceLogin(params: MarkAttendanceLoginUseCase.Param): Observable<SubmitAttendanceDisplay>
    /**
     * The upload's result comes back as the shared GenericDisplay, not an attendance-specific type
     * like the login marking above.
     */
    fun uploadAttendanceImage(params: UploadAttendanceImageUseCase.Param): Observable<GenericDisplay>
}
