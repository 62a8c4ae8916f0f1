/*
 * Holds nullable login credentials and FCM ID, plus an SDK token, app type and app version, with
 * device details; only pwd can be reassigned.
 */
package com.zalmevex.promotersdk.v2.api.request

import com.zalmevex.promotersdk.app.commonutils.DeviceUtils

data class SDKLoginRequest(
    val userName: String?,
    var pwd: String?,
    val fcmId: String?,
    val airtelWorksSDKToken: String?,
    val airtelWorksSDKAppType: String?,
    val airtelWorksSDKAppVersion: String?,
    val deviceDetails: DeviceUtils.DeviceInfo
)
