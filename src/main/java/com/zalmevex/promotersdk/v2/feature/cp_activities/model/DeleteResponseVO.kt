/*
 * Gson reads the JSON "body" string into msg, beside the fields inherited from BaseResponse.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.model

import com.zalmevex.promotersdk.v2.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class DeleteResponseVO(
    @field:SerializedName("body")
    var msg: String
): BaseResponse()
