/*
 * Fetches the selected user's attendance list from the server and shows it split across two tabs
 * with their counts. onViewCreated registers on the Otto bus, finds the error label and calls
 * requestPromotersList. That method sends a GET through FactoryMain, and its success callback
 * passes the list through applyResponse to setResponse. setResponse moves some items into a second
 * list, then setUpTabViewPager builds a PagerAdapter and tab views from the two lists. The bus
 * registration made in onViewCreated is undone in onDestroyView.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.PagerAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.AttendenceStatusVo;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.Request;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Claass to be used as fragment for to show presently present and absent promoters parallely in tabs via viewpager.
 * This Fragment registers itself on the Otto bus while its view exists.
 */
public class AttendanceStatusFragment extends BaseFragment {
	
	private static final String TAG = AttendanceStatusFragment.class.getSimpleName();
	/**
	 * Root view saved in onViewCreated; setUpTabViewPager later reads the pager and tabs from it
	 * when the response arrives.
	 */
	private View mView;
	/**
	 * Error label
	 */
	public TextView errorLabel;

	/**
	 * Passes the server response on to the given fragment.
	 */
	public static void applyResponse(AttendanceStatusFragment fragment, ArrayList list) {
		// Static bridge called from the anonymous OnResponse; the raw list is passed unchecked
		// into setResponse's typed parameter.
		fragment.setResponse(list);
	}

	/**
	 * Method to find views by ids from "promoter_layout_tabs_with_pager.xml"
	 */
	private void findViewsById() {
		// Must run before requestPromotersList, whose offline branch writes to this label.
		errorLabel = mView.findViewById(R.id.tv_error_label);
	}

	/**
	 * Static method to return new instance of this class as Fragment.
	 */
	public static Fragment newInstance(Bundle bundle) {
		LogUtils.logD(TAG, "newInstance");
		AttendanceStatusFragment attendanceStatusFragment = new AttendanceStatusFragment();
		return attendanceStatusFragment;
	}

	/**
	 * Method to initiate request to the server showing progressbar
	 */
	private void requestPromotersList() {
		LogUtils.logD(TAG, "requestPromotersList");
		// When offline, the no-internet text is shown and no request is sent.
		if (ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
			showDotsProgress(getActivity());
			// Requires the host activity to be MainControler; for example, user id 42 and
			// selection 3 give "users/42/attendancelist/3".
			String url = "users/" + ((MainControler) getActivity()).getUserId_2() + "/attendancelist/" + PreferenceManager.getUserSelection(getActivity());
			// GET request with a JSON content type, a null body, the stored verification token and
			// the user id, tagged with the attendance-status request id.
			ClientCommonVo attendaceVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null,
					PreferenceManager.getVerificationToken(getActivity()), ((MainControler) getActivity()).getUserId_2(), null, url, RequestIds.ID_GET_PROMOTER_ATTENDANCE_STATUS_LIST);

			try {
				FactoryMain.getInstance().request(new OnResponse() {
					@Override
					public void onSuccess(Object response) {
						// Each callback cancels the progress dots first, so none of the three
						// outcomes leaves them showing.
						cancelDotsProgress();
						// Assumes that FactoryMain delivers an ArrayList of status items for this
						// request id.
						ArrayList<AttendenceStatusVo.AttendenceStatusListItem> getAttendenceList = (ArrayList<AttendenceStatusVo.AttendenceStatusListItem>) response;
						applyResponse(AttendanceStatusFragment.this, getAttendenceList);

					}

					@Override
					public void onError(Object errorMessage) {
						cancelDotsProgress();
						// Error objects that are not Strings show nothing to the user.
						if (errorMessage instanceof String) {
							CommonUtility.showErrorMessage((String) errorMessage, getActivity());
						}
					}

					@Override
					public void onTokenInvalid(final boolean showLoginScreen, String errorMessage) {
						cancelDotsProgress();
						// showLoginScreen is not read; the token-expiry dialog is always shown
						// with the title "Oops".
						CustomAlertDialog.showTokenExp(getActivity(), "Oops", errorMessage, 1);
					}

				}, attendaceVo);
			} catch (Exception e) {
				// A failure while submitting the request hides the progress dots and only logs the
				// message.
				cancelDotsProgress();
				LogUtils.logE(TAG, e.getMessage());
			}
		} else {
			errorLabel.setVisibility(View.VISIBLE);
			errorLabel.setText(getString(R.string.promoter_no_internet));
		}
	}

	/**
	 * Method to update present and absent promoter
	 *
	 * @param getAttendenceList: List of attendence
	 */
	private void setResponse(ArrayList<AttendenceStatusVo.AttendenceStatusListItem> getAttendenceList) {
		try {
			// If CommonUtility.isValidList rejects the list, no pager or tabs are built.
			if (CommonUtility.isValidList(getAttendenceList)) {
				ArrayList<AttendenceStatusVo.AttendenceStatusListItem> absentProList = new ArrayList<>();
				// Iterator.remove allows items to be removed during traversal; for example, 5
				// items with 2 failing the null check leave 3 here and 2 in absentProList.
				for (Iterator<AttendenceStatusVo.AttendenceStatusListItem> iterator = getAttendenceList.iterator(); iterator.hasNext();) {
					AttendenceStatusVo.AttendenceStatusListItem statusListItem = iterator.next();
					if (!CommonUtility.checkForNull(statusListItem.getLoginTime())) {
						absentProList.add(statusListItem);
						iterator.remove();
					}
				}
				
				// The original list, now reduced, becomes the present list.
				setUpTabViewPager(getAttendenceList, absentProList);
			}
		} catch (Exception e) {
			LogUtils.logE(TAG, e.getMessage());
		}
	}

	/**
	 * Method to setUp viewpager adapter and tabs with the two lists and their counts
	 */
	private void setUpTabViewPager(ArrayList<AttendenceStatusVo.AttendenceStatusListItem> presentProList,
								   ArrayList<AttendenceStatusVo.AttendenceStatusListItem> absentProList) {
		// Hides any message that the connectivity check or an earlier offline attempt left on the
		// label.
		errorLabel.setVisibility(View.GONE);
		ViewPager viewPager = mView.findViewById(R.id.viewpager);
		// A new adapter and lists are attached on each successful response.
		PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager(), getActivity());
		pagerAdapter.setPresentProList(presentProList);
		pagerAdapter.setAbsentProList(absentProList);
		viewPager.setAdapter(pagerAdapter);
		TabLayout tabLayout = mView.findViewById(R.id.sliding_tabs);
		tabLayout.setupWithViewPager(viewPager);
		// Tab texts are the two list sizes, present first; for example, {"3", "2"}.
		String[] allTxt = new String[]{Integer.toString(presentProList.size()), Integer.toString(absentProList.size())};
		for (int index = 0; index < tabLayout.getTabCount(); index++)
			tabLayout.getTabAt(index).setCustomView(pagerAdapter.getTabView(index, allTxt));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		LogUtils.logD(TAG, "onActivityCreated");
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * These lifecycle overrides only log and delegate to super.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		LogUtils.logD(TAG, "onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.logD(TAG, "onCreate");
		// Needed so that onCreateOptionsMenu is called for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		LogUtils.logD(TAG, "onCreateAnimation");
		return super.onCreateAnimation(transit, enter, nextAnim);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Removes items already in the shared menu, so this fragment adds no entries of its own.
		menu.clear();
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.logD(TAG, "onCreateView");
		// Null parent, so layout params from the container are not applied to the root.
		return inflater.inflate(R.layout.promoter_layout_tabs_with_pager, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils.logD(TAG, "onDestroy");
	}

	@Override
	public final <T> void onResponse(T response, int request) {}

	@Override
	public void onPermissionsGranted(int requestCode) {}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtils.logD(TAG, "onDestroyView() unregister BusProvider()");
		// Matches the register call in onViewCreated, so the subscription lasts only while this
		// view exists.
		BusProvider.getInstance().unregister(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LogUtils.logD(TAG, "onDetach");
	}

	@Override
	public void onPause() {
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
		// Registered before the view work below, so even a failed request leaves the fragment
		// subscribed until onDestroyView.
		BusProvider.getInstance().register(this);
		mView = view;
		try {
			findViewsById();
			// The connectivity check runs here with the label, and requestPromotersList checks
			// again before sending.
			CommonUtility.checkInternetConnectivity(getActivity(), errorLabel);
			requestPromotersList();
		} catch (Exception e) {
			// Failures in setup, including a host activity that is not MainControler, are logged
			// here instead of crashing.
			LogUtils.logE(TAG, e.getMessage());
		}
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		LogUtils.logD(TAG, "onViewStateRestored");
	}

	/**
	 * Otto event subscriber; no event is handled here.
	 */
	@Override
	@Subscribe
	public void onOttoEventReceived(OttoEvent ottoEvent) {
	}
}
