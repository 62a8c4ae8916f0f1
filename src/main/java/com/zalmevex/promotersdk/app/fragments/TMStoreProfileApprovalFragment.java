/*
 * Lists the user's pending store-profile approval tasks and opens the detail of a tapped task.
 * When the view is created, the rows come from the set the hosting MainControler keeps up to last
 * sync. The paged getAllPendingTaskTillNow request goes out through Volley only when that set is
 * empty, and pull-to-refresh asks for the next page. Tapping an open task submits a
 * DetailViewApprovalTask and remembers the row in mEntry; the result arrives as an
 * OpenDetailviewEvent on the Otto bus, which is received only between onResume and onPause. The
 * search view filters mOldEntries, the list the adapter is bound to, in place, and reloads it from
 * the activity's set when the query is cleared.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.content.Context;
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
import com.zalmevex.promotersdk.app.vo.DGStoreProfileApprovalVo;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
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
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TMStoreProfileApprovalFragment extends BaseFragment implements SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Null until a non-empty list is bound, either in onCreateView or after a page load;
     * onQueryTextChange does nothing while it is null.
     */
    private NotificationListAdapter1 mAdapter;
    /**
     * The adapter is built over this same list, so clearing or refilling it and then calling
     * notifyDataSetChanged changes the rows shown. After each refill it is sorted and then
     * reversed, which puts the rows in descending natural order of PendingTaskVO.
     */
    private ArrayList<PendingTaskVO> mOldEntries;
    private ListView mLvNotification;
    private Context ctx;
    /**
     * Page sent by loadPage. It starts at 1, onRefresh raises it, and the error listener lowers it
     * again when it is above 1, so a failed request is retried for the same page.
     */
    public int pageNumber = 1;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View mRootView;
    private MenuItem searchItem = null;
    private SearchView searchView = null;
    /**
     * Matches of the current search; it is cleared before each filter pass and then copied into
     * mOldEntries.
     */
    private ArrayList<PendingTaskVO> mSearchedEntries;
    private String mSearchText;
    /**
     * Row tapped last. It is set before the detail task is submitted and read when the detail
     * event arrives, so the parsed detail is paired with the row that asked for it.
     */
    private PendingTaskVO mEntry;

    public TMStoreProfileApprovalFragment() {
    }

    public static TMStoreProfileApprovalFragment newInstance(Bundle args) {
        TMStoreProfileApprovalFragment fragment = new TMStoreProfileApprovalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void detailViewAttendanceResponse(OpenDetailviewEvent event) {
        // Stops the progress dots started by the item click, whatever the outcome. A null response
        // shows the event's error text. Otherwise the JSON is parsed into a
        // DGStoreProfileApprovalVo and handed to the activity together with mEntry. A parse
        // failure or a host that is not a MainControler ends in the generic retry message.
        cancelDotsProgress();
        if (event.getResponse() == null) {
            CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), event.getError(), false, " ");
        } else {
            try {

                Gson gson = new Gson();
                java.lang.reflect.Type listDisplay = new TypeToken<DGStoreProfileApprovalVo>() {
                }.getType();
                DGStoreProfileApprovalVo vo = gson.fromJson(event.getResponse().toString(), listDisplay);

                ((MainControler) getActivity()).onStoreProfilePrrovalItemCicked(vo, mEntry);
            } catch (Exception e) {
                CommonUtility.showErrorMessage("Please Try Again", getActivity());
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment gets no onCreateOptionsMenu, and the search item never
        // appears.
        setHasOptionsMenu(true);
        // Created here, before any view or menu exists, so the search callbacks always find a list
        // to clear.
        mSearchedEntries = new ArrayList<>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);
        searchItem = menu.findItem(R.id.search_menu);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            if (searchView != null) {
                searchView.setOnQueryTextListener(this);
                searchView.setInputType(InputType.TYPE_CLASS_TEXT);
                searchView.setQueryHint("Search...");
                // search_src_text is the EditText inside the appcompat SearchView; it is looked up
                // to set the text size and hint colour.
                EditText searchText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
                searchText.setTextSize(15);
                searchText.setHintTextColor(getResources().getColor(R.color.promoter_white));
                searchView.setOnSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The cursor is shown when the search opens; onQueryTextSubmit hides it
                        // again.
                        EditText editText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
                        editText.setCursorVisible(true);

                    }
                });
                searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {

                        // restore the full list kept by the activity
                        if (mOldEntries != null && mOldEntries.size() != 0) {
                            mAdapter.setSearchString("");
                            mOldEntries.clear();
                            mOldEntries.addAll(((MainControler) getActivity()).getmProfileListUptoLastSync());
                            mAdapter.notifyDataSetChanged();
                        }
                        searchView.onActionViewCollapsed();
                        searchItem.collapseActionView();
                        return true;
                    }
                });
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }
    private void loadPage() {
        showDotsProgress(getActivity());
        String userId = ((MainControler) getActivity()).getUserId_2();
        // With userId "u1" and pageNumber 2 the path is
        // "getAllPendingTaskTillNow/u1/2/STORE_PROFILE/" followed by the stored user selection.
        String api = "getAllPendingTaskTillNow/" + userId + "/" + pageNumber + "/STORE_PROFILE/" + PreferenceManager.getUserSelection(getActivity());
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), userId, null, api, 0);

        Request<JSONObject> myReq = new PromoterBodyRequest<>(clientCommonVo, createMyReqSuccessListener(),
                createMyReqErrorListener());
        // Each attempt times out after 50000 ms; retry count and backoff stay at Volley's
        // defaults.
        myReq.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance().getRequestQueue().add(myReq);
    }

    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDotsProgress();
                // Undoes the increment from onRefresh, so the next refresh asks for the same page
                // again; page 1 is never lowered.
                if (pageNumber > 1) pageNumber--;
                // Search is hidden and disabled, because the list may have nothing in it to
                // search.
                if (searchItem != null) {
                    searchItem.setEnabled(false);
                    searchItem.setVisible(false);
                }

                CommonUtility.createAlert(ctx, "Error", VolleyErrorHelper.getMessage(error), false, " ");

            }
        };
    }

    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    cancelDotsProgress();
                    JSONArray jsaArray = null;
                    Gson gson = new Gson();
                    try {
                        JSONObject jObj = new JSONObject(response.toString());
                        // The expected shape is {"body": {"list": [...]}}. When body is missing or
                        // is not an object, the server's description or a generic message is
                        // shown, and jsaArray stays null.
                        if (jObj.has("body")) {
                            if(jObj.get("body") instanceof JSONObject) {
                                jsaArray = jObj.getJSONObject("body").getJSONArray("list");
                            }
                            else {
                                CommonUtility.showErrorMessage(jObj.getString("description"), getActivity());
                            }
                        } else {
                            if (jObj.has("description")) {
                                CommonUtility.showErrorMessage(jObj.getString("description"), getActivity());
                            } else {
                                CommonUtility.showErrorMessage("Please Try Again", getActivity());
                            }

                        }
                    } catch (JSONException jSObj) {
                        searchItem.setVisible(false);
                        CommonUtility.showErrorMessage("Please Try Again", getActivity());
                        return;
                    }
                    // Gson maps each array element to a PendingTaskVO. The array is copied into a
                    // new ArrayList so it can be appended from.
                    PendingTaskVO[] entries = gson.fromJson(jsaArray.toString(), PendingTaskVO[].class);
                    ArrayList<PendingTaskVO> tempList = new ArrayList<PendingTaskVO>(Arrays.asList(entries));

                    //set latest data to store
                    if (((MainControler) getActivity()).getmProfileListUptoLastSync() != null && tempList.size() == 0 && ((MainControler) getActivity()).getmProfileListUptoLastSync().size() == 0) {
                        try {
                            searchItem.setVisible(false);
                        } catch (Exception e) {
                        }
                        CommonUtility.createAlert(ctx, "Status", "No Pending Profile Approval", false, " ");
                        return;
                    }
                    ((MainControler) getActivity()).setmProfileListUptoLastSync(tempList);
                    HashSet<PendingTaskVO> lastSyncsetList = ((MainControler) getActivity()).getmProfileListUptoLastSync();
                    ArrayList<PendingTaskVO> tempListLastSync = new ArrayList<PendingTaskVO>(lastSyncsetList);

                    //now load to listview data from tempList
                    if (tempList.size() > 0) {
                        if (searchItem != null) {
                            searchItem.setVisible(true);
                            searchItem.setEnabled(true);
                        }
                        // New rows are appended to those already shown, the whole list is
                        // reordered, and a fresh adapter is bound each time.
                        mOldEntries.addAll(tempList);
                        Collections.sort(mOldEntries);
                        Collections.reverse(mOldEntries);
                        mAdapter = new NotificationListAdapter1(ctx, mOldEntries, ((MainControler) getActivity()).getRoleId(), false);
                        mLvNotification.setAdapter(mAdapter);
                    }
                } catch (Exception ex) {
                    CommonUtility.showErrorMessage("Please Try Again", getActivity());
                }
            }
        };
    }

    public View onCreateView(LayoutInflater lfInflater,
                             ViewGroup parentView, Bundle savedInstanceState) {

        ctx = getActivity();
        // Sets the shared action level in CommonUtility before the list is built.
        CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
        // Find views
        mRootView = lfInflater.inflate(R.layout.promoter_tm_notification_list, null);
        mOldEntries = new ArrayList<>();
        swipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Colour ints of 0 are fully transparent, so the refresh spinner cannot be seen; progress
        // is shown by the dots instead.
        swipeRefreshLayout.setColorSchemeColors(0, 0, 0, 0);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.transparent);
        swipeRefreshLayout.setProgressBackgroundColor(android.R.color.transparent);
        mLvNotification = mRootView.findViewById(R.id.notification_list);
        mLvNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A completed task only gets a toast. An open task starts a detail fetch on the
                // default executor with the path "populateDetails/pendingTaskId/<id>", and the
                // progress dots run until detailViewAttendanceResponse handles the result.
                CommonUtility.hideKeyboard(ctx);
                Gson gson = new Gson();
                // position indexes mOldEntries directly. This holds because the adapter is built
                // over the same list, including when a search has narrowed it.
                mEntry = mOldEntries.get(position);
                if (mEntry.isCompleted()) {
                    Toast.makeText(getActivity(), "Already completed", Toast.LENGTH_SHORT).show();
                } else {
                    String entryString = gson.toJson(mOldEntries.get(position));
                    DetailViewApprovalTask detailViewAttendanceTask = new DetailViewApprovalTask(getActivity(), ((MainControler) getActivity()).getUserId_2(), "populateDetails/pendingTaskId/" + mEntry.getPendingTaskId(), mEntry.getPendingTaskId(), 1);
                    ThreadUtils.getDefaultExecutorService().submit(detailViewAttendanceTask);
                    showDotsProgress(ctx);
                }

            }
        });


        // Seeds the rows from the activity's set. A HashSet has no defined order, so the rows are
        // sorted and reversed before being bound and stored back in the activity.
        mOldEntries.clear();
        mOldEntries.addAll(((MainControler) getActivity()).getmProfileListUptoLastSync());
        //retrieve previous pendinglist if any, otherwise hit web service for pending task list
        Collections.sort(mOldEntries);
        Collections.reverse(mOldEntries);
        ((MainControler) getActivity()).setmProfileListUptoLastSync(mOldEntries);
        // The web service is called only when there is nothing cached; a new instance asks for
        // page 1.
        if (mOldEntries != null && mOldEntries.size() > 0) {
            mAdapter = new NotificationListAdapter1(ctx, mOldEntries, ((MainControler) getActivity()).getRoleId(), false);
            mLvNotification.setAdapter(mAdapter);
        } else {
            //fetch from ws
            loadPage();
        }
        return mRootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the menu references; onCreateOptionsMenu sets them again.
        searchItem = null;
        searchView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume. While the fragment is paused, detail events
        // are not delivered to this handler.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (mAdapter != null) {

            // An empty query resets the adapter's search string and reloads every cached row from
            // the activity in sorted, reversed order.
            if ((query.length() == 0)) {
                mAdapter.setSearchString("");
                mOldEntries.clear();
                mOldEntries.addAll(((MainControler) getActivity()).getmProfileListUptoLastSync());
                Collections.sort(mOldEntries);
                Collections.reverse(mOldEntries);
                if (mOldEntries != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Filtering starts at three characters; one- or two-character queries leave the rows
            // as they are. A row matches when its getTxtMsg contains the query, ignoring case. The
            // filter runs over mOldEntries as it stands, so typing "abc" and then "abcd" narrows
            // the matches for "abc". Only clearing the query reloads the full list. If no rows are
            // shown, a "No data found." alert appears instead.
            if (query.length() >= 3) {
                mSearchedEntries.clear();
                for (int i = 0; i < mOldEntries.size(); i++) {
                    if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(query.toLowerCase())) {
                        mSearchedEntries.add(mOldEntries.get(i));
                    }
                }

                if (mOldEntries != null && mOldEntries.size() != 0) {
                    if (query.length() == 0) {
                        mAdapter.setSearchString("");
                        mOldEntries.clear();
                        mOldEntries.addAll(((MainControler) getActivity()).getmProfileListUptoLastSync());
                        if (mOldEntries != null) {
                            Collections.sort(mOldEntries);
                            Collections.reverse(mOldEntries);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                    if (query.length() >= 3) {
                        mSearchedEntries.clear();

                        for (int i = 0; i < mOldEntries.size(); i++) {
                            if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(query.toLowerCase())) {
                                mSearchedEntries.add(mOldEntries.get(i));
                            }
                        }

                        // The query is passed to the adapter, and the matches replace the rows in
                        // place.
                        mAdapter.setSearchString(query);
                        mOldEntries.clear();
                        mOldEntries.addAll(mSearchedEntries);
                        Collections.sort(mOldEntries);
                        Collections.reverse(mOldEntries);
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    CommonUtility.createAlert(ctx, "Error", "No data found.", false, " ");
                }
            }
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        mSearchedEntries.clear();
        mSearchText = query;

        EditText editText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        editText.setCursorVisible(false);
        if (mOldEntries != null && mOldEntries.size() != 0) {
            for (int i = 0; i < mOldEntries.size(); i++) {
                if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(mSearchText.toLowerCase())) {
                    mSearchedEntries.add(mOldEntries.get(i));
                }
            }

            mAdapter.setSearchString(query);
            mOldEntries.clear();
            mOldEntries.addAll(mSearchedEntries);
            Collections.sort(mOldEntries);
            Collections.reverse(mOldEntries);
            mAdapter.notifyDataSetChanged();
        }
        return false;
    }


    @Override
    public void onRefresh() {
        // load the next page
        pageNumber++;
        // Queues the request, then stops the swipe spinner at once without waiting for the
        // response; the dots from loadPage show progress instead.
        loadPage();

        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final <T> void onResponse(T response, int requestCode) {

    }


    @Override
    public void onResume() {
        super.onResume();

        // Registering here lets detailViewAttendanceResponse receive events while the fragment is
        // resumed. The header update sits in a try block, so a host that is not a MainControler,
        // or a failure in setHeaderText, is silently ignored.
        BusProvider.getInstance().register(this);
        try {
            ((MainControler) getActivity()).setHeaderText("Store Profile Approval");
        } catch (Exception e) {

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

}
