/*
 * Keeps an activity's previous and requested status with the API reply text, its code and a
 * Bundle.
 */
package com.zalmevex.agile.learning.models.dashboard

import android.os.Bundle

data class ActivityLocalProgress(
        var previousStatus: String?,
        val requestedStatus: String? = "",
        var apiResponse: String? = "",
        var apiCode: Int? = 0,
        var bundle: Bundle,
)
