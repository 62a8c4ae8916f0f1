/*
 * Calendar extensions that build data for a month-grid view: today's date, seven weekday initials
 * starting on Sunday, and a map of consecutive months. Each month's day list is padded so that its
 * first day lands under its weekday column.
 */
package com.zalmevex.promotersdk.v2.util

import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CalDayVO
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CalMonthVO

import java.util.Calendar
import java.util.HashMap

fun Calendar.getMonthStringValue(monthId: Int): String {
    return "MONTH"
}

fun Calendar.getPresentDay(): CalDayVO {
    val today = CalDayVO()
    today.year = get(Calendar.YEAR)
    today.month = get(Calendar.MONTH)
    today.date = get(Calendar.DAY_OF_MONTH)
    return today
}

fun Calendar.getWeekDays(): MutableList<CalDayVO> {
    val dayList : MutableList<CalDayVO> = mutableListOf()
    val sun = CalDayVO()
    sun.day = "S"
    dayList.add(sun)
    val mon = CalDayVO()
    mon.day = "M"
    dayList.add(mon)
    val tue = CalDayVO()
    tue.day = "T"
    dayList.add(tue)
    val wed = CalDayVO()
    wed.day = "W"
    dayList.add(wed)
    val thurs = CalDayVO()
    thurs.day = "T"
    dayList.add(thurs)
    val fri = CalDayVO()
    fri.day = "F"
    dayList.add(fri)
    val sat = CalDayVO()
    sat.day = "S"
    dayList.add(sat)
    return dayList
}

/**
 * Starts at the receiver's current month and moves the receiver forward, leaving it on day 1 of
 * the month after the last one built; starting in March with 2 yields March and April and ends on
 * May 1. Keys are month indexes alone, so past twelve months a later month replaces an earlier
 * one.
 */
fun Calendar.getMonths(requireNumberOfMonths: Int): HashMap<Int, CalMonthVO> {
    val months: HashMap<Int, CalMonthVO> = hashMapOf()
    // at least one month is always built
    var monthsLeft = requireNumberOfMonths
    do {
        val monthVO = CalMonthVO()
        monthVO.month = get(Calendar.MONTH)
        monthVO.year = get(Calendar.YEAR)
        val days = getActualMaximum(Calendar.DATE)
        val dayList = arrayListOf<CalDayVO?>()
        set(Calendar.DATE, 1)
        // DAY_OF_WEEK counts Sunday as 1, so a month starting on Wednesday (4) gets three null
        // cells.
        for (i1 in 1 until get(Calendar.DAY_OF_WEEK)) {
            dayList.add(null)
        }
        for (i1 in 1 .. days) {
            val calDayVO = CalDayVO()
            calDayVO.year = get(Calendar.YEAR)
            calDayVO.month = get(Calendar.MONTH)
            calDayVO.date = i1
            set(Calendar.DATE, i1)
            // Holds the weekday number as text, not the letters from getWeekDays.
            calDayVO.day = get(Calendar.DAY_OF_WEEK).toString()
            dayList.add(calDayVO)
        }
        set(Calendar.DATE, 1)
        monthVO.dayList  = dayList
        months[monthVO.month] = monthVO
        add(Calendar.MONTH, 1)
    } while (--monthsLeft > 0)
    return months
}
