/*
 * Each update copies the four file fields of a SaveAttendanceResponse onto this object,
 * overwriting earlier values; before the first update all four are null.
 */
package com.zalmevex.promotersdk.sdk.model

import com.zalmevex.promotersdk.v2.base.BaseDisplayData

/**
 * The saved attendance image as the screen needs it.
 */
class AWSaveAttendanceDisplay : BaseDisplayData<SaveAttendanceResponse>() {

    var fileID: String? = null
    var fileName: String? = null
    var fileLocation: String? = null
    var fileSize: Long? = null

    override fun update(data: SaveAttendanceResponse) {
        fileID = data.fileID
        fileName = data.fileName
        fileLocation = data.fileLocation
        fileSize = data.fileSize
    }
}
