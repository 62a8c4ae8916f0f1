/*
 * Gson-mapped wrapper that holds a place's coordinates under the JSON key location.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GeometryVO(

    @SerializedName("location")
    var location: LocationVO?
) : Serializable
