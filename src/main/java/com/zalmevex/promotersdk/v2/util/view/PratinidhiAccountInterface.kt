/*
 * Callbacks for OTP resend by phone number, bank consent update and feedback.
 */
package com.zalmevex.promotersdk.v2.util.view

interface PratinidhiAccountInterface {
    fun reCPASendOTP(phoneNumber: String)
    fun updateBankConsent()
    fun cPAccountFeedback(otp: String, name: String, number: String)


}
