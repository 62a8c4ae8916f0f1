/*
 * Carries a camping location's name, radius, coordinates as strings, type, proposed times and user
 * id.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.model

data class CampingLocationRequestVO(
    var campingLocationName: String = "",
    var campingRadius: Int = 0,
    var latitude: String = "",
    var locationType: String = "",
    var longitude: String = "",
    @Transient var proposedDate: String = "",
    var proposedEndTime: String? = null,
    var proposedStartTime: String? = null,
    @Transient var campingLocationKey: String = "",
    var userId: Long = 0,
    @Transient var isEditable: Boolean = false,
    @Transient var isSelected: Boolean = false,
    @Transient var isExisting: Boolean = false
)
