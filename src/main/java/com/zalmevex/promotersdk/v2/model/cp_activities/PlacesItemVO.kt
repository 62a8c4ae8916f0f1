/*
 * Pairs a search result with a recommendation under the JSON keys placeDescription and
 * placeRecommendation, and either side may be null.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities

import com.google.gson.annotations.SerializedName

data class PlacesItemVO(
    @SerializedName("placeDescription")
    var placesSearchItemVO: PlacesSearchItemVO?,

    @SerializedName("placeRecommendation")
    var placeRecommendationItemVO: PlaceRecommendationItemVO?
)
