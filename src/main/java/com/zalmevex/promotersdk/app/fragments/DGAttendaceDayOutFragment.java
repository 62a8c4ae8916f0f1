/*
 * Shows the attendance day-out rows cached on the MainControler activity, loads them from the
 * server when that cache is empty or on pull-to-refresh, and filters them by message text from the
 * action-bar search. mOldEntries is the list the adapter displays. Every reload, reset and filter
 * clears and refills that same instance, so the adapter keeps drawing it. A successful load hands
 * the parsed rows to the activity cache, refills the list and reports the row count to the parent
 * AttendanceInOutetailFragment. Tapping a row submits a DetailViewApprovalTask, and
 * detailViewAttendanceResponse takes OpenDetailviewEvent replies from the Otto bus only between
 * onResume and onPause, re-posting them as DetailViewAttendanceEventToActivity.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.SearchManager;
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

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.NotificationListAdapter1;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.task.DetailViewApprovalTask;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DGAttendaceDayOutFragment extends BaseFragment implements SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {
    private MenuItem searchItem;

    /**
     * Row last tapped, kept so detailViewAttendanceResponse can post the detail reply together
     * with the entry it belongs to.
     */
    private PendingTaskVO mEntry;

    private View mRootView;
    private ListView mLvNotification;

    private NotificationListAdapter1 mAdapter;
    /**
     * Backing list of the adapter, created in onCreateView; it is only cleared and refilled, never
     * reassigned, so the adapter built on it stays in step.
     */
    private ArrayList<PendingTaskVO> mOldEntries;
    /**
     * Scratch list for filter matches, cleared before each search and then copied into
     * mOldEntries.
     */
    private ArrayList<PendingTaskVO> mSearchedEntries;
    private SearchView searchView = null;
    private String mSearchText;
    private Context ctx;
    private SwipeRefreshLayout swipeRefreshLayout;
    // Set by a pull-to-refresh; the parent's count is left untouched for that load's reply only.
    public boolean refreshRequested = false;

    public static DGAttendaceDayOutFragment newInstance() {
        Bundle args = new Bundle();
        DGAttendaceDayOutFragment fragment = new DGAttendaceDayOutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public DGAttendaceDayOutFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which is where the search action and all
        // its listeners are set up.
        setHasOptionsMenu(true);
        mSearchedEntries = new ArrayList<PendingTaskVO>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {

        menuInflater.inflate(R.menu.promoter_menu_llist_search, menu);
        searchItem = menu.findItem(R.id.search_menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            if (searchView != null) {
                searchView.setOnQueryTextListener(this);

                searchView.setInputType(InputType.TYPE_CLASS_TEXT);
                searchView.setQueryHint("Search...");

                ((EditText) searchView
                        .findViewById(androidx.appcompat.R.id.search_src_text))
                        .setTextSize(15);
                ((EditText) searchView
                        .findViewById(androidx.appcompat.R.id.search_src_text))
                        .setHintTextColor(getResources().getColor(R.color.promoter_white));

                // Tapping the search icon makes the text cursor visible in the search box.
                searchView.setOnSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText editText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
                        editText.setCursorVisible(true);
                    }
                });


                // Losing focus restores the full list and collapses the search, while gaining
                // focus keeps it expanded.
                searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        applyFocusChange(v, hasFocus);
                    }
                });

                // Closing the search restores the full cached list through reset.
                searchView.setOnCloseListener(new SearchView.OnCloseListener() {

                    @Override
                    public boolean onClose() {
                        return reset();
                    }
                });

            }
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * On focus loss, drops any filter by refilling mOldEntries from the activity cache and
     * collapses the search view. Exceptions, such as a null adapter when no load has finished yet,
     * are caught and ignored.
     */
    private void applyFocusChange(View v, boolean hasFocus) {
        try {
            if (!hasFocus) {
                mOldEntries.clear();
                mOldEntries.addAll(((MainControler) getActivity()).getmAttendanceOutListUptoLastSync());
                if (mOldEntries != null)
                    mAdapter.notifyDataSetChanged();
                searchView.onActionViewCollapsed();
                searchItem.collapseActionView();

            } else {
                // Keeps the search box open while it has focus, instead of shrinking back to an
                // icon.
                searchView.setIconified(false);
                searchView.setIconifiedByDefault(false);
            }

        } catch (Exception e) {
        }

    }


    /**
     * Clears the adapter's search string, refills mOldEntries with the full cache and collapses
     * the search. It returns true, which tells SearchView the close is handled and skips its own
     * clearing and iconifying.
     */
    private boolean reset() {

        try {
            mAdapter.setSearchString("");
            mOldEntries.clear();
            mOldEntries.addAll(((MainControler) getActivity()).getmAttendanceOutListUptoLastSync());
            mAdapter.notifyDataSetChanged();
            searchView.onActionViewCollapsed();
            searchItem.collapseActionView();

        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored for the adapter and the row click handler, which run after this method returns.
        ctx = getActivity();
        // Sets the shared static CommonUtility.LEVEL to ATTENDANCE each time this view is built.
        CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;

        mRootView = inflater.inflate(R.layout.promoter_tm_notification_list, null);
        // A fresh list each time the view is created; the adapter below is built on this instance.
        mOldEntries = new ArrayList<>();

        swipeRefreshLayout =(SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_refresh_layout);


        swipeRefreshLayout.setOnRefreshListener(this);
        // Transparent colours hide the swipe spinner, so the dots progress shown by loadPage is
        // the only visible load indicator.
        swipeRefreshLayout.setColorSchemeColors(Color.TRANSPARENT, Color.TRANSPARENT,
                Color.TRANSPARENT, Color.TRANSPARENT);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.transparent);
        swipeRefreshLayout.setProgressBackgroundColor(android.R.color.transparent);

        mLvNotification = (ListView) mRootView.findViewById(R.id.notification_list);
        mLvNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                CommonUtility.hideKeyboard(ctx);
                // The position indexes mOldEntries, the list the adapter shows, so the right row
                // is picked even while a filter is active.
                mEntry = mOldEntries.get(position);
                // Runs the detail request for this pendingTaskId on the shared executor. The dots
                // progress shown next is cancelled in detailViewAttendanceResponse.
                DetailViewApprovalTask obj = new DetailViewApprovalTask(getActivity(), ((MainControler) getActivity()).getUserId_2(),
                        "populateDetails/pendingTaskId/" + mEntry.getPendingTaskId(), mEntry.getPendingTaskId(), 1);
                ThreadUtils.getDefaultExecutorService().submit(obj);
                showDotsProgress(ctx);

            }

        });

        // With cached rows the adapter is built at once; for example, 3 cached rows show 3 items
        // and, outside a refresh, set the parent's count to "3". With an empty cache a server load
        // starts, and its reply creates the adapter if rows come back.
        mOldEntries.addAll(((MainControler) getActivity()).getmAttendanceOutListUptoLastSync());
        if (mOldEntries!=null && mOldEntries.size()>0){
            mAdapter = new NotificationListAdapter1(ctx, mOldEntries, ((MainControler) getActivity()).getRoleId(),false);
            mLvNotification.setAdapter(mAdapter);
            if (!refreshRequested) {
               ((AttendanceInOutetailFragment) getParentFragment())
                       .setAtndncOutList(Integer.toString(mOldEntries.size()));
            }
        }else {
            loadPage();
        }

        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        searchView = null;
        searchItem = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public final <T> void onResponse(T response, int responseCode) {

    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops Otto delivery while paused and pairs with the register in onResume, so detail
        // replies that arrive while paused are not handled here.
        BusProvider.getInstance().unregister(this);
    }



    /**
     * Filters what mOldEntries holds at that moment, so a submit after typing narrows an already
     * filtered list further. Returning false lets SearchView carry out its default submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        mSearchedEntries.clear();
        mSearchText = query;
        if (mOldEntries != null) {
            if (mOldEntries.size() != 0) {
                for (int i = 0; i < mOldEntries.size(); i++) {
                    // Case-insensitive substring match on each row's message text.
                    if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(mSearchText.toLowerCase())) {
                        mSearchedEntries.add(mOldEntries.get(i));
                    }
                }
                mAdapter.setSearchString(query);
                mOldEntries.clear();
                mOldEntries.addAll(mSearchedEntries);
                mAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }

    /**
     * Empty text restores the full cache. One or two characters leave the list unchanged. Three or
     * more filter the full cache. Typing "abc" then "abcd" narrows, and deleting back to "abc"
     * brings back the rows "abc" matches.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        // Exceptions here, such as a null adapter before the first load, are swallowed. The method
        // always returns true, marking the change as handled.
        try {
            if (newText.length() == 0) {
                mAdapter.setSearchString("");
                mOldEntries.clear();
                mOldEntries.addAll(((MainControler) getActivity()).getmAttendanceOutListUptoLastSync());
                if (mOldEntries != null)
                    mAdapter.notifyDataSetChanged();


            }
            if (newText.length() >= 3) {


                // Results from the previous query are cleared first, so they do not carry over
                // into this one.
                mSearchedEntries.clear();
                mOldEntries.clear();
                mOldEntries.addAll(((MainControler) getActivity()).getmAttendanceOutListUptoLastSync());
                for (int i = 0; i < mOldEntries.size(); i++) {
                    if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(newText.toLowerCase())) {
                        mSearchedEntries.add(mOldEntries.get(i));
                    }
                }
                // The adapter gets the query as its search string; empty text and reset set it
                // back to "".
                mAdapter.setSearchString(newText);
                mOldEntries.clear();
                mOldEntries.addAll(mSearchedEntries);
                mAdapter.notifyDataSetChanged();


            }

        } catch (Exception e) {

        }
        return true;

    }

    /**
     * Requests the ATTENDANCE_LOGOUT rows for the user, with the cached row count plus one as the
     * third path segment. For example, 4 cached rows give
     * getAllAttendance/<userId>/5/ATTENDANCE/ATTENDANCE_LOGOUT.
     */
    private void loadPage() {
        showDotsProgress(getActivity());
        String userId = ((MainControler) getActivity()).getUserId_2();
        int size = ((MainControler) getActivity()).getmAttendanceOutListUptoLastSync().size();
        // An empty cache sends 0 rather than 1.
        if (size != 0) {
            size = size + 1;
        }
        String url = "getAllAttendance" + "/"+userId + "/" + size + "/" + "ATTENDANCE" + "/" + "ATTENDANCE_LOGOUT";
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                null, PreferenceManager.getVerificationToken(getActivity()), userId,
                null, url, 0);

        PromoterBodyRequest stringRequest = new PromoterBodyRequest(clientCommonVo, createMyReqSuccessListenerDayOut(), createMyReqErrorListenerDayOut());
        // Volley policy: 50,000 ms initial timeout, one retry, backoff multiplier 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        // Replies come back through the success and error listeners built below.
        VolleySingleton.getInstance().
                getRequestQueue().add(stringRequest);

    }
    /**
     * Parses the reply's "body" array into PendingTaskVO rows, hands them to the activity cache,
     * and redraws the list and parent count from that cache.
     */
    private Response.Listener<JSONObject> createMyReqSuccessListenerDayOut() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cancelDotsProgress();
                // A pull-to-refresh leaves the parent's count alone for its own reply only; later
                // loads update it again.
                final boolean refreshed = refreshRequested;
                refreshRequested = false;
                // The response can arrive after the fragment has left its activity; the casts to
                // MainControler and the parent below need it attached.
                if (getActivity() == null) {
                    return;
                }

                Gson gson = new Gson();
                PendingTaskVO[] list = null;
                JSONObject json;
                JSONArray body;
                try {
                    json = new JSONObject(response.toString());
                    // A reply with no "body" array hides the parent's search item and, unless it
                    // answers a refresh, sets the parent's count to "0".
                    body = json.getJSONArray("body");
                } catch (JSONException e) {
                    ((AttendanceInOutetailFragment) DGAttendaceDayOutFragment.this.getParentFragment()).setSearchItemVisibilityTrue(false);
                    if (!refreshed) {
                        ((AttendanceInOutetailFragment) DGAttendaceDayOutFragment.this.getParentFragment()).setAtndncOutList("0");
                    }

                    return;
                }

                // Gson maps each array element onto a PendingTaskVO; an empty array gives an empty
                // list.
                list = gson.fromJson(body.toString(), PendingTaskVO[].class);
                List<PendingTaskVO> tmpList = new ArrayList(Arrays.asList(list));

                // No rows in the reply and none cached: only the search item is hidden, and the
                // adapter and count stay as they were.
                if ( (tmpList.size() == 0) && (((MainControler) getActivity()).getmAttendanceOutListUptoLastSync().size() == 0)) {
                    try {
                        ((AttendanceInOutetailFragment) DGAttendaceDayOutFragment.this.getParentFragment()).setSearchItemVisibilityTrue(false);
                    } catch (Exception e) {

                    }

                    return;
                }
                ((MainControler) getActivity()).setmAttendanceOutListUptoLastSync((ArrayList) tmpList);
                ArrayList<PendingTaskVO> mInfoOldLs = new ArrayList<>(((MainControler) getActivity()).getmAttendanceOutListUptoLastSync());
                if (tmpList.size() > 0) {
                    ((AttendanceInOutetailFragment) DGAttendaceDayOutFragment.this.getParentFragment()).setSearchItemVisibilityTrue(true);
                    mOldEntries.clear();
                    mOldEntries.addAll(mInfoOldLs);
                    // The adapter already exists only if onCreateView found cached rows; after a
                    // first load from an empty cache it is created here on mOldEntries.
                    if (mAdapter == null) {
                        mAdapter = new NotificationListAdapter1(ctx, mOldEntries, ((MainControler) getActivity()).getRoleId(),false);
                        mLvNotification.setAdapter(mAdapter);
                    }
                    if (mOldEntries != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    // For example, 7 parsed rows set the parent's count to "7", except in a
                    // refresh reply.
                    if (!refreshed) {
                        ((AttendanceInOutetailFragment) DGAttendaceDayOutFragment.this.getParentFragment()).setAtndncOutList(Integer.toString(mOldEntries.size()));
                    }
                }


            }
        };

    }


    private Response.ErrorListener createMyReqErrorListenerDayOut() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the progress, the refresh flag and the parent's search item
                // change. The list and count stay as they were.
                cancelDotsProgress();
                refreshRequested = false;
                if (getActivity() == null) {
                    return;
                }
                ((AttendanceInOutetailFragment) DGAttendaceDayOutFragment.this.getParentFragment()).setSearchItemOnErrorEnability(false);
            }
        };
    }

    /**
     * The flag is set before loadPage so the reply knows it came from a refresh. The swipe
     * indicator is stopped at once, because the dots progress from loadPage shows the load
     * instead.
     */
    @Override
    public void onRefresh() {


        refreshRequested = true;
        loadPage();
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for detail replies on the Otto bus; pairs with the unregister in onPause.
        BusProvider.getInstance().register(this);

        // If the activity is gone or is not a MainControler, the header text is skipped without an
        // error.
        try {

            ((MainControler) getActivity()).setHeaderText("Attendance Marked");
        } catch (Exception e) {

        }


    }
    /**
     * Otto delivers each OpenDetailviewEvent to every registered subscriber of that type. The dots
     * progress is cancelled in every case, but the reply is only acted on while the parent's
     * position is 1.
     */
    @Subscribe
    public void detailViewAttendanceResponse(OpenDetailviewEvent response) {
        cancelDotsProgress();
        if (AttendanceInOutetailFragment.getSetPosition() == 1) {
        // A null response shows the event's error text in an alert.
        if (response.getResponse() == null) {
            CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), response.getError(), false, " ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(response.getResponse().toString());

            // A "body" key means the whole reply is parsed as a DetailViewAttendanceVO and posted
            // with the tapped row. A "description" key is shown as the error, and any other reply
            // gets a generic retry message; parse errors are swallowed.
            if (jsonObj.has("body")) {


                Gson gson = new Gson();
                DetailViewAttendanceVO responseObj = gson.fromJson(response.getResponse().toString(),
                        new TypeToken<DetailViewAttendanceVO>() {
                        }.getType());


                BusProvider.getInstance().post(new DetailViewAttendanceEventToActivity(responseObj,mEntry));


            } else if (jsonObj.has("description")) {
                CommonUtility.showErrorMessage(jsonObj.getString("description"), getActivity());
            } else {
                CommonUtility.showErrorMessage("Please Try Again", getActivity());
            }

        } catch (Exception e) {

        }
    }
    }
}
