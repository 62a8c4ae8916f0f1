/*
 * Holds app version and ping settings taken from an AppVersionDetail. Each call to update
 * overwrites every field from the given detail, so the fields reflect only the latest one, and all
 * of them are null before the first update.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.AppVersionDetail
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class AppDetailDisplay : BaseDisplayData<AppVersionDetail>() {
    /**
     * These fields have private setters, so only code in this class, here update, can change them.
     */
    var appUrl: String? = null
        private set
    var appVersion: String? = null
        private set
    var appSignkey: String? = null
        private set
    var checkAttendanceInRange: Boolean? = null
        private set
    var checkGps: Boolean? = null
        private set
    var pingUploadIntervalInMillis: Long? = null
        private set
    var pingCaptureIntervalInMillis: Long? = null
        private set
    var pingUploadLimit: Int? = null
        private set
    /**
     * Unlike the fields above, pingOff has a public setter, so callers can change it between
     * updates, and the next update replaces whatever they set.
     */
    var pingOff: Boolean?=null

    override fun update(t: AppVersionDetail) {
        appUrl = t.appUrl
        appVersion = t.appVersion
        appSignkey = t.appSignkey
        checkAttendanceInRange = t.checkAttendanceInRange
        checkGps = t.checkGps
        pingUploadIntervalInMillis = t.pingUploadIntervalInMillis
        pingCaptureIntervalInMillis = t.pingCaptureIntervalInMillis
        pingUploadLimit = t.pingUploadLimit
        pingOff = t.pingOff
    }

}
