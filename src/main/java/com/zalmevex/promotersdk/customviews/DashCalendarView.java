package com.zalmevex.promotersdk.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.SetSalesDashKPIData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

/**
 * The sales dashboard's month grid, inflated from promoter_control_calendar like CalendarView.
 * It shows the current month only (the KPI data covers it alone), so Prev and Next are hidden.
 * Each day cell shows its date and, under it, the sales count of the KPI entry for that day;
 * days after today are greyed out and event days are bold.
 */
public class DashCalendarView extends LinearLayout {
	// default date format
	private static final String DATE_FORMAT = "MMM yyyy";

	public String dateFormat;

	// current displayed month
	private Calendar currentDate = Calendar.getInstance();
	private ArrayList<SetSalesDashKPIData> kpiDataList;
	private EventHandler eventHandler = null;

	private TextView txtDate;
	private GridView grid;

	/**
	 * This interface defines what events to be reported to the outside world
	 */
	public interface EventHandler {
		void onDayLongPress(Date date);
	}

	public class DashCalendarAdapter extends ArrayAdapter<Date> {
		private final LayoutInflater inflater;
		private final HashSet<Date> eventDays;

		public DashCalendarAdapter(Context context, ArrayList<Date> days, HashSet<Date> eventDays) {
			super(context, R.layout.promoter_control_calendar_day, days);
			this.eventDays = eventDays;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			Calendar cell = Calendar.getInstance();
			cell.setTime(getItem(position));
			int day = cell.get(Calendar.DAY_OF_MONTH);
			if (view == null) {
				view = inflater.inflate(R.layout.promoter_control_calendar_day, parent, false);
			}
			TextView kpiValue = (TextView) view.findViewById(R.id.attendance_status);
			TextView dateNum = (TextView) view.findViewById(R.id.date);
			dateNum.setText(String.valueOf(day));
			dateNum.setTextColor(Color.BLACK);
			dateNum.setTypeface(null, Typeface.NORMAL);
			kpiValue.setText("");

			// hide the days that do not belong to the displayed month
			int visibility = cell.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)
					&& cell.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) ? View.VISIBLE : View.INVISIBLE;
			dateNum.setVisibility(visibility);
			kpiValue.setVisibility(visibility);
			if (visibility != View.VISIBLE) {
				return view;
			}

			if (eventDays != null) {
				for (Date eventDate : eventDays) {
					if (isSameDay(cell, eventDate)) {
						dateNum.setTypeface(null, Typeface.BOLD);
					}
				}
			}

			Date now = new Date();
			if (!isSameDay(cell, now) && getItem(position).after(now)) {
				dateNum.setTextColor(getResources().getColor(R.color.promoter_greyed_out));
			} else if (kpiDataList != null) {
				// entries hold only the day of the month; the last entry for a day wins
				for (SetSalesDashKPIData kpi : kpiDataList) {
					if (kpi.getDate() == day) {
						kpiValue.setText(kpi.getSalesCount());
					}
				}
			}
			return view;
		}
	}

	public DashCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initControl(context, attrs);
	}

	private void initControl(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.promoter_control_calendar, this);
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CalendarView);
		try {
			dateFormat = ta.getString(R.styleable.CalendarView_dateFormat);
			if (dateFormat == null)
				dateFormat = DATE_FORMAT;
		} finally {
			ta.recycle();
		}
		findViewById(R.id.calendar_prev_button).setVisibility(View.GONE);
		findViewById(R.id.calendar_next_button).setVisibility(View.GONE);
		txtDate = (TextView) findViewById(R.id.calendar_date_display);
		grid = (GridView) findViewById(R.id.calendar_grid);
		// long-pressing a day
		grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> view, View cell, int position, long id) {
				if (eventHandler == null)
					return false;
				eventHandler.onDayLongPress((Date) view.getItemAtPosition(position));
				return true;
			}
		});
		updateCalendar(null, null);
	}

	public void setEventHandler(EventHandler eventHandler) {
		this.eventHandler = eventHandler;
	}

	/**
	 * The list whose sales counts the cells show from the next updateCalendar on.
	 */
	public void setKPIDataList(ArrayList<SetSalesDashKPIData> kpiDataList) {
		this.kpiDataList = kpiDataList;
	}

	/**
	 * Redraws the month: weeks start on Sunday, so the grid starts at the Sunday on or before the
	 * 1st, and holds five weeks, or six when the month does not fit in five. A non-null list
	 * replaces the KPI list.
	 */
	public void updateCalendar(HashSet<Date> events, ArrayList<SetSalesDashKPIData> list) {
		if (list != null) {
			kpiDataList = list;
		}
		ArrayList<Date> cells = new ArrayList<Date>();
		Calendar calendar = (Calendar) currentDate.clone();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		int monthBeginningCell = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		int daysCount = monthBeginningCell + calendar.getActualMaximum(Calendar.DAY_OF_MONTH) > 35 ? 42 : 35;
		calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);
		while (cells.size() < daysCount) {
			cells.add(calendar.getTime());
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		grid.setAdapter(new DashCalendarAdapter(getContext(), cells, events));
		txtDate.setText(new SimpleDateFormat(dateFormat).format(currentDate.getTime()));
	}

	private static boolean isSameDay(Calendar cell, Date date) {
		Calendar other = Calendar.getInstance();
		other.setTime(date);
		return cell.get(Calendar.YEAR) == other.get(Calendar.YEAR)
				&& cell.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
	}
}
