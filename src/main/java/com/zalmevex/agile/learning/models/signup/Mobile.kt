/*
 * Request body pairing a mobile number with the OTP flow name.
 */
package com.zalmevex.agile.learning.models.signup

data class Mobile(val mobileNumber: String,val otpFlow : String)
