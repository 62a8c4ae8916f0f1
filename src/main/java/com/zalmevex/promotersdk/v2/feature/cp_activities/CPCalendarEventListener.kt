/*
 * Month navigation callbacks of the CP activity calendar.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities

interface CPCalendarEventListener {
    fun onNextMonthClick()
    fun onPreviousMonthClick()
}
