/*
 * Holds a CPA status response whose six fields are all non-null; @Parcelize generates its
 * Parcelable implementation so instances can be passed through Intents or Bundles.
 */
package com.zalmevex.promotersdk.app.vo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CPAStatusResponseVO(val userId: String,
                              val accountNumber: String,
                              val beneficiaryName: String,
                              val cpatitle: String,
                              val cpamessage: String,
                              val ifscCode: String): Parcelable
