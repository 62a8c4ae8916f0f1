/*
 * Retrofit declarations for attendance. Check-in and check-out each post a multipart form with a
 * userAttendanceVO part and a file part to a path ending in LOGIN or LOGOUT, and the result
 * arrives as an Observable wrapping BaseResponse. The paths are relative, so they resolve against
 * the base URL of the Retrofit instance that creates this interface.
 */
package com.zalmevex.promotersdk.v2.api.api

import com.zalmevex.promotersdk.app.vo.AttendanceSubmitResponse
import com.zalmevex.promotersdk.v2.api.BaseResponse
import com.zalmevex.promotersdk.v2.api.response.GenericResponse

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface AttendanceAPI {
    //Mark Attendance - IN
    @Multipart
    @POST("markUserAttandance/LOGIN")
    fun markAttendanceLogin(
        @Part("userAttendanceVO") userAttendanceVO: RequestBody,
        @Part file: MultipartBody.Part
    ): Observable<BaseResponse<AttendanceSubmitResponse>>

    //Mark Attendance - OUT
    @Multipart
    @POST("markUserAttandance/LOGOUT")
    fun markAttendanceLogOut(
        @Part("userAttendanceVO") userAttendanceVO: RequestBody,
        @Part file: MultipartBody.Part
    ): Observable<BaseResponse<AttendanceSubmitResponse>>

    //attendanceLoginImage
    @Deprecated("Method not use")
    @Multipart
    @POST("uploadDGAttandanceImage/LOGIN/{id}")
    fun uploadImage(@Path("id") id: String, @Part file: MultipartBody.Part): Observable<BaseResponse<GenericResponse>>

}
