/*
 * Hosts two tabs in a ViewPager with a TabLayout: an accounts dashboard and a history dashboard.
 * setupViewPager builds both pages from static user id and dashboard type values held by those
 * fragment classes, so those values must be set before this view is created. The nested adapter
 * keeps fragments and titles in two parallel lists that are filled in pairs.
 */
package com.zalmevex.promotersdk.app.FSEDashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DashboardDetailFragment extends BaseFragment {
    private ViewPager viewPagerDashboardDetail;
    private TabLayout tabLayoutDashboardDetail;

    private void initComponents(View view) {
        viewPagerDashboardDetail = (ViewPager) view.findViewById(R.id.viewpagerLandingScreen);
        // The pager gets its adapter before setupWithViewPager, so the TabLayout can take its tab
        // titles from getPageTitle.
        setupViewPager(viewPagerDashboardDetail);
        tabLayoutDashboardDetail = (TabLayout) view.findViewById(R.id.tabLandingScreen);
        tabLayoutDashboardDetail.setupWithViewPager(viewPagerDashboardDetail);
    }

    /**
     * Left empty because this fragment sends no requests of its own.
     */
    @Override
    public final <T> void onResponse(T result, int requestId) {

    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the page fragments to this fragment.
        DashboardDetailFragmentAdapter adapter = new DashboardDetailFragmentAdapter(getChildFragmentManager());
        adapter.addFragment(DashboardAccountsFragment.newInstance(getString(R.string.promoter_tab_accounts), DashboardAccountsFragment.getUserId()), getString(R.string.promoter_tab_accounts));
        adapter.addFragment(DashboardHistoryFragment.newInstance(DashboardHistoryFragment.getDashboardType(), DashboardHistoryFragment.getUserId()), getString(R.string.promoter_tab_history));
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.promoter_fragment_dashboard_detail, container, false);
        initComponents(rootView);
        return rootView;
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * Index i in the fragment list and the title list always refer to the same page, because
     * addFragment is the only method that adds to either. getItem returns the stored instance
     * rather than creating a new one.
     */
    public static class DashboardDetailFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public DashboardDetailFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }
}
