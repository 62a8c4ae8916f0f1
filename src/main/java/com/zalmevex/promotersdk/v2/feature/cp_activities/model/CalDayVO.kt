package com.zalmevex.promotersdk.v2.feature.cp_activities.model

/**
 * One calendar cell: month is 0-based like Calendar.MONTH, day the weekday text, prop the camping
 * locations proposed for the day (null when there are none).
 */
class CalDayVO(
    var year: Int = 0,
    var month: Int = 0,
    var date: Int = 0,
    var day: String = "",
    var isSelected: Boolean = false,
    var prop: ArrayList<CampingLocationVO>? = null
)
