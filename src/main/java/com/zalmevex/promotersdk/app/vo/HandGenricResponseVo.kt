/*
 * Pairs a nullable code and description, both mutable vars, made parcelable via @Parcelize.
 */
package com.zalmevex.promotersdk.app.vo

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HandGenricResponseVo (
        var code: String?,
        var description: String?
): Parcelable
