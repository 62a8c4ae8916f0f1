/*
 * Uploads an attendance photo and then records a login attendance with location, through two
 * chained asynchronous calls on an API built from the network module. saveUserAttendanceImage
 * compresses the image at the request's path and sends it as a multipart upload. On each server
 * reply it chooses which image reference to pass to markUserAttendance, which posts the
 * coordinates with that reference. Both calls report their outcome as a single string to the same
 * callback, and a successful mark also writes to shared preferences. If the network module or its
 * API is null, no request is sent and the callback is never called.
 */
package com.zalmevex.promotersdk.sdk.awrepository

import android.content.Context
import android.graphics.Bitmap
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.sdk.SDKLogUtils
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.sdk.model.NewSaveAttendanceResponse
import com.zalmevex.promotersdk.sdk.model.UserAttendanceRequest
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule
import com.zalmevex.promotersdk.sdk.util.Compressor
import com.zalmevex.promotersdk.sdk.util.default
import com.zalmevex.promotersdk.sdk.util.format
import com.zalmevex.promotersdk.sdk.util.quality
import com.google.android.gms.common.util.IOUtils
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the context and request data used by both calls; the image path in data must be non-null,
 * since the upload opens it and every fallback below reuses it with a non-null assertion.
 */
class AWLoginNetworkRepository(
        val context: Context,
        val awNetworkModule: AWNetworkModule?,
        val data: AttendanceRequestVO, val attendanceType: String) {

    /**
     * Sends the attendance record with the given image reference, which is either the uploaded
     * file's remote location or the local image path, depending on the upload reply.
     */
    fun markUserAttendance(imageUrl: String, callback: (String) -> (Unit)) {
        // Missing coordinates are sent as 0f, so a null latitude becomes 0.0 instead of stopping
        // the request.
        val markUserModel = UserAttendanceRequest(data.latitude?.toFloat() ?: 0f,
                data.longitude?.toFloat() ?: 0f, imageUrl, false)

        SDKLogUtils.logE(SDKLogUtils.TAG, "AWLoginNetworkRepository   markUserAttendance 1 ")

        awNetworkModule?.let {
            val api = it.provideAWAttendanceAPI(it.provideRetrofit())

            api
                    ?.markLoginAttendance(markUserModel)
                    ?.enqueue(object : Callback<NewSaveAttendanceResponse> {
                        override fun onFailure(call: Call<NewSaveAttendanceResponse>, t: Throwable) {
                            callback("ATTENDANCE API FAILURE")
                            t.printStackTrace()
                        }

                        override fun onResponse(call: Call<NewSaveAttendanceResponse>,
                                                response: Response<NewSaveAttendanceResponse>) {

                            try {
                                // Any non-2xx status is reported as failure without reading the
                                // body.
                                if (!response.isSuccessful) {
                                    callback("ATTENDANCE API FAILURE")
                                    return
                                }
                                // Success is reported for any successful HTTP response, since
                                // the body is not checked.
                                callback("Successfully Airtel Works Attendance Marked")

                                // The login flag is cleared only after a successful response, and
                                // only after the callback has already run, so the caller sees the
                                // result first.
                                PreferenceManager.setSdkLogin(context, false)


                                SDKLogUtils.logE(
                                    SDKLogUtils.TAG,
                                    "AWLoginNetworkRepository  markUserAttendance onResponse " + response.body()?.status?.message
                                )

                            } catch (e: Exception) {
                                // Errors thrown while handling the response, including from the
                                // preference write or the log call, are reported as failure.
                                callback("ATTENDANCE API FAILURE")
                            }
                        }
                    })
        }
    }

    /**
     * A missing image file or a failed read happens before any request is sent, so such errors are
     * thrown to the caller rather than passed to the callback.
     */
    fun saveUserAttendanceImage(callback: (String) -> (Unit)) {

        SDKLogUtils.logE(SDKLogUtils.TAG, "AWLoginNetworkRepository saveUserAttendanceImage  1 ")

        val imageFile = File(data.imagePath)

        // Shrink the captured image to a small JPEG before uploading it
        val compressedImageFile: File = Compressor.compressImage(context, imageFile) {
            quality(20)
            format(Bitmap.CompressFormat.JPEG)
            default(300, 300)
        }

        val fileInputStream = FileInputStream(compressedImageFile)



        // The whole compressed file is read into memory before the stream is closed; those bytes
        // become the body of a part whose field name and file name are both "file".
        val bFile = IOUtils.toByteArray(fileInputStream)
        val requestBody: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), bFile)
        fileInputStream.close()
        val fileToUpload = MultipartBody.Part.createFormData("file", "file", requestBody)

        SDKLogUtils.logE(SDKLogUtils.TAG, "AWLoginNetworkRepository saveUserAttendanceImage  2 ")

        awNetworkModule?.let {
            val api = it.provideAWAttendanceAPI(it.provideRetrofit())

            api
                    ?.saveNewLoginAttendanceImage(fileToUpload)
                    ?.enqueue(object : Callback<NewSaveAttendanceResponse> {
                        override fun onFailure(call: Call<NewSaveAttendanceResponse>, t: Throwable) {

                            // A transport error on upload skips the marking step entirely, unlike
                            // a non-200 reply, which still marks attendance.
                            callback("S3 FAILURE")

                            t.printStackTrace()
                        }

                        override fun onResponse(call: Call<NewSaveAttendanceResponse>,
                                                response: Response<NewSaveAttendanceResponse>) {
                            try {
                                SDKLogUtils.logE(SDKLogUtils.TAG, "AWLoginNetworkRepository  saveUserAttendanceImage onResponse")

                                // The status code is compared as a string; any other code, or a
                                // null body, falls to the else branch, which marks attendance with
                                // the local path.
                                if (response.body()?.status?.code == "200") {

                                    // When the server asks for local storage, the bucket name and
                                    // a key are saved, and attendance is marked with the local
                                    // path instead of a remote location.
                                    if (response.body()?.result?.localStoredRequired == true) {
                                        // taskId becomes "" when null or empty, so with
                                        // createdDateTime T and taskId 42 the saved value is
                                        // T_LOGIN_42, and with no task id it is T_LOGIN_.
                                        val taskId = if (response.body()?.result?.taskId != null
                                                && response.body()?.result?.taskId!!.length > 0)
                                            response.body()?.result?.taskId!! else ""
                                        val bucketName = response.body()?.result?.bucketName ?: ""

                                        PreferenceManager.putString(
                                                context,
                                                "FILE_BUCKET_NAME",
                                                bucketName
                                        )

                                        PreferenceManager.putString(
                                                context,
                                                "SDK_CREATED_DATE",
                                                response.body()?.result?.createdDateTime + "_LOGIN" + "_" + taskId
                                        )

                                        markUserAttendance(data.imagePath!!, callback)

                                        // Returning here keeps the code below from marking
                                        // attendance a second time.
                                        return
                                    }

                                    SDKLogUtils.logE(SDKLogUtils.TAG,
                                            "AWLoginNetworkRepository  saveUserAttendanceImage onResponse JSON " +
                                                    Gson().toJson(response.body()))

                                    // With result present and fileLocation set, the remote
                                    // location is sent. If fileLocation is null, the inner let
                                    // yields null, so the elvis branch runs and the local path is
                                    // sent. A null result does the same.
                                    response.body()?.result?.let { result ->
                                        result.fileLocation?.let { s3_url ->
                                            markUserAttendance(
                                                    s3_url,
                                                    callback
                                            )
                                        }
                                    } ?: run {
                                        markUserAttendance(data.imagePath!!, callback)
                                    }

                                } else {
                                    markUserAttendance(data.imagePath!!, callback)
                                }
                            } catch (e: Exception) {
                                // Any exception in this handler is reported with the same string
                                // as a transport failure.
                                callback("S3 FAILURE")
                            }
                        }
                    })
        }
    }
}
