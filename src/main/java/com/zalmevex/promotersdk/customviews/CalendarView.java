/*
 * A month calendar that shows either today's month or the one before it, and colors each past day
 * from a list of CalendarData entries. When built from XML, it inflates its layout, reads the
 * title format, builds the weekday header, attaches the button and long-press handlers and draws
 * the current month. updateCalendar lays out 35 or 42 dates starting from the Sunday on or before
 * the 1st, with the count set by setNumberOfDays, and passes them with the color list to a new
 * CalendarAdapter. The adapter shows, greys or colors each cell by comparing it with today and
 * with btnNext's enabled state, which the two buttons toggle to mark which month is on screen.
 */
package com.zalmevex.promotersdk.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.vo.CalendarData;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

public class CalendarView extends LinearLayout {
	// for logging
	private static final String LOGTAG = "Calendar View";
	/**
	 * Kept so assignUiElements can load the button typeface from this context's assets.
	 */
	public Context context;
	// how many days to show, defaults to six weeks, 
	// Changes to number of days in month
	private int DAYS_COUNT = 42;
	// default date format
	private static final String DATE_FORMAT = "MMM yyyy";

	// attendance status
	public static final String PENDING_FOR_APPROVAL = "PENDING_FOR_APPROVAL";
	public static final String APPROVED = "APPROVED";
	public static final String REJECTED = "REJECTED";

	// date format
	public String dateFormat;

	/**
	 * Set by the host and parsed as dd-MMM-yyyy in getView, where it is only logged.
	 */
	private String registartionDate;
	public static final String ROOT = "fonts/";
	public static final String FONTAWESOME = ROOT + "fontawesome-webfont.ttf";

	// current displayed month
	private Calendar currentDate = Calendar.getInstance();
	/**
	 * Color lists for the previous and current month. Cells match entries by day of month alone,
	 * so each list must belong to the month it is drawn with, which is how the Prev and Next
	 * handlers pair them.
	 */
	private ArrayList<CalendarData> prevMonthList;
	private ArrayList<CalendarData> currMonthList;
	private ArrayList<CalendarData> kpiDataList;
	// event handling
	private EventHandler eventHandler = null;
	/**
	 * Offset values per month (index 0 = January).
	 */
	public final int[] monthOffsets = { 2, 2, 3, 3, 3, 0, 0, 0, 1, 1, 1, 2 };
	// internal components
	private LinearLayout header;
	private TextView btnPrev;
	private TextView btnNext;
	private TextView txtDate;
	private GridView grid;
	/**
	 * Recycling View Adapter using ADAPTER design pattern
	 */
	public class CalendarAdapter extends ArrayAdapter<Date> {
		// day inflater
		private LayoutInflater inflater;
		private HashSet<Date> eventDays;
		/**
		 * Color entries for this grid. It stays null when updateCalendar gets a null or empty
		 * list, which leaves eligible days plain red.
		 */
		private ArrayList<CalendarData> list;
		/**
		 * Default constructor
		 * 
		 * @param context
		 * @param days
		 * @param eventDays
		 */
		public CalendarAdapter(Context context, ArrayList<Date> days,
				HashSet<Date> eventDays) {
			super(context, R.layout.promoter_control_calendar_day, days);
			this.eventDays = eventDays;
			inflater = LayoutInflater.from(context);
		}

		/*
		 * (non-Javadoc)
		 * @see android.widget.ArrayAdapter#getView(int, android.view.View,
		 * android.view.ViewGroup)
		 */
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// day in question
			Date date = getItem(position);
			// The Date getters used here count differently: getDate is the day of month, getMonth
			// runs 0 to 11 and getYear counts from 1900. todayDate uses the same getters, so the
			// comparisons line up.
			int day = date.getDate();
			int month = date.getMonth();
			int year = date.getYear();
			Date todayDate = new Date();
			int todayMonth = todayDate.getMonth();
			// inflate item if it does not exist yet
			if (view == null) {
				// A view is inflated only when the grid offers no recycled one.
				view = inflater.inflate(
						R.layout.promoter_control_calendar_day, parent, false);
			}
			// The view may be recycled, so visibility set to INVISIBLE by an earlier bind is
			// reset here.
			TextView day_num = (TextView) view.findViewById(R.id.attendance_status);
			TextView date_numm = (TextView) view.findViewById(R.id.date);
			day_num.setVisibility(View.VISIBLE);
			date_numm.setVisibility(View.VISIBLE);
			// mutate gives this cell's background its own state, so setting its color does not
			// recolor other cells that share the drawable. The layout's background must be a
			// GradientDrawable for this cast to work.
			GradientDrawable gradientDrawable = (GradientDrawable) date_numm.getBackground().mutate();
			LinearLayout layout = (LinearLayout) findViewById(R.id.parent);
			// hide the days that do not belong to the displayed month
			date_numm.setText(String.valueOf(date.getDate()));
			date_numm.setTextColor(Color.BLACK);
			// btnNext is disabled while today's month is shown (at start and after Next), so that
			// view hides every cell outside today's month. The previous-month view instead hides
			// the cells that fall in today's month.
			if (btnNext.isEnabled() == false) {
				if(month != todayMonth) {
					day_num.setVisibility(View.INVISIBLE);
					date_numm.setVisibility(View.INVISIBLE);
				}

			} else {
				if(month == todayMonth) {
					day_num.setVisibility(View.INVISIBLE);
					date_numm.setVisibility(View.INVISIBLE);
				}
			}
			int yearNow = todayDate.getYear();
			int yearSet = date.getYear();
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			try {
				// The registration date is parsed only to log its parts. Any exception, such as
				// when no date was set, is caught so the cell still renders.
				Date date_format = sdf.parse(CalendarView.this
						.getRegistartionDate());
				date_format.getMonth();
				date_format.getYear();
				date_format.getDay();
				date_format.getDate();
				LogUtils.logD("day registeration",
						String.valueOf(
								date_format.getDay()).toString()+"/"+
								String.valueOf(date_format.getMonth()).toString()+"/"+
								String.valueOf(date_format.getYear()).toString()			
						);
			} catch(Exception e){}


			LogUtils.logD("day date",
					String.valueOf(date.getDay()).toString()+"/"+
							String.valueOf(date.getMonth()).toString()+"/"+
							String.valueOf(date.getYear()).toString()
					);
			LogUtils.logD("day today",
					String.valueOf(todayDate.getDay()).toString()+"/"+
							String.valueOf(todayDate.getMonth()).toString()+"/"+
							String.valueOf(todayDate.getYear()).toString()			
					);
			// Only cells in today's year or an earlier one are colored or hidden; cells in later
			// years skip this whole block.
			if(yearSet == yearNow) {
				// lastMonth holds today's month and currentMonth the month before it. In January
				// currentMonth is -1 and never matches, so December of the previous year is
				// handled by the earlier-year branch below.
				int lastMonth = (todayDate.getMonth());
				int currentMonth = (todayDate.getMonth()) - 1;
				if(month == lastMonth) {
					// Days up to and including today start red and take the color of any matching
					// list entry. Later days in today's month get a white fill, a grey number and
					// a hidden status.
					if(day <= todayDate.getDate()) {
						gradientDrawable.setColor(Color.RED);
						if(list != null) {
							if(date_numm.getVisibility() == View.VISIBLE) {
								int size = list.size();
								if(size > 0 && ( date_numm.getVisibility() == View.VISIBLE)) {
									int dateNumber = Integer.parseInt(date_numm.getText().toString());
									// Every entry whose day of month equals the cell's number is
									// applied in list order, so the last match wins. An entry with
									// no color code makes the cell white, and a code that
									// Color.parseColor cannot read throws
									// IllegalArgumentException.
									for(int i=0; i<size; i++) {
										if(dateNumber == list.get(i).getDayOfMonth()) {
											if(list.get(i).getColorCode() == null) {
												gradientDrawable.setColor(Color.WHITE);
												continue;
											}
											gradientDrawable.setColor(Color.parseColor(list.get(i).getColorCode()));
										}
									}
								}
							}
						} else {
							gradientDrawable.setColor(Color.RED);
						}

					} else if (day > todayDate.getDate()) {
						day_num.setVisibility(View.INVISIBLE);
						gradientDrawable.setColor(Color.WHITE);
						date_numm.setTextColor(getResources().getColor(R.color.promoter_greyed_out));
					}
					
				} else if(month == currentMonth) {
					// Every day of the previous month is colored this way, with no check against
					// today's date.
					gradientDrawable.setColor(Color.RED);
					if(list != null) {
						if( (date_numm.getVisibility() == View.VISIBLE)) {
							int size = list.size();
							if(size > 0 && ( date_numm.getVisibility() == View.VISIBLE)) {
								int dateNumber = Integer.parseInt(date_numm.getText().toString());
								for(int i=0; i<size; i++) {
									if(dateNumber == list.get(i).getDayOfMonth()) {
										if(list.get(i).getColorCode() == null) {
											gradientDrawable.setColor(Color.WHITE);
											continue;
										}
										gradientDrawable.setColor(Color.parseColor(list.get(i).getColorCode()));
									}
								}
							}
						}
					} else {
						gradientDrawable.setColor(Color.RED);
					}
				} else {
					// Cells from any other month of this year, such as the trailing days after
					// today's month, are hidden.
					day_num.setVisibility(View.INVISIBLE);
					date_numm.setVisibility(View.INVISIBLE);
				}


			} else if(yearSet < yearNow) {
				// In an earlier year only December is colored, which covers the previous month
				// when today is in January. For example, on a January day the last cell of the
				// prior December matches here.
				if(month == 11) {
					if(list != null) {
						gradientDrawable.setColor(Color.RED);
						int size = list.size();
						if(size > 0 && ( date_numm.getVisibility() == View.VISIBLE)) {
							int dateNumber = Integer.parseInt(date_numm.getText().toString());
							for(int i=0; i<size; i++) {
								if(dateNumber == list.get(i).getDayOfMonth()) {
									if(list.get(i).getColorCode() == null) {
										gradientDrawable.setColor(Color.WHITE);
										continue;
									}
									gradientDrawable.setColor(Color.parseColor(list.get(i).getColorCode()));
								}
							}
						}
					} else {
						gradientDrawable.setColor(Color.RED);
					}
				} else {
					day_num.setVisibility(View.INVISIBLE);
					date_numm.setVisibility(View.INVISIBLE);
				}

			}
			return view;
		}

		/**
		 * updateCalendar calls this only with a non-empty list.
		 */
		public void setList(ArrayList<CalendarData> list) {
			this.list = list;
		}

	}
	/**
	 * Assign event handler to be passed needed events
	 */
	public void setEventHandler(EventHandler eventHandler) {
		this.eventHandler = eventHandler;
	}
	/**
	 * This interface defines what events to be reported to the outside world
	 */
	public interface EventHandler {
		/**
		 * Called with the Date held by the long-pressed cell.
		 */
		void onDayLongPress(Date date);
	}
	/**
	 * Constructor without attributes; does not inflate the control
	 * 
	 * @param context
	 */
	public CalendarView(Context context) {
		super(context);
		this.context = context;
	}
	/**
	 * Default constructor for compatibility
	 * * @param context
	 * 
	 * @param attrs
	 */
	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initControl(context, attrs);
	}
	/**
	 * Default constructor for compatibility
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public CalendarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initControl(context, attrs);
	}
	/**
	 * Assign the UI elements to corresponding variables
	 */
	private void assignUiElements() {
		// layout is inflated, assign local variables to components


		header = (LinearLayout) findViewById(R.id.calendar_header);
		// The locale's short day names, Sunday first like the grid's columns.
		for (String name : Arrays.copyOfRange(new DateFormatSymbols().getShortWeekdays(), Calendar.SUNDAY, Calendar.SATURDAY + 1)) {
			// Each label gets zero width and weight 1, so the seven labels share the header width
			// equally.
			TextView day = new TextView(getContext());
			day.setText(name);
			day.setGravity(Gravity.CENTER);
			header.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		btnPrev = (TextView) findViewById(R.id.calendar_prev_button);
		btnPrev.setTypeface(getTypeface(context, FONTAWESOME));
		btnNext = (TextView) findViewById(R.id.calendar_next_button);
		btnNext.setTypeface(getTypeface(context, FONTAWESOME));
		// Next starts disabled because the view opens on today's month. The adapter reads this
		// state to choose which cells to hide, so it must be set before the first updateCalendar.
		btnNext.setEnabled(false);
		txtDate = (TextView) findViewById(R.id.calendar_date_display);
		grid = (GridView) findViewById(R.id.calendar_grid);
	}
	/**
	 * Load control into xml layout
	 */
	private void initControl(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating into this view lets the findViewById calls that follow find the calendar's
		// children, so this must run before assignUiElements.
		inflater.inflate(R.layout.promoter_control_calendar, this);
		// attrs.xml
		loadDateFormat(attrs);
		assignUiElements();

		// When called from a constructor, kpiDataList has not been set yet, so this branch
		// attaches the handlers and draws from currMonthList.
		if(kpiDataList == null) {
			assignClickHandlers();
		} else {
			btnNext.setVisibility(View.GONE);
			btnPrev.setVisibility(View.GONE);
		}


		if(kpiDataList!=null) {
			updateCalendar(kpiDataList);
		} else {
			currentDate.add(Calendar.MONTH, 0);
			// DAYS_COUNT must be sized for currentDate's month before the cells are built.
			setNumberOfDays();
			updateCalendar(currMonthList);
		}
	}
	/**
	 * Assign functionality to buttons
	 */
	private void assignClickHandlers() {
		// add one month and refresh UI
		btnNext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The view only moves between two months. Next returns to today's month with
				// currMonthList, Prev steps back one month with prevMonthList, and each button
				// disables itself so neither can be pressed twice in a row.
				currentDate.add(Calendar.MONTH, 1);
				setNumberOfDays();
				updateCalendar(currMonthList);
				btnNext.setEnabled(false);
				btnPrev.setEnabled(true);
			}
		});
		// subtract one month and refresh UI
		btnPrev.setOnClickListener(new OnClickListener() {


			@Override
			public void onClick(View v) {
				currentDate.add(Calendar.MONTH, -1);
				Calendar time_month = (Calendar)currentDate.clone();
				setNumberOfDays();
				updateCalendar(prevMonthList);
				btnPrev.setEnabled(false);
				btnNext.setEnabled(true);
			}
		});
		// long-pressing a day
		grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> view, View cell,
					int position, long id) {
				// handle long-press
				if (eventHandler == null)
					return false;
				// Returning true consumes the long press; with no handler, the false above lets it
				// pass on.
				eventHandler.onDayLongPress((Date) view
						.getItemAtPosition(position));
				return true;
			}
		});
	}
	/**
	 * Display dates correctly in grid
	 */
	public void updateCalendar(ArrayList<CalendarData> list) {
		updateCalendar(null, list);
	}
	/**
	 * Display dates correctly in grid
	 */
	public void updateCalendar(HashSet<Date> events, ArrayList<CalendarData> list) {
		// A KPI list hides the month buttons on every redraw.
		if(kpiDataList != null) {
			btnNext.setVisibility(View.GONE);
			btnPrev.setVisibility(View.GONE);
		}
		ArrayList<Date> cells = new ArrayList<Date>();
		Calendar calendar = (Calendar) currentDate.clone();
		// determine the cell for current month's beginning
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this gives the number of
		// leading cells from the previous month. For example, a month starting on a Wednesday (4)
		// gets 3, and the grid starts on the Sunday before.
		int monthBeginningCell = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		// move calendar backwards to the beginning of the week
		calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);
		// DAYS_COUNT is set per instance by setNumberOfDays to 35 or 42.
		while (cells.size() < DAYS_COUNT) {
			// getTime returns a new Date each time, so later add calls do not change the cells
			// already stored.
			cells.add(calendar.getTime());
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		// update grid
		CalendarAdapter adapter = new CalendarAdapter(getContext(), cells, events);
		// A null or empty list leaves the adapter without entries, so eligible days show plain
		// red.
		if(list != null) {
			if(list.size()>0) {
				adapter.setList(list);
			}
		}
		grid.setAdapter(adapter);
		// update title
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		// The title uses the format from loadDateFormat, which by default is the month
		// abbreviation followed by the four-digit year.
		txtDate.setText(sdf.format(currentDate.getTime()));
		int month = currentDate.get(Calendar.MONTH);
		int season = monthOffsets[month];
	}
	private void loadDateFormat(AttributeSet attrs) {
		TypedArray ta = getContext().obtainStyledAttributes(attrs,
				R.styleable.CalendarView);
		try {
			// A missing dateFormat attribute falls back to DATE_FORMAT. Recycling in finally
			// releases the TypedArray even if reading throws.
			dateFormat = ta.getString(R.styleable.CalendarView_dateFormat);
			if (dateFormat == null)
				dateFormat = DATE_FORMAT;
		} finally {
			ta.recycle();
		}
	}
	public void setCurrMonthList(ArrayList<CalendarData> currMonthList) {
		this.currMonthList = currMonthList;
	}
	public void setPrevMonthList(ArrayList<CalendarData> prevMonthList) {
		this.prevMonthList = prevMonthList;
	}
	// six weeks are needed when a 31-day month starts on Friday or a 30/31-day month starts on Saturday
	private void setNumberOfDays() {
		// Working on a copy keeps currentDate itself from moving.
		Calendar month_beginning = (Calendar)currentDate.clone();
		int startDay =  month_beginning.getActualMinimum(Calendar.DAY_OF_MONTH);
		month_beginning.set(Calendar.DAY_OF_MONTH,startDay);
		month_beginning.set(Calendar.DAY_OF_MONTH, 1);
		String dayBeginning = month_beginning.getTime().toString();
		int maxDate = month_beginning.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Date.toString starts with a three-letter English day abbreviation, so the text before
		// the first space names the weekday of the 1st.
		String beginning = dayBeginning.substring(0, dayBeginning.indexOf(" ")).trim();
		// Six rows are needed only when leading cells plus days exceed 35. A Friday start gives 5
		// leading cells and 5 + 31 = 36, and a Saturday start gives 6 + 30 = 36. A Friday month of
		// 30 days still fits, since 5 + 30 = 35.
		if(beginning.equalsIgnoreCase("Fri") && (maxDate > 30)) {
			System.out.println("Friday!");
			DAYS_COUNT = 42;
		} else if(beginning.equalsIgnoreCase("Sat") && (maxDate >= 30)) {
			DAYS_COUNT = 42;
			System.out.println("Sat");
		} else {
			DAYS_COUNT = 35;
		}
	}
	public Typeface getTypeface(Context context, String font) {
		// Loads the font file from assets on every call; font is a path relative to the assets
		// root, such as FONTAWESOME.
		return Typeface.createFromAsset(context.getAssets(), font);
	}
	/**
	 * Only updateCalendar reads this, to hide the buttons. If set after construction, it hides
	 * them on the next redraw but leaves the attached click handlers in place.
	 */
	public void setKPIDataList(ArrayList<CalendarData> kpiDataList) {
		this.kpiDataList = kpiDataList;
	}
	public void setRegistartionDate(String registartionDate) {
		this.registartionDate = registartionDate;
	}
	public String getRegistartionDate() {
		return registartionDate;
	}
}
