package com.zalmevex.airtelwork.task.attendance

import androidx.viewpager2.widget.ViewPager2
import com.zalmevex.airtelwork.task.attendance.ViewAttendanceFragment.ScreenSlidePagerAdapter

/**
 * Calendar page change callback
 * this is fired once user changes the page for calendar
 * @property adapter its the viewpager adapter
 * @property fragment it refers to ViewAttendanceFragment's instance
 */
class CalendarPageChangeCallback(
  private val adapter: ScreenSlidePagerAdapter,
  private val fragment: ViewAttendanceFragment
) : ViewPager2.OnPageChangeCallback() {
  override fun onPageSelected(position: Int) {
    super.onPageSelected(position)
    // get the start date and end date
    val startDate = adapter.data[position]?.attendanceStartDate
    val endDate = adapter.data[position]?.attendanceEndDate

    // check whether we need previous month data or next month data
    if (position == 0) {
      fragment.getFurtherCalendarData(startDate, true)
    } else if (position == adapter.data.size - 1) {
      fragment.getFurtherCalendarData(endDate, false)
    }

    // send the data for further process like setting current header
    fragment.setMonthHeader(startDate)
    fragment.setMonthlyStats(position)
  }
}
