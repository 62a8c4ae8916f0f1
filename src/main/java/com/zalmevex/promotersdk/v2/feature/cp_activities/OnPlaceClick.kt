package com.zalmevex.promotersdk.v2.feature.cp_activities

import com.zalmevex.promotersdk.v2.model.cp_activities.PlaceRecommendationItemVO
import com.zalmevex.promotersdk.v2.model.cp_activities.PlacesSearchItemVO

/**
 * A tapped row of the places list: an autocomplete suggestion or a found place, the other null.
 */
interface OnPlaceClick {
    fun onPlaceClick(recommendation: PlaceRecommendationItemVO?, place: PlacesSearchItemVO?)
}
