/*
 * Holds a consent status and message after an update, made parcelable through @Parcelize.
 */
package com.zalmevex.promotersdk.app.vo

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CPFUpdateResponseVO(
        val consentStatus: String,
        val consentMessage: String):Parcelable
