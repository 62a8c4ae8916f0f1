/*
 * Carries a Float latitude and longitude plus an optional image path; appLogout is false unless
 * passed.
 */
package com.zalmevex.promotersdk.sdk.model

data class UserAttendanceRequest(
    val latitude: Float,
    val longitude: Float,
    var imagePath: String?,
    var appLogout: Boolean=false
)
