/*
 * Shows a two-tab ViewPager whose tab views carry attendance in and out counts. onViewCreated
 * finds the error label, attaches an AttendanceInOutPagerAdapter and a TabLayout to the pager,
 * then draws the counts if both were already stored. setAttendanceInList and setAtndncOutList each
 * store one count and redraw the tabs once the other count is non-empty, so the two can arrive in
 * either order, before or after the view exists. Scroll callbacks write the page position into the
 * static setPosition, which all instances share.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.AttendanceInOutPagerAdapter;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * Claass to be used as fragment for to show user attendance in/out status parallely in tabs via viewpager.
 */
public class AttendanceInOutetailFragment extends BaseFragment {
	
	private static final String TAG = AttendanceInOutetailFragment.class.getSimpleName();
	/**
	 * Error label
	 */
	public TextView errorLabel;
	/**
	 * Tabs bound to the view pager
	 */
	public TabLayout tabLayout;
	/**
	 * Adapter for the in / out pages
	 */
	public AttendanceInOutPagerAdapter pagerAdapter;
	/**
	 * Created in setUpTabViewPager; it holds the pages supplied by pagerAdapter.
	 */
	public ViewPager viewPager;
	/**
	 * Root view saved in onViewCreated; findViewsById and setUpTabViewPager look up views in it,
	 * so they only work after it is set.
	 */
	private View mView;
	/**
	 * Last scrolled page position, shared across instances
	 */
	public static int setPosition;
	/**
	 * Attendance in / out counts shown in the tab titles
	 */
	public String attendanceIn;
	/**
	 * Both counts start null; the tab views are redrawn from the setters only when both are
	 * non-empty.
	 */
	public String attendanceOut;

	/**
	 * Method to show a message on the error label
	 */
	private void displayMsg(String message) {
		// The label is null until findViewsById has run, so a message sent earlier is only logged.
		if (errorLabel != null) {
			errorLabel.setVisibility(View.VISIBLE);
			errorLabel.setText(message);
		} else {
			LogUtils.logD(TAG, "mTvErrorLabel is null");
		}
	}

	/**
	 * Method to find views by ids from "promoter_layout_tabs_with_pager.xml"
	 */
	private void findViewsById() {
		// Must run before setUpTabViewPager, which hides this label.
		errorLabel = mView.findViewById(R.id.tv_error_label);
	}

	/**
	 * Method to refresh the tab views with the given titles
	 */
	private void updatePagerTtl(String[] allTxt) {
		// tabLayout stays null until setUpTabViewPager runs, so counts stored earlier are kept and
		// drawn later by onViewCreated.
		if (tabLayout == null) return;
		// Existing custom views are cleared first so each tab takes the new view; any exception
		// here is ignored and the rebuild loop still runs.
		try {
		for (int index = 0; index < tabLayout.getTabCount(); index++)
			tabLayout.getTabAt(index).setCustomView(null); }catch (Exception e){

		}
		// Tab index i takes allTxt[i]: index 0 gets the in count and index 1 gets the out count,
		// as built by updateTableLayout.
		for (int index = 0; index < tabLayout.getTabCount(); index++)
				tabLayout.getTabAt(index).setCustomView(pagerAdapter.getTabView(index, allTxt));
	}

	public static AttendanceInOutetailFragment newInstance(final Bundle presentOut) {
		LogUtils.logD(TAG,"newInstance");
		AttendanceInOutetailFragment attendanceInoutFragment = new AttendanceInOutetailFragment();
		attendanceInoutFragment.setArguments(presentOut);
		return attendanceInoutFragment;
	}

	/**
	 * Method to setUp viewpager adapter and tabs
	 */
	private void setUpTabViewPager() {
		errorLabel.setVisibility(View.GONE);
		viewPager = mView.findViewById(R.id.viewpager);
		pagerAdapter = new AttendanceInOutPagerAdapter(getChildFragmentManager(), getActivity());
		viewPager.setAdapter(pagerAdapter);
		tabLayout = mView.findViewById(R.id.sliding_tabs);
		// setupWithViewPager makes one tab per adapter page, and updatePagerTtl loops over these
		// tabs.
		tabLayout.setupWithViewPager(viewPager);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// During a drag, the reported position is the leftmost page shown, so the stored
				// value can trail the page that ends up selected.
				setSetPosition(position);
			}
			@Override
			public void onPageSelected(int position) { }

			@Override
			public void onPageScrollStateChanged(int state) { }});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		LogUtils.logD(TAG, "onActivityCreated");
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.logD(TAG, "onCreateView");
		// Inflated with a null parent, so layout params from the container are not applied to the
		// root.
		return inflater.inflate(R.layout.promoter_layout_tabs_with_pager, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final <T> void onResponse(T response, int request) {
	}

	@Override
	public void onPermissionsGranted(int requestCode) {}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		LogUtils.logD(TAG, "onViewCreated");
		super.onViewCreated(view, savedInstanceState);
		mView = view;
		setHasOptionsMenu(true);
		try {
			findViewsById();
			setUpTabViewPager();
			// If only one count has been stored, the tabs keep their default views until the other
			// setter supplies the second count.
			if (!TextUtils.isEmpty(attendanceIn) && !TextUtils.isEmpty(attendanceOut))
			updateTableLayout(attendanceIn,attendanceOut);
		} catch (Exception e) {
		}
	}

	public void setAttendanceInList(String in) {
		this.attendanceIn = in;
		// Redraws only when the out count is already known; otherwise the in count waits in the
		// field.
		if (!TextUtils.isEmpty(attendanceOut)) {
			updateTableLayout(attendanceIn,attendanceOut);
		}
	}

	public String getAtndnceIn(){
		return attendanceIn;
	}

	public String getAtndnceOut(){
		return attendanceOut;
	}

	public void setAtndncOutList(String out) {
		this.attendanceOut = out;
		if (!TextUtils.isEmpty(attendanceIn)) {
			updateTableLayout(attendanceIn,attendanceOut);
		}
	}

	public static int getSetPosition() {
		return setPosition;
	}

	public void setSetPosition(int setPosition) {
		// setPosition is static, so this write is seen by every instance and by getSetPosition.
		this.setPosition = setPosition;
	}

	/**
	 * Intentionally empty.
	 */
	public void setSearchItemOnErrorEnability(boolean searchItemEnability) {

	}

	public void setSearchItemVisibilityTrue(boolean searchItemVisibility) {

	}

	/**
	 * A null or empty count becomes "0"; for example, in "12" and out "" give tab texts {"12",
	 * "0"}.
	 */
	public void updateTableLayout(String in, String out) {
		updatePagerTtl(new String[]{!TextUtils.isEmpty(in) ?
				in : "0", !TextUtils.isEmpty(out) ? out : "0"});
	}
}
