/*
 * Shows the current user's pending attendance-approval tasks as a list, caching them in the host
 * MainControler so that a re-created view shows the cached rows without a network call. When that
 * cache is empty, loadPage sends a paged GET through Volley, and showRequestResult turns the
 * response's body.list into PendingTaskVO rows. Those rows are appended to mOldEntries, put in
 * reverse natural order and written back to the cache. Tapping a row runs a DetailViewApprovalTask
 * on a background executor, and its result comes back over the Otto bus while the fragment is
 * between onResume and onPause. Search filters mOldEntries in place and refills it from the cache
 * when the query is cleared or the search view closes.
 */
package com.zalmevex.promotersdk.v2.feature.attendance;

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
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CPAttendanceApproval extends BaseFragment implements SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {

    private ListView mLvNotification;
    public String roleId;
    private Context ctx;
    private NotificationListAdapter1 mAdapter;

    /**
     * Rows backing the adapter; searches change this list in place and call notifyDataSetChanged
     * rather than building a new adapter.
     */
    private ArrayList<PendingTaskVO> mOldEntries;

    private View mRootView;
    private SwipeRefreshLayout swipeRefreshLayout;
    public String userId;
    /**
     * Page to request next: each pull-to-refresh adds one, and a failed request takes one back
     * while above 1. For example, if page 2 fails the value returns to 1, so the next refresh asks
     * for page 2 again.
     */
    public int pageNumber = 1;
    private MenuItem searchItem;
    private SearchView searchView = null;
    private String mSearchText;
    /**
     * Row tapped most recently; detailViewAttendanceResponse pairs whatever detail arrives with
     * this row.
     */
    private PendingTaskVO mEntry;
    /**
     * Scratch list, cleared before each filter pass and then copied into mOldEntries.
     */
    private ArrayList<PendingTaskVO> mSearchedEntries;

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
                showRequestError(error);
            }
        };
    }

    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                showRequestResult(response);

            }
        };
    }

    /**
     * Clears the progress indicator before the activity check so it is dismissed even after the
     * screen is gone, then hides search and shows the Volley error text.
     */
    private void showRequestError(VolleyError error) {
        cancelDotsProgress();
        if (pageNumber > 1) pageNumber--;
        if (getActivity() == null) return;
        this.searchItem.setEnabled(false);
        this.searchItem.setVisible(false);
        CommonUtility.createAlert(ctx, "Error", VolleyErrorHelper.getMessage(error), false, " ");
    }

    /**
     * Parses one page; rows are added only when the page is non-empty, and a missing body or list
     * falls to the JSONException branch.
     */
    private void showRequestResult(JSONObject entries) {
        cancelDotsProgress();
        // The page can arrive after the user has left the screen, when getActivity() is null and
        // onDestroy has nulled searchItem.
        if (getActivity() == null) return;

        Gson gson = new Gson();
        JSONArray jsonArray;
        PendingTaskVO[] pndgTaskliObj;
        JSONObject obj;
        // Stays null unless the response has a string "description", which becomes the alert text
        // when parsing the list fails.
        String desc = null;
        try {
            obj = new JSONObject(entries.toString());
            try {
                // The cast throws when the key is absent or not a string; that exception is
                // swallowed so parsing continues with desc null.
                desc = (String) obj.get("description");
            } catch (Exception e) {
            }
            jsonArray = obj.getJSONObject("body").getJSONArray("list");
            pndgTaskliObj = gson.fromJson(jsonArray.toString(),
                    PendingTaskVO[].class);
            ArrayList<PendingTaskVO> objList = new ArrayList<>(
                    Arrays.asList(pndgTaskliObj));

            // The "no pending" alert appears only when both this page and the cached list are
            // empty; an empty later page leaves the rows already shown untouched.
            if (objList.size() == 0 && ((MainControler) getActivity()).getmAttendanceInListUptoLastSync().size() == 0) {
                    try {
                        this.searchItem.setVisible(false);
                    } catch (Exception e) {
                    }
                    CommonUtility.createAlert(ctx, "Status", "No Pending Attendance Approval", false, " ");
                    return;

            }

            if (objList.size() > 0) {
                this.searchItem.setVisible(true);
                // New rows are appended to those already shown without checking whether an entry
                // is already present.
                mOldEntries.addAll(objList);
                Collections.sort(mOldEntries);
                Collections.reverse(mOldEntries);
                ((MainControler) getActivity()).setmAttendanceInListUptoLastSync(mOldEntries);
                mAdapter = new NotificationListAdapter1(ctx, mOldEntries, roleId,true);
                mLvNotification.setAdapter(mAdapter);
            }
        } catch (JSONException jex) {
            if (this.searchItem != null)
                this.searchItem.setVisible(false);
            String errerMsg = TextUtils.isEmpty(desc) ? "No data found" : desc;
            CommonUtility.createAlert(ctx, "Error", errerMsg, false, " ");
        }
    }

    /**
     * Restores the full cached list, re-sorts it and collapses the search UI; returning true tells
     * SearchView the close was handled here.
     */
    private boolean resetSearchState() {
        mAdapter.setSearchString("");
        mOldEntries.clear();
        mOldEntries
                .addAll(((MainControler) getActivity()).getmAttendanceInListUptoLastSync());
        Collections.sort(mOldEntries);
        Collections.reverse(mOldEntries);
        mAdapter.notifyDataSetChanged();
        searchView.onActionViewCollapsed();
        searchItem.collapseActionView();
        return true;
    }


    /**
     * Requests the page held in pageNumber for userId and the stored user selection; the response
     * goes to showRequestResult and a failure goes to showRequestError.
     */
    private void loadPage() {
        showDotsProgress(getActivity());
        String pendingTaskUrl = "getAllPendingTaskTillNow/" + userId + "/" + pageNumber + "/ATTENDANCE/"
                + PreferenceManager.getUserSelection(getActivity()) + "?pendingTaskActivity=ATTENDANCE_LOGIN";
        ClientCommonVo requestObject = GatewayConstants
                .getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), userId, UserBodyResponse.class, pendingTaskUrl, 0);
        Request<JSONObject> rq = new PromoterBodyRequest<>(requestObject, createMyReqSuccessListener(), createMyReqErrorListener());
        // Allows 50000 ms before timing out, with Volley's default retry count and backoff.
        rq.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance().getRequestQueue().add(rq);
    }

    public static CPAttendanceApproval newInstance() {
        Bundle bundle = new Bundle();
        CPAttendanceApproval fragment = new CPAttendanceApproval();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Receives the detail for the tapped row; a null response shows the event's error text,
     * otherwise the parsed detail is posted back on the bus with mEntry. The actionable flag is
     * taken from the row's completed flag.
     */
    @Subscribe
    public void detailViewAttendanceResponse(OpenDetailviewEvent types) {
        cancelDotsProgress();
        if (types.getResponse() == null) {
            CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), types.getError(), false, " ");
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<DetailViewAttendanceVO>() {
            }.getType();
            DetailViewAttendanceVO data = gson.fromJson(types.getResponse().toString(), type);
            DetailViewAttendanceEventToActivity eventToActivity = new DetailViewAttendanceEventToActivity(data, mEntry);
            eventToActivity.setActionable(mEntry.getIsCompleted());
            BusProvider.getInstance().post(eventToActivity);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the search item is created.
        setHasOptionsMenu(true);
        mSearchedEntries = new ArrayList<>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);
        // Only set when the menu holds the search item; result and error handlers show or hide it.
        searchItem = menu.findItem(R.id.search_menu);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            if (searchView != null) {
                searchView.setOnQueryTextListener(this);
                searchView.setInputType(InputType.TYPE_CLASS_TEXT);
                searchView.setQueryHint("Search...");
                ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text))
                        .setTextSize(15);
                ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text))
                        .setHintTextColor(getResources().getColor(R.color.promoter_white));
                // Shows the text cursor again when search opens, since submitting a query hides
                // it.
                searchView.setOnSearchClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setCursorVisible(true);

                    }
                });
                // Closing the search view brings back the full list rather than leaving the
                // filtered rows.
                searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {
                        return resetSearchState();
                    }
                });
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final <T> void onResponse(T response, int id) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host must be a MainControler; user and role ids and the row cache all come from it.
        ctx = getActivity();
        userId = ((MainControler) getActivity()).getUserId_2();
        roleId = ((MainControler) getActivity()).getRoleId();
        // Sets the shared action level that CommonUtility holds for the whole app.
        CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;

        mRootView = inflater.inflate(R.layout.promoter_tm_notification_list, null);
        mOldEntries = new ArrayList<>();
        swipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Transparent colours hide the refresh spinner; onRefresh also stops it at once and the
        // dots progress shows loading instead.
        swipeRefreshLayout.setColorSchemeColors(Color.TRANSPARENT, Color.TRANSPARENT,
                Color.TRANSPARENT, Color.TRANSPARENT);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.transparent);
        swipeRefreshLayout.setProgressBackgroundColor(android.R.color.transparent);
        mLvNotification = (ListView) mRootView.findViewById(R.id.notification_list);
        // Opens the detail of the tapped row; position indexes mOldEntries, which is the list
        // given to the adapter.
        mLvNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                CommonUtility.hideKeyboard(ctx);

                ((MainControler) getActivity()).setmAttendanceInListUptoLastSync(mOldEntries);

                mEntry = mOldEntries.get(position);
                DetailViewApprovalTask task = new DetailViewApprovalTask(getActivity(), userId, "populateDetails/pendingTaskId/" +
                        mEntry.getPendingTaskId(), mEntry.getPendingTaskId(), 1);
                ThreadUtils.getDefaultExecutorService().submit(task);
                showDotsProgress(ctx);
            }

        });

        // Uses cached rows when present, so returning to this screen skips the network; only an
        // empty cache triggers loading a page.
        mOldEntries.clear();
        mOldEntries
                .addAll(((MainControler) getActivity()).getmAttendanceInListUptoLastSync());
        Collections.sort(mOldEntries);
        Collections.reverse(mOldEntries);
        if (mOldEntries != null && mOldEntries.size() > 0) {
            mAdapter = new NotificationListAdapter1(ctx, mOldEntries, roleId, true);
            mLvNotification.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            loadPage();
        }

        return mRootView;
    }

    /**
     * Clearing the activity cache means the next creation of this fragment fetches from page one's
     * state again.
     */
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
        // Stops bus delivery, so detail results arriving while paused are not handled here.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * An empty query restores the cached list; one or two characters change nothing; three or more
     * filter case-insensitively on getTxtMsg.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (query.length() == 0) {
            mAdapter.setSearchString("");
            mOldEntries.clear();
            mOldEntries
                    .addAll(((MainControler) getActivity())
                            .getmAttendanceInListUptoLastSync());
            if (mOldEntries != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // The filter runs over the current mOldEntries, so it narrows step by step. After "abcd",
        // backspacing to "abc" filters the "abcd" results again, and rows matching only "abc" come
        // back only when the query is emptied.
        if (query.length() >= 3) {
            mSearchedEntries.clear();
            for (int i = 0; i < mOldEntries.size(); i++) {
                if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(query.toLowerCase())) {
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
        return true;
    }

    /**
     * Filters on any length of query, including fewer than three characters, and hides the cursor;
     * returning false lets SearchView carry out its default submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        mSearchedEntries.clear();
        mSearchText = query;
        ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setCursorVisible(false);
        for (int i = 0; i < mOldEntries.size(); i++) {
            if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(mSearchText.toLowerCase())) {
                mSearchedEntries.add(mOldEntries.get(i));
            }
        }
        mAdapter.setSearchString(query);
        mOldEntries.clear();
        mOldEntries.addAll(mSearchedEntries);
        mAdapter.notifyDataSetChanged();
        return false;
    }

    /**
     * Loads the next page and appends it to the rows already shown, then stops the spinner
     * immediately.
     */
    @Override
    public void onRefresh() {
        pageNumber++;
        loadPage();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers on the bus so detailViewAttendanceResponse receives detail results while the
        // fragment is resumed.
        BusProvider.getInstance().register(this);
    }

}
