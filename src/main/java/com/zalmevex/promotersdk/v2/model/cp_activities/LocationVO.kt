/*
 * Gson-mapped latitude and longitude pair, both kept as nullable strings rather than numbers.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LocationVO
    (

    @SerializedName("lat")
    var lat: String?,

    @SerializedName("lng")
    var lng: String?
) : Serializable
