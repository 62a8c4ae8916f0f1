/*
 * Retrofit declarations for place lookups. They return a plain Call rather than an Observable, so
 * the caller must run execute or enqueue itself.
 */
package com.zalmevex.promotersdk.v2.api.api

import com.zalmevex.promotersdk.v2.model.cp_activities.PlaceRecommendationResponseVO
import com.zalmevex.promotersdk.v2.model.cp_activities.PlacesSearchResponseVO

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PlacesSearchAPI {

    //GET /maps/api/place/findplacefromtext/output?parameters
    //GET /maps/api/place/autocomplete/output?parameters

    @GET("maps/api/place/findplacefromtext/json")
    fun searchForPlace(@QueryMap queryMap: HashMap<String, String>): Call<PlacesSearchResponseVO>

    /**
     * As with searchForPlace, every parameter comes from the map, in HashMap iteration order.
     */
    @GET("maps/api/place/autocomplete/json")
    fun autoCompletePlace(@QueryMap queryMap: HashMap<String, String>): Call<PlaceRecommendationResponseVO>
}
