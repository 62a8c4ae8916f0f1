/*
 * Carries one handset's product, price and spec fields as nullable strings, and is parcelable so
 * it can travel between Android components.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * The parcel code is generated from these constructor properties alone.
 */
@Parcelize
data class HandSetDetailModel(
   var id: String?,
   var productName: String?,
   var productColor: String?,
   var productModel: String?,
   var discount: String?,
   var productActualPrice: String?,
   var productOfferPrice: String?,
   var batteryPower: String?,
   var cameraDetails: String?,
   var inbuiltStorage: String?,
   var productImageurl: String?,
   var ramDetails: String?,
   var screen: String?,
   var warranty: String?
):Parcelable
