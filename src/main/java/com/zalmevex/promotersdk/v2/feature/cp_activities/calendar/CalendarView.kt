/*
 * A calendar widget that shows one month at a time, with a seven-column weekday header and a
 * seven-column grid of days, and lets the user step through a fixed window of months. monthList
 * maps a month number to its CalMonthVO, and currentSelectedMonth is the key shown.
 * currentMonthPos counts steps from the first month, and the click handlers move both values
 * together. After each step, setNavigationState updates the arrows, onBindCurrentMonth rebinds the
 * title and days, and the click is forwarded to calendarEventListener.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.calendar

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.promotersdk.app.databinding.PromoterLayoutCalendarViewBinding
import com.zalmevex.promotersdk.v2.feature.cp_activities.CPCalendarEventListener
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CalMonthVO
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.MonthEnum
import com.zalmevex.promotersdk.v2.util.getMonths
import com.zalmevex.promotersdk.v2.util.getWeekDays
import com.zalmevex.promotersdk.v2.util.notNull
import com.zalmevex.promotersdk.v2.util.toggleVisibility
import java.util.Calendar

class CalendarView : ConstraintLayout, CPCalendarEventListener {
    private lateinit var weekAdapter: CalendarWeekAdapter
    private lateinit var binding: PromoterLayoutCalendarViewBinding
    val calendar = Calendar.getInstance()
    /**
     * Assigning a new count rebuilds monthList, and monthList's setter puts the position back to
     * zero.
     */
    var requiredMonths = 2
        set(value) {
            field = value
            monthList = calendar.getMonths(value)
            onBindCurrentMonth()
            setNavigationState()
        }
    /**
     * Any change, including the clamp in setNavigationState, redraws the day grid if an adapter is
     * set.
     */
    var currentMonthPos = 0
        set(value) {
            field = value
            dayAdapter.notNull {
                dayAdapter!!.notifyDataSetChanged()
            }
        }

    // Key of the month shown, as used in monthList
    private var currentSelectedMonth = calendar.get(Calendar.MONTH)
    /**
     * The initializer stores the map directly without running the setter, so the first bind
     * happens in init.
     */
    var monthList: HashMap<Int, CalMonthVO> = calendar.getMonths(requiredMonths)
        set(value) {
            field = value
            currentMonthPos = 0
            // The list starts at this month, so the key shown goes back to it with the position.
            currentSelectedMonth = Calendar.getInstance().get(Calendar.MONTH)
            onBindCurrentMonth()
            setNavigationState()
        }
    /**
     * Needs binding, so it can only be assigned after construction. Until it is set, the arrows
     * fire the listener but never move the month.
     */
    var dayAdapter: CalendarDayAdapter? = null
        set(adapter) {
            field = adapter
            binding.rvDays.adapter = adapter
            onBindCurrentMonth()
        }
    var calendarEventListener: CPCalendarEventListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attr: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = PromoterLayoutCalendarViewBinding.inflate(inflater, this, true)
        weekAdapter = CalendarWeekAdapter(Calendar.getInstance().getWeekDays())
        // Seven columns give one column per weekday, and the day grid below uses the same count.
        binding.rvWeek.layoutManager = GridLayoutManager(context, 7)
        binding.rvWeek.adapter = weekAdapter
        binding.ivPrevMonth.setOnClickListener {
            onPreviousMonthClick()
        }
        binding.ivNextMonth.setOnClickListener {
            onNextMonthClick()
        }
        binding.rvDays.layoutManager = GridLayoutManager(context, 7)
        setNavigationState()
        onBindCurrentMonth()
    }

    /**
     * With requiredMonths = 2, position 0 hides previous and shows next, and position 1 shows
     * previous and hides next. A negative position is clamped to 0.
     */
    private fun setNavigationState() {
        if (currentMonthPos <= 0) {
            currentMonthPos = 0
            binding.ivPrevMonth.toggleVisibility(false)
        } else
            binding.ivPrevMonth.toggleVisibility(true)
        if (currentMonthPos >= (requiredMonths - 1))
            binding.ivNextMonth.toggleVisibility(false)
        else
            binding.ivNextMonth.toggleVisibility(true)
    }

    fun onBindCurrentMonth() {
        // A key that is not in the map leaves the title and days unchanged.
        if (monthList.containsKey(currentSelectedMonth)) {
            val spannableString = SpannableString("${MonthEnum.getMonthFromIntId(monthList[currentSelectedMonth]!!.month)} ${monthList[currentSelectedMonth]!!.year}")
            // Flags of 0 give the span no inclusive or exclusive behaviour, and it covers the
            // whole title.
            spannableString.setSpan(
                UnderlineSpan(),
                0,
                spannableString.length,
                0
            )
            binding.tvMonth.text = spannableString
            dayAdapter.notNull {
                dayAdapter!!.setCalDayList(monthList[currentSelectedMonth]!!.dayList)
            }
        }
    }

    override fun onNextMonthClick() {
        dayAdapter.notNull {
            currentMonthPos++
            currentSelectedMonth = (currentSelectedMonth + 1) % 12
        }
        setNavigationState()
        onBindCurrentMonth()
        calendarEventListener?.onNextMonthClick()
    }

    override fun onPreviousMonthClick() {
        dayAdapter.notNull {
            currentMonthPos--
            currentSelectedMonth = (currentSelectedMonth + 11) % 12
        }
        setNavigationState()
        onBindCurrentMonth()
        calendarEventListener?.onPreviousMonthClick()
    }
}
