package com.zalmevex.promotersdk.sdk

/**
 * The host's user and app details an SDK sign-in is made with; saved to preferences once the
 * sign-in succeeds.
 */
data class PromoterLoginDataModel(
    var firebaseToken: String,
    var appToken: String,
    var mobileNumber: String,
    var appType: String,
    var appVersion: String
)
