/*
 * Carries an offer pitch, three title strings, smartphone details, skip reasons and a flag as one
 * Parcelable value.
 */
package com.zalmevex.promotersdk.app.vo

import android.os.Parcelable
import com.zalmevex.promotersdk.v2.displaymodel.HandSetDetailModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HandsetResponseVo(
    var OfferPitch: String?,
    var twoGHandSetTiteString1: String?,
    var twoGHandSetTiteString2: String?,
    var twoGHandSetTiteString3: String?,
    var smartPhonesDetails: List<HandSetDetailModel>?,
    var skipReasons: List<String>?,
    var twoGSimCategory: Boolean
) : Parcelable
