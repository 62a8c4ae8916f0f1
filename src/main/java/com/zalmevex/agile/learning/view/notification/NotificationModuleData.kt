/*
 * Holds one notification entry tied to a module; @Parcelize generates the Parcelable code so it
 * can be passed in an Intent or Bundle.
 */
package com.zalmevex.agile.learning.view.notification

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable except lockSequence, and read and lockSequence both default to false.
 */
@Parcelize
data class NotificationModuleData (
    var id: String?,
    var fcmTitle: String?,
    var notificationIcon: String?,
    var createdDate: Long?,
    var fcmDescription: String?,
    var type: String?,
    var moduleId: Int?,
    var moduleName: String?,
    var description: String?,
    var progressStatus: String?,
    var thumbnail: String?,
    var activityCount: String?,
    var read: Boolean? = false,
    var lockSequence: Boolean = false ) : Parcelable {
}
