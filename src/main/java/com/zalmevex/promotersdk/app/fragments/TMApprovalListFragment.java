/*
 * Shows a host activity's cached pending approval tasks in a searchable list and opens a clicked
 * task's detail through the event bus. The host is either MainControler or
 * AESTMNavigationActivity; every path reads and writes that host's getmProfileListUptoLastSync
 * list, and mOldEntries is the working copy the adapter displays. When the cache is empty, or on a
 * swipe refresh, loadPage sends a Volley GET for a numbered page, and its success listener
 * rebuilds mOldEntries from the cache, sorted in reverse natural order. Search filters mOldEntries
 * in place by each task's message text. Bus events are handled only between onResume and onPause,
 * while the fragment is registered.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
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
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DGProfileApprovalVo;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.ottoevents.DetailViewApprovalEventToActivity;
import com.zalmevex.promotersdk.ottoevents.OpenDetailviewEvent;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Any host other than MainControler must be an AESTMNavigationActivity, because the
 * non-MainControler branches cast to it without checking, so another host throws
 * ClassCastException.
 */
public class TMApprovalListFragment extends BaseFragment implements
		SearchView.OnQueryTextListener,SwipeRefreshLayout.OnRefreshListener

{
	/**
	 * Set on each list click to the tapped task, so the detail response can be posted together
	 * with the entry it belongs to.
	 */
	private PendingTaskVO mEntry;
	private NotificationListAdapter1 mAdapter;
	/**
	 * Scratch list that gathers search matches before they replace the contents of mOldEntries; it
	 * is created in onCreate, before any search callback can run.
	 */
	private ArrayList<PendingTaskVO> mSearchedEntries; // field variable
	/**
	 * The list the adapter is built over; filtering, restoring and reloading all clear it and
	 * refill it in place, then notify the adapter.
	 */
	private ArrayList<PendingTaskVO> mOldEntries;

	private ListView mLvNotification;
	private String mSearchText;
	private Context ctx;
	/**
	 * Read from the host in onCreateView; userId is used in both request URLs and roleId is passed
	 * to every adapter.
	 */
	public String userId, roleId;
	private View mRootView;
	/**
	 * This starts at 1, rises through onRefresh and steps back when that page fails to load.
	 */
	public int pageNumber = 1;
	private SwipeRefreshLayout swipeRefreshLayout;

	public TMApprovalListFragment() {
	}

	public static TMApprovalListFragment newInstance(Bundle args) {
		TMApprovalListFragment fragment = new TMApprovalListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Handles the detail response only while registered on the bus; it always stops the dots
	 * progress shown when an item is clicked.
	 */
	@Subscribe
	public void detailViewAttendanceResponse(
			OpenDetailviewEvent profileDetailViewrequestEvent) {
		cancelDotsProgress();
		if (profileDetailViewrequestEvent.getResponse() != null) {
			try {
				Gson gson = new Gson();
				Type profileDetailViewResponseType = new TypeToken<DGProfileApprovalVo>() { }.getType();
				DGProfileApprovalVo profileDetailViewResponse = gson
						.fromJson(profileDetailViewrequestEvent.getResponse().toString(),
								profileDetailViewResponseType);

				// Pairs the parsed detail with mEntry, the entry from the most recent click,
				// before handing both to the activity; any parse failure falls to the generic
				// retry message.
				BusProvider.getInstance().post(new DetailViewApprovalEventToActivity(profileDetailViewResponse, mEntry));
			} catch (Exception e) {
				CommonUtility.showErrorMessage("Please Try Again", getActivity());
			}

		} else {
			// A null response is shown as an alert carrying the event's own error text.
			CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), profileDetailViewrequestEvent.getError(), false, " ");
		}
	}



	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);



	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so onCreateOptionsMenu is called and the search item gets added.
		setHasOptionsMenu(true);
		mSearchedEntries = new ArrayList<PendingTaskVO>();

	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.promoter_menu_llist_search, menu);

		// searchItem and searchView are kept in fields so the network listeners and
		// closeSearchView can hide or collapse search later; each use is null-checked except the
		// collapse in closeSearchView.
		searchItem = menu.findItem(R.id.search_menu);
		if (searchItem != null) {
			searchView = (SearchView) searchItem.getActionView();
			if (searchView != null) {
				searchView.setOnQueryTextListener(this);
				searchView.setInputType(InputType.TYPE_CLASS_TEXT);
				searchView.setQueryHint("Search...");

				((EditText) searchView
						.findViewById(androidx.appcompat.R.id.search_src_text))
						.setTextSize(15f);
				((EditText) searchView
						.findViewById(androidx.appcompat.R.id.search_src_text))
						.setHintTextColor(getResources().getColor(
								R.color.promoter_white));
				// Shows the cursor when search opens; onQueryTextSubmit hides it again.
				searchView.setOnSearchClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						((EditText) searchView
								.findViewById(androidx.appcompat.R.id.search_src_text))
								.setCursorVisible(true);
					}
				});
				// Returning true from closeSearchView tells the SearchView the close was handled.
				searchView.setOnCloseListener(this::closeSearchView);
			}
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Restores mOldEntries to the host's full cache in cache order, with no sort, and collapses
	 * the search action view.
	 */
	private boolean closeSearchView() {
		// With nothing currently shown there is nothing to restore, so only the collapse runs.
		if (mOldEntries != null && mOldEntries.size() != 0) {
			mAdapter.setSearchString("");

			mOldEntries.clear();

			if (getActivity() instanceof MainControler) {
				mOldEntries
						.addAll(((MainControler) getActivity())
								.getmProfileListUptoLastSync());
			} else {
				mOldEntries
						.addAll(((AESTMNavigationActivity) getActivity())
								.getmProfileListUptoLastSync());
			}

			mAdapter.notifyDataSetChanged();

		}

		searchView.onActionViewCollapsed();
		if (searchItem != null) {
			searchItem.collapseActionView();
		}
		return true;
	}

	private MenuItem searchItem;
	private SearchView searchView = null;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Host ids and the cache are read here, so the fragment needs its activity attached before
		// its view is created.
		ctx = getActivity();
		if (getActivity() instanceof MainControler) {
			userId = ((MainControler) getActivity()).getUserId_2();
			roleId = ((MainControler) getActivity()).getRoleId();

		} else {
			userId = ((AESTMNavigationActivity) getActivity()).getId();
			roleId = ((AESTMNavigationActivity) getActivity()).getRoleId();

		}
		CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
		mRootView = inflater.inflate(R.layout.promoter_tm_notification_list,
				null);
		// A fresh list is made on each view creation, so the adapter and click handler set up
		// below all share this instance.
		mOldEntries = new ArrayList<PendingTaskVO>();
		swipeRefreshLayout = (SwipeRefreshLayout) mRootView
				.findViewById(R.id.swipe_refresh_layout);
		swipeRefreshLayout.setOnRefreshListener(this);
		// Transparent spinner colours keep the swipe indicator invisible; the dots progress from
		// loadPage is what shows loading.
		swipeRefreshLayout.setColorSchemeColors(Color.TRANSPARENT,
				Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT);
		swipeRefreshLayout
				.setProgressBackgroundColorSchemeResource(android.R.color.transparent);

		swipeRefreshLayout.setProgressBackgroundColor(android.R.color
				.transparent);
		mLvNotification = (ListView) mRootView
				.findViewById(R.id.notification_list);
		mLvNotification
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
						CommonUtility.hideKeyboard(ctx);
						DetailViewApprovalTask
								detailViewApprovalTask;
						// position indexes mOldEntries, which holds the filtered rows during a
						// search, so the clicked row and the opened entry agree.
						mEntry = mOldEntries.get(position);
						if (mEntry.isCompleted()) {
							Toast toast = Toast.makeText(getActivity(),
									"Already completed", Toast.LENGTH_SHORT);
							toast.show();
						} else {
							String data = new Gson().toJson(mOldEntries
									.get(position));
							// check for pending task id
							String url="populateDetails/pendingTaskId/"+mEntry.getPendingTaskId();
							// The task runs on the shared executor; the detail it produces is
							// expected back as an OpenDetailviewEvent handled above.
							detailViewApprovalTask = new DetailViewApprovalTask(
									getActivity(), userId, url , mEntry.getPendingTaskId(), 1);
                            ThreadUtils.getDefaultExecutorService().submit(detailViewApprovalTask);
							showDotsProgress(ctx);

						}
					}
				});
		if (getActivity() instanceof MainControler) {
			mOldEntries.addAll(((MainControler) getActivity())
					.getmProfileListUptoLastSync());
		} else {
			mOldEntries.addAll(((AESTMNavigationActivity) getActivity())
					.getmProfileListUptoLastSync());
		}
		// For a MainControler host the list is cleared and refilled from the same cache, so its
		// contents match what the branch above loaded.
		if (getActivity() instanceof MainControler) {
			mOldEntries.clear();
			mOldEntries.addAll(((MainControler)getActivity()).getmProfileListUptoLastSync());
		}

		// A cached list is shown straight away without a request; only an empty cache triggers a
		// load, at the current pageNumber, which is 1 on first creation.
		if (mOldEntries != null && mOldEntries.size() > 0) {
			mAdapter = new NotificationListAdapter1(ctx, mOldEntries, roleId,
					false);
			mLvNotification.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();
		} else {
			loadPage();
		}

		return mRootView;
	}

	/**
	 * Volley error listener; it is built again for each request in loadPage.
	 */
	private Response.ErrorListener createMyReqErrorListener() {
		return this::showRequestError;
	}

	private void showRequestError(VolleyError error) {
		cancelDotsProgress();
		// Stepping back means the next pull asks for the same page again; with pageNumber at 1 it
		// stays at 1.
		if (pageNumber > 1) pageNumber--;
		// Search is disabled and hidden after a failed load until a later successful load enables
		// it again.
		if(searchItem!=null){
			searchItem.setEnabled(false);
			searchItem.setVisible(false);
		}
		CommonUtility.createAlert(ctx, "Error", VolleyErrorHelper.getMessage(error), false, " ");

	}

	private Response.Listener<JSONObject> createMyReqSuccessListener() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(final JSONObject response) {
				try {
					cancelDotsProgress();
					Gson gson = new Gson();

					JSONObject jObj = new JSONObject(response.toString());

					// Expected reply shape: a body object holding a list array of tasks; a body of
					// any other type shows the reply's description, and a missing body falls to
					// the description or generic branches.
					if (jObj.has("body")) {
						if (jObj.get("body") instanceof JSONObject) {
							PendingTaskVO[] pendingTaskArray = gson
									.fromJson(jObj
											.getJSONObject("body")
											.getJSONArray("list")
											.toString(),
											PendingTaskVO[].class);
							ArrayList<PendingTaskVO> pendingTaskList = new ArrayList<>(
									Arrays.asList(pendingTaskArray));

							// An empty page hides search and shows a message but leaves
							// mOldEntries and the adapter as they were.
							if (pendingTaskList.size() == 0) {
								if(searchItem!=null){
									searchItem.setVisible(false);
								}
								CommonUtility
										.showErrorMessage(
												"No Pending Profile Approval",
												getActivity());
							} else {
								if(searchItem!=null){
									searchItem.setEnabled(true);
									searchItem.setVisible(true);
								}
								// The AESTMNavigationActivity host is handed the page here, while
								// a MainControler host is handed it a few lines below through
								// mOldEntries.
								if (!(getActivity() instanceof MainControler)) {
									((AESTMNavigationActivity) getActivity())
											.setmProfileListUptoLastSync(
													pendingTaskList, true);
									((AESTMNavigationActivity) getActivity())
											.getmProfileListUptoLastSync();
								}
								if (pendingTaskList.size() > 0) {
									if(searchItem!=null){
										searchItem.setVisible(true);
									}
									mOldEntries.clear();
									mOldEntries.addAll(pendingTaskList);
									if (getActivity() instanceof MainControler) {
										((MainControler) getActivity())
												.setmProfileListUptoLastSync(mOldEntries);
									}
									// Both hosts' caches now hold this page with those pulled before,
									// and the list shows them all, ordered as a cleared search shows them.
									mOldEntries.clear();
									mOldEntries.addAll(getActivity() instanceof MainControler
											? ((MainControler) getActivity()).getmProfileListUptoLastSync()
											: ((AESTMNavigationActivity) getActivity()).getmProfileListUptoLastSync());
									// Sorting and then reversing gives descending order by
									// PendingTaskVO's own comparison, the same order
									// onQueryTextChange gives when the search text is cleared.
									Collections.sort(mOldEntries);
									Collections.reverse(mOldEntries);
									// A new adapter is set on every successful non-empty page, so
									// mAdapter always refers to the adapter the ListView is using.
									NotificationListAdapter1 notificationListAdapter = new NotificationListAdapter1(
											ctx, mOldEntries, roleId, false);
									mAdapter = notificationListAdapter;
									mLvNotification
											.setAdapter(notificationListAdapter);

							}
							}
						} else {
							// getString throws when description is absent, and the catch below
							// then shows the generic retry message.
							if(searchItem!=null){
								searchItem.setVisible(false);
							}
							CommonUtility
									.showErrorMessage(
											jObj.getString("description"),
											getActivity());

					}

				}else if(jObj.has("description")){
					// A reply without a body still shows its description, for example a server
					// status text.
					if(searchItem!=null){
						searchItem.setVisible(false);
					}
					CommonUtility
							.showErrorMessage(
									jObj.getString("description"),
									getActivity());
				}else {
					if(searchItem!=null){
						searchItem.setVisible(false);
					}
					CommonUtility
							.showErrorMessage(
									"Please Try Again",
									getActivity());
				}

				}catch (Exception e){
					// Any parse or cast failure in the reply hides search and shows the generic
					// retry message.
					if(searchItem!=null){
						searchItem.setVisible(false);
					}
					CommonUtility
							.showErrorMessage(
									"Please Try Again",
									getActivity());
				}
			}
		};
	}
	/**
	 * Builds the page URL and sends the request; the result arrives on the listeners above, and
	 * the dots progress shown here is cancelled in either of them.
	 */
	private void loadPage() {
		showDotsProgress(getActivity());
		int listSize = 0;
		if (getActivity() instanceof MainControler) {
			listSize = ((MainControler) getActivity())
					.getmProfileListUptoLastSync().size();
		} else {
			listSize = ((AESTMNavigationActivity) getActivity())
					.getmProfileListUptoLastSync().size();
		}
		// With userId u1 and pageNumber 2 the path becomes
		// getAllPendingTaskTillNow/u1/2/REGISTRATION/ followed by the user selection from
		// preferences.
		String url = "getAllPendingTaskTillNow/";
		url = url + userId + "/";
		url = url + pageNumber;
		url = url
				+ "/REGISTRATION/" // pendingStatus
				+ PreferenceManager.getUserSelection(getActivity());

		// The verification token from preferences and userId are passed in with the GET request's
		// payload settings.
		ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET,"application/json", null, PreferenceManager.getVerificationToken(getActivity()), userId, null, url,0);

		Request<JSONObject> selectedRequest = new PromoterBodyRequest<>(clientCommonVo,createMyReqSuccessListener(), createMyReqErrorListener());
		// A 50000 ms timeout with Volley's default retry count and backoff multiplier.
		selectedRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		VolleySingleton.getInstance().getRequestQueue().add(selectedRequest);
	}

	public void onDestroyView() {
		super.onDestroyView();
	}

	public void onDestroy() {
		super.onDestroy();
		// Nulled so later callbacks skip search updates, through the null checks on searchItem.
		searchItem = null;
		searchView = null;
	}

	public void onResume() {
		super.onResume();
		// Registered here and unregistered in onPause, so the detail response is only delivered
		// while the fragment is resumed.
		BusProvider.getInstance().register(this);
		  // The header update applies only to the AESTMNavigationActivity host, and any exception
		  // from it is ignored so resuming continues.
		  try {
		  if(!(getActivity() instanceof MainControler)){ ((AESTMNavigationActivity)
		  getActivity()).getHeader().setText("Profile Approval"); } } catch
		  (Exception e) {
		  
		  }
		 
	}

	public void onPause() {
		super.onPause();
		// After this a detail response posted while paused is not delivered to this fragment.
		BusProvider.getInstance().unregister(this);
	}

	@Override
	public boolean onQueryTextChange(String newText) {

		if (mAdapter != null) {
			// An emptied query restores the whole cache, sorted in reverse natural order like a
			// fresh load.
			if (newText.length() == 0) {
				mAdapter.setSearchString("");

				mOldEntries.clear();
				if (getActivity() instanceof MainControler) {
					mOldEntries
							.addAll(((MainControler) getActivity())
									.getmProfileListUptoLastSync());
				} else {
					mOldEntries
							.addAll(((AESTMNavigationActivity) getActivity())
									.getmProfileListUptoLastSync());
				}

				if (mOldEntries != null) {
					Collections.sort(mOldEntries);
					Collections.reverse(mOldEntries);
					mAdapter.notifyDataSetChanged();
				}

			}

			// Filtering starts only at three characters, and one or two characters leave the list
			// as it is. Each change filters the full cached list afresh, so deleting characters
			// widens the results again. Clearing the text restores the full list.
			if (newText.length() >= 3) {
				// Copying the cache first means clearing mOldEntries cannot empty the source being
				// filtered.
				String enteredText = newText;
				ArrayList<PendingTaskVO> cachedEntries;
				if (getActivity() instanceof MainControler) {
					cachedEntries = new ArrayList<PendingTaskVO>(((MainControler) getActivity())
							.getmProfileListUptoLastSync());
				} else {
					cachedEntries = new ArrayList<PendingTaskVO>(((AESTMNavigationActivity) getActivity())
							.getmProfileListUptoLastSync());
				}
				mOldEntries.clear();
				mOldEntries.addAll(cachedEntries);
				mSearchedEntries.clear();
				for (int i = 0; i < mOldEntries.size(); i++) {
					if (mOldEntries.get(i).getTxtMsg().toLowerCase()
							.contains(enteredText.toLowerCase())) {
						mSearchedEntries.add(mOldEntries.get(i));
					}
				}
				// An empty cache shows a No data found alert instead of filtering.
				if (mOldEntries != null && mOldEntries.size() != 0) {
					if (newText.length() == 0) {
						mAdapter.setSearchString("");

						mOldEntries.clear();
						if (getActivity() instanceof MainControler) {
							mOldEntries
									.addAll(((MainControler) getActivity())
											.getmProfileListUptoLastSync());
						} else {
							mOldEntries
									.addAll(((AESTMNavigationActivity) getActivity())
											.getmProfileListUptoLastSync());
						}

						if (mOldEntries != null) {
							mAdapter.notifyDataSetChanged();
						}

					}

					// For example, the query abc on a cache of five tasks whose messages contain
					// ABC twice leaves those two tasks, in cache order, in mOldEntries; matching
					// ignores case.
					if (newText.length() >= 3) {
						String enteredText1 = newText;
						mSearchedEntries.clear();
						for (int i = 0; i < mOldEntries.size(); i++) {
							if (mOldEntries.get(i).getTxtMsg()
									.toLowerCase()
									.contains(enteredText1.toLowerCase())) {
								mSearchedEntries.add(mOldEntries.get(i));
							}
						}
						// The adapter receives the query text, the same as on submit.
						mAdapter.setSearchString(enteredText1);
						mOldEntries.clear();
						mOldEntries.addAll(mSearchedEntries);
						mAdapter.notifyDataSetChanged();
					}
				} else {
					// Shown on every keystroke from three characters on while the cache stays
					// empty.
					CommonUtility.createAlert(ctx, "Error", "No data found.", false, " ");

				}
			}
			return true;
		} else {
			return true;
		}
	}

	@Override
	public boolean onQueryTextSubmit(String searchText) {
		// Submitting filters what is already shown, so it narrows an earlier keystroke filter
		// instead of searching the full cache.
		mSearchedEntries.clear();
		mSearchText = searchText;
		((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text))
				.setCursorVisible(false);
		// With no rows shown, submit changes nothing.
		if (mOldEntries != null && mOldEntries.size() != 0) {
			for (int i = 0; i < mOldEntries.size(); i++) {

				if (mOldEntries.get(i).getTxtMsg().toLowerCase()
						.contains(mSearchText.toLowerCase())) {
					mSearchedEntries.add(mOldEntries.get(i));
				}
			}
			mAdapter.setSearchString(mSearchText);
			mOldEntries.clear();
			mOldEntries.addAll(mSearchedEntries);

			Collections.sort(mOldEntries);
			Collections.reverse(mOldEntries);
			mAdapter.notifyDataSetChanged();
		}

		// Returning false leaves the SearchView's own submit handling to run.
		return false;
	}

	@Override
	public void onRefresh() {
		// Each pull asks for the next page (1, then 2, 3, ...), and the success listener shows it
		// with the pages pulled before, from the host's cache.
		pageNumber++;
		loadPage();
		// The spinner is stopped at once; the dots progress from loadPage tracks the request
		// instead.
		swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * Required by the base fragment; this fragment does nothing with generic responses.
	 */
	@Override
	public final <T> void onResponse(T response, int requestCode) {

	}

	/**
	 * Required by the base fragment; no permission results are handled here.
	 */
	@Override
	public void onPermissionsGranted(int requestCode) {

	}
}
