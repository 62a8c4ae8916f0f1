/*
 * Hosts a tab strip over a ViewPager whose pages come from PagerAdapter. onCreateView inflates the
 * tabs-and-pager layout, and onViewCreated connects the adapter and the TabLayout. Most lifecycle
 * overrides only log and call super. There are two factory methods: the no-argument one sets an
 * empty Bundle, and the Bundle one sets no arguments.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.PagerAdapter;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.google.android.material.tabs.TabLayout;

/*
 * This class hosts the tabs with their view pager.
 */

public class TMPromotersFragment extends BaseFragment {
    private static final String TAG = TMPromotersFragment.class.getSimpleName();

    public TMPromotersFragment() {
    }

    private void findViewsByIds(View view) {

        // Handing the pager the child fragment manager ties the page fragments' lifetime to this
        // fragment rather than to the activity.
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // Pages are added through this fragment's child manager.
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager(), getActivity()));
        final TabLayout tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        // setupWithViewPager builds one tab per adapter page, using the adapter's titles, and
        // keeps the selected tab and the current page in step in both directions.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public final <T> void onResponse(T response, int requestId) {
    }


    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    /**
     * Gives the fragment an empty, non-null argument Bundle.
     */
    public static TMPromotersFragment newInstance() {
        Bundle args = new Bundle();
        TMPromotersFragment fragment = new TMPromotersFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onActivityCreated");

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtils.logD(TAG, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logD(TAG, "onCreate");

       }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        LogUtils.logD(TAG, "onCreateAnimation");

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");

        // The container supplies the root's layout params; attaching is left to the fragment manager.
        return inflater.inflate(R.layout.promoter_layout_tabs_with_pager, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logD(TAG, "onDestroy");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "onDestroyView()");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.logD(TAG, "onDetach");

    }

    @Override
    public void onPause() {
        // Logs before calling super, whereas onStop and onDestroy log after it.
        LogUtils.logD(TAG, "onPause");

        super.onPause();
    }

    @Override
    public void onResume() {
        LogUtils.logD(TAG, "onResume");

        super.onResume();
    }

    @Override
    public void onStart() {
        LogUtils.logD(TAG, "onStart");

        super.onStart();


    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.logD(TAG, "onStop()");

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onViewCreated");

        super.onViewCreated(view, savedInstanceState);

        try {

            // Any exception while wiring the pager is swallowed, so a failure leaves the inflated
            // layout without pages or tabs and nothing is reported.
            findViewsByIds(view);

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        LogUtils.logD(TAG, "onViewStateRestored");

    }

    /**
     * The bundle parameter is not used. The returned fragment has no arguments at all, unlike the
     * one from newInstance(), which has an empty Bundle.
     */
    public static Fragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "newInstance");
        TMPromotersFragment viewPagerTabsFragment = new TMPromotersFragment();
        return viewPagerTabsFragment;
    }

}
