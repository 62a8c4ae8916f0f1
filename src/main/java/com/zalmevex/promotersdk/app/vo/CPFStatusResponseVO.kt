/*
 * Holds a consent status with title, terms and message text and an account number, all as non-null
 * strings.
 */
package com.zalmevex.promotersdk.app.vo

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CPFStatusResponseVO(
        val consentStatus: String,
        val messageTitle: String,
        val termsAndCondition: String,
        val consentMessage: String,
        val consentOTPTitle: String,
        val cpaPopupTitle: String,
        val cpAccountNumber: String,
        val cpaOTPPopupTitle: String,
        val showConsent: String
                        ):Parcelable
