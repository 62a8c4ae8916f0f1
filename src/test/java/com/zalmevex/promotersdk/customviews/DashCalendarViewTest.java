package com.zalmevex.promotersdk.customviews;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.databinding.PromoterFragmentDashKpiwiseCalenderBinding;
import com.zalmevex.promotersdk.app.vo.SetSalesDashKPIData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The sales dashboard calendar as DashKPIWiseCalenderFragment fills it: the current month's grid,
 * each day showing its KPI sales count.
 */
@RunWith(RobolectricTestRunner.class)
public class DashCalendarViewTest {

    private static SetSalesDashKPIData kpi(int day, String count) {
        SetSalesDashKPIData data = new SetSalesDashKPIData();
        data.setDate(day);
        data.setSalesCount(count);
        return data;
    }

    @Test
    public void monthGridShowsEachDaysSalesCount() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.OrangeTheme);
        DashCalendarView calendarView = PromoterFragmentDashKpiwiseCalenderBinding
                .inflate(LayoutInflater.from(activity)).calendarView;

        Calendar today = Calendar.getInstance();
        int lastDay = today.getActualMaximum(Calendar.DAY_OF_MONTH);
        ArrayList<SetSalesDashKPIData> kpiList = new ArrayList<>();
        kpiList.add(kpi(1, "7"));
        kpiList.add(kpi(lastDay, "9"));
        HashSet<Date> eventDates = new HashSet<>();
        eventDates.add(new Date());
        calendarView.setKPIDataList(kpiList);
        calendarView.updateCalendar(eventDates, kpiList);

        GridView grid = calendarView.findViewById(R.id.calendar_grid);
        ListAdapter adapter = grid.getAdapter();
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int leading = first.get(Calendar.DAY_OF_WEEK) - 1;
        // weeks start on Sunday; five weeks unless the month needs six
        assertEquals(leading + lastDay > 35 ? 42 : 35, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, null, grid);
            TextView date = cell.findViewById(R.id.date);
            TextView count = cell.findViewById(R.id.attendance_status);
            int day = i - leading + 1;
            boolean inMonth = day >= 1 && day <= lastDay;
            assertEquals("cell " + i, inMonth ? View.VISIBLE : View.INVISIBLE, date.getVisibility());
            if (day == 1) {
                assertEquals("1", date.getText().toString());
                assertEquals("7", count.getText().toString());
            } else if (day == lastDay) {
                // a day still to come shows no count
                assertEquals(lastDay == today.get(Calendar.DAY_OF_MONTH) ? "9" : "",
                        count.getText().toString());
            } else if (inMonth) {
                assertEquals("", count.getText().toString());
            }
        }
    }
}
