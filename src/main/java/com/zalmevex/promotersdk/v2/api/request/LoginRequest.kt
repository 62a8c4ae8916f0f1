/*
 * Holds nullable login credentials, FCM ID and access token with device details; only pwd can be
 * reassigned.
 */
package com.zalmevex.promotersdk.v2.api.request

import com.zalmevex.promotersdk.app.commonutils.DeviceUtils

data class LoginRequest(
    val userName: String?,
    var pwd: String?,
    val fcmId: String?,
    val accessToken: String?,
    val deviceDetails: DeviceUtils.DeviceInfo
)
