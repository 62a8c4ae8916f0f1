/*
 * Shows one KPI detail list chosen from three lists carried in an AESKPIListVo: today,
 * month-to-date or last-month-to-date. newInstance stores the list object and a title in the
 * arguments. onCreate reads the list object back, and findViewsById builds the views and a popup
 * filter and starts on the today list. Tapping the filter area opens or closes the popup. Picking
 * an option swaps the list, highlights that option in blue and the others in white, rebinds the
 * recycler view or shows an error title when the list is null or empty, then closes the popup.
 * onResume shows the title argument in the host activity's header.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.vo.AESKPIDetailVo;
import com.zalmevex.promotersdk.app.vo.AESKPIListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * fragment class showing KPI details with a today / MTD / LMTD filter
 */
public class AESKpiDetailFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Read from the arguments in onCreate under the "parcable" key that newInstance writes.
	 */
	public AESKPIListVo kpiListVo;
	/**
	 * Vertical position of the popup, set in onViewCreated to four times the header height; for a
	 * 56 px header the popup is placed 224 px from the top.
	 */
	public int popUpOffset = 0;
	/**
	 * The list now on screen, reassigned each time a filter option is picked.
	 */
	public List<AESKPIDetailVo> kpiDetails = new ArrayList<AESKPIDetailVo>();
	public boolean filterToggled = false;
	public LinearLayout parentLayout;
	public static String TAG = AESKpiDetailFragment.class.getSimpleName();
	private View mLmtdView, mMtdView, mTodayView;
	private RecyclerView mRecyclerView;
	private TextView mTvTitle, mTvFilter;
	private PopupWindow mPopUpWindow;
	private View mPopUpView;
	private Activity mActivity;
	/**
	 * Static, so the title set by the latest newInstance call is shared by every instance. Each
	 * instance also keeps its own title in the arguments bundle.
	 */
	public static String mTitle;

	/**
	 * Transparent while the popup is closed and drawn with grey rounded corners while it is open.
	 */
	public RelativeLayout filterLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BusProvider.getInstance().register(this);
		// Needs the arguments bundle set by newInstance; a fragment created without it gets no
		// bundle here.
		kpiListVo = getArguments().getParcelable("parcable");
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.logD(TAG, "onCreateView");
		// With a null parent, layout params declared on the root of the XML are ignored.
		return inflater.inflate(R.layout.promoter_fragment_aes_tm_kpi_detail_dashboard, null);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The popup is dismissed so it does not remain showing after the view it is anchored to is
		// gone.
		if (mPopUpWindow != null && mPopUpWindow.isShowing()) {
			mPopUpWindow.dismiss();
		}
		LogUtils.logD(TAG, "Un-registering BusProvider");
		BusProvider.getInstance().unregister(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LogUtils.logD(TAG, "onViewCreated");
		LogUtils.logD(TAG, "Registering BusProvider");
		BusProvider.getInstance().register(this);
		findViewsById(view);

		// Computed after findViewsById; the cast requires the host to be an
		// AESTMNavigationActivity.
		popUpOffset = ((AESTMNavigationActivity) getActivity()).getHeader().getHeight()*4;
	}

	private void findViewsById(View view) {
		LogUtils.logD(TAG, "findViewById");

		parentLayout = (LinearLayout) view.findViewById(R.id.parent_layout);

		RelativeLayout mRlTitle = (RelativeLayout) view.findViewById(R.id.title_layout);
		mTvTitle = (TextView) view.findViewById(R.id.tv_aes_tm_kpi_detail_title);
		mTvFilter = (TextView) view.findViewById(R.id.iv_aes_tm_kpi_detail_filter);
		// The filter glyph is drawn with an icon font loaded from assets.
		mTvFilter.setTypeface(FontManager.getTypeface(getActivity(), "fonts/fontawesome-webfont.ttf"));

		filterLayout = (RelativeLayout) view.findViewById(R.id.rl_aes_tm_kpi_detail_filter);
		filterLayout.setBackgroundColor(Color.TRANSPARENT);

		mRecyclerView = (RecyclerView) view.findViewById(R.id.aes_tm_kpi_detail_recycler_view);
		mRecyclerView.setVisibility(View.GONE);

		// The popup content is inflated once per view creation. The last constructor argument
		// makes the window focusable so it can take key events such as back.
		mPopUpView = getActivity().getLayoutInflater().inflate(R.layout.promoter_popup_filter_list, null);
		mPopUpWindow = new PopupWindow(mPopUpView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		mPopUpWindow.setAnimationStyle(android.R.style.Animation_Dialog);

		mTodayView = mPopUpView.findViewById(R.id.rl_popup_filter_today);
		mMtdView = mPopUpView.findViewById(R.id.rl_popup_filter_mtd);
		mLmtdView = mPopUpView.findViewById(R.id.rl_popup_filter_lmtd);

		// Every click here goes to onClick, which branches on the view id.
		filterLayout.setOnClickListener(this);
		mTodayView.setOnClickListener(this);
		mMtdView.setOnClickListener(this);
		mLmtdView.setOnClickListener(this);
		parentLayout.setOnClickListener(this);

		// Initial state matches picking "today": today list, today highlighted, and either the
		// list or the error title.
		try {
			kpiDetails = kpiListVo.getTodayList();
			mTodayView.setBackgroundResource(R.drawable.promoter_drwable_pop_blue);
			mMtdView.setBackgroundResource(R.drawable.promoter_drwable_popup_white);
			mLmtdView.setBackgroundResource(R.drawable.promoter_drwable_popup_white);

			// A null list and an empty list both show the same error title and hide the recycler
			// view.
			if (null != kpiDetails)
			{
				if (kpiDetails.size() != 0)
				{
					findAndBindRecyclerViewsById(kpiDetails);
					mTvTitle.setText(getResources().getString(R.string.promoter_showing_results_of_today));
				} else {
					mTvTitle.setText(getResources().getString(R.string.promoter_error_null_list));
					mRecyclerView.setVisibility(View.GONE);
				}
				}else {
					mTvTitle.setText(getResources().getString(R.string.promoter_error_null_list));
					mRecyclerView.setVisibility(View.GONE);
				}
		} catch (Exception e) {
			// Any failure during setup is only logged, so the screen may be left partly set up.
			LogUtils.logD(TAG, "" + e.getLocalizedMessage());
		}
	}

	/**
	 * Makes the recycler view visible and replaces its layout manager and adapter with new ones
	 * for the given list.
	 */
	private void findAndBindRecyclerViewsById(List<AESKPIDetailVo> data) {
		LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
		mRecyclerView.setVisibility(View.VISIBLE);
		mRecyclerView.setHasFixedSize(true);

		LinearLayoutManager llm = new LinearLayoutManager(getActivity());
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(llm);

		RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(data, RecyclerViewAdapter.AES_TM_KPI_DETAIL_LIST, getActivity());
		mRecyclerView.setAdapter(recyclerViewAdapter);
	}

	public static AESKpiDetailFragment newInstance(AESKPIListVo kpiListVo, String title) {
		LogUtils.logD(TAG, "newInstance");
		Bundle bundle = new Bundle();
		// The list object and the title travel in the arguments, so they are available again when
		// the fragment is recreated.
		bundle.putParcelable("parcable", kpiListVo);
		bundle.putString("title", title);
		AESKpiDetailFragment fragment = new AESKpiDetailFragment();
		fragment.setArguments(bundle);
		// Writes the shared static field; onResume uses the per-instance "title" argument instead.
		mTitle = title;
		return fragment;
	}

	@Override
	public final <T> void onResponse(T result, int requestCode) {
	}

	@Override
	public void onResume() {
		super.onResume();
		{
			((AESTMNavigationActivity) getActivity()).getHeader().setVisibility(View.VISIBLE);
			((AESTMNavigationActivity) getActivity()).getHeader().setText(getArguments().getString("title"));
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode) {
	}

	@Override
	public void onClick(View v) {
		try {
			int id = v.getId();
			// The filter area acts as a toggle: a tap closes the popup if it is showing and opens
			// it otherwise.
			if (id == R.id.rl_aes_tm_kpi_detail_filter) {
					if (filterToggled) {
						filterToggled = true;
					} else filterToggled = true;

					if (mPopUpWindow.isShowing()) {
						mPopUpWindow.dismiss();
						filterLayout.setBackgroundColor(Color.TRANSPARENT);
					} else {
						// Anchored to the window's top-right corner, 10 px from the right edge and
						// popUpOffset pixels from the top.
						mPopUpWindow.showAtLocation(filterLayout, Gravity.TOP | Gravity.RIGHT, 10, popUpOffset);
						filterLayout.setBackgroundResource(R.drawable.promoter_grey_rounded_corners);
					}

			} else if (id == R.id.rl_popup_filter_today) {
					// Each option runs the same steps: load its list, highlight its row, bind the
					// list or show the error title, close the popup and clear the filter
					// background.
					kpiDetails = kpiListVo.getTodayList();
					mTodayView.setBackgroundResource(R.drawable.promoter_drwable_pop_blue);
					mMtdView.setBackgroundResource(R.drawable.promoter_drwable_popup_white);
					mLmtdView.setBackgroundResource(R.drawable.promoter_drwable_popup_white);
					if (null != kpiDetails )
					{
						if (kpiDetails.size() != 0)
						{
							findAndBindRecyclerViewsById(kpiDetails);
							mTvTitle.setText(getResources().getString(R.string.promoter_showing_results_of_today));
						}else {
							mTvTitle.setText(getResources().getString(R.string.promoter_error_null_list));
							mRecyclerView.setVisibility(View.GONE);
						}
						}else {
							mTvTitle.setText(getResources().getString(R.string.promoter_error_null_list));
							mRecyclerView.setVisibility(View.GONE);
						}

					mPopUpWindow.dismiss();
					filterLayout.setBackgroundColor(Color.TRANSPARENT);
			} else if (id == R.id.rl_popup_filter_mtd) {
					kpiDetails = kpiListVo.getMtdList();
					mTodayView.setBackgroundResource(R.drawable.promoter_drwable_popup_white);
					mMtdView.setBackgroundResource(R.drawable.promoter_drwable_pop_blue);
					mLmtdView.setBackgroundResource(R.drawable.promoter_drwable_popup_white);
					if (null != kpiDetails)
					{
					if (kpiDetails.size() != 0)
					{
						findAndBindRecyclerViewsById(kpiDetails);
						// Same steps as today, using the month-to-date list and its title string.
						mTvTitle.setText(getResources().getString(R.string.promoter_showing_results_of_mtd)
						);
					}else {
						mTvTitle.setText(getResources().getString(R.string.promoter_error_null_list));
						mRecyclerView.setVisibility(View.GONE);
					}
					}else {
						mTvTitle.setText(getResources().getString(R.string.promoter_error_null_list));
						mRecyclerView.setVisibility(View.GONE);
					}
					mPopUpWindow.dismiss();
					filterLayout.setBackgroundColor(Color.TRANSPARENT);
			} else if (id == R.id.rl_popup_filter_lmtd) {
					kpiDetails = kpiListVo.getLmtdList();
					mTodayView.setBackgroundResource(R.drawable.promoter_drwable_popup_white);
					mMtdView.setBackgroundResource(R.drawable.promoter_drwable_popup_white);
					mLmtdView.setBackgroundResource(R.drawable.promoter_drwable_pop_blue);
					if (null != kpiDetails) {
					if (kpiDetails.size() != 0) {
						findAndBindRecyclerViewsById(kpiDetails);
						// Same steps again with the last-month-to-date list.
						mTvTitle.setText(getResources().getString(R.string.promoter_showing_results_of_lmtd));
					} else {
						mTvTitle.setText(getResources().getString(R.string.promoter_error_null_list));
						mRecyclerView.setVisibility(View.GONE);
					}
				}else {
						mTvTitle.setText(getResources().getString(R.string.promoter_error_null_list));
						mRecyclerView.setVisibility(View.GONE);
				}
					mPopUpWindow.dismiss();
					filterLayout.setBackgroundColor(Color.TRANSPARENT);
			}
		} catch (Exception e) {
			// Exceptions from any branch are logged and swallowed, so a bad list leaves the
			// previous display in place.
			LogUtils.logD(TAG, "" + e.getLocalizedMessage());
		}
	}
}
