/*
 * Immutable, non-null mobile number, password, OTP and IMEI for a password update.
 */
package com.zalmevex.promotersdk.v2.api.request

data class UpdatePasswordRequest(
    val mobileNumber: String,
    val password: String,
    val otp: String,
    val imeiNumber: String,
)
