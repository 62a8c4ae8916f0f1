/*
 * Shows a paged list of pending attendance approvals for the current user, fetched over Volley and
 * cached on the hosting MainControler activity so the list survives fragment recreation.
 * onCreateView fills the list from that activity cache and requests a page only when the cache is
 * empty; each swipe-to-refresh raises pageNumber and appends the next page. Tapping a row runs a
 * detail task on a background executor, and its result comes back as an Otto event, which is
 * received only between onResume and onPause. That event is then posted again with the tapped
 * entry. The search menu filters the shown list in place by message text and restores it from the
 * activity cache.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.NotificationListAdapter1;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.task.DetailViewApprovalTask;
import com.zalmevex.promotersdk.app.userTrack.vo.UserBodyResponse;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DetailViewAttendanceVO;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.ottoevents.DetailViewAttendanceEventToActivity;
import com.zalmevex.promotersdk.ottoevents.OpenDetailviewEvent;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TMAttendanceListFragment extends BaseFragment implements SearchView.OnQueryTextListener,SwipeRefreshLayout.OnRefreshListener
{

	private Context ctx;
	private View mRootView;
	private ListView mLvNotification;
	private NotificationListAdapter1 mAdapter;
	/**
	 * The list object handed to the adapter; search code empties and refills this same object,
	 * then calls notifyDataSetChanged.
	 */
	private ArrayList<PendingTaskVO> mOldEntries;
	/**
	 * Holds the matches while filtering, so mOldEntries can be refilled from them; created in
	 * onCreate.
	 */
	private ArrayList<PendingTaskVO> mSearchedEntries;

	/**
	 * Row tapped last. It is set before the detail task is submitted and read when the
	 * OpenDetailviewEvent arrives, so a second tap before the reply replaces it.
	 */
	private PendingTaskVO mEntry;
	private String mSearchText;
	private MenuItem searchItem;

	private SearchView searchView = null;
	public String userId;
	public String roleId;
	/**
	 * Page requested by loadPage, starting at 1; onRefresh raises it before loading and the error
	 * listener lowers it again.
	 */
	public int pageNumber = 1;

	private SwipeRefreshLayout swipeRefreshLayout;
	private Response.ErrorListener createMyReqErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				cancelDotsProgress();
				// Undoes the onRefresh increment so the next swipe asks for the same page again;
				// the guard keeps the value at 1 or above.
				if (pageNumber > 1) pageNumber--;
				// The search item is null before onCreateOptionsMenu and after onDestroy, so
				// it is checked before use.
				try {
					MenuItem item = getSearchItem();
					if (item != null) {
						item.setEnabled(false);
						item.setVisible(false);
					}
					CommonUtility.createAlert(getCtx(), "Error", VolleyErrorHelper.getMessage(error), false, " ");
				}catch (Exception e){
					
				}
			}
		};
	}
	private Response.Listener<JSONObject> createMyReqSuccessListener() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject object) {
				cancelDotsProgress();
				// The reply can arrive after the fragment has detached, and the MainControler
				// casts below would then fail.
				if (getActivity() == null) {
					return;
				}
				Gson gson = new Gson();
				String des = null;
				try {
					JSONObject _json = new JSONObject(object.toString());
					try {
						// The description is optional, and its absence is ignored so that it can
						// serve as the error text in the catch below.
						des = (String) _json.get("description");
					} catch (Exception e) {

					}
					// A reply without body or list throws JSONException and goes to the catch,
					// which hides search and shows an alert.
					JSONArray arr = _json.getJSONObject("body").getJSONArray("list");
					String jsonOutput = arr.toString();

					PendingTaskVO[] vo = gson.fromJson(jsonOutput, PendingTaskVO[].class);
					ArrayList<PendingTaskVO> list = new ArrayList<PendingTaskVO>(Arrays.asList(vo));
					// An empty page shows the alert only when nothing is cached at all, so an
					// empty later page leaves the current list as it is.
					if (list.size() == 0) {
						if (((MainControler) getActivity()).getmAttendanceInListUptoLastSync().size() == 0) {
							try {
								getSearchItem().setVisible(false);
							}catch (Exception e){}
							CommonUtility.createAlert(getCtx(), "Status",
									"No Pending Attendance Approval", false, " ");
						}
					}
					if (list.size() > 0) {
						MenuItem item = getSearchItem();
						if(item!=null) {
							item.setVisible(true);
							item.setEnabled(true);
						}
						// New rows are appended, then sorted by PendingTaskVO's natural order and
						// reversed, so the combined pages show in descending order rather than
						// page by page.
						getOldEntries().addAll(list);
						Collections.sort(getOldEntries());
						Collections.reverse(getOldEntries());
						((MainControler) getActivity()).setmAttendanceInListUptoLastSync(getOldEntries());
						mAdapter = new NotificationListAdapter1(getCtx(), getOldEntries(), roleId, true);
						getListView().setAdapter(getAdapter());
					}
				} catch (JSONException e) {
                    MenuItem item = getSearchItem();
                    if(item!=null) {
                        item.setVisible(false);
                    }
					if (TextUtils.isEmpty(des)) {
						des = "No data found";
					}
					CommonUtility.createAlert(getCtx(), "Error", des, false, " ");
				}
			}
		};
	}

	private Context getCtx() {
		return ctx;
	}

	private PendingTaskVO getEntry() {
		return mEntry;
	}

	private void setEntry(PendingTaskVO mEntry) {
		this.mEntry = mEntry;
	}


	private NotificationListAdapter1 getAdapter() {
		return mAdapter;
	}

	/**
	 * Raw type, so callers cast the elements to PendingTaskVO.
	 */
	private ArrayList getOldEntries() {
		return mOldEntries;
	}

	private ListView getListView() {
		return mLvNotification;
	}

	private MenuItem getSearchItem() {
		return searchItem;
	}

	private SearchView getSearchView() {
		return searchView;
	}

	private void loadPage(){
		if (getActivity() != null) {
			showDotsProgress(getActivity());
			// For example, userId "u1" on page 2 gives "getAllPendingTaskTillNow/u1/2/ATTENDANCE/"
			// followed by the stored user selection.
			String url = "getAllPendingTaskTillNow/" + userId + "/" + pageNumber + "/ATTENDANCE/" + PreferenceManager.getUserSelection(getActivity());
			String access_token = PreferenceManager.getVerificationToken(getActivity());
			ClientCommonVo commonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, access_token, userId, UserBodyResponse.class, url, 0);
			Request<JSONObject> promoterUpdateRequirementReq = new PromoterBodyRequest<>(commonVo, createMyReqSuccessListener(), createMyReqErrorListener());
			// Waits 50000 ms per attempt with one retry and a backoff multiplier of 1.
			promoterUpdateRequirementReq.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
			VolleySingleton.getInstance().getRequestQueue().add(promoterUpdateRequirementReq);
		}

	}

	public static TMAttendanceListFragment newInstance() {

		Bundle args = new Bundle();
		TMAttendanceListFragment fragment = new TMAttendanceListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Subscribe
	public void detailViewAttendanceResponse(OpenDetailviewEvent event) {
		cancelDotsProgress();
		// A null response means the detail task failed, and the event's error text is shown
		// instead.
		if (event.getResponse() == null) {
			CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), event.getError(), false, " ");
		} else {
			Gson gson = new Gson();

			DetailViewAttendanceVO aDetailViewAttendanceVO = gson.fromJson(event.getResponse().toString(), new TypeToken<DetailViewAttendanceVO>() {
			}.getType());

			DetailViewAttendanceEventToActivity detailViewtoActivityEvent = new DetailViewAttendanceEventToActivity(aDetailViewAttendanceVO, mEntry);
			// The detail view is marked actionable from the tapped entry's completion flag.
			detailViewtoActivityEvent.setActionable(mEntry.getIsCompleted());
			BusProvider.getInstance().post(detailViewtoActivityEvent);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this flag onCreateOptionsMenu is never called and searchItem stays null.
		setHasOptionsMenu(true);
		mSearchedEntries = new ArrayList<>();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.promoter_menu_llist_search, menu);
		searchItem = menu.findItem(R.id.search_menu);
		SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
		if (null != searchItem) {
			searchView = (SearchView) searchItem.getActionView();
			if (null != searchView) {
				searchView.setOnQueryTextListener(this);
				searchView.setInputType(InputType.TYPE_CLASS_TEXT);
				searchView.setQueryHint("Search...");
				((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setTextSize(15);
				((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.promoter_white));
				searchView.setOnSearchClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						EditText searchEditText = (EditText) getSearchView().findViewById(androidx.appcompat.R.id.search_src_text);
						searchEditText.setCursorVisible(true);
					}
				});
				searchView.setOnCloseListener(new SearchView.OnCloseListener() {
					@Override
					public boolean onClose() {
						// Closing search clears the highlight string, then rebuilds the list from
						// the activity cache in the same descending order used after loading.
						getAdapter().setSearchString("");
						getOldEntries().clear();
						getOldEntries().addAll(((MainControler)getActivity()).getmAttendanceInListUptoLastSync());
						Collections.sort(getOldEntries());
						Collections.reverse(getOldEntries());
						getAdapter().notifyDataSetChanged();
						getSearchView().onActionViewCollapsed();
						getSearchItem().collapseActionView();
						return true;
					}
				});
			}
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ctx = getActivity();
		userId = ((MainControler) getActivity()).getUserId_2();
		roleId = ((MainControler) getActivity()).getRoleId();
		// Sets a shared static action level to ATTENDANCE, which other code can read.
		CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
		mRootView = inflater.inflate(R.layout.promoter_tm_notification_list, null);
		 mOldEntries = new ArrayList<>();
		swipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_refresh_layout);
		swipeRefreshLayout.setOnRefreshListener(this);
		// Transparent colours hide the swipe spinner; loading is shown by the dots progress
		// instead.
		swipeRefreshLayout.setColorSchemeColors(Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT);
		swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.transparent);
		swipeRefreshLayout.setProgressBackgroundColor(android.R.color.transparent);
		mLvNotification = (ListView) mRootView.findViewById(R.id.notification_list);
		mLvNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CommonUtility.hideKeyboard(getCtx());
				((MainControler) getActivity()).setmAttendanceInListUptoLastSync(getOldEntries());
				Gson gson = new Gson();

				// The position indexes mOldEntries, the same list object the adapter was given.
				setEntry((PendingTaskVO) getOldEntries().get(position));
				int level = 1;


				String url = "populateDetails/pendingTaskId/" + getEntry().getPendingTaskId();
				DetailViewApprovalTask detailViewApprovalTask = new DetailViewApprovalTask(getActivity(), userId, url, getEntry().getPendingTaskId(), level);

				// The task runs off the UI thread, and its result arrives through
				// detailViewAttendanceResponse.
				ThreadUtils.getDefaultExecutorService().submit(detailViewApprovalTask);
				showDotsProgress(getCtx());
			}
		});
		// Fills the list from the activity cache and puts it in the same descending order that the
		// success listener uses.
		mOldEntries.clear();
		mOldEntries.addAll(((MainControler)getActivity()).getmAttendanceInListUptoLastSync());
		Collections.sort(mOldEntries);
		Collections.reverse(mOldEntries);
		if(mOldEntries!=null && mOldEntries.size()>0) {
			mAdapter = new NotificationListAdapter1(ctx, mOldEntries, roleId, true);
			mLvNotification.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();
		}else {
			// Nothing cached, so the current page is requested, page 1 for a new instance.
			loadPage();
		}
		return mRootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		searchView = null;
		searchItem = null;
		((MainControler) getActivity()).getmAttendanceInListUptoLastSync().clear();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Events posted while the fragment is paused, including detail results, are not delivered
		// to this fragment.
		BusProvider.getInstance().unregister(this);
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Empty text restores the full list from the activity cache without sorting it again.
		if (newText.length() == 0) {
			// Clear the search and show all data
			mAdapter.setSearchString("");
			mOldEntries.clear();
			mOldEntries.addAll(((MainControler)getActivity()).getmAttendanceInListUptoLastSync());
			if (mOldEntries != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
		// One or two characters change nothing. From three characters up, the list is filtered by
		// case-insensitive substring match on getTxtMsg. The filter narrows the list already
		// shown, so going from "abcd" back to "ab" keeps the narrower list until the text is
		// cleared.
		if (newText.length() >= 3) {
			mSearchedEntries.clear();
			for (int i = 0; i < mOldEntries.size(); i++) {
				if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(newText.toLowerCase())) {
					mSearchedEntries.add(mOldEntries.get(i));
				}
			}
			mAdapter.setSearchString(newText);
			mOldEntries.clear();
			mOldEntries.addAll(mSearchedEntries);
			Collections.sort(mOldEntries);
			Collections.reverse(mOldEntries);
			mAdapter.notifyDataSetChanged();
		}
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		// Submit filters the same way but with no minimum length, and hides the cursor that the
		// search click listener shows.
		mSearchedEntries.clear();
		this.mSearchText = query;
		EditText searchEditText = (EditText) getSearchView().findViewById(androidx.appcompat.R.id.search_src_text);
		searchEditText.setCursorVisible(false);
		for (int i = 0; i < mOldEntries.size(); i++) {
			if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(this.mSearchText.toLowerCase())) {
				mSearchedEntries.add(mOldEntries.get(i));
			}
		}
		mAdapter.setSearchString(query);
		mOldEntries.clear();
		mOldEntries.addAll(mSearchedEntries);

		mAdapter.notifyDataSetChanged();
		// Returning false leaves SearchView's default submit handling in place.
		return false;
	}

	@Override
	public final <T> void onResponse(T response, int responseType) {

	}

	@Override
	public void onPermissionsGranted(int requestCode) {

	}

	@Override
	public void onRefresh() {
		// Requests the next page and appends it through the success listener; the swipe indicator
		// is stopped at once because the dots progress shows loading.
		pageNumber++;
		loadPage();
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering here lets detailViewAttendanceResponse receive the results of the detail
		// task.
		BusProvider.getInstance().register(this);
	}
}
