/*
 * Gson maps the JSON "body" array of strings into dateList, beside the fields inherited from
 * BaseResponse.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.model

import com.zalmevex.promotersdk.v2.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class LocationEditResponse(
    @field:SerializedName("body")
    var dateList: List<String>
): BaseResponse()
