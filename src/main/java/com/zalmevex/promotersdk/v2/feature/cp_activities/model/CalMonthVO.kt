/*
 * Holds a year, a month and a list of days whose entries may be null.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.model

data class CalMonthVO(
    var year: Int = 1970,
    var month: Int = 0,
    var dayList: MutableList<CalDayVO?> = mutableListOf()
)
