/*
 * Uploads a compressed logout attendance image, then marks logout attendance with the location and
 * an image reference, and logs the user out through CommonUtility. saveUserAttendanceImage is the
 * entry point: it posts the compressed image, and on status code "200" it calls
 * markUserAttendance, while other codes and network failures log out at once. When the server sets
 * localStoredRequired, it also stores task and bucket details in preferences and queues the
 * request through AWImageUploadAsyncRepository before marking with the local path. A dots progress
 * indicator is shown before each request and cancelled first in each callback.
 */
package com.zalmevex.promotersdk.sdk.awrepository

import android.content.Context
import android.graphics.Bitmap

import com.zalmevex.promotersdk.app.commonutils.CommonUtility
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
 * data supplies the image path and the coordinates, and userId is passed on to every applogout
 * call.
 */
class AWAttendanceLogoutNetworkRepository(
    val context: Context,
    val awNetworkModule: AWNetworkModule?,
    val data: AttendanceRequestVO,
    val attendanceType: String,
    val userId: String?
) {

    /**
     * imageUrl is either the server's fileLocation or the local image path, depending on the
     * upload response.
     */
    fun markUserAttendance(imageUrl: String) {

        CommonUtility.showDotsProgress(context)
        // A missing latitude or longitude becomes 0.0f, so the request is always built even
        // without a location.
        val markUserModel = UserAttendanceRequest(
            data.latitude?.toFloat()?:0.0f,
            data.longitude?.toFloat()?:0.0f,
            imageUrl, true
        )
        SDKLogUtils.logE(
            SDKLogUtils.TAG,
            "AWAttendanceLogoutNetworkRepository  markUserAttendance 1 "
        )
        // The !! is reached only after the safe call has found awNetworkModule non-null, so a null
        // module skips the request entirely.
        awNetworkModule?.provideAWAttendanceAPI(awNetworkModule!!.provideRetrofit())?.markLogoutAttendance(markUserModel)?.enqueue(object : Callback<NewSaveAttendanceResponse?> {
            // A transport failure still logs the user out, so logout does not wait on attendance
            // being recorded.
            override fun onFailure(call: Call<NewSaveAttendanceResponse?>, t: Throwable) {
                try {
                    CommonUtility.cancelProgress()
                    CommonUtility.applogout(context, userId, sessionExpired = false,isInoBaseCall = true)
                    SDKLogUtils.logE(
                        SDKLogUtils.TAG,
                        "AWAttendanceLogoutNetworkRepository  markUserAttendance onFailure " + t.message
                    )
                } catch (_: Exception) {
                }
                // This runs outside the try, so the trace is printed even if cancelProgress or
                // applogout threw.
                t.printStackTrace()
            }

            // The HTTP status and the body are not checked here, so any response, including an
            // error code, ends in logout.
            override fun onResponse(
                call: Call<NewSaveAttendanceResponse?>,
                response: Response<NewSaveAttendanceResponse?>
            ) {
                try {
                    CommonUtility.cancelProgress()
                    SDKLogUtils.logE(
                        SDKLogUtils.TAG,
                        "AWAttendanceLogoutNetworkRepository  markUserAttendance onResponse " + response.body()?.status?.message
                    )
                    CommonUtility.applogout(context, userId, sessionExpired = false,isInoBaseCall = true)
                } catch (_: Exception) {
                }
            }
        })
    }

    fun saveUserAttendanceImage() {
        // The image is compressed to JPEG at quality 70 under the Compressor's default(300, 300)
        // constraint before upload.
        val compressedImageFile = Compressor.compressImage(context, File(data.imagePath)) {
            quality(70)                        // combine with compressor constraint
            format(Bitmap.CompressFormat.JPEG)
            default(300,300)
        }
        val stream = FileInputStream(compressedImageFile)
        // The whole compressed file is read into memory to build the multipart body.
        val bytes = IOUtils.toByteArray(stream)
        val requestBody: RequestBody =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), bytes)
        stream.close()

        // Both the form field name and the filename are "file".
        val fileToUpload: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", "file", requestBody)
        CommonUtility.showDotsProgress(context)
        awNetworkModule?.provideAWAttendanceAPI(awNetworkModule!!.provideRetrofit())?.saveNewLogoutAttendanceImage(fileToUpload)?.enqueue(object : Callback<NewSaveAttendanceResponse?> {
            override fun onFailure(call: Call<NewSaveAttendanceResponse?>, t: Throwable) {
                try {
                    CommonUtility.cancelProgress()
                    CommonUtility.applogout(context, userId, sessionExpired = false,isInoBaseCall = true)
                    SDKLogUtils.logE(
                        SDKLogUtils.TAG,
                        "AWAttendanceLogoutNetworkRepository  saveUserAttendanceImage onFailure " + t.message
                    )
                } catch (_: Exception) {
                }
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<NewSaveAttendanceResponse?>,
                response: Response<NewSaveAttendanceResponse?>
            ) {
                try {
                    CommonUtility.cancelProgress()
                    // The code is compared as a string, so only the exact text "200" passes; a
                    // null body, status or code compares false and leads to logout.
                    if (response.body()?.status?.code.equals("200")) {
                        SDKLogUtils.logE(
                            SDKLogUtils.TAG,
                            "AWAttendanceLogoutNetworkRepository  saveUserAttendanceImage onResponse " + Gson().toJson(
                                response.body()
                            )
                        )
                        if (response.body()?.result?.localStoredRequired==true){
                            try {
                                // taskId falls back to "" when it is null or empty; for example, a
                                // null taskId stores "<createdDateTime>_LOGOUT_", and a null
                                // createdDateTime is written as the text "null".
                                var taskId = ""
                                taskId = if (response.body()?.result?.taskId!=null){
                                    if (response.body()?.result?.taskId!!.isNotEmpty()){
                                        response.body()?.result?.taskId!!
                                    }else{
                                        ""
                                    }
                                }else{
                                    ""
                                }
                                var bucketName = ""
                                if (response.body()?.result?.bucketName!=null){
                                    bucketName = response.body()?.result?.bucketName!!
                                }
                                // When the bucket name is absent, "" is stored, which overwrites
                                // any earlier value.
                                PreferenceManager.putString(context, "FILE_BUCKET_NAME", bucketName)
                                PreferenceManager.putString(context,"SDK_CREATED_DATE","${response.body()?.result?.createdDateTime}_LOGOUT_$taskId")

                            // This gets a new AWNetworkModule built from context, and any
                            // exception from storing is swallowed, so marking still happens.
                            AWImageUploadAsyncRepository(context, AWNetworkModule(context),data).saveAsyncRequestInDB()
                            }catch (_:Exception){}
                            // This sits outside the inner try, so marking runs with the local path
                            // even if saving the queued request failed.
                            markUserAttendance(File(data.imagePath).toString())
                        }else{
                            // The server's fileLocation is used when the body, result and location
                            // are all present; otherwise the local path is sent.
                            if (response.body() != null && response.body()?.result != null && response.body()?.result?.fileLocation != null) {
                                markUserAttendance(response.body()!!.result!!.fileLocation!!)
                            } else {
                                markUserAttendance(File(data.imagePath).toString())
                            }
                        }
                    }else{
                        // Any code other than "200" skips marking and logs the user out directly.
                        CommonUtility.applogout(context, userId, sessionExpired = false,isInoBaseCall = true)
                    }
                } catch (_: Exception) {
                }
            }

        })
    }
}
