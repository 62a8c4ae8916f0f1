/*
 * Gson model of four progress amounts by status, plus their truncated sum as a total.
 */
package com.zalmevex.agile.learning.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PerformanceProgress(
        @Expose
        @SerializedName("IN_PROGRESS")
        val inProgress:Float,
        @Expose
        @SerializedName("COMPLETED")
        val completed:Float,
        @Expose
        @SerializedName("NOT_STARTED")
        val notStarted:Float,
        @Expose
        @SerializedName("EXPIRED")
        val expired:Float
){
    // Lazily computed from the four parts when still unset
    var totalProgress:Int=0
    get() {
        // Zero also marks the total as unset, so a sum that truncates to 0, such as 0.4, is
        // recomputed on every read, while 1.5 plus 2.6 gives 4.
        if(field==0){
            field = (inProgress+completed+notStarted+expired).toInt()
        }
        return field
    }
}
