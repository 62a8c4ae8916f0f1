/*
 * Pages between two attendance fragments, day in and day out, in a FragmentPagerAdapter. The page
 * count comes from the title array. getTabView builds a custom tab from that title and the
 * caller's name string at the same index.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.fragments.DGAttendaceDayInFragment;
import com.zalmevex.promotersdk.app.fragments.DGAttendaceDayOutFragment;

public class AttendanceInOutPagerAdapter extends FragmentPagerAdapter {
    /**
     * There are two titles, so getCount returns 2. The trailing spaces are part of the displayed
     * text.
     */
    private String tabTitles[] = new String[]{"DayIN  ", "DayOUT  "};
    private Context context;
    private static final String TAG = "PagerAdapter";

    public AttendanceInOutPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        LogUtils.logD(TAG, "constructor");
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle args = new Bundle();
        // Position 0 gives the day-in fragment and 1 the day-out fragment. Any other position
        // would return null, but getCount limits positions to 0 and 1.
        switch (position) {
            case 0:
                fragment = DGAttendaceDayInFragment.newInstance();
                LogUtils.logD(TAG, "getItem " + fragment.getTag());
                break;
            case 1:
                args = new Bundle();
                fragment = DGAttendaceDayOutFragment.newInstance();
                LogUtils.logD(TAG, "getItem " + fragment.getTag());
                break;
        }
        return fragment;

    }

    /**
     * Inflates a fresh tab view on each call with no parent. person_name must hold at least
     * position + 1 entries, or the lookup throws.
     */
    public View getTabView(int position, String[] person_name) {
        View v = LayoutInflater.from(context).inflate(R.layout.promoter_custom_tab, null);
        TextView tv1 = (TextView) v.findViewById(R.id.tabText);
        TextView tv2 = (TextView) v.findViewById(R.id.tabText1);
        tv1.setText(tabTitles[position]);
        tv2.setText(person_name[position]);
        return v;
    }


}
