/*
 * Parcelable holder, every field nullable, for a handset offer's pitch, skip reasons, three title
 * strings, smartphone details and a 2G SIM flag.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HandSetResponse(
    var OfferPitch: String?,
    var skipReasons: List<String>?,
    var twoGHandSetTiteString1: String?,
    var twoGHandSetTiteString2: String?,
    var twoGHandSetTiteString3: String?,
    var smartPhonesDetails: List<HandSetDetailModel>?,
    var twoGSimCategory: Boolean?
) : Parcelable
