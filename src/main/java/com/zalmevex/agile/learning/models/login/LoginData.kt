/*
 * Login reply; tokenData has no annotation, so under Gson's default naming its JSON key is the
 * field name itself.
 */
package com.zalmevex.agile.learning.models.login

import com.google.gson.annotations.SerializedName

data class LoginData(
    var tokenData: TokenData,
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("token_type")
    var tokenType: String
)
