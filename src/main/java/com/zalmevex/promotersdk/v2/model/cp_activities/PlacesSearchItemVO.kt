/*
 * Gson-mapped search result with a name, an address and a geometry, where address is read from the
 * key formatted_address.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlacesSearchItemVO
    (
    @SerializedName("formatted_address")
    var address: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("geometry")
    var geometry: GeometryVO?
) : Serializable
