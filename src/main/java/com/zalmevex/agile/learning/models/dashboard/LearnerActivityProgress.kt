/*
 * Holds an activity's progress record for Gson, with each JSON key matching its Kotlin property
 * name.
 */
package com.zalmevex.agile.learning.models.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three properties are read-only and have no defaults, so Kotlin callers must supply every
 * value.
 */
data class LearnerActivityProgress(
    @SerializedName("activityId")
    @Expose
    val activityId: Int,

    @SerializedName("audioVideoLastSeek")
    @Expose
    val audioVideoLastSeek: Int,

    @SerializedName("activityProgressStatus")
    @Expose
    val activityProgressStatus: String
)
