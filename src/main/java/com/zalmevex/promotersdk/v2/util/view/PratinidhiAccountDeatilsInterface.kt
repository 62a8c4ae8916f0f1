/*
 * Callbacks that receive an entered OTP or a resend request.
 */
package com.zalmevex.promotersdk.v2.util.view

interface PratinidhiAccountDeatilsInterface {
    fun cPAccountDetails(otp:String)
    fun cPADetailsReSendOTP()
}
