/*
 * Calendar day adapter with a single selection. A click records the day in selectedDate before
 * passing it on, and loading a new day list clears it. Binding puts a grey circle behind the cell
 * that matches.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.calendar

import android.content.Context
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.v2.feature.cp_activities.DayClickListener
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CalDayVO
import com.zalmevex.promotersdk.v2.util.toggleVisibility

class CPSingleDayAdapter(
    private val context: Context,
    dayClickListener: DayClickListener,
) : CalendarDayAdapter(context,dayClickListener){
    var selectedDate: CalDayVO? = null
    override fun getCalDayList(): List<CalDayVO?>? {
        return super.getCalDayList()
    }

    override fun onDayClick(day: CalDayVO?) {
        selectedDate = day
        super.onDayClick(day)
    }

    override fun setCalDayList(dayList: List<CalDayVO?>?) {
        selectedDate = null
        super.setCalDayList(dayList)
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        super.onBindViewHolder(vh, position)
        val day: CalDayVO? = getCalDayList()!![position]
        // Only the date number is compared, so a day matches selectedDate whenever the day of
        // month is equal. With no selection, a non-null day never matches.
        if (day?.date == selectedDate?.date) {
            vh.containerL.background = context.resources.getDrawable(R.drawable.promoter_background_circle_grey)
        } else {
            vh.containerL.setBackgroundResource(0)
        }
        vh.infoIv.toggleVisibility(day?.prop != null && day.prop!!.size > 0)
    }
}
