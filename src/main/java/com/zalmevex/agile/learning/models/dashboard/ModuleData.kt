package com.zalmevex.agile.learning.models.dashboard

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * this class is a data class for module data
 */
@Parcelize
data class ModuleData(
    var moduleId: Int?,
    var moduleName: String?,
    var description: String?,
    var isPrime: Boolean?,
    var courseName: String?,
    var progressStatus: String?,
    var expiryDays: String?,
    var expiryDate: String?,
    var assignmentDate: String?,
    var courseId: String?,
    var thumbnail: String?,
    var activityCount: String?,
    var lockSequence: Boolean = false) : Parcelable
