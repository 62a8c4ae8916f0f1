/*
 * Request body pairing a mobile number with the OTP to check.
 */
package com.zalmevex.agile.learning.models.signup

data class ValidateOtp(val mobileNumber:String,val otp:String)
