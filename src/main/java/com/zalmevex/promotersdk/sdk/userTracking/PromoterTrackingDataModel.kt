package com.zalmevex.promotersdk.sdk.userTracking

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One location of an AW user, as the tracking socket and the tracking API take it.
 */
data class PromoterTrackingDataModel(
    @SerializedName("xuid")
    private val xuid: String?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("accuracy")
    val accuracy: Float,
    @SerializedName("capturedAt")
    val capturedAt: Long
) {
    fun getXuidValue(): String? = xuid

    fun toJson(): String = Gson().toJson(this)
}
