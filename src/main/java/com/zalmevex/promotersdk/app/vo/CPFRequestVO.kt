/*
 * Holds a user id and status for a request; mobile number, OTP and IMEI are optional and default
 * to null.
 */
package com.zalmevex.promotersdk.app.vo

data class CPFRequestVO(val userId: String,
                        val status: String,
                        val mobileNumber: String? = null,
                        val otp: String? = null,
                        val imeiNumber: String? = null)
