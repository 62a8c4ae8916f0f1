/*
 * Shows one user's daily values for a KPI chosen in a spinner on a month calendar. The user id and
 * the starting spinner position come from the arguments, with static fields from the last
 * newInstance call as a fallback. Each spinner selection sends a request with the KPI name and the
 * user id. onResponse passes a CalendarKPIResponse to setDataOnCalendar, which keeps only the
 * current month's entries and hands them to the DashCalendarView. The fragment joins the event bus
 * when its view is created and leaves it when the view is destroyed.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalmevex.cprecovery.ExceptionLogger;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.Constants;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.CalendarKPIRequestVo;
import com.zalmevex.promotersdk.app.vo.CalendarKPIResponse;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.SalesDataDateWiseList;
import com.zalmevex.promotersdk.app.vo.SetSalesDashKPIData;
import com.zalmevex.promotersdk.customviews.DashCalendarView;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

public class DashKPIWiseCalenderFragment extends BaseFragment {

    public static final String PARCABLE_DATA = "dashboard_cal_data";

    public Spinner kpiSpinner;

    /**
     * Holds only today's date; it is passed to updateCalendar along with the KPI values.
     */
    public HashSet<Date> eventDates;
    public DashCalendarView calendarView;
    /**
     * Static, so shared by every instance; onCreate reads them only when the fragment has no
     * arguments.
     */
    public static String mUserId;
    public static int mPosition;

    /**
     * Backs the spinner adapter; onViewCreated fills it before setSpinner builds that adapter.
     */
    public final ArrayList<String> kpiNames = new ArrayList<>();

    private static final String ARG_USER_ID = "user_id";
    private static final String ARG_POSITION = "position";

    private String userId;
    private int position;

    public DashKPIWiseCalenderFragment() {
    }

    /**
     * The user id and position go into the fragment arguments, so each instance keeps its own
     * values, including ones the system recreates. The static fields hold the latest call.
     */
    public static DashKPIWiseCalenderFragment newInstance(String userId, int position) {
        DashKPIWiseCalenderFragment mFragment = new DashKPIWiseCalenderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        args.putInt(ARG_POSITION, position);
        mFragment.setArguments(args);
        mUserId = userId;
        mPosition = position;
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments take precedence over the static values, which may belong to a later
        // instance.
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString(ARG_USER_ID);
            position = args.getInt(ARG_POSITION);
        } else {
            userId = mUserId;
            position = mPosition;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without being attached; the fragment manager adds the
        // view.
        return inflater.inflate(R.layout.promoter_fragment_dash_kpiwise_calender, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            // Undoes the registration made in onViewCreated, so no bus events reach this fragment
            // once its view is gone.
            BusProvider.getInstance().unregister(this);
        } catch (Exception ex) {

        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        // Register Otto Bus
        LogUtils.logD(TAG, "Registering BusProvider");
        // Registration is what lets the @Subscribe method onOttoEventReceived receive bus events.
        BusProvider.getInstance().register(this);

        eventDates = new HashSet<>();
        eventDates.add(new Date());
        // kpiNames is final, so it is cleared before each view creation appends Constants.kpiList.
        kpiNames.clear();
        kpiNames.addAll(Constants.kpiList);

        calendarView = view.findViewById(R.id.calendar_view);
        kpiSpinner = view.findViewById(R.id.spinner_kpi);

        // kpiNames must already be filled here, since the adapter reads it and setSelection uses
        // the position from the arguments.
        setSpinner();


        // A long press only shows the pressed date in the default locale format.
        calendarView.setEventHandler(new DashCalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
                DateFormat df = DateFormat.getDateInstance();
                Toast.makeText(getActivity(), df.format(date), Toast.LENGTH_SHORT).show();
            }
        });

        Date today = new Date();
        int date = today.getDate();

        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DATE, 1);
        int lastDate = c.getActualMaximum(Calendar.DATE);
        Date firstDay = c.getTime();

    }

    private void setSpinner() {
        // simple_spinner_dropdown_item is used both for the closed spinner and for its drop-down
        // rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, kpiNames);
        kpiSpinner.setAdapter(adapter);
        kpiSpinner.setSelection(position);
        kpiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The KPI name comes from getSelectedItem. The position parameter here is not the
                // field set in onCreate.
                fetchDashKpiData(DashKPIWiseCalenderFragment.this, kpiSpinner.getSelectedItem().toString(), userId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Static entry point that only forwards to the instance's private request method.
     */
    public static void fetchDashKpiData(DashKPIWiseCalenderFragment fragment, String kpiName, String userId) {
        fragment.requestDashKPIData(kpiName, userId);
    }

    private void requestDashKPIData(String kpiName, String userId) {
        CalendarKPIRequestVo vo = new CalendarKPIRequestVo();
        // The date is sent empty and only the KPI name and the user id carry values. The whole
        // object is sent as a JSON string.
        vo.setDate("");
        vo.setKpiName(kpiName);
        vo.setUserID(userId);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(vo);
        // The progress indicator is shown before the request is queued on the default executor.
        showDotsProgress(getActivity());
        // The id is the request code handled in onResponse
        ApiRequestHelper.sendRequest("https://gateway.example:9443/Gateway/action/consumeAPI",
                ServerUtils.getPromoterRequestVo(getActivity(), jsonParams, "post",
                        "https://gateway.example:9443/promoterapp/promoterAppRestServices/getSalesDashboardCalenderViewForPromoter"),
                StringVollyRequest.ID_DASH_KPI, ThreadUtils.getDefaultExecutorService());

    }


    @Subscribe
    @Override
    public void onOttoEventReceived(OttoEvent ottoEvent) {

        try {
            // Exceptions from the base handler are logged, not rethrown, so one failing event does
            // not stop the bus delivery.
            super.onOttoEventReceived(ottoEvent);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception --> ", e, TAG);
        }

        LogUtils.logD(TAG, "LoginFragment");
    }

    @Override
    public final <T> void onResponse(T response, int reqCode) {
        // Any other request code is ignored; the response must be a CalendarKPIResponse, as the
        // cast assumes.
        if (reqCode == StringVollyRequest.ID_DASH_KPI) {
            setDataOnCalendar((CalendarKPIResponse) response);
        }
    }

    private void setDataOnCalendar(CalendarKPIResponse response) {
        ArrayList<SetSalesDashKPIData> kpiList = new ArrayList<>();
        ArrayList<SalesDataDateWiseList> list = response.getSalesDataDateWiseList();
        // An empty list leaves the calendar untouched; a non-empty one replaces its KPI data, even
        // when no entry is kept.
        int size = list.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                String date = list.get(i).getDate();
                // Stops at the first entry whose date CommonUtility.checkForNull rejects, so the
                // entries after it are dropped as well.
                if (!CommonUtility.checkForNull(date)) {
                    LogUtils.logD(TAG, "Un-Supported Date for item at position " + i);
                    break;
                }
                try {
                    String kpiValue = list.get(i).getSalesCount();
                    // Dates must read day-month-year, such as 05-11-yyyy; an entry that fails to
                    // parse is skipped by the catch below.
                    DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    Date d = format.parse(date);
                    Date today = new Date();
                    int eventMonth = d.getMonth();
                    int currentMonth = today.getMonth();
                    int yearEvent = d.getYear();
                    int currentYear = today.getYear();
                    // The deprecated Date getters give years since 1900 and months counted from 0.
                    // Both values come from the same API, so comparing them still holds. Entries
                    // from another year are skipped; an entry from another month of this year ends
                    // the walk, dropping every entry after it.
                    if (yearEvent != currentYear)
                        continue;
                    if (eventMonth != currentMonth) {
                        LogUtils.logD(TAG, "Un-Supported month");
                        break;
                    }
                    LogUtils.logD(TAG, currentMonth + "  Curr month val is - " + list.get(i).getSalesCount());
                    SetSalesDashKPIData kpi = new SetSalesDashKPIData();
                    kpi.setSalesCount(kpiValue);
                    // Only the day of the month, from 1 to 31, is stored, since every kept entry
                    // belongs to the current month.
                    kpi.setDate(d.getDate());
                    kpiList.add(kpi);
                } catch (Exception ex) {
                    continue;
                }
            }
            // The same list is handed both to the calendar's KPI data and to its redraw along with
            // eventDates.
            calendarView.setKPIDataList(kpiList);
            calendarView.updateCalendar(eventDates, kpiList);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }


}
