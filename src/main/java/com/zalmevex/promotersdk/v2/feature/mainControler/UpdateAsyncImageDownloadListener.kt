/*
 * Handles the end of an image download for asynchronous attendance upload. On success it builds an
 * AttendanceRequestVO from the downloaded file path and the location, stores it in the shared
 * attendanceRequest box and passes it to the controller for upload. On failure it only logs.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import com.zalmevex.promotersdk.sdk.SDKLogUtils
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.v2.util.AppLocationManager
import com.downloader.OnDownloadListener
import java.io.File
import kotlin.jvm.internal.Ref

class UpdateAsyncImageDownloadListener(
    private val fileDir: String,
    private val fileName: String,
    private val attendanceRequest: Ref.ObjectRef<AttendanceRequestVO?>,
    private val locationData: AppLocationManager.LocationData,
    private val controller: MainControler,
) : OnDownloadListener {
    override fun onDownloadComplete() {
        try {
            // The path joins fileDir and fileName, and the file is not checked before use.
            val mediaFile = File(fileDir, fileName)
            SDKLogUtils.logE(
                SDKLogUtils.TAG,
                "updateAsyncImage onDownloadComplete " + mediaFile.path
            )
            // Uses the five-argument form, with no version or mobile number, unlike the attendance
            // listeners.
            attendanceRequest.element = AttendanceRequestVO(
                false,
                mediaFile.path,
                locationData.lat.toString(),
                locationData.long.toString(),
                locationData.location.altitude.toString()
            )
            // The element was set just above, so !! holds. Exceptions from the upload are
            // logged by the catch.
            controller.uploadAsyncMarkAttendance(attendanceRequest.element!!)

        } catch (ex: Exception) {
            // A failure while building or uploading is logged by its message only, and no retry
            // follows.
            SDKLogUtils.logE(
                SDKLogUtils.TAG,
                "updateAsyncImage upload failed " + ex.message
            )
        }
    }

    override fun onError(error: com.downloader.Error?) {
        try {
            // A null error, exception or message is logged as null.
            SDKLogUtils.logE(
                SDKLogUtils.TAG,
                "updateAsyncImage onError " + error?.connectionException?.message
            )
        } catch (ex: Exception) {
            // Reached only if logging the error itself throws.
            SDKLogUtils.logE(
                SDKLogUtils.TAG,
                "updateAsyncImage onError " + ex.message
            )
        }
    }
}
