/*
 * Describes a saved file; all four fields default to null, and only fileSize can be reassigned.
 */
package com.zalmevex.promotersdk.sdk.model

data class SaveAttendanceResponse(
        val fileID: String?= null,
        val fileName: String?= null,
        val fileLocation: String?= null,
        var fileSize: Long?= null
)
