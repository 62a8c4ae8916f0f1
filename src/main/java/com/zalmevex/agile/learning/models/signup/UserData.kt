/*
 * Sign-up form fields, from user id through OTP, held together.
 */
package com.zalmevex.agile.learning.models.signup

data class UserData(
    val userId: String,
    val password: String,
    val confirmPassword: String,
    val mobileNumber: String,
    val otp: String
)
