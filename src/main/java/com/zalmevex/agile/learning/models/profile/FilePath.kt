/*
 * Gson fills links from the JSON key "_links", then reaches href through MediaPath.self.
 */
package com.zalmevex.agile.learning.models.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilePath(
    @Expose @SerializedName(value = "name")
    var name: String,
    @Expose @SerializedName(value = "_links")
    val links: MediaPath
)
