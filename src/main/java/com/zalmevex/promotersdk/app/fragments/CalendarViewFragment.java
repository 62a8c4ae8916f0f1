/*
 * Shows a two-month attendance calendar, a present-day count for each month and a grid of
 * attendance notes for a user. The data comes either ready-made in the fragment arguments or from
 * a GET request for the logged-in user when the host is a MainControler. In both cases
 * evaluateMonth turns the first two month entries into day lists, setData pushes them into
 * CalendarView and fills the count labels, and setNotes fills the notes grid. Both render steps
 * read rootView and attendanceStatus, so they must run after onViewCreated has stored the view and
 * after attendanceStatus is set.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.AttendanceStatus;
import com.zalmevex.promotersdk.app.vo.CalendarData;
import com.zalmevex.promotersdk.app.vo.CalendarMonthWise;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.MonthPresentDays;
import com.zalmevex.promotersdk.customviews.CalendarView;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class CalendarViewFragment extends BaseFragment {

    private static final String TAG = "CalendarViewFragment";
    public View rootView;
    public Activity hostActivity;
    public LoginVO.LoginBody loginBody;
    private AttendanceStatus attendanceStatus;
    /**
     * Rebuilt on every evaluateMonth call; they stay null until the first call gets past reading
     * both month entries.
     */
    private ArrayList<CalendarData> mCurrMonthList, mPrevMonthArrList;
    private Boolean isTLCalenderView = Boolean.FALSE;

    /**
     * Index 0 is taken as the current month and index 1 as the previous month. If the list has
     * fewer than two entries, the exception is only logged, the lists keep their earlier values
     * (null on first use) and setData still runs.
     */
    private void evaluateMonth(List<CalendarMonthWise> arrLstMnth) {
        try {
            CalendarMonthWise currntMnth = arrLstMnth.get(0);
            CalendarMonthWise previousMnth = arrLstMnth.get(1);
            mCurrMonthList = new ArrayList<>();
            mPrevMonthArrList = new ArrayList<>();
            List<MonthPresentDays> tempList;

            tempList = currntMnth.getAttendanceMonthData();
            tempList = previousMnth.getAttendanceMonthData();

            mCurrMonthList = getList(currntMnth.getAttendanceMonthData());
            mPrevMonthArrList = getList(previousMnth.getAttendanceMonthData());
        } catch (Exception e) {
            LogUtils.logE(TAG, e.getMessage());
        }
        setData();
    }

    /**
     * Builds one CalendarData per entry, holding only the colour code and the day of month, with
     * status always empty. The loop stops at the first entry whose login time is rejected or fails
     * to parse, so later entries are dropped, not skipped. For example, entries for days 3, then a
     * null time, then day 7 give just [3].
     */
    private ArrayList<CalendarData> getList(List<MonthPresentDays> monthPresentDays) {
        CalendarData cData;
        String strLoginTime;
        String strColorCode;
        ArrayList<CalendarData> calendarDataArrayList = new ArrayList<>();
        int count = monthPresentDays.size();
        if (count > 0) {
            for (int i = 0; i < count; ++i) {
                try {
                    // DateFormat.parse reads only as far as the pattern needs, so a login time
                    // with a trailing time part still yields its day.
                    SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
                    strLoginTime = monthPresentDays.get(i).getLoginTime();
                    if (CommonUtility.checkForNull(strLoginTime)) {
                        strColorCode = monthPresentDays.get(i).getColorCode();
                        Date date = ft.parse(strLoginTime);
                        cData = new CalendarData();
                        cData.setStatus("");
                        cData.setColorCode(strColorCode);
                        cData.setDayOfMonth((date.getDate()));
                        calendarDataArrayList.add(cData);
                    } else {
                        LogUtils.logD(TAG, "Un-Supported Date for item at position " + i);
                        break;
                    }

                } catch (Exception e) {
                    break;
                }
            }
        }
        return calendarDataArrayList;
    }

    /**
     * Uses the default-style date format of the default locale.
     */
    private void showFormattedDate(Date date) {
        DateFormat format = DateFormat.getDateInstance();
        Toast.makeText(getActivity(), format.format(date), Toast.LENGTH_SHORT).show();
    }

    /**
     * The bundle may carry "IS_TL_CALENDER" and "attendance_status", which onCreate reads.
     */
    public static CalendarViewFragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "CalendarViewFragment");
        CalendarViewFragment mFragmentVisit = new CalendarViewFragment();
        mFragmentVisit.setArguments(bundle);
        return mFragmentVisit;
    }

    /**
     * Does nothing at all when there is no connection. Otherwise it shows progress first, so the
     * invalid-selection branch must cancel it again. The request path has the form
     * users/{memberID}/attendanceview/{selection} and is authorised with the stored verification
     * token and the logged-in user's ID, so loginBody must already be set.
     */
    private void requestPromotersAttndncList(String memberID) {
        LogUtils.logD(TAG, "requestPromotersList");
        if (ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
            showDotsProgress(getActivity());

            String selection = PreferenceManager.getUserSelection(getActivity());

            if (!TextUtils.isEmpty(selection) && (!selection.equalsIgnoreCase("invalid"))) {
                String reportingto = "users/" + memberID + "/attendanceview/" + selection;

                ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY,
                        Request.Method.GET, "application/json",
                        null, PreferenceManager.getVerificationToken(getActivity()), loginBody.getUserDetail().getUserID(),
                        AttendanceStatus.class, reportingto, 0);

                try {
                    FactoryMain.getInstance().request(new OnResponse() {
                        @Override
                        public void onSuccess(Object response) {
                            cancelDotsProgress();
                            // The response is stored before rendering because setData and setNotes
                            // both read attendanceStatus.
                            attendanceStatus = (AttendanceStatus) response;
                            evaluateMonth(attendanceStatus.getUserAttendanceCalenderMonthView());
                            setNotes();

                        }

                        @Override
                        public void onError(Object error) {
                            cancelDotsProgress();
                            // Errors of any other type only dismiss the progress indicator.
                            if (error instanceof String) {
                                String strMessage = (String) error;
                                CommonUtility.showErrorMessage(strMessage, getActivity());
                            }

                        }

                        @Override
                        public void onTokenInvalid(boolean isLogout, String message) {
                            cancelDotsProgress();
                            CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                        }
                    }, request);
                } catch (Exception e) {
                }
            } else {
                cancelDotsProgress();
                CustomAlertDialog.show(getActivity(), "Oops", "Invalid user type", 1);
            }
        }
    }

    private void setData() {
        // The only event passed to the calendar is the current moment.
        HashSet<Date> events = new HashSet<>();
        events.add(new Date());
        CalendarView cv = rootView.findViewById(R.id.calendar_view);
        cv.setCurrMonthList(mCurrMonthList);
        cv.setPrevMonthList(mPrevMonthArrList);
        // Needs a non-null attendanceStatus, so it throws if it is reached before any status has
        // been set.
        cv.setRegistartionDate(attendanceStatus.getRegistartionDate());
        cv.updateCalendar(events, mCurrMonthList);
        // assign event handler
        cv.setEventHandler(selectedDate -> showFormattedDate(selectedDate));

        TextView txtCurrMOnth = rootView.findViewById(R.id.tv_curr_mnth_atdnc);
        TextView txtPrevMonth = rootView.findViewById(R.id.tv_prev_mnt_atdnc);

        String strCurrCount = null;
        if (mCurrMonthList != null) {
            // Counts come from getPrsentCount, so duplicate days next to each other count once.
            strCurrCount = String.valueOf(getPrsentCount(mCurrMonthList));
        }
        String strPrevCount = null;
        if (mPrevMonthArrList != null) {
            strPrevCount = String.valueOf(getPrsentCount(mPrevMonthArrList));
        }

        // today's day of month
        int maxDayOfCurrentMonth = new Date().getDate();

        Calendar now = Calendar.getInstance(); // today date
        now.add(Calendar.MONTH, -1);  // goes to one month back
        now.set(Calendar.DATE, 1);   // First date of month
        // Because of the month step above, this is the previous month's length. In March the
        // previous label reads, for example, 12/28, or 12/29 in a leap year.
        int lastDay = now.getActualMaximum(Calendar.DAY_OF_MONTH);


        // The current month's denominator is today's day, so a count of 3 read on the 10th shows
        // 3/10.
        if (strCurrCount != null)
            txtCurrMOnth.setText(strCurrCount.concat("/" + maxDayOfCurrentMonth));
        if (strPrevCount != null)
            txtPrevMonth.setText(strPrevCount.concat("/" + lastDay));
    }

    private void setNotes() {
        // The list is shown as a two-column grid and is made visible only here. When there are no
        // valid notes, the view is left as the layout defines it.
        if (CommonUtility.isValidList(attendanceStatus.getAttendanceNoteMessageVO())) {
            RecyclerView rvNoteMessage = rootView.findViewById(R.id.mRecyclerview);
            rvNoteMessage.setVisibility(View.VISIBLE);
            rvNoteMessage.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            rvNoteMessage.setAdapter(new RecyclerViewAdapter(attendanceStatus.getAttendanceNoteMessageVO(),
                    RecyclerViewAdapter.ATTENDANCE_NOTES,
                    getActivity()));

        }
    }

    /**
     * Left empty; results of this fragment's request arrive through the OnResponse callback
     * instead.
     */
    @Override
    public final <T> void onResponse(T response, int basePageReqId) {

    }

    /**
     * Counts runs of equal consecutive day numbers, not unique days, so duplicates only collapse
     * when they are adjacent. For days [3, 3, 5, 3] the count is 3. Because previousDay starts at 0 and
     * days start at 1, the first entry always counts. An empty list gives 0.
     */
    public int getPrsentCount(ArrayList<CalendarData> list) {
        int count = 0;
        int previousDay = 0;
        int size = list.size();

        for (int i = 0; i < size; i++) {
            int day = list.get(i).getDayOfMonth();
            if (previousDay != day) {
                count = count + 1;
            }
            previousDay = list.get(i).getDayOfMonth();
        }
        return count;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave the flag false and attendanceStatus null, and a null status
        // sends onViewCreated down the network branch.
        if (getArguments() != null) {
            isTLCalenderView = getArguments().getBoolean("IS_TL_CALENDER", false);
            attendanceStatus = (AttendanceStatus) getArguments().getSerializable("attendance_status");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        // Each registration here is paired with the unregister call in onDestroyView, so repeated
        // view creation stays balanced.
        BusProvider.getInstance().register(this);
        // With a null parent, the layout's root layout_* attributes are not applied.
        return inflater.inflate(R.layout.promoter_fragment_tm_calendar_view, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        LogUtils.logD(TAG, "onViewCreated");

        // A preloaded status is rendered directly, with no options menu. Otherwise the fragment
        // fetches the logged-in user's own attendance and shows the menu. A host that is not a
        // MainControler renders nothing.
        if (hostActivity instanceof MainControler && attendanceStatus != null) {
            setHasOptionsMenu(false);
            loginBody = ((MainControler) hostActivity).getmLoginVo();
            evaluateMonth(attendanceStatus.getUserAttendanceCalenderMonthView());
            setNotes();

        } else if (hostActivity instanceof MainControler) {
            setHasOptionsMenu(true);
            loginBody = ((MainControler) hostActivity).getmLoginVo();
            if (((MainControler) getActivity()).gpsEnablingCheck()) {
                // The request is made only when gpsEnablingCheck returns true and the user ID is
                // present.
                if ((loginBody != null) && (loginBody.getUserDetail() != null) && (loginBody.getUserDetail().getUserID() != null))
                    requestPromotersAttndncList(loginBody.getUserDetail().getUserID());
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // R.id.home here is the app's own menu item, which sends the host back to parent fragment
        // 0.
        if (item.getItemId() == R.id.home) {
            ((MainControler) getActivity()).navigateParentFragment(0, " Customer Engagement");
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        String userType = PreferenceManager.getPromoterType(getActivity());
        // The check ignores case; a null promoter type leaves the home item visible.
        if (userType != null && userType.equalsIgnoreCase("DOST")) {
            MenuItem itemHome = menu.findItem(R.id.home);
            itemHome.setVisible(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only called after setHasOptionsMenu(true), so only in the network branch.
        inflater.inflate(R.menu.promoter_menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
