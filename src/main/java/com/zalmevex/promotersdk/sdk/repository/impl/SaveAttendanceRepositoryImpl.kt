/*
 * Compresses the captured attendance image and reads the result into memory. It then uploads the
 * bytes as one "file" multipart part to the login or logout image endpoint, chosen by params.type.
 * Unlike the submit upload, no JSON part is sent. Compression and file reading both run on the
 * calling thread before any Observable is returned. Each SaveAttendanceResponse is mapped into an
 * AWSaveAttendanceDisplay.
 */
package com.zalmevex.promotersdk.sdk.repository.impl

import android.content.Context
import android.graphics.Bitmap

import com.zalmevex.promotersdk.sdk.model.AWSaveAttendanceDisplay
import com.zalmevex.promotersdk.sdk.model.SaveAttendanceResponse
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule
import com.zalmevex.promotersdk.sdk.network.baseresponse.AWBaseMapFunction
import com.zalmevex.promotersdk.sdk.repository.SaveAttendanceRepository
import com.zalmevex.promotersdk.sdk.usecase.SaveAttendanceUseCase
import com.zalmevex.promotersdk.sdk.util.Compressor
import com.zalmevex.promotersdk.sdk.util.default
import com.zalmevex.promotersdk.sdk.util.format
import com.zalmevex.promotersdk.sdk.util.quality
import com.google.android.gms.common.util.IOUtils

import io.reactivex.Observable

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import timber.log.Timber

class SaveAttendanceRepositoryImpl(private val awNetworkModule: AWNetworkModule, private val context: Context) :
    SaveAttendanceRepository {

    /**
     * The IOException comes from opening and reading the compressed file, which happens inside
     * this call rather than on subscription.
     */
    @Throws(IOException::class)
    override fun saveLoginAttendance(params: SaveAttendanceUseCase.Param): Observable<AWSaveAttendanceDisplay> {

        // Shrink the captured image to a JPEG before upload
        val compressedFile = Compressor.compressImage(context, File(params.attendanceRequestVO.imagePath)){
            // The lambda sets the compression quality and output format that compressImage uses
            // before it returns the file.
            quality( 70 )
            format( Bitmap.CompressFormat.JPEG )
            default(300,300)
        }

        val inputStream = FileInputStream(compressedFile)
        // The whole file is read into a byte array, so the request body no longer needs the file
        // or the stream, and the stream can be closed right after.
        val fileBytes = IOUtils.toByteArray(inputStream)
        Timber.e("fileSize = ${fileBytes.size}")
        val attachment = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), fileBytes)
        inputStream.close()

        val attachmentPart = MultipartBody.Part.createFormData("file",
            "file_" + "avatar.png", attachment)


        // The match is exact and case-sensitive, so every other type, including "login", uses the
        // logout image endpoint.
        if(params.type == "LOGIN"){
            val attAPI = awNetworkModule.provideAWAttendanceAPI(awNetworkModule.provideRetrofit())
            val attachmentCall = attAPI.saveLoginAttendanceImage(attachmentPart)

            val viewModel = AWSaveAttendanceDisplay()
            // The map function is built around a fresh display object, one per call.
            return attachmentCall.map(object :
                AWBaseMapFunction<SaveAttendanceResponse, AWSaveAttendanceDisplay>(viewModel) {})
        }
        else{
            val attAPI = awNetworkModule.provideAWAttendanceAPI(awNetworkModule.provideRetrofit())
            val attachmentCall = attAPI.saveLogoutAttendanceImage(attachmentPart)

            val viewModel = AWSaveAttendanceDisplay()
            return attachmentCall.map(object :
                AWBaseMapFunction<SaveAttendanceResponse, AWSaveAttendanceDisplay>(viewModel) {})
        }

    }
}
