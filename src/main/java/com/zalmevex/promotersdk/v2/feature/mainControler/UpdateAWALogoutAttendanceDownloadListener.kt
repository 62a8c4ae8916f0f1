/*
 * Handles the end of an image download in the logout attendance flow. When the download finishes,
 * the listener hides the progress bar and builds an AttendanceRequestVO from the saved file and
 * the captured location. It stores that request in the shared attendanceRequest box, where the
 * caller can see it, and submits it through the controller with the given attendance type. When
 * the download fails, it hides the progress bar, shows a toast and logs the user out. Both
 * callbacks catch any exception and only log it.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import android.util.Log
import android.view.View
import android.widget.Toast
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.databinding.PromoterActivityMainControlerBinding
import com.zalmevex.promotersdk.sdk.SDKLogUtils
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.v2.util.AppLocationManager
import com.downloader.OnDownloadListener
import java.io.File
import kotlin.jvm.internal.Ref

class UpdateAWALogoutAttendanceDownloadListener(
    private val controller: MainControler,
    private val dirPath: String,
    private val fileName: String,
    private val attendanceRequest: Ref.ObjectRef<AttendanceRequestVO>,
    private val locationData: AppLocationManager.LocationData,
    private val version: Ref.ObjectRef<String>,
    private val mobileNumber: Ref.ObjectRef<String>,
    private val attendanceType: String,
) : OnDownloadListener {
    override fun onDownloadComplete() {
        try {
            (controller.binding as PromoterActivityMainControlerBinding).promoterAppBarView.mainProgressBar.visibility =
                View.GONE
            SDKLogUtils.logE(
                SDKLogUtils.TAG,
                "updateAWALogoutAttendance Download onDownloadComplete 6 "
            )

            // The path is formed from dirPath and fileName as given, and the file is not checked
            // for existence here.
            val mediaFile = File(dirPath, fileName)
            // mobileNumber fills both trailing arguments. Altitude comes from
            // locationData.location, while latitude and longitude come from LocationData itself.
            attendanceRequest.element = AttendanceRequestVO(
                false,
                mediaFile.path,
                locationData.lat.toString(),
                locationData.long.toString(),
                locationData.location.altitude.toString(),
                version.element,
                mobileNumber.element,
                mobileNumber.element
            )
            // Runs only after the request is stored, so the Ref and the submitted request are the
            // same object.
            controller.callLogoutAWMarkAttendance(
                attendanceRequest.element,
                attendanceType
            )

        } catch (ex: Exception) {
            (controller.binding as PromoterActivityMainControlerBinding).promoterAppBarView.mainProgressBar.visibility =
                View.GONE
            Log.e("errorsException", "22 " + ex.localizedMessage)
        }

    }

    override fun onError(error: com.downloader.Error?) {
        try {
            (controller.binding as PromoterActivityMainControlerBinding).promoterAppBarView.mainProgressBar.visibility =
                View.GONE
            Toast.makeText(
                controller,
                "Error Downloading Image", Toast.LENGTH_LONG
            ).show()
            // mLoginVo!! throws when no login is held, and the catch then hides the bar again and
            // skips the log line below.
            CommonUtility.applogout(
                controller,
                controller.mLoginVo!!.userDetail.userID,
                false, true
            )
            // Runs after logout, so a failing logout leaves this line unwritten.
            SDKLogUtils.logE(
                SDKLogUtils.TAG,
                "updateAWALogoutAttendance Download onError 5 " + error?.connectionException?.message
            )
        } catch (ex: Exception) {
            (controller.binding as PromoterActivityMainControlerBinding).promoterAppBarView.mainProgressBar.visibility =
                View.GONE
            Log.e("errorsException", "11 " + ex.localizedMessage)
        }

    }
}
