package com.zalmevex.agile.learning.models.signup

/**
 * Result data of a validated OTP: the OLM id of the mobile number's user, if it has one.
 */
data class OlmId(val olmId: String?)
