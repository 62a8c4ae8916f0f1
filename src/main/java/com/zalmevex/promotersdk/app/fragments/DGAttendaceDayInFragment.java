/*
 * Shows the pending attendance-in approvals as a searchable, pull-to-refresh list, backed by a
 * cache that the MainControler activity holds. When that cache is empty, or on a pull-to-refresh,
 * loadPage fetches the entries through Volley, and the success listener stores them in the
 * activity and rebuilds the list. Tapping a row submits a DetailViewApprovalTask on a background
 * executor. While the fragment is resumed and registered on the Otto bus,
 * detailViewAttendanceResponse turns OpenDetailviewEvent replies into a
 * DetailViewAttendanceEventToActivity post. The adapter and the search filters share mOldEntries
 * and change it in place, refilling it from the activity cache whenever a search is cleared. The
 * parent AttendanceInOutetailFragment receives the entry count and the search-item visibility.
 */
package com.zalmevex.promotersdk.app.fragments;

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
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for its own swipe-to-refresh and search-query callbacks, so both reach the refresh and
 * filter logic below.
 */
public class DGAttendaceDayInFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {
    private Context ctx;
    private View mRootView;
    /**
     * The list the adapter displays. It holds either the full cached entries or a filtered subset,
     * and it is always changed with clear/addAll rather than replaced, so the adapter keeps seeing
     * the same instance.
     */
    private ArrayList<PendingTaskVO> mOldEntries;
    /**
     * The row tapped most recently; it travels with the detail reply to the activity.
     */
    private PendingTaskVO mEntry;
    private ListView mLvNotification;
    private NotificationListAdapter1 mAdapter;
    //------------------For Search-----------
    private MenuItem searchItem;
    private SearchView searchView = null;
    /**
     * Scratch list for filter matches, created in onCreate and copied into mOldEntries after each
     * filter pass.
     */
    private ArrayList<PendingTaskVO> mSearchedEntries;
    private String mSearchText;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by onRefresh and cleared by both Volley listeners. While it is true, the parent's entry
     * count is not updated.
     */
    public boolean isRefreshing =false;

    public DGAttendaceDayInFragment() {

    }

    /**
     * The arguments bundle is empty; the fragment reads all its data from the activity.
     */
    public static DGAttendaceDayInFragment newInstance() {

        Bundle args = new Bundle();

        DGAttendaceDayInFragment fragment = new DGAttendaceDayInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * Cancels the progress dots first, then acts only when
     * AttendanceInOutetailFragment.getSetPosition() returns 0. For any other position the event is
     * dropped.
     */
    @Subscribe
    public void detailViewAttendanceResponse(OpenDetailviewEvent respons) {

        cancelDotsProgress();
        if (AttendanceInOutetailFragment.getSetPosition()==0) {
            // A null response means the request failed, so the event's error text is shown
            // instead.
            if (respons.getResponse() == null) {
                CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), respons.getError(), false," ");
                return;
            } else {
                try {
                    JSONObject object = new JSONObject(respons.getResponse().toString());

                    // A "body" key means success: the whole response, not only its body, is mapped
                    // to DetailViewAttendanceVO and posted with the tapped entry. Otherwise the
                    // reply's "description" is shown, or a generic retry message if there is none.
                    if (object.has("body")) {
                        Gson gson1 = new Gson();
                        Type listType = new TypeToken<DetailViewAttendanceVO>() {
                        }.getType();
                        DetailViewAttendanceVO mDetailViewAttendanceVO = gson1.fromJson(respons.getResponse().toString(), listType);
                        BusProvider.getInstance().post(new DetailViewAttendanceEventToActivity(mDetailViewAttendanceVO, mEntry));
                    } else if (object.has("description")) {
                        String message = object.getString("description");
                        CommonUtility.showErrorMessage(message, getActivity());
                    } else {
                        String message = "Please Try Again";
                        CommonUtility.showErrorMessage(message, getActivity());
                    }
                } catch (Exception ex) {
                }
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
        // Needed so that onCreateOptionsMenu is called and the search menu appears.
        setHasOptionsMenu(true);
        mSearchedEntries = new ArrayList<>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Stored so the static getFragmentContext can supply a context to the listeners and alerts
        // below.
        ctx = getActivity();
        // Sets a global action level in CommonUtility to attendance while this view is built.
        CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
        mRootView = inflater.inflate(R.layout.promoter_tm_notification_list, null);

        // A new backing list for every view creation; the adapter made below wraps this instance.
        mOldEntries = new ArrayList();

        swipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // A colour of 0 is fully transparent ARGB, so the refresh spinner arrow cannot be seen;
        // the progress dots show loading instead.
        swipeRefreshLayout.setColorSchemeColors(0, 0, 0, 0);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.transparent);
        swipeRefreshLayout.setProgressBackgroundColor(android.R.color.transparent);
        mLvNotification = (ListView) mRootView.findViewById(R.id.notification_list);
        mLvNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtility.hideKeyboard(getFragmentContext(DGAttendaceDayInFragment.this));
                Gson gson = new Gson();
                // The position indexes mOldEntries, which during a search holds only the matches,
                // so it points at the row the user sees.
                mEntry = mOldEntries.get(position);
                // Builds the detail endpoint from the entry's id; for example, id 42 gives
                // "populateDetails/pendingTaskId/42".
                DetailViewApprovalTask task = new DetailViewApprovalTask(getActivity(), ((MainControler) getActivity()).getUserId_2(), "populateDetails/pendingTaskId/" + mEntry.getPendingTaskId(), mEntry.getPendingTaskId(), 1);
                ThreadUtils.getDefaultExecutorService().submit(task);
                // Progress appears after the task is queued and is cancelled in
                // detailViewAttendanceResponse.
                showDotsProgress(getFragmentContext(DGAttendaceDayInFragment.this));
            }
        });
        // Seeds the list from the activity's cache. A non-empty cache is shown with no network
        // call; an empty one triggers loadPage.
        mOldEntries.addAll(((MainControler) getActivity()).getmAttendanceInListUptoLastSync());
        if (mOldEntries != null && mOldEntries.size() > 0) {
            mAdapter = new NotificationListAdapter1(ctx, mOldEntries, ((MainControler) getActivity()).getRoleId(), true);
            mLvNotification.setAdapter(mAdapter);
            // The parent's count is updated only when this view is not being built during a
            // pull-to-refresh.
            if(isRefreshing==false) {
                ((AttendanceInOutetailFragment) getParentFragment()).setAttendanceInList(Integer.toString(mOldEntries.size()));
            }
        } else {
            loadPage();
        }

        return mRootView;
    }

    /**
     * Sends a GET for the attendance-in entries. The count segment is the cache size plus one, or
     * 0 when the cache is empty: a cache of 5 gives
     * "getAllAttendance/<userId>/6/ATTENDANCE/ATTENDANCE_LOGIN".
     */
    private void loadPage() {
        showDotsProgress(getActivity());
        MainControler mainController = ((MainControler) getActivity());
        final String userId = mainController.getUserId_2();
        int size = mainController.getmAttendanceInListUptoLastSync().size();
        if (size != 0) {
            size = size + 1;
        }
        String webservice = "getAllAttendance/" + userId + "/" + size + "/ATTENDANCE/ATTENDANCE_LOGIN";
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), userId, null, webservice, 0);
        Request reqobj = new PromoterBodyRequest(request, createMyReqSuccessListenerDayIn(), createMyReqErrorListenerDayIn());
        // 50 second timeout, with Volley's default retry count and backoff multiplier.
        reqobj.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request goes on the shared queue; its reply arrives in the two listeners below.
        VolleySingleton.getInstance().getRequestQueue().add(reqobj);
    }

    private Response.ErrorListener createMyReqErrorListenerDayIn() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress and the refresh flag are reset before the attachment check, so a
                // detached fragment still clears them.
                cancelDotsProgress();
                isRefreshing = false;
                if (getActivity() == null) {
                    return;
                }
                ((AttendanceInOutetailFragment)getParentFragment()).setSearchItemOnErrorEnability(false);
                CommonUtility.createAlert(getFragmentContext(DGAttendaceDayInFragment.this), "Error", VolleyErrorHelper.getMessage(error), false, " ");
            }
        };
    }

    private Response.Listener<JSONObject> createMyReqSuccessListenerDayIn() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cancelDotsProgress();
                // A pull-to-refresh leaves the parent's count alone for its own reply only; later
                // loads update it again.
                final boolean refreshed = isRefreshing;
                isRefreshing = false;
                // The response can arrive after the fragment has left its activity; the casts to
                // MainControler and the parent below need it attached.
                if (getActivity() == null) {
                    return;
                }
                Gson gson = new Gson();
                String message = null;
                try {
                    // A missing "description" is ignored. The message is kept so that the
                    // JSONException branch can show it when "body" cannot be read.
                    JSONObject object = new JSONObject(response.toString());
                    try {
                        message = (String) object.get("description");
                    } catch (Exception ex) {

                    }
                    // Throws JSONException when "body" is absent or is not an array, which leads
                    // to the catch branch below.
                    JSONArray data = object.getJSONArray("body");
                    PendingTaskVO[] entries = gson.fromJson(data.toString(), PendingTaskVO[].class);
                    ArrayList<PendingTaskVO> mAttendanceInListFromServer = new ArrayList<PendingTaskVO>((Arrays.asList(entries)));
                    // When both the reply and the cache are empty, search is hidden and a status
                    // alert is shown. The return leaves the list and the parent's count untouched.
                    if (mAttendanceInListFromServer.size() == 0 && ((MainControler) getActivity()).getmAttendanceInListUptoLastSync().size() == 0) {
                        try {
                            ((AttendanceInOutetailFragment) getParentFragment()).setSearchItemVisibilityTrue(false);
                        } catch (Exception ex) {
                        }
                        CommonUtility.createAlert(getFragmentContext(DGAttendaceDayInFragment.this), "Status", "No Pending Attendance Approval", false," ");
                        return;
                    }
                    int length = mAttendanceInListFromServer.size();
                    ((MainControler) getActivity()).setmAttendanceInListUptoLastSync(mAttendanceInListFromServer);
                    HashSet<PendingTaskVO> entrySet = ((MainControler) getActivity()).getmAttendanceInListUptoLastSync();
                    ArrayList<PendingTaskVO> mNotificationList = new ArrayList(entrySet);
                    if (mNotificationList.size() > 0) {
                        ((AttendanceInOutetailFragment) getParentFragment()).setSearchItemVisibilityTrue(true);
                        mOldEntries.clear();
                        mOldEntries.addAll(mNotificationList);
                        // The adapter is created here only when onCreateView found an empty cache
                        // and so never built one.
                        if (mAdapter == null) {
                            mAdapter = new NotificationListAdapter1(getFragmentContext(DGAttendaceDayInFragment.this), mOldEntries, ((MainControler) getActivity()).getRoleId(), true);
                            mLvNotification.setAdapter(mAdapter);
                        }
                        if (mOldEntries != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        // Uses the flag captured before it was cleared, so only the reply to a
                        // pull-to-refresh skips the count update.
                        if(refreshed==false) {
                            ((AttendanceInOutetailFragment) getParentFragment()).setAttendanceInList(Integer.toString(mOldEntries.size()));
                        }
                    }
                } catch (JSONException e) {
                    ((AttendanceInOutetailFragment)getParentFragment()).setSearchItemVisibilityTrue(false);
                    if(TextUtils.isEmpty(message)){
                        message = "Please Try Again";
                    }
                    CommonUtility.createAlert(getFragmentContext(DGAttendaceDayInFragment.this), "Error", message, false, " ");
                    if(refreshed==false) {
                        ((AttendanceInOutetailFragment) getParentFragment()).setAttendanceInList("0");
                    }
                }
            }
        };
    }

    /**
     * This fragment takes no action on the base class's generic response callback.
     */
    @Override
    public final <T> void onResponse(T response, int actionServiceType) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events reach this fragment only between onResume and onPause, matching the
        // unregister below.
        BusProvider.getInstance().register(this);
        try {
            ((MainControler) getActivity()).setHeaderText("Attendance Marked");
        } catch (Exception ex) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the search menu and sets up its SearchView: this fragment receives the query
        // callbacks, the text field is restyled, and focus and close handlers reset the list.
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);
        searchItem = menu.findItem(R.id.search_menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(getActivity().SEARCH_SERVICE);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            if (searchView != null) {
                searchView.setOnQueryTextListener(this);
                searchView.setInputType(InputType.TYPE_CLASS_TEXT);
                searchView.setQueryHint("Search...");
                ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setTextSize(15f);
                ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.promoter_white));
                searchView.setOnSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setCursorVisible(true);
                    }
                });
                // Losing focus restores the full cache into the list and collapses the search;
                // gaining focus keeps it expanded. Any exception here is caught and ignored.
                searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        try {
                            if (!hasFocus) {
                                mOldEntries.clear();
                                mOldEntries.addAll(((MainControler) getActivity()).getmAttendanceInListUptoLastSync());
                                if (mOldEntries != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                                searchView.onActionViewCollapsed();
                                searchItem.collapseActionView();
                            } else {
                                searchView.setIconified(false);
                                searchView.setIconifiedByDefault(false);
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
                // Clears the adapter's highlight string, restores the full cache and collapses the
                // search. Returning true tells SearchView the close has been handled, so its
                // default clear-and-iconify step is skipped.
                searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {
                        mAdapter.setSearchString("");
                        mOldEntries.clear();
                        mOldEntries.addAll(((MainControler) getActivity()).getmAttendanceInListUptoLastSync());
                        mAdapter.notifyDataSetChanged();
                        searchView.onActionViewCollapsed();
                        searchItem.collapseActionView();
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Public reset for callers outside the search view. It does the same as onClose but does not
     * collapse any menu item.
     */
    public void setOnClosedListener() {
        mAdapter.setSearchString("");
        mOldEntries.clear();
        mOldEntries.addAll(((MainControler) getActivity()).getmAttendanceInListUptoLastSync());
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Filters the entries currently shown, which may already be filtered, by a case-insensitive
     * substring match on getTxtMsg. For example, "abc" keeps "ABCD" and drops "xyz". An empty list
     * is left as it is. Returning false lets SearchView carry out its default submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String newValue) {
        mSearchedEntries.clear();
        mSearchText = newValue;
        if (mOldEntries != null && mOldEntries.size() != 0) {
            for (int i = 0; i < mOldEntries.size(); i++) {
                if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(mSearchText.toLowerCase())) {
                    mSearchedEntries.add(mOldEntries.get(i));
                }
            }
            mAdapter.setSearchString(newValue);
            mOldEntries.clear();
            mOldEntries.addAll(mSearchedEntries);
            mAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newValue) {
        swipeRefreshLayout.canChildScrollUp();
        // An empty query clears the highlight and restores the full cache.
        if (newValue.length() == 0) {
            mAdapter.setSearchString("");
            mOldEntries.clear();
            mOldEntries.addAll(((MainControler) getActivity()).getmAttendanceInListUptoLastSync());
            if (mOldEntries != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // Filtering starts at 3 characters, and 1–2 leave the list as it is. Each pass filters the
        // full cached attendance-in list, so deleting a character brings back the rows the shorter
        // query matches.
        if (newValue.length() >= 3) {
            // Every pass of this branch refills mOldEntries from the cache before matching, unlike
            // onQueryTextSubmit, which filters only what is currently shown.
            if (mSearchedEntries != null) {
                mSearchedEntries.clear();
            }
            mOldEntries.clear();
            mOldEntries.addAll(((MainControler) getActivity()).getmAttendanceInListUptoLastSync());
            for (int i = 0; i < mOldEntries.size(); i++) {
                if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(newValue.toLowerCase())) {
                    mSearchedEntries.add(mOldEntries.get(i));
                }
            }
            mAdapter.setSearchString(newValue);
            mOldEntries.clear();
            mOldEntries.addAll(mSearchedEntries);
            mAdapter.notifyDataSetChanged();
        }
        // Returning true marks every text change as handled by this listener.
        return true;
    }

    @Override
    public void onRefresh() {
        // The flag must be set before loadPage so that the reply listener sees it. The spinner is
        // stopped at once rather than when the reply arrives.
        isRefreshing = true;
        loadPage();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // Drops the references to the menu views along with the view; onCreateOptionsMenu sets
        // them again.
        super.onDestroyView();
        searchView = null;
        searchItem = null;
    }

    /**
     * Static accessors that take a fragment instance and read or write its private fields. They
     * return the live objects themselves, so changes made through them affect this fragment
     * directly.
     */
    public static Context getFragmentContext(DGAttendaceDayInFragment dgAttendaceDayInFragment) {
        return dgAttendaceDayInFragment.ctx;
    }

    public static NotificationListAdapter1 getAdapter(DGAttendaceDayInFragment dgAttendaceDayInFragment) {
        return dgAttendaceDayInFragment.mAdapter;
    }

    public static void setAdapter(DGAttendaceDayInFragment dgAttendaceDayInFragment, NotificationListAdapter1 notificationListAdapter1) {
        dgAttendaceDayInFragment.mAdapter = notificationListAdapter1;
    }

    public static PendingTaskVO getEntry(DGAttendaceDayInFragment dgAttendaceDayInFragment) {
        return dgAttendaceDayInFragment.mEntry;
    }

    public static void setEntry(DGAttendaceDayInFragment dgAttendaceDayInFragment, PendingTaskVO pendingTaskVO) {
        dgAttendaceDayInFragment.mEntry = pendingTaskVO;
    }

    /**
     * Returns the adapter's own backing list, so any change to it shows in the list once
     * notifyDataSetChanged is called.
     */
    public static ArrayList getOldEntries(DGAttendaceDayInFragment dgAttendaceDayInFragment) {
        return dgAttendaceDayInFragment.mOldEntries;
    }

    public static ListView getListView(DGAttendaceDayInFragment dgAttendaceDayInFragment) {
        return dgAttendaceDayInFragment.mLvNotification;
    }

    public static MenuItem getSearchItem(DGAttendaceDayInFragment dgAttendaceDayInFragment) {
        return dgAttendaceDayInFragment.searchItem;
    }

    public static SearchView getSearchView(DGAttendaceDayInFragment dgAttendaceDayInFragment) {
        return dgAttendaceDayInFragment.searchView;
    }
}
