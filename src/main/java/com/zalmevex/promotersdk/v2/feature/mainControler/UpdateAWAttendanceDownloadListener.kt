package com.zalmevex.promotersdk.v2.feature.mainControler

import com.zalmevex.promotersdk.sdk.SDKLogUtils
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.v2.util.AppLocationManager
import com.downloader.OnDownloadListener
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Handles the attendance image download. It stores the built request in attendanceRequest before
 * passing it on.
 */
class UpdateAWAttendanceDownloadListener(
    private val dirPath: String,
    private val fileName: String,
    private val attendanceRequest: Ref.ObjectRef<AttendanceRequestVO?>,
    private val locationData: AppLocationManager.LocationData,
    private val version: Ref.ObjectRef<String>,
    private val mobileNumber: Ref.ObjectRef<String>,
    private val controller: MainControler,
    private val attendanceType: String,
) : OnDownloadListener {
    override fun onDownloadComplete() {
        try {
            val mediaFile = File(dirPath, fileName)
            SDKLogUtils.logE(
                SDKLogUtils.TAG,
                "updateAttendanceCallback updateAWAttendance onDownloadComplete " + mediaFile.path
            )
            // mobileNumber is passed for both trailing arguments. Altitude is read from the raw
            // location object.
            attendanceRequest.element = AttendanceRequestVO(
                false,
                mediaFile.path,
                locationData.lat.toString(),
                locationData.long.toString(),
                locationData.location.altitude.toString(),
                version.element,
                mobileNumber.element, mobileNumber.element
            )
            // The element was assigned just above, so !! holds. Any exception from this call is
            // logged by the catch.
            controller.callSaveAndMarkAttendance(attendanceRequest.element!!, attendanceType)

        } catch (ex: Exception) {
            SDKLogUtils.logE(
                SDKLogUtils.TAG,
                "updateAttendanceCallback updateAWAttendance onDownloadComplete failed " + ex.toString()
            )
        }

    }

    override fun onError(error: com.downloader.Error?) {
        try {
            // If error, its connectionException or the message is null, the log shows null.
            SDKLogUtils.logE(
                SDKLogUtils.TAG,
                "updateAttendanceCallback updateAWAttendance onError " + error?.connectionException?.message
            )
        } catch (ex: Exception) {
        }

    }
}
