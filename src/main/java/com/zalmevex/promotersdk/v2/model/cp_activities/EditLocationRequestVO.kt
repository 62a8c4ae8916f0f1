/*
 * Gson request body for a location edit, carrying the camping keys, dates, operation type and the
 * new location.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities

import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CampingLocationRequestVO
import com.google.gson.annotations.SerializedName

/**
 * Property location is read and written under the JSON key userCampingLocationVO, not location.
 */
data class EditLocationRequestVO(
    @SerializedName("campingKeys")
    var campingKeys: List<String>? = null,
    @SerializedName("dates")
    var dates: List<String>? = null,
    @SerializedName("operationType")
    var operationType: String = "",
    @SerializedName("userCampingLocationVO")
    var location: CampingLocationRequestVO? = null
)
