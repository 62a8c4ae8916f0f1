/*
 * Gson response whose candidates key fills placeList, a nullable list of search results.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities

import com.google.gson.annotations.SerializedName

data class PlacesSearchResponseVO
    (

    @SerializedName("candidates")
    var placeList: List<PlacesSearchItemVO>?
)
