/*
 * Bundles user, customer number, IMEI and product id into one request.
 */
package com.zalmevex.promotersdk.app.vo

data class SubmitQRDetailRequest(
    var userId:String?,
    var custMsisdn:String?,
    var imeiNumber:String?,
    var productId:String?)
