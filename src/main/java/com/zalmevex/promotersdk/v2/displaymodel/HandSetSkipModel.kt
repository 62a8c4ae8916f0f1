/*
 * Parcelable pair of a nullable radio-button flag and a skip reason string.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HandSetSkipModel(
    var radioButton: Boolean?,
    var skipReasons: String?,
) : Parcelable
