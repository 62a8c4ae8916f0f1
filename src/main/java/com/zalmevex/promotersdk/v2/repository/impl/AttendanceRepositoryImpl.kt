/*
 * Sends attendance data to the server in two ways: a standalone photo upload for an id, and a
 * login or logout mark that pairs the photo with the attendance record as JSON. Both paths wrap
 * the photo as a multipart part and map the reply into a display model through BaseMapFunction.
 * Each call fetches the attendance API from the network module.
 */
package com.zalmevex.promotersdk.v2.repository.impl

import com.zalmevex.promotersdk.app.vo.AttendanceSubmitResponse
import com.zalmevex.promotersdk.v2.api.response.GenericResponse
import com.zalmevex.promotersdk.v2.base.BaseMapFunction
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.displaymodel.SubmitAttendanceDisplay
import com.zalmevex.promotersdk.v2.repository.AttendanceRepository
import com.zalmevex.promotersdk.v2.usecase.MarkAttendanceLoginUseCase
import com.zalmevex.promotersdk.v2.usecase.UploadAttendanceImageUseCase
import com.google.gson.Gson
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AttendanceRepositoryImpl(private val attendanceAPI: UpdateNetworkModule) : AttendanceRepository {

    override fun uploadAttendanceImage(params: UploadAttendanceImageUseCase.Param): Observable<GenericDisplay> {
        // The part is always named file and labelled file_avatar.png with type image/png, whatever
        // is at filePath. OkHttp reads the file only when the request body is written, so a
        // missing file fails at send time, not here.
        val fileToUpload = MultipartBody.Part.createFormData("file", "file_avatar.png", File(params.filePath).asRequestBody("image/png".toMediaTypeOrNull()))
        return attendanceAPI
                .provideAttendanceAPI(attendanceAPI.provideRetrofit())
                .uploadImage(params.id, fileToUpload)
                .map(object : BaseMapFunction<GenericResponse, GenericDisplay>(GenericDisplay()) {})

    }

    override fun markAttendanceLogin(params: MarkAttendanceLoginUseCase.Param): Observable<SubmitAttendanceDisplay> {

        val fileToUpload = MultipartBody.Part.createFormData("file", "file_avatar.png", File(params.userAttendanceVo.getImagePath()).asRequestBody("image/png".toMediaTypeOrNull()))
        val gson = Gson()
        // Gson serializes the whole userAttendanceVo, so every field it holds goes into the JSON
        // body next to the photo part.
        val attendance = gson.toJson(params.userAttendanceVo).toRequestBody("application/json".toMediaTypeOrNull())

        // Only the endpoint differs between the branches. When isLogin is true the request goes to
        // markAttendanceLogin, and when it is false it goes to markAttendanceLogOut, with the same
        // JSON, photo part and mapping.
        if (params.isLogin) {
            return attendanceAPI
                    .provideAttendanceAPI(attendanceAPI.provideRetrofit())
                    .markAttendanceLogin(attendance, fileToUpload)
                    .map(object : BaseMapFunction<AttendanceSubmitResponse, SubmitAttendanceDisplay>(SubmitAttendanceDisplay()) {})
        }
        return attendanceAPI
                .provideAttendanceAPI(attendanceAPI.provideRetrofit())
                .markAttendanceLogOut(attendance, fileToUpload)
                .map(object : BaseMapFunction<AttendanceSubmitResponse, SubmitAttendanceDisplay>(SubmitAttendanceDisplay()) {})
    }
}
