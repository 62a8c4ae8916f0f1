/*
 * Turns the gap between two millisecond timestamps into relative text in seconds, minutes or
 * hours, or into a formatted date once the gap reaches a day.
 */
package com.zalmevex.agile.learning.util

import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

class TimeAgoLib {
    companion object{
        var second: Int = 1000
        var minute: Int = 60
        var hour: Int = 60 * 60
        var day: Int = hour * 24
        val secAgo = " seconds ago"
        val minAgo = " minute ago"
        val hoursAgo = " hour ago"

        fun DateDifference(fromDate: Long, currentDate: Long): String? {

            val diff = currentDate - fromDate
            // Converts milliseconds to whole seconds, and abs drops the sign. For example, a diff
            // of 7,200,000 ms gives 7200 s, which fails the seconds and minutes tests and yields
            // "2 hour ago".
            var since = (diff / second).toInt()
            val absSince = abs(since)
            val text: String? = if (absSince < minute) {
                absSince.toString() + secAgo
            } else if (absSince / hour < 1) {
                (absSince / minute).toString() + minAgo
            } else if (absSince / day < 1) {
                (absSince / hour).toString() + hoursAgo
            } else {
                // Formats fromDate with the default locale and time zone, using a 12-hour clock
                // and an AM/PM marker.
                val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm aaa")
                val resultdate = Date(fromDate)
                sdf.format(resultdate)
            }
            return text
        }
    }
}
