/*
 * Describes one learning activity, made Parcelable by @Parcelize so it can be put in a Bundle, and
 * ordered by sequence number when sorted.
 */
package com.zalmevex.agile.learning.models.dashboard

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ActivityData(
        var sequenceNumber: Int,
        var activityId: Int,
        var activityTime: Int,
        var activityName: String,
        var activityType: String,
        var mandatoryWithTiming: Boolean,
        var activityFilePath: String,
        var audioVideoLastSeek: String?,
        var activityFileFormat :String?,
        var activityProgressStatus : String?
) : Parcelable, Comparable<ActivityData> {

    /**
     * Sorts ascending: sequence 2 against 5 gives a negative result, so 2 comes first; equal
     * numbers tie.
     */
    override fun compareTo(other: ActivityData): Int {
        return sequenceNumber.compareTo(other.sequenceNumber)
    }

}
