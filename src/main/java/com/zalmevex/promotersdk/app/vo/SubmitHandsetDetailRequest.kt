/*
 * Carries a handset's specs, pricing, image and colour with user and customer identifiers as one
 * request value.
 */
package com.zalmevex.promotersdk.app.vo

/**
 * All properties are nullable mutable Strings, prices and discount included.
 */
data class SubmitHandsetDetailRequest(
    var id: String?,
    var userId:String?,
    var custMsisdn:String?,
    var batteryPower:String?,
    var cameraDetails:String?,
    var discount:String?,
    var inbuiltStorage:String?,
    var productActualPrice:String?,
    var productImageurl:String?,
    var productName:String?,
    var productOfferPrice:String?,
    var ramDetails:String?,
    var screen:String?,
    var warranty:String?,
    var productModel:String?,
    var productColor:String?)
