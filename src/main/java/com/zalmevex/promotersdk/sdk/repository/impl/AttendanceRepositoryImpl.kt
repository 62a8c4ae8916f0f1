/*
 * Builds a multipart attendance upload and sends it to the attendance API's login or logout
 * endpoint, chosen by params.type. The request VO is serialized to JSON as one part, and the file
 * at its imagePath becomes a PNG-typed part named "file". Each AttendanceResponse the call emits
 * is mapped into an AWSubmitAttendanceDisplay.
 */
package com.zalmevex.promotersdk.sdk.repository.impl

import com.zalmevex.promotersdk.sdk.model.AWSubmitAttendanceDisplay
import com.zalmevex.promotersdk.sdk.model.AttendanceResponse
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule
import com.zalmevex.promotersdk.sdk.network.baseresponse.AWBaseMapFunction
import com.zalmevex.promotersdk.sdk.repository.AttendanceRepository
import com.zalmevex.promotersdk.sdk.usecase.AttendanceUseCase
import com.google.gson.Gson

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AttendanceRepositoryImpl(private val awNetworkModule: AWNetworkModule) :
    AttendanceRepository {

    override fun updateLoginAttendance(params: AttendanceUseCase.Param): Observable<AWSubmitAttendanceDisplay> {


        val gson = Gson()
        // Gson serializes the whole VO with its default settings, including imagePath, so the
        // field names become the JSON keys.
        val jsonObjectRequest = gson.toJson(params.attendanceRequestVO)

        val reqID = RequestBody.create("application/json".toMediaTypeOrNull(), jsonObjectRequest)

        val file = File(params.attendanceRequestVO.imagePath)

        // An OkHttp body built from a File reads the file only when the body is written, so a bad
        // imagePath shows up when the request runs, not here.
        val attachment = RequestBody.create("image/png".toMediaTypeOrNull(),
            file)
        val attachmentPart = MultipartBody.Part.createFormData("file",
            "file_" + "avatar.png", attachment)


        // The match is exact and case-sensitive, so any other value, such as "login", goes to the
        // logout endpoint.
        if(params.type == "LOGIN"){

            val attAPI = awNetworkModule.provideAWAttendanceAPI(awNetworkModule.provideRetrofit())
            val attachmentCall = attAPI.updateLoginAttendance(reqID, attachmentPart)

            val viewModel = AWSubmitAttendanceDisplay()
            // A new display object is created for each call and passed to the map function's
            // constructor.
            return attachmentCall.map(object :
                AWBaseMapFunction<AttendanceResponse, AWSubmitAttendanceDisplay>(viewModel) {})
        }
        else{

            val attAPI = awNetworkModule.provideAWAttendanceAPI(awNetworkModule.provideRetrofit())
            val attachmentCall = attAPI.updateLogoutAttendance(reqID, attachmentPart)

            val viewModel = AWSubmitAttendanceDisplay()
            return attachmentCall.map(object :
                AWBaseMapFunction<AttendanceResponse, AWSubmitAttendanceDisplay>(viewModel) {})
        }

    }
}
