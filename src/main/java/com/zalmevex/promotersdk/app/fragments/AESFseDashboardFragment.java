/*
 * Shows a sales dashboard table for the logged-in user. When the view is created, the fragment
 * registers on the event bus, looks up its views and sends one request for the current user's
 * tabular dashboard data. The reply is handled in onResponse, which acts only on the request code
 * that requestServer sends: it binds the rows to the recycler view and shows the first row's date,
 * or shows "No data found" when the list is empty. The bus registration is undone in
 * onDestroyView, and onResume sets the host activity's header title.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cprecovery.LogHelper;
import com.zalmevex.promotersdk.app.AESNavigationActivity;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.DashboardViewReq;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.TabularViewRes;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AESFseDashboardFragment extends BaseFragment {

	private final static String TAG = AESFseDashboardFragment.class.getSimpleName();
	public View rootView;
	public RecyclerView recyclerView;
	/**
	 * Holds the list from the latest matching response, replaced each time onResponse handles one.
	 */
	public ArrayList<TabularViewRes.TabularItems> tabularItems ;
	public LinearLayout headerLayout;
	/**
	 * Set in onAttach and used by onResume only for its host-type check.
	 */
	public  Activity activity;
	public TextView tvErrorLabel , tvSelectionCount;

	@Override
	public void onAttach( Activity activity){
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.logD(TAG, "onCreateView");
		// Passing null as the parent means layout params declared on the root of the XML are not
		// applied by the inflater.
		return inflater.inflate(R.layout.promoter_fragment_dashboard, null);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtils.logD(TAG, "Un-registering BusProvider");
		// Pairs with the register call in onViewCreated, so the subscription lasts only as long as
		// the view.
		BusProvider.getInstance().unregister(this);
	}

	@Override
	@Subscribe
	public void onOttoEventReceived( OttoEvent ottoEvent) {
		// Exceptions from the base handling are logged and swallowed, so a failure there does not
		// leave this subscriber method.
		try {
			super.onOttoEventReceived(ottoEvent);
		} catch (Exception e) {
			LogHelper.logException("Exception --> ", e, TAG);
		}
		LogUtils.logD(TAG, "LoginFragment");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LogUtils.logD(TAG, "onViewCreated");
		rootView = view;
		LogUtils.logD(TAG, "Registering BusProvider");
		// Registration happens before findViewsById, which starts the server request.
		BusProvider.getInstance().register(this);
		findViewsById(view);
	}


	private void findViewsById( View view ) {

		ArrayList<String> userIds = new ArrayList<>();
		// The request carries a single-element list holding the logged-in user's id; the cast
		// requires this fragment to be hosted by AESNavigationActivity.
		userIds.add(((AESNavigationActivity)getActivity()).getmLoginVo().getBody().getUserDetail().getUserID());
		tvSelectionCount = (TextView) view.findViewById(R.id.tv_selection_count);
		LinearLayout mLblLayout = (LinearLayout) view.findViewById(R.id.label_layout);
		headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);

		// Label and header stay hidden until data arrives; findAndBindRecyclerViewsById makes the
		// header visible.
		mLblLayout.setVisibility(View.GONE);
		headerLayout.setVisibility(View.GONE);

		tvErrorLabel = (TextView) view.findViewById(R.id.tv_label);
		// Reads rootView, which onViewCreated assigns before calling this method.
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		// Runs on every view creation, so recreating the view sends the request again.
		requestServer(userIds);
	}

	public static Fragment newInstance() {
		LogUtils.logD(TAG, "newInstance");
		AESFseDashboardFragment fragment = new AESFseDashboardFragment();
		return fragment;

	}

	@Override
	public final <T> void onResponse( T result, int requestCode) {
		// The id must match the code passed to executeRequest in requestServer. Responses with any
		// other code are ignored here.
		if (requestCode == StringVollyRequest.ID_GRAPHICAL_VIEW_AES) {
			// The result is cast unchecked and taken to be the row list for this request code.
			tabularItems = (ArrayList<TabularViewRes.TabularItems>) result;
			if (tabularItems.size() > 0) {
				findAndBindRecyclerViewsById(tabularItems);
				// Only the first row's date is shown, formatted by CommonUtility.formatGraphDate.
				tvSelectionCount.setText(CommonUtility.formatGraphDate(tabularItems.get(0).getCurrentDate()));
			} else {
				displayMsg("No data found");
			}

		}
	}

	@Override
	public void onPermissionsGranted( int requestCode) {

	}

	private void displayMsg( String msg) {
		// Guards against the label not having been looked up yet.
		if (null != tvErrorLabel) {
			tvErrorLabel.setVisibility(View.VISIBLE);
			tvErrorLabel.setText(msg);
		} else
			LogUtils.logD(TAG, "mTvErrorLabel is null");

	}


	private void requestServer( ArrayList<String> strTeam) {
		// The service path is not called directly: it is packed into the request body by
		// ServerUtils, and the request itself goes to the gateway endpoint below.
		String promoterUrl = "https://api.example:9443/promoterapp/promoterAppRestServices/" + "users/" + "dashboard/" + "tabularView";

		DashboardViewReq dashboardViewReq = new DashboardViewReq();
		dashboardViewReq.setUserID(strTeam);

		showDotsProgress(getContext());
		LogUtils.logD(TAG, new Gson().toJson(dashboardViewReq));

		// The request code passed here must match the one onResponse checks, or the reply is
		// ignored.
		ApiRequestHelper.sendRequest("https://api.example:9443/Gateway/action/consumeAPI",
				ServerUtils.getPromoterRequestVo(getActivity(), new Gson().toJson(dashboardViewReq), "post", promoterUrl),
				StringVollyRequest.ID_GRAPHICAL_VIEW_AES, ThreadUtils.getDefaultExecutorService());
	}

	private void findAndBindRecyclerViewsById( ArrayList<TabularViewRes.TabularItems> data) {
		LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
		recyclerView.setVisibility(View.VISIBLE);
		tvSelectionCount.setVisibility(View.VISIBLE);
		headerLayout.setVisibility(View.VISIBLE);
		// Fixed size tells the recycler view that item changes do not alter its own dimensions.
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(getActivity());
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(llm);

		// A new layout manager and adapter are built on each call, replacing any earlier ones.
		RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(data, RecyclerViewAdapter.TABULAR_DATA_LIST, getActivity());
		recyclerView.setAdapter(recyclerViewAdapter);
	}


	@Override
	public void onResume() {
		super.onResume();
		// The header is changed only when the attached activity is an AESNavigationActivity.
		if (activity instanceof AESNavigationActivity) {
			((AESNavigationActivity) getActivity()).getHeader().setVisibility(View.VISIBLE);
			((AESNavigationActivity) getActivity()).getHeader().setText("Sales Dashboard");
		}
	}

	/**
	 * Shows an error snack bar only when there is no connection; when connected it does nothing.
	 */
	public void checkInternetConnectivity(){
		boolean connected = ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity());
		if (!connected) {
			LogUtils.logD(TAG,
					"checkInternetConnectivity  ::  No internet");
			CommonUtility.showStoreSnackBar(getView(), getString(R.string.promoter_no_internet),"error"," ",getActivity());
		}
	}
}
