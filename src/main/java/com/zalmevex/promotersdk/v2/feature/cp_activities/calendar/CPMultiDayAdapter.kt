/*
 * Calendar day adapter for picking several days. It refuses clicks on days it treats as past, and
 * it rebinds the grid before passing a click on. Each day whose own isSelected flag is set gets a
 * green circle.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.calendar

import android.content.Context
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.v2.feature.cp_activities.DayClickListener
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CalDayVO
import com.zalmevex.promotersdk.v2.util.getPresentDay
import com.zalmevex.promotersdk.v2.util.toggleVisibility
import java.util.Calendar

class CPMultiDayAdapter(context: Context, dayClickListener: DayClickListener) : CalendarDayAdapter(context,dayClickListener) {
    private val present: CalDayVO = Calendar.getInstance().getPresentDay()
    var context: Context = context

    override fun onDayClick(day: CalDayVO?) {
        if (day == null) {
            return
        }
        // Each field is compared on its own. A click passes when the year or the month is above
        // today's, or when the date number is at least today's.
        if ((day.year > present.year || day.month > present.month
                    || day.date >= present.date)
        ) {
            notifyDataSetChanged()
            super.onDayClick(day)
        }
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        // The base bind runs first to set the text and colour. After that, the background is
        // either set or cleared, because recycled holders may still carry a circle from an earlier
        // day.
        super.onBindViewHolder(vh, position)
        val day: CalDayVO? = getCalDayList()!![position]
        if (day != null && day.isSelected) {
            vh.containerL.background = context.resources.getDrawable(R.drawable.promoter_background_circle_green)
        } else {
            vh.containerL.setBackgroundResource(0)
        }
        vh.infoIv.toggleVisibility(day?.prop != null && day.prop!!.size > 0)
    }
}
