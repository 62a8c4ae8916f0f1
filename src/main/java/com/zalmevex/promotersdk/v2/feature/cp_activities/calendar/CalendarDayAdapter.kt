/*
 * Base RecyclerView adapter for a month grid of days. The list may contain null entries, which
 * render as hidden cells, and a null list gives zero items. A tap on a cell's container is checked
 * against the current list and sent through onDayClick, which subclasses override before the click
 * reaches the DayClickListener. Binding sets the date text, black for today and later days and
 * grey for earlier ones.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.calendar

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.v2.feature.cp_activities.DayClickListener
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CalDayVO
import com.zalmevex.promotersdk.v2.util.getPresentDay
import com.zalmevex.promotersdk.v2.util.toggleVisibility
import java.util.Calendar

abstract class CalendarDayAdapter(
    private val context: Context,
    private val dayClickListener: DayClickListener,
) : RecyclerView.Adapter<CalendarDayAdapter.VH>() {
    private var calDayList: List<CalDayVO?>? = null

    var selectedDays: List<CalDayVO?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Today is read once, when the adapter is built, and is used for every later bind.
     */
    private val present: CalDayVO = Calendar.getInstance().getPresentDay()


    open fun getCalDayList(): List<CalDayVO?>? {
        return calDayList
    }

    override fun getItemCount(): Int {
        return if (getCalDayList() == null) {
            0
        } else getCalDayList()!!.size
    }

    open fun onDayClick(day: CalDayVO?) {
        dayClickListener.onDayClick(day)
    }

    /**
     * Replacing the list refreshes every cell, and subclasses override this to reset their own
     * state first.
     */
    open fun setCalDayList(value: List<CalDayVO?>?) {
        calDayList = value
        notifyDataSetChanged()
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var containerL: ConstraintLayout
        var dateTv: TextView
        var infoIv: ImageView
        private fun onContainerClick(adapter: CalendarDayAdapter, vh: VH, v: View?) {
            val dayList: List<CalDayVO?>? = getCalDayList()
            // adapterPosition is negative when the holder has no bound position, and the list may
            // have shrunk since binding, so both bounds are checked before indexing.
            if (dayList != null && vh.adapterPosition >= 0
                && vh.adapterPosition < dayList.size
            ) onDayClick(dayList[vh.adapterPosition])
        }

        init {
            containerL = itemView.findViewById(R.id.l_container)
            dateTv = itemView.findViewById(R.id.tv_date)
            infoIv = itemView.findViewById(R.id.iv_info)
            containerL.setOnClickListener { v -> onContainerClick(this@CalendarDayAdapter, this, v) }
        }
    }


    override fun onBindViewHolder(vh: VH, position: Int) {
        // getItemCount returns zero for a null list, so this line only runs when a list is
        // present.
        val day: CalDayVO? = getCalDayList()!![position]
        vh.containerL.toggleVisibility(day != null)
        if (day == null) return
        val date: String = day.date.toString()
        val spannableString = SpannableString(date)
        var isFutureDay = false
        // A day counts as future unless all three checks hold. With today in month 5 on date 10 of
        // the same year, month 5 date 9 is grey, while month 5 date 10 and month 6 date 1 are
        // black.
        if (!(day.year <= present.year && day.month <= present.month &&
                    day.date < present.date)
        ) isFutureDay = true
        // Past days are greyed out
        spannableString.setSpan(
            ForegroundColorSpan(
                context.resources.getColor(
                    if (isFutureDay) R.color.promoter_black else R.color.promoter_greyed_out,
                )
            ),
            0,
            date.length,
            0
        )
        vh.dateTv.text = spannableString
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): VH {
        val view: View =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.promoter_row_calendar_day, viewGroup, false)
        return VH(view)
    }
}
