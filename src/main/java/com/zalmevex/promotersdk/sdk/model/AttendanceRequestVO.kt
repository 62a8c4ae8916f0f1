package com.zalmevex.promotersdk.sdk.model

import java.io.Serializable

/**
 * One AW attendance mark: the selfie's local path, where it was taken (as text) and who marks it.
 * Serialized as it is into the markAttendance request.
 */
data class AttendanceRequestVO(
    var isStockIn: Boolean = false,
    var imagePath: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var altitude: String? = null,
    var appVersion: String? = null,
    var loginpartnerNumberId: String? = null,
    var partnerNumber: String? = null
) : Serializable
