/*
 * Gson response whose predictions key fills a nullable list of PlaceRecommendationItemVO entries.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlaceRecommendationResponseVO
    (

    @SerializedName("predictions")
    var predictions: List<PlaceRecommendationItemVO>?
) : Serializable
