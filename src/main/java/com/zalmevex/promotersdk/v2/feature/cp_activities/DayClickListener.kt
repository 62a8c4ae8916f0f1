/*
 * Reports a tapped calendar cell; the day may be null.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities

import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CalDayVO

interface DayClickListener {
    fun onDayClick(day: CalDayVO?)
}
