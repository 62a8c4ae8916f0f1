/*
 * Shows the pending profile-edit approval tasks in a searchable list, taking them from a set
 * cached on the hosting MainControler activity or, when that set is empty, fetching a page from
 * the gateway. loadPage sends a Volley GET whose success listener parses body.list into
 * PendingTaskVO rows, stores them on the activity and rebuilds the adapter over mOldEntries; the
 * error listener rolls back the page counter. A row click runs DetailViewApprovalTask on a
 * background executor, and details are handed on when an Otto OpenDetailviewEvent arrives, which
 * can only be received while the fragment is registered between onResume and onPause. Search
 * callbacks rewrite mOldEntries in place, and clicks are looked up by position in that same list.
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
import com.zalmevex.promotersdk.app.vo.DGEditProfileApprovalVo;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the SearchView query callbacks and pull-to-refresh, and is registered for both in
 * onCreateOptionsMenu and onCreateView.
 */
public class TMEditProfileApprovalFragment extends BaseFragment implements SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * List handed to the adapter and also used to resolve clicked positions; it is cleared and
     * refilled in place rather than replaced, so keep any new filtering working on this same
     * instance.
     */
    private ArrayList<PendingTaskVO> mOldEntries;
    /**
     * Scratch list for search matches, created once in onCreate and copied into mOldEntries after
     * each filter.
     */
    private ArrayList<PendingTaskVO> mSearchedEntries;
    private ListView mLvNotification;
    private String mSearchText;

    private NotificationListAdapter1 mAdapter;

    private MenuItem searchItem;
    private View mRootView;

    /**
     * Page requested by loadPage; onRefresh raises it and the error listener lowers it again,
     * never below 1.
     */
    public int pageNumber = 1;
    /**
     * Row clicked most recently, kept so the detail event handler can pass it to the activity
     * together with the parsed response.
     */
    private PendingTaskVO mEntry;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in onCreateView, so the listeners and alerts that use it need the view to have been
     * created first.
     */
    private Context ctx;

    /**
     * On failure the spinner is stopped and a refresh's page increment is undone, e.g. refreshing
     * from page 2 asks for page 3 and a failed reply leaves pageNumber at 2 again.
     */
    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDotsProgress();
                if (pageNumber > 1) pageNumber--;
                // searchItem is null until the menu is built and again after onDestroy, so each
                // use is guarded.
                if (searchItem != null) {
                    searchItem.setEnabled(false);
                    searchItem.setVisible(false);
                }

                CommonUtility.createAlert(ctx, "Error",
                        VolleyErrorHelper.getMessage(error), false, " ");
            }
        };
    }

    /**
     * Expects a reply shaped like {"body": {"list": [...]}}; any other shape shows the server's
     * description (or a generic message) instead of building a list.
     */
    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray attendanceListArray = null;
                    cancelDotsProgress();
                    Gson gson = new Gson();

                    try {
                        JSONObject jObj = new JSONObject(response.toString());
                        if (jObj.has("body")) {
                            // A body that is present but not an object is read as an error reply,
                            // and its top-level description is shown.
                            if (jObj.get("body") instanceof JSONObject) {

                                JSONObject body = jObj.getJSONObject("body");

                                attendanceListArray = body.getJSONArray("list");
                            } else {
                                String des = jObj.getString("description");
                                CommonUtility.showErrorMessage(des, getActivity());
                            }

                        } else {
                            String des = "";
                            if (jObj.has("description")) {
                                des = jObj.getString("description");
                                CommonUtility.showErrorMessage(des, getActivity());
                            } else {
                                CommonUtility.showErrorMessage("Please Try Again", getActivity());
                            }

                        }
                    } catch (JSONException e) {
                        if (searchItem != null) searchItem.setVisible(false);
                        CommonUtility.showErrorMessage("Please Try Again", getActivity());
                        return;
                    }


                    // Gson maps each element of the list array to a PendingTaskVO, and the result
                    // is wrapped in a resizable ArrayList.
                    PendingTaskVO[] attendanceList = gson.fromJson(attendanceListArray.toString(), PendingTaskVO[].class);
                    ArrayList<PendingTaskVO> lst = new ArrayList<PendingTaskVO>(Arrays.asList(attendanceList));
                    // The "No Pending Profile Approval" alert appears only when both this page and
                    // the activity's cached set are empty; an empty later page with rows already
                    // cached skips the alert and leaves the list as it is.
                    if (((MainControler) getActivity()).getmProfileListUptoLastSync() != null && lst.size() == 0
                            && ((MainControler) getActivity()).getmProfileListUptoLastSync().size() == 0) {
                        try {
                            if (searchItem != null) searchItem.setVisible(false);
                        }catch (Exception e){

                        }
                        CommonUtility.createAlert(ctx, "Status",
                                "No Pending Profile Approval", false, " ");

                        return;
                    }
                    ((MainControler) getActivity()).setmProfileListUptoLastSync(lst);
                    // The activity keeps the rows as a HashSet, so rows that compare equal
                    // collapse into one there, while mOldEntries below simply appends the new
                    // page.
                    HashSet<PendingTaskVO> modifyLst = ((MainControler) getActivity()).getmProfileListUptoLastSync();

                    ArrayList<PendingTaskVO> itemList = new ArrayList<>(modifyLst);

                    // Only a non-empty page re-enables search and rebuilds the adapter. Rows are
                    // sorted by PendingTaskVO's natural order and reversed, so they show in
                    // descending order.
                    if (lst.size() > 0) {
                        if (searchItem != null) {
                            searchItem.setVisible(true);
                            searchItem.setEnabled(true);
                        }
                        mOldEntries.addAll(lst);
                        Collections.sort(mOldEntries);
                        Collections.reverse(mOldEntries);
                        mAdapter = new NotificationListAdapter1(ctx,
                                mOldEntries, ((MainControler) getActivity()).getRoleId(),false);
                        mLvNotification.setAdapter(mAdapter);
                    }

                } catch (Exception e) {
                }
            }
        };
    }

    /**
     * Sends nothing when the activity has no user id, so the spinner is only shown for a request
     * that is actually queued.
     */
    private void loadPage() {
        String orgId = ((MainControler) getActivity()).getUserId_2();
        if (orgId != null && !orgId.isEmpty()) {
            showDotsProgress(getActivity());
            // The path holds the org id, the current page, the task type USER_EDIT_PROFILE and the
            // stored user selection, e.g.
            // ".../getAllPendingTaskTillNow/<orgId>/2/USER_EDIT_PROFILE/<selection>" after one
            // refresh.
            String urlString = "getAllPendingTaskTillNow/" + orgId
                    + "/" + pageNumber + "/USER_EDIT_PROFILE/" +
                    PreferenceManager.getUserSelection(getActivity());

            // Builds the gateway request as a GET with a JSON content type and no body, authorised
            // by the saved verification token.
            ClientCommonVo aVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null,
                    PreferenceManager.getVerificationToken(getActivity()), orgId, null,
                    urlString, 0);

            Request request1 = new PromoterBodyRequest(aVo,
                    createMyReqSuccessListener(), createMyReqErrorListener());
            // Allows up to 50000 ms per attempt, with Volley's default retry count and backoff.
            request1.setRetryPolicy(new DefaultRetryPolicy(
                    50000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance().getRequestQueue().add(request1);

        }
    }

    /**
     * Passes args through setArguments so the framework can restore them when it re-creates the
     * fragment.
     */
    public static TMEditProfileApprovalFragment newInstance(Bundle args) {
        TMEditProfileApprovalFragment fragment = new TMEditProfileApprovalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Otto delivers this only while the fragment is registered, i.e. after onResume and before
     * onPause. A null response means failure, and the event's error text is shown.
     */
    @Subscribe
    public void detailViewAttendanceResponse(OpenDetailviewEvent event) {
        cancelDotsProgress();
        if (event.getResponse() == null) {
            CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), event.getError()
                    , false, " ");
        } else {
            try {
                Gson gson = new Gson();
                // The response is parsed into a single DGEditProfileApprovalVo and forwarded with
                // mEntry; any parse or cast failure falls back to the generic retry message.
                Type listType = new TypeToken<DGEditProfileApprovalVo>() {
                }.getType();
                DGEditProfileApprovalVo model = gson.fromJson(event.getResponse().toString(), listType);
                ((MainControler) getActivity()).onEditProfilePrrovalItemCicked(model, mEntry);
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
        // Needed so the framework calls onCreateOptionsMenu and the search action appears.
        setHasOptionsMenu(true);
        mSearchedEntries = new ArrayList<>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);

        // Wires the search action view to this fragment's query callbacks and styles its text
        // field (15sp text, white hint).
        searchItem = menu.findItem(R.id.search_menu);
        if (searchItem != null) {

            searchView = (SearchView) searchItem.getActionView();
            if (searchView != null) {
                searchView.setOnQueryTextListener(this);
                searchView.setInputType(InputType.TYPE_CLASS_TEXT);
                searchView.setQueryHint("Search...");
                ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setTextSize(15);
                ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.promoter_white));
                // The cursor is shown when search opens and hidden again in onQueryTextSubmit.
                searchView.setOnSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setCursorVisible(true);
                    }
                });
                searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {

                        // Closing search clears the highlight and reloads mOldEntries from the
                        // activity's set. mAdapter exists whenever mOldEntries has rows, because
                        // both fill paths set the adapter. The reloaded rows are not re-sorted
                        // here.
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

    /**
     * Assigned only in onCreateOptionsMenu and cleared in onDestroy.
     */
    private SearchView searchView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = getActivity();
        // Sets a shared static level in CommonUtility that other screens can also read.
        CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
        mRootView = inflater.inflate(R.layout.promoter_tm_notification_list, null);
        mOldEntries = new ArrayList<>();

        swipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Every spinner colour and its background are transparent, so the pull gesture triggers
        // onRefresh without a visible indicator.
        swipeRefreshLayout.setColorSchemeColors(
                Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT
        );
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.transparent);
        swipeRefreshLayout.setProgressBackgroundColor(android.R.color.transparent);

        mLvNotification = (ListView) mRootView.findViewById(R.id.notification_list);
        mLvNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtility.hideKeyboard(ctx);
                // The position indexes mOldEntries, the list the adapter was built on, so a
                // filtered list still maps to the tapped row.
                mEntry = mOldEntries.get(position);
                if (mEntry.isCompleted()) {
                    Toast.makeText(getActivity(), "Already completed", Toast.LENGTH_SHORT).show();
                    return;
                } else {

                    // The detail path is built from the task id, which is also passed to the task
                    // separately; progress stays up until the detail event handler cancels it.
                    DetailViewApprovalTask task = new DetailViewApprovalTask(getActivity(),
                            ((MainControler) getActivity()).getUserId_2(),
                            "populateDetails/pendingTaskId/" + mEntry.getPendingTaskId(), mEntry.getPendingTaskId(), 1);
                    ThreadUtils.getDefaultExecutorService().submit(task);
                    showDotsProgress(ctx);

                }
            }
        });

        // Prefers the rows already cached on the activity, so returning to this screen skips the
        // network, and the server is asked only when the cache is empty.
        mOldEntries.addAll(((MainControler) getActivity()).getmProfileListUptoLastSync());
        if (mOldEntries != null && mOldEntries.size() > 0) {
            Collections.sort(mOldEntries);
            Collections.reverse(mOldEntries);
            mAdapter = new NotificationListAdapter1(ctx,
                    mOldEntries, ((MainControler) getActivity()).getRoleId(),false);
            mLvNotification.setAdapter(mAdapter);
        } else {
            loadPage();

        }

        return mRootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the menu references so later listener calls see null and skip them.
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
        // Unregistering here means a detail event posted while paused is not delivered to this
        // fragment.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Filtering starts at three characters. An empty query first restores the full cached list
     * unsorted, and any query of one or two characters leaves the list as it is.
     */
    @Override
    public boolean onQueryTextChange(String query) {

        if (mAdapter == null) {
            return true;
        }
        if (query.length() == 0) {
            mAdapter.setSearchString("");
            mOldEntries.clear();
            mOldEntries.addAll(((MainControler) getActivity()).getmProfileListUptoLastSync());
            if (mOldEntries != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        if (query.length() < 3) {
            return true;
        }
        mSearchedEntries.clear();

        int searchTaskList = mOldEntries.size();
        for (int i = 0; i < searchTaskList; i++) {
            PendingTaskVO taskVO = mOldEntries.get(i);
            if (taskVO.getTxtMsg().toLowerCase().contains(query.toLowerCase()))
                mSearchedEntries.add(mOldEntries.get(i));
        }

        // The list is rebuilt from the cached set and re-sorted before matching, so each query of
        // three or more characters filters all rows rather than the result of the previous query.
        mOldEntries.clear();
        mOldEntries.addAll(((MainControler) getActivity()).getmProfileListUptoLastSync());
        Collections.sort(mOldEntries);
        Collections.reverse(mOldEntries);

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
            if (query.length() < 3) {
                return true;
            }

            mSearchedEntries.clear();
            // Matching is a case-insensitive substring test on getTxtMsg. mOldEntries is restored
            // from the cached set first, so each query filters the full list.
            for (int i = 0; i < mOldEntries.size(); i++) {
                if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(query.toLowerCase()))
                    mSearchedEntries.add(mOldEntries.get(i));
            }
            // The adapter is given the query and the list is replaced with the matches, e.g. "ram"
            // keeps a row whose text is "Ramesh" and drops one with "Kumar".
            mAdapter.setSearchString(query);
            mOldEntries.clear();
            mOldEntries.addAll(mSearchedEntries);
            mAdapter.notifyDataSetChanged();
        } else {
            // Reached only when the activity's cached set is empty, so the alert means there is
            // nothing to search.
            CommonUtility.createAlert(ctx, "Error",
                    "No data found.", false, " ");
        }


        return true;
    }

    /**
     * Unlike onQueryTextChange, this filters the list as it currently stands, with no minimum
     * length, so it can narrow rows that an earlier query already filtered. Returning false lets
     * the SearchView run its default submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        mSearchedEntries.clear();

        mSearchText = query;

        ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setCursorVisible(false);

        if (mOldEntries != null && mOldEntries.size() != 0) {

            for (int i = 0; i < mOldEntries.size(); i++) {
                if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(mSearchText.toLowerCase()))
                    mSearchedEntries.add(mOldEntries.get(i));
            }
            mAdapter.setSearchString(mSearchText);
            mOldEntries.clear();
            mOldEntries.addAll(mSearchedEntries);
            Collections.sort(mOldEntries);
            Collections.reverse(mOldEntries);
            mAdapter.notifyDataSetChanged();
        }
        return false;
    }

    /**
     * Asks for the next page; the refreshing flag is cleared at once, without waiting for the
     * reply.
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
        // Registering on resume pairs with the unregister in onPause, so the bus holds this
        // fragment only while it is in the foreground.
        BusProvider.getInstance().register(this);

        // Any failure while setting the header, such as a host that is not a MainControler, is
        // swallowed and the screen still opens.
        try {
            ((MainControler) getActivity()).setHeaderText("Location Update Approval");
        } catch (Exception e) {
        }
    }

    /**
     * Empty; this screen's results arrive through the Volley listeners and the bus handler
     * instead.
     */
    @Override
    public final <T> void onResponse(T commonResponseVO, int requestCode) {

    }

    /**
     * Empty; this screen asks for no runtime permissions.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {

    }

}
