/*
 * Declares the Retrofit endpoints for attendance: multipart image uploads and attendance marks,
 * each in a login and a logout variant. Relative paths resolve against the Retrofit base URL,
 * except for uploadMedia, which takes its target URL on each call. Two return styles appear:
 * RxJava Observables that wrap the payload in AWBaseResponse, and plain Retrofit Calls that the
 * caller enqueues or executes. The login and logout v2 image paths are each declared twice, once
 * per return style and response model.
 */
package com.zalmevex.promotersdk.sdk.api

import com.zalmevex.promotersdk.sdk.model.AttendanceResponse
import com.zalmevex.promotersdk.sdk.model.NewSaveAttendanceResponse
import com.zalmevex.promotersdk.sdk.model.SaveAttendanceResponse
import com.zalmevex.promotersdk.sdk.model.SaveSyncAttendanceResponse
import com.zalmevex.promotersdk.sdk.model.UserAttendanceRequest
import com.zalmevex.promotersdk.sdk.network.baseresponse.AWBaseResponse

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface AWAttendanceAPI {
    @Multipart
    @POST("attendanceManager/login/v2/saveAttendanceImage")
    fun saveLoginAttendanceImage(
        @Part file: MultipartBody.Part
    ): Observable<AWBaseResponse<SaveAttendanceResponse>>

    @Multipart
    @POST("attendanceManager/logout/v2/saveAttendanceImage")
    fun saveLogoutAttendanceImage(
        @Part file: MultipartBody.Part
    ): Observable<AWBaseResponse<SaveAttendanceResponse>>

    /**
     * The request goes as a part named userAttendanceRequest next to the file, so the caller must
     * already have turned it into a RequestBody.
     */
    @Multipart
    @POST("attendance/login/markAttendance")
    fun updateLoginAttendance(
        @Part("userAttendanceRequest") userAttendanceRequest : RequestBody,
        @Part file: MultipartBody.Part
    ): Observable<AWBaseResponse<AttendanceResponse>>

    @Multipart
    @POST("attendance/logout/markAttendance")
    fun updateLogoutAttendance(
        @Part("userAttendanceRequest") userAttendanceRequest : RequestBody,
        @Part file: MultipartBody.Part
    ): Observable<AWBaseResponse<AttendanceResponse>>

    @Multipart
    @POST
    fun uploadMedia(
        @Url url: String,
        @Part("metaData") metaData: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<SaveSyncAttendanceResponse>

    /**
     * Unlike the multipart methods, this sends UserAttendanceRequest as the whole request body,
     * serialised by the Retrofit converter.
     */
    @POST("attendanceManager/login/markAttendance")
    fun markLoginAttendance(@Body userAttendanceRequest: UserAttendanceRequest): Call<NewSaveAttendanceResponse>

    @POST("attendanceManager/logout/markAttendance")
    fun markLogoutAttendance(@Body userAttendanceRequest: UserAttendanceRequest): Call<NewSaveAttendanceResponse>

    @Multipart
    @POST("attendanceManager/login/v2/saveAttendanceImage")
    fun saveNewLoginAttendanceImage(
        @Part file: MultipartBody.Part
    ): Call<NewSaveAttendanceResponse>

    @Multipart
    @POST("attendanceManager/logout/v2/saveAttendanceImage")
    fun saveNewLogoutAttendanceImage(
        @Part file: MultipartBody.Part
    ): Call<NewSaveAttendanceResponse>
}
