/*
 * Shows pending map-view notifications as a searchable list of PendingTaskVO entries and opens the
 * detail screen for a tapped entry. The list is seeded from the MainControler activity's cached
 * list. When that cache is empty, a paged Volley GET supplies the entries: its body.list is
 * appended, sorted in descending natural order and written back to the activity. Search narrows
 * the same mOldEntries list that backs the adapter, and clearing or closing the search reloads it
 * from the activity cache. A tap starts DetailViewApprovalTask on a background executor, and
 * OpenDetailviewEvent bus events are received only between onResume and onPause.
 */
package com.zalmevex.promotersdk.v2.feature.mapnotification;

import android.app.SearchManager;
import android.content.Context;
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
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.ottoevents.OpenDetailviewEvent;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.v2.model.DetailViewMapattendanceVo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view, search and network callbacks cast getActivity() to MainControler without a check, so
 * the host activity must be one; it holds the cached list this screen reads and writes.
 */
public class MapViewnotificationsFragment extends BaseFragment implements SearchView.OnQueryTextListener,
        SwipeRefreshLayout.OnRefreshListener {
    private View mRootView;
    private ListView mLvNotification;
    private NotificationListAdapter1 mAdapter;
    private Context ctx;
    /**
     * The entry last tapped, kept so the bus handler can pass it along with the fetched detail.
     */
    private PendingTaskVO mEntry;

    private MenuItem searchItem;
    private SearchView searchView = null;
    private String mSearchText;
    /**
     * Changed in place with clear and addAll rather than reassigned; the adapter is constructed
     * with this list object and refreshed with notifyDataSetChanged after each change.
     */
    private ArrayList<PendingTaskVO> mOldEntries;
    /**
     * Scratch list for search matches, cleared at the start of each filter pass and copied into
     * mOldEntries afterwards.
     */
    private ArrayList<PendingTaskVO> mSearchedEntries;
    public String userId;
    public String roleId;
    /**
     * Server page to request; starts at 1 and only onRefresh increments it.
     */
    public int pageNumber = 1;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Status from the "status" argument, sent as the last path segment of the page request.
     */
    public int status;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mSearchedEntries = new ArrayList<PendingTaskVO>();
        Bundle bundle = getArguments();
        // The fragment must be built with newInstance so that the arguments bundle holds "status".
        status = bundle.getInt("status");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);
        searchItem = menu.findItem(R.id.search_menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (null != searchItem) {
            searchView = (SearchView) searchItem.getActionView();
            if (searchView != null) {
                searchView.setOnQueryTextListener(this);
                searchView.setInputType(InputType.TYPE_CLASS_TEXT);
                searchView.setQueryHint("Search...");
                ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setTextSize(15);
                ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.promoter_white));
                // Shows the text cursor again when the search icon is tapped, since
                // onQueryTextSubmit hides it.
                searchView.setOnSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setCursorVisible(true);
                    }
                });

                // Closing drops any filter: the adapter's search string is cleared, the full list
                // is reloaded from the activity cache and sorted descending, and the action view
                // collapses; returning true tells SearchView the close was handled.
                searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {
                        mAdapter.setSearchString("");
                        mOldEntries.clear();
                        mOldEntries.addAll(((MainControler) getActivity()).getmAttendanceInListUptoLastSync());
                        Collections.sort(mOldEntries);
                        Collections.reverse(mOldEntries);
                        mAdapter.notifyDataSetChanged();
                        searchView.onActionViewCollapsed();
                        searchItem.collapseActionView();
                        return true;
                    }
                });
            }
        }
        super.onCreateOptionsMenu(menu, inflater);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ctx = getActivity();
        userId = ((MainControler) getActivity()).getUserId_2();
        roleId = ((MainControler) getActivity()).getRoleId();
        CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
        mRootView = inflater.inflate(R.layout.promoter_tm_notification_list, null);
        mOldEntries = new ArrayList<>();

        swipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Zero is a fully transparent ARGB colour, so with the transparent background the
        // pull-to-refresh spinner stays invisible and the dots progress from loadPage is the
        // visible indicator.
        swipeRefreshLayout.setColorSchemeColors(0, 0, 0, 0);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.transparent);
        swipeRefreshLayout.setProgressBackgroundColor(android.R.color.transparent);
        mLvNotification = (ListView) mRootView.findViewById(R.id.notification_list);

        mLvNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)

            {
                // Hides the keyboard, then hands the current list, filtered if a search is active,
                // to the activity cache before the detail is opened.
                CommonUtility.hideKeyboard(getCtx(MapViewnotificationsFragment.this));

                ((MainControler) getActivity())
                        .setmAttendanceInListUptoLastSync(mOldEntries);

                // Position indexes mOldEntries, the list the adapter was built from, so it matches
                // the row shown even while a filter is active.
                mEntry = mOldEntries.get(position);

                // The dots shown below are closed by cancelDotsProgress in
                // detailViewAttendanceResponse, the bus handler for OpenDetailviewEvent, which
                // also reads the mEntry stored above.
                DetailViewApprovalTask mytask = new DetailViewApprovalTask(getActivity(),
                        userId,
                        "populateDetails/pendingTaskId/" + mEntry.getPendingTaskId(),
                        mEntry.getPendingTaskId(),1);
                ThreadUtils.getDefaultExecutorService().submit(mytask);

                showDotsProgress(getCtx(MapViewnotificationsFragment.this));

            }
        });
        // Sort followed by reverse yields descending order of PendingTaskVO's natural ordering;
        // the same pair is used wherever the list is rebuilt.
        mOldEntries.clear();
        mOldEntries
                .addAll(((MainControler) getActivity()).getmAttendanceInListUptoLastSync());
        Collections.sort(mOldEntries);
        Collections.reverse(mOldEntries);
        // With cached entries the list is shown at once and no request is made; with an empty
        // cache a page is loaded, and the adapter is created only when that page returns entries.
        if (mOldEntries != null && mOldEntries.size() > 0) {

            mAdapter = new NotificationListAdapter1(ctx, mOldEntries, roleId,true);
            mLvNotification.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

        } else {

            loadPage();

        }
        return mRootView;
    }

    /***
     * This method will load the page
     */

    private void loadPage() {
        showDotsProgress(getActivity());

        // Example: userId "u1", pageNumber 1 and status 3 give
        // "getAllMapViewNotification/u1/1/MAP_VIEW/3".
        String apiKey="getAllMapViewNotification/" + userId + "/" +pageNumber+ "/MAP_VIEW" + "/"+status;

        ClientCommonVo requestObj = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null,PreferenceManager.getVerificationToken(getActivity()),
                userId, UserBodyResponse.class,apiKey , 0);
        PromoterBodyRequest<JSONObject> request = new PromoterBodyRequest<JSONObject>(requestObj,createMyReqSuccessListener(),createMyReqErrorListener());
        // 50000 ms timeout with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance().getRequestQueue().add(request);
    }


    /**
     * These static accessors give the anonymous listeners a way to reach this instance's private
     * fields; getOldEntries returns the mOldEntries field itself, so callers change the list the
     * adapter was built with.
     */
    public static Context getCtx(MapViewnotificationsFragment fragment) {
        return fragment.ctx;
    }

    public static PendingTaskVO getEntry(MapViewnotificationsFragment fragment) {
        return fragment.mEntry;
    }

    public static void setEntry(MapViewnotificationsFragment fragment, PendingTaskVO entry) {
        fragment.mEntry = entry;
    }

    public static ListView getLvNotification(MapViewnotificationsFragment fragment) {
        return fragment.mLvNotification;
    }

    public static NotificationListAdapter1 getAdapter(MapViewnotificationsFragment fragment) {
        return fragment.mAdapter;
    }

    public static void setAdapter(MapViewnotificationsFragment fragment, NotificationListAdapter1 adapter) {
        fragment.mAdapter = adapter;
    }

    public static SearchView getSearchView(MapViewnotificationsFragment fragment) {
        return fragment.searchView;
    }

    public static MenuItem getSearchItem(MapViewnotificationsFragment fragment) {
        return fragment.searchItem;
    }

    public static ArrayList getOldEntries(MapViewnotificationsFragment fragment) {
        return fragment.mOldEntries;
    }

    /**
     * Parsing reads the optional description first, kept only for the error message, then
     * body.list into PendingTaskVO objects; a missing body or list throws JSONException and ends
     * in the error branch below.
     */
    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jobj) {
                cancelDotsProgress();
                // The page can arrive after the user has left the screen, when getActivity() is
                // null and onDestroy has nulled searchItem.
                if (getActivity() == null) return;

                Gson gson = new Gson();

                JSONObject jObj = null;
                String strSurveyList;
                String apiResponse = "";
                try {
                    jObj = new JSONObject(jobj.toString());
                    try {
                        // A missing or non-string description is swallowed, leaving apiResponse
                        // empty so the error branch falls back to "No data found".
                        apiResponse = (String) jObj
                                .get("description");
                    } catch (Exception e) {
                    }
                    JSONObject jsonObject = jObj.getJSONObject("body");
                    strSurveyList = jsonObject.getJSONArray("list").toString();

                    PendingTaskVO[] mTaskEntry = gson.fromJson(
                            strSurveyList, PendingTaskVO[].class);


                    ArrayList<PendingTaskVO> mDefaultDetailViewVo = new ArrayList<PendingTaskVO>(
                            Arrays.asList(mTaskEntry));
                    // Three outcomes: an empty page with an empty activity cache hides search and
                    // reports no pending approvals; a non-empty page is merged in; an empty page
                    // while the cache still has entries changes nothing, so the list already shown
                    // stays.
                    if (mDefaultDetailViewVo != null && mDefaultDetailViewVo.size() == 0 && ((MainControler) getActivity()).getmAttendanceInListUptoLastSync().size() == 0)

                    {
                        // The try keeps setVisible from failing when searchItem is null, as it is
                        // before the options menu has been created.
                        try {
                            getSearchItem(MapViewnotificationsFragment.this).setVisible(false);
                        } catch (Exception e) {

                        }
                        CommonUtility.createAlert(getCtx(MapViewnotificationsFragment.this), "Status",
                                "No Pending Attendance Approval", false, " ");

                    } else {
                        if (mDefaultDetailViewVo.size() > 0) {
                            getSearchItem(MapViewnotificationsFragment.this).setVisible(true);
                            // The page is appended to the entries already listed and the whole
                            // list is re-sorted, so results from different pages interleave by
                            // sort order; for example 2 listed entries plus a page of 5 give 7
                            // rows.
                            getOldEntries(MapViewnotificationsFragment.this).addAll(mDefaultDetailViewVo);
                            Collections.sort(getOldEntries(MapViewnotificationsFragment.this));
                            Collections.reverse(getOldEntries(MapViewnotificationsFragment.this));

                            ((MainControler) getActivity()).setmAttendanceInListUptoLastSync(getOldEntries(MapViewnotificationsFragment.this));
                            // A fresh adapter is built around the merged list on each non-empty
                            // page and set on the ListView.
                            setAdapter(MapViewnotificationsFragment.this, new NotificationListAdapter1(getCtx(MapViewnotificationsFragment.this), getOldEntries(MapViewnotificationsFragment.this), roleId,true));
                            getLvNotification(MapViewnotificationsFragment.this).setAdapter(getAdapter(MapViewnotificationsFragment.this));
                        }

                    }


                } catch (JSONException e) {
                    // On malformed JSON, search is hidden when the item exists, and the alert
                    // shows the server description if one was read.
                    MenuItem item = getSearchItem(MapViewnotificationsFragment.this);
                    if (item != null) {
                        item.setVisible(false);
                    }
                    CommonUtility.createAlert(getCtx(MapViewnotificationsFragment.this), "Error",
                            TextUtils.isEmpty(apiResponse) ? "No data found" : apiResponse

                            , false, " ");

                }
            }
        };

    }

    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dots are closed before the activity check, so they are dismissed even when the
                // fragment has lost its activity.
                cancelDotsProgress();
                if (getActivity() == null) return;
                // A failed load both disables and hides search; the success path later only calls
                // setVisible(true).
                getSearchItem(MapViewnotificationsFragment.this).setEnabled(false);
                getSearchItem(MapViewnotificationsFragment.this).setVisible(false);
                CommonUtility.createAlert(getCtx(MapViewnotificationsFragment.this), "Error", VolleyErrorHelper.getMessage(error), false, " ");
            }
        };

    }

    /**
     * onCreate reads "status" from the arguments bundle set here, so this is how the fragment is
     * meant to be built.
     */
    public static MapViewnotificationsFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", id);
        MapViewnotificationsFragment frg = new MapViewnotificationsFragment();
        frg.setArguments(bundle);
        return frg;
    }


    /**
     * Clearing the activity cache means the next instance of this screen starts with an empty
     * cache and loads from the server; searchItem becomes null here, which the response handlers
     * must tolerate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        searchView = null;
        searchItem = null;

        ((MainControler) getActivity()).getmAttendanceInListUptoLastSync().clear();

    }

    /**
     * Empty text restores the full cached list without re-sorting. Lengths 1 and 2 change nothing.
     * From 3 characters the current list is filtered by a case-insensitive substring match on
     * getTxtMsg. Each further character therefore narrows earlier results: typing "abc" then
     * "abcd" searches only the "abc" matches. Deleting back to 2 characters keeps the last filter
     * until the text is emptied.
     */
    @Override
    public boolean onQueryTextChange(String argSearchText) {
        if (argSearchText.length() == 0) {
            mAdapter.setSearchString("");
            mOldEntries.clear();
            mOldEntries
                    .addAll(((MainControler) getActivity())
                            .getmAttendanceInListUptoLastSync());
            if (mOldEntries != null) {
                mAdapter.notifyDataSetChanged();
            }

        }
        if (argSearchText.length() >= 3) {
            mSearchedEntries.clear();
            for (int i = 0; i < mOldEntries.size(); i++) {
                if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(argSearchText.toLowerCase())) {
                    mSearchedEntries.add(mOldEntries.get(i));
                }
            }
            mAdapter.setSearchString(argSearchText);
            mOldEntries.clear();
            mOldEntries.addAll(mSearchedEntries);
            Collections.sort(mOldEntries);
            Collections.reverse(mOldEntries);
            mAdapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Filters the current list the same way but with no 3-character minimum and no re-sort, and
     * hides the cursor; returning false leaves SearchView's own submit handling to run.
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

    /***
     * Called method in case of api request is successful
     *
     * @param result
     * @param requestId
     */
    @Override
    public final <T> void onResponse(T result, int requestId) {



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    /**
     * Registering on resume and unregistering in onPause means bus events posted while the
     * fragment is paused do not reach it.
     */
    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);

    }

    /**
     * A null response is treated as failure and shows the event's error text. Otherwise the body
     * is parsed into DetailViewMapattendanceVo. If the host is a MainControler, the body is passed
     * on with the last tapped mEntry and the negation of the body's completed flag.
     */
    @Subscribe
    public void detailViewAttendanceResponse(OpenDetailviewEvent openDetailviewEvent) {
        cancelDotsProgress();
        if (openDetailviewEvent.getResponse() == null) {
            CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), openDetailviewEvent.getError(), false, " ");
            return;
        }

        Gson gson = new Gson();
        DetailViewMapattendanceVo salesDetailViewVo = gson.fromJson(openDetailviewEvent.getResponse().toString(), new TypeToken<DetailViewMapattendanceVo>() {
        }.getType());
        if (getActivity() instanceof MainControler)
            ((MainControler) getActivity()).onNotificaitonItemClicked(salesDetailViewVo.getBody(), mEntry, !salesDetailViewVo.getBody().getCompleted());

    }

    /**
     * Called when permissions request is upheld for particular request.
     *
     * @param requestCode
     */
    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Each pull requests the next page, so the first pull asks for page 2, and appends it to the
     * list. The swipe indicator is stopped at once because loadPage shows its own dots.
     */
    @Override
    public void onRefresh() {
        pageNumber++;
        loadPage();
        swipeRefreshLayout.setRefreshing(false);

    }
}
