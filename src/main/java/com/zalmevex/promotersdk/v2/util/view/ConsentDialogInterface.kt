/*
 * Callbacks for consent feedback, OTP confirmation and OTP resend.
 */
package com.zalmevex.promotersdk.v2.util.view

interface ConsentDialogInterface {
    fun consentPratinidhiFeedback(status: String)

    fun reSendOTP()
    fun consentOTPConfirm(otp: String)
}
