/*
 * Two-tab pager for promoter users. Position 0 builds a registered promoters fragment and position
 * 1 a whitelisted one, each given its DGUserBody as a parcelable argument along with a type
 * matching the position. The setters and setOnTabChangeListener must be called before the pager
 * asks for a page, because getItem reads those fields at that time. FragmentPagerAdapter keeps
 * fragments it has created and calls getItem only for pages it lacks, so setting new user data
 * later does not reach fragments that already exist.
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
import com.zalmevex.promotersdk.app.fragments.DGRegisteredPromotersFragment;
import com.zalmevex.promotersdk.app.fragments.DGWhitelistedPromoterFragment;
import com.zalmevex.promotersdk.app.vo.DGUserBody;

public class DGUsersPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = DGUsersPagerAdapter.class.getSimpleName();
    // tab titles
    private String[] tabTitles = new String[]{"Registered ", "Whitelisted "};
    /**
     * Used only by getTabView to inflate the custom tab layout.
     */
    private Context context;
    public DGUserBody registeredUsers;
    public DGUserBody whitelistedUsers;
    public OnTabChangeListener tabChangeListener;

    public DGUsersPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        LogUtils.logD(TAG,"constructor");
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // create a new fragment and set its arguments.
        Bundle args = new Bundle();
        Fragment fragment = null;
        // return different fragments for different positions in the view pager.
        tabChangeListener.onTabChange();
        switch (position) {
            case 0:
                // Each tab uses its own argument key, and the type int mirrors the position so the
                // fragment can tell which list it holds.
                args.putParcelable("REGISTERED_USERS",registeredUsers);
                args.putInt("type",0);
                fragment = DGRegisteredPromotersFragment.newInstance(args);
                LogUtils.logD(TAG,"getItem " + fragment.getTag());
                break;
            case 1:
                args.putParcelable("WHITELISTED_USERS",whitelistedUsers);
                args.putInt("type",1);
                fragment = DGWhitelistedPromoterFragment.newInstance(args);
                LogUtils.logD(TAG,"getItem " + fragment.getTag());
                break;
            // Returns null for any position outside 0 and 1; getCount is 2, so the pager does not
            // ask for other positions.
            default:
                break;
        }

        return fragment;
    }


    /**
     * tabValues is indexed by the same position as tabTitles, so it needs at least getCount()
     * entries.
     */
    public View getTabView(int position, String[] tabValues) {
        // Inflated with a null root, so the custom tab layout's own root layout attributes are not
        // applied by this call.
        View v = LayoutInflater.from(context).inflate(R.layout.promoter_custom_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tabText);
        tv.setText(tabTitles[position]);
        TextView tv1 = (TextView) v.findViewById(R.id.tabText1);
        tv1.setText(tabValues[position]);
        return v;
    }


    /**
     * Lets the owner react each time the pager builds a tab's fragment.
     */
    public interface OnTabChangeListener{
        void onTabChange();
    }

    public void setOnTabChangeListener(OnTabChangeListener listener){
        tabChangeListener=listener;
    }

    public void setRegisteredUsers(DGUserBody registeredUsers) {
        this.registeredUsers = registeredUsers;
    }

    public void setWhitelistedUsers(DGUserBody whitelistedUsers) {
        this.whitelistedUsers = whitelistedUsers;
    }
}
