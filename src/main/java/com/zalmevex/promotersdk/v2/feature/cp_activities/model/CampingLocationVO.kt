/*
 * Mutable record of one camping location; every field has a default, so an empty instance can be
 * built and filled in.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.model

data class CampingLocationVO(
    var campingLocationName: String="",
    var campingRadius: Int=0,
    var latitude: String="",
    var locationType: String="",
    var longitude: String="",
    var proposedDate: String="",
    var proposedEndTime: String="",
    var proposedStartTime: String="",
    var campingLocationKey: String="",
    var userId: Long = 0L,
    var isEditable: Boolean = false,
    var isSelected: Boolean = false,
    var isExisting : Boolean = false
): Cloneable {

    public override fun clone(): CampingLocationVO {
        // Object.clone copies fields shallowly, but every field is a string or primitive, so the
        // copy changes independently.
        return super.clone() as CampingLocationVO
    }

}
