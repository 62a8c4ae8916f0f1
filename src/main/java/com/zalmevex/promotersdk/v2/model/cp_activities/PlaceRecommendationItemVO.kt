/*
 * Single recommendation entry read by Gson, keeping only its description text.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlaceRecommendationItemVO
    (

    @SerializedName("description")
    var description: String?
) : Serializable
