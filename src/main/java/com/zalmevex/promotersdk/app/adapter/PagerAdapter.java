/*
 * Supplies a two-tab pager of attendance lists, with Present at position 0 and Absent at position
 * 1. Each tab is backed by a new TMProAttendenceListFragment that receives its list and a type
 * code in a Bundle. The lists come in through the two setters and are read only when getItem runs,
 * so they must be set before the pager first asks for a fragment. getTabView builds the matching
 * tab header from the same title array plus a count supplied by the caller.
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
import com.zalmevex.promotersdk.app.fragments.TMProAttendenceListFragment;
import com.zalmevex.promotersdk.app.vo.AttendenceStatusVo;

import java.util.ArrayList;

public class PagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private String[] tabTitles = new String[]{"Present", "Absent"};
    private ArrayList<AttendenceStatusVo.AttendenceStatusListItem> presentProList, absentProList;
    private static final String TAG = PagerAdapter.class.getSimpleName();

    public PagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        LogUtils.logD(TAG, "constructor");
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so lists
     * set later do not reach fragments already created. Positions other than 0 and 1 return null.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                // 3: present promoters
                bundle.putInt("type", 3);
                bundle.putParcelableArrayList("arr_user_profile", presentProList);
                f = TMProAttendenceListFragment.newInstance(bundle);
                LogUtils.logD(TAG, "getItem " + f.getTag());
                break;
            case 1:
                // 4: absent promoters
                bundle.putInt("type", 4);
                bundle.putParcelableArrayList("arr_user_profile", absentProList);
                f = TMProAttendenceListFragment.newInstance(bundle);
                LogUtils.logD(TAG, "getItem " + f.getTag());
                break;
            default:
                break;
        }
        return f;
    }

    /**
     * count_arr is indexed by the same position as tabTitles, so it needs an entry for each tab.
     * Its text goes into the second label.
     */
    public View getTabView(int position, String[] count_arr) {
        View v = LayoutInflater.from(context).inflate(R.layout.promoter_custom_tab, null);
        TextView tv = v.findViewById(R.id.tabText);
        tv.setText(tabTitles[position]);
        tv = v.findViewById(R.id.tabText1);
        tv.setText(count_arr[position]);
        return v;
    }

    public void setAbsentProList(ArrayList<AttendenceStatusVo.AttendenceStatusListItem> absentProList) {
        this.absentProList = absentProList;
    }

    public void setPresentProList(ArrayList<AttendenceStatusVo.AttendenceStatusListItem> presentProList) {
        this.presentProList = presentProList;
    }
}
