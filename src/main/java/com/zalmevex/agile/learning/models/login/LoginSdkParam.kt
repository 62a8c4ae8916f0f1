/*
 * Login request without a password, carrying an SDK client token and mobile number; isNewUser is a
 * string.
 */
package com.zalmevex.agile.learning.models.login

data class LoginSdkParam(
    val username: String,
    val grant_type: String,
    val client_id: String,
    val client_type: String,
    val isNewUser: String,
    val sdkClientToken: String,
    val sdkClient: String,
    val mobileNumber: String
)
