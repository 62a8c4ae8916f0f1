/*
 * Lists pending approval tasks for the user id taken from the host activity, lets the user filter
 * them, and opens the detail of a tapped task. The list first comes from the host's cached
 * notifications. If that cache is empty, a Volley GET fills it from body.list, and
 * swipe-to-refresh repeats that request. A tap starts a DetailViewApprovalTask and remembers the
 * entry. The result comes back over the Otto bus, where the handler picks a detail flow from the
 * entry's activity and source and the user's role, then passes the parsed data to the host or to
 * the bus. The host is either MainControler or AESTMNavigationActivity, and results are only
 * received while the fragment is registered on the bus, between onResume and onPause.
 */
package com.zalmevex.promotersdk.v2.feature.cpattendanceapproval;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.NotificationListAdapter1;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.task.DetailViewApprovalTask;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DGEditProfileApprovalVo;
import com.zalmevex.promotersdk.app.vo.DGProfileApprovalVo;
import com.zalmevex.promotersdk.app.vo.DGStoreProfileApprovalVo;
import com.zalmevex.promotersdk.app.vo.DetailViewAccountVO;
import com.zalmevex.promotersdk.app.vo.DetailViewAttendanceVO;
import com.zalmevex.promotersdk.app.vo.FSETransferAcrossTm;
import com.zalmevex.promotersdk.app.vo.FSETransferVo;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.ottoevents.DetailViewApprovalEventToActivity;
import com.zalmevex.promotersdk.ottoevents.DetailViewAttendanceEventToActivity;
import com.zalmevex.promotersdk.ottoevents.OpenDetailviewEvent;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.zalmevex.promotersdk.ottoevents.TransferPromoterEventToActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own search-text, search-submit and pull-to-refresh listener, so all filtering and
 * reloading runs on this instance's fields.
 */
public class CPAttendanceapprovalFragment extends BaseFragment implements
        SearchView.OnQueryTextListener,SwipeRefreshLayout.OnRefreshListener {

    /**
     * Entries the list view shows. The adapter is given this list object, so the code only clears,
     * refills and reverses it in place before calling notifyDataSetChanged. Item clicks index into
     * it by position.
     */
    private ArrayList<PendingTaskVO> mOldEntries = null;
    /**
     * Full list last loaded, either a copy of the host's cache or the server's list. It is kept as
     * a separate list object, so clearing mOldEntries during a search leaves it intact as the
     * source for filtering.
     */
    private ArrayList<PendingTaskVO> mAllEntries = new ArrayList<>();
    private Context ctx;
    private ListView mLvNotification;
    private NotificationListAdapter1 mAdapter;
    private MenuItem searchItem;
    private SearchView searchView = null;
    /**
     * Scratch list for search results, cleared at the start of each filter pass and then copied
     * into mOldEntries.
     */
    private ArrayList<PendingTaskVO> mSearchedEntries;
    /**
     * Read from the host activity in onCreateView. userId goes into the request URLs, and roleId
     * picks the detail flow, where "7", "4" and "16" have their own branches.
     */
    private String roleId,userId;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Entry tapped last. The detail handler and every flow method read the entry from this field
     * rather than from the bus event, so a second tap before the first result arrives replaces it.
     */
    private PendingTaskVO mEntry;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onCreateOptionsMenu, which adds the search action.
        setHasOptionsMenu(true);
        mSearchedEntries = new ArrayList<>();
        if (getArguments() != null) {
            getArguments().getInt("status");

        }
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {

        // Wires the search action's view: this fragment receives text changes and submits, a click
        // on the search icon shows the cursor and hides the AES host's title, and closing restores
        // the full list through resetSearch.
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);
        searchItem = menu.findItem(R.id.search_menu);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            if (searchView != null) {
                searchView.setOnQueryTextListener(this);
                searchView.setInputType(InputType.TYPE_CLASS_TEXT);
                searchView.setQueryHint(getString(R.string.promoter_search));
                ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setTextSize(15);
                ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.promoter_white));
                searchView.setOnSearchClickListener(view1 -> onSearchClicked(CPAttendanceapprovalFragment.this, view1));
                searchView.setOnCloseListener(() -> onSearchClosed(CPAttendanceapprovalFragment.this));
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host activity, kept for the adapter, dialogs and keyboard handling.
        ctx = getActivity();
        // CommonUtility.LEVEL is static, so this ATTENDANCE value stays in effect for whatever
        // reads it after this view is created.
        CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
        // Inflated without a parent, which is why the InflateParams lint warning is suppressed.
        final View view = inflater.inflate(R.layout.promoter_tm_notification_list, null);


        // Any host that is not a MainControler is cast to AESTMNavigationActivity, so the fragment
        // works only inside one of these two activities.
        if(getActivity() instanceof MainControler) {
            roleId = ((MainControler)getActivity()).getRoleId();
            userId = ((MainControler)getActivity()).getUserId_2();
        }else{
            roleId = ((AESTMNavigationActivity)getActivity()).getUserType();
            userId = ((AESTMNavigationActivity)getActivity()).getId();
        }

        // A fresh list each time the view is created. The adapter is reset so it is rebuilt over
        // this new list, either below or in setData.
        mOldEntries = new ArrayList<>();
        mAdapter = null;

        // Swipe refresh view
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // All spinner colours and its background are transparent, so the pull gesture shows no
        // visible spinner. Loading is shown with the dots progress instead.
        swipeRefreshLayout.setColorSchemeColors(Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.transparent);
        swipeRefreshLayout.setProgressBackgroundColor(android.R.color.transparent);

        mLvNotification = view.findViewById(R.id.notification_list);
        mLvNotification
                .setOnItemClickListener((parent, itemView, position, id) -> {
                    //hide keyboard before item click
                    CommonUtility.hideKeyboard(ctx);
                    // Stored in the field because the detail handler reads it when the bus event
                    // arrives.
                    mEntry = mOldEntries.get(position);
                    if (mEntry.isCompleted()) {
                        Toast.makeText(getActivity(), "Already completed", Toast.LENGTH_SHORT).show();
                    } else {
                        // For pendingTaskId 42 the task gets "populateDetails/pendingTaskId/42"
                        // and runs on the default executor. The dots progress shown next is
                        // cancelled in detailViewAttendanceResponse when an OpenDetailviewEvent
                        // arrives.
                        String url = "populateDetails/pendingTaskId/" + mEntry.getPendingTaskId();
                        DetailViewApprovalTask task = new DetailViewApprovalTask(getActivity(), userId, url, mEntry.getPendingTaskId(), 1);
                        ThreadUtils.getDefaultExecutorService().submit(task);
                        showDotsProgress(ctx);
                    }
                });


         // Starts from the host's cached notifications. mAllEntries gets its own copy, so search
         // can filter it while mOldEntries changes.
         if(getActivity() instanceof MainControler) {
            mOldEntries.addAll((((MainControler)getActivity()).getmNotificationListUptoLastSync()));
        }else{
            mOldEntries.addAll((((AESTMNavigationActivity)getActivity()).getmNotificationListUptoLastSync()));
        }
        mAllEntries = new ArrayList<>(mOldEntries);
        // With cached entries the adapter is built at once and no request is made. With an empty
        // cache the list is fetched from the server and the adapter is built in setData.
        if (mOldEntries != null && mOldEntries.size() > 0) {
            mAdapter = new NotificationListAdapter1(ctx, mOldEntries, roleId, false);
            mLvNotification.setAdapter(mAdapter);
        } else {
            try {
                loadPage(false);
            } catch (Exception e) {
                LogUtils.logD(TAG, e.getMessage());
            }
        }

        return view;
    }

    /**
     * Attaches an empty argument bundle, so getArguments() is non-null in onCreate.
     */
    public static CPAttendanceapprovalFragment newInstance() {
        CPAttendanceapprovalFragment fragment = new CPAttendanceapprovalFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }




    /**
     * Each lambda forwards the Volley result through a static method to the private handler of
     * this instance.
     */
    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return response -> onPendingTasksLoaded(this, response);
    }

    private Response.ErrorListener createMyReqErrorListener() {
        return error -> onPendingTasksFailed(this, error);
    }

    /**
     * Static bridges used by the listener lambdas; each one just calls the private handler on the
     * fragment passed in.
     */
    public static void onPendingTasksFailed(CPAttendanceapprovalFragment cpAttendanceapprovalFragment, VolleyError error) {
        cpAttendanceapprovalFragment.handlePendingTasksFailed(error);
    }

    private void handlePendingTasksFailed(VolleyError error) {
        cancelDotsProgress();
        // The options menu, and with it the search action, stays only when there are entries to
        // search.
        setHasOptionsMenu(mOldEntries != null && mOldEntries.size() > 0);
        // The alert shows the message VolleyErrorHelper derives from the error.
        CommonUtility.createAlert(ctx, getString(R.string.promoter_error), VolleyErrorHelper.getMessage(error), false, " ");

    }

    /**
     * Left empty: the list arrives through the Volley listeners created in loadPage, and the
     * detail data arrives through the bus.
     */
    @Override
    public final <T> void onResponse(T response, int method) {

    }

    private void loadPage(boolean background) {
        showDotsProgress(getActivity());
        // For userId 105 the path is "getAllMapViewNotification/105/1/MAP_VIEW/1". The request
        // carries the stored verification token and the user id.
        String url = "getAllMapViewNotification/" + userId + "/1/MAP_VIEW/1";
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET,
                "application/json", null, PreferenceManager.getVerificationToken(getActivity()),
                userId, null, url, 0);
        Request<JSONObject> requestObject = new PromoterBodyRequest<>(request,
                createMyReqSuccessListener(), createMyReqErrorListener());
        // Volley's DefaultRetryPolicy is given a 50000 ms timeout and one retry with backoff 1.0,
        // so the retry waits up to 50000 + 50000 × 1.0 = 100000 ms.
        requestObject.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance().getRequestQueue().add(requestObject);
    }

    public static void onPendingTasksLoaded(CPAttendanceapprovalFragment cpAttendanceapprovalFragment, JSONObject response) {
        cpAttendanceapprovalFragment.handlePendingTasksLoaded(response);
    }

    private void handlePendingTasksLoaded(JSONObject response) {

        cancelDotsProgress();
        Gson gson = new Gson();
        // When isTokenValid returns true, the body is not parsed. A TokenValidationEvent carrying
        // that flag and the gateway status code goes on the bus instead.
        boolean isTokeninValid = CommonUtility.isTokenValid(gson, response);
        if (isTokeninValid) {
            BusProvider.getInstance().post(new TokenValidationEvent(isTokeninValid, CommonUtility.mGatewayStatusCode));
        } else {
            try {
                // A list under body.list becomes PendingTaskVO objects. A description field or any
                // other shape hides search and shows an error.
                JSONObject payload = new JSONObject(response.toString());
                if (payload.has("body")) {
                    JSONObject body = payload.getJSONObject("body");

                    PendingTaskVO[] mAccountAreaMapModelDataArray = gson.fromJson(
                            body.getJSONArray("list").toString(), PendingTaskVO[].class);
                    setData(mAccountAreaMapModelDataArray);
                    searchItem.setVisible(true);
                } else if (payload.has("description")) {
                    searchItem.setVisible(false);

                    // The key looked up is the text of the promoter_description string resource,
                    // not a literal.
                    CommonUtility.showErrorMessage(payload.getString(getString(R.string.promoter_description)),
                            getActivity());
                } else {
                    searchItem.setVisible(false);
                    CommonUtility.showErrorMessage(getString(R.string.promoter_please_try_again), getActivity());
                }
            } catch (JSONException e) {
                // A JSONException, for example a body without a list array, keeps search visible
                // if entries are already shown. Otherwise it reports that there are no pending
                // tasks.
                if ((mOldEntries != null && mOldEntries.size() > 0)) {
                    if(searchItem!=null) {
                        searchItem.setVisible(true);
                    }
                } else {
                    if(searchItem!=null) {
                        searchItem.setVisible(false);
                    }
                    CommonUtility.showErrorMessage(getString(R.string.promoter_no_pending_task), getActivity());
                }
            }
        }
    }


    /**
     * Reverses mOldEntries in place. Each search and reset path calls it once after refilling the
     * list.
     */
    private void createDescOrder() {
        Collections.reverse(mOldEntries);
    }


    @Override
    public boolean onQueryTextChange(String query) {
        // Before any adapter exists there is nothing to filter.
        if (mAdapter == null) {
            return true;
        }
        // An empty query clears the adapter's search string and restores the host's cached list,
        // reversed.
        if (query.length() == 0) {
            mAdapter.setSearchString("");

            mOldEntries.clear();
            if(getActivity() instanceof MainControler) {
                mOldEntries.addAll((((MainControler)getActivity()).getmNotificationListUptoLastSync()));
            }else{
                mOldEntries.addAll((((AESTMNavigationActivity)getActivity()).getmNotificationListUptoLastSync()));
            }
            if (mOldEntries != null) {
                createDescOrder();
                mAdapter.notifyDataSetChanged();
            }
        }
        // Queries of one or two characters leave the list as it is. From three characters on, the
        // filter runs over the full list last loaded (the host's cache or the server's list), so
        // deleting back to a shorter query of three or more widens the result again.
        if (query.length() >= 3) {
            mSearchedEntries.clear();
            for (int i = 0; i < mAllEntries.size(); i++) {
                // Matching is a case-insensitive substring test on the entry message. The query
                // "lea" keeps "Leave request" and drops "Attendance".
                if (mAllEntries.get(i).getTxtMsg().toLowerCase().contains(query.toLowerCase())) {
                    mSearchedEntries.add(mAllEntries.get(i));
                }
            }
            mAdapter.setSearchString(query);
            mOldEntries.clear();
            mOldEntries.addAll(mSearchedEntries);
            // The result is reversed once, matching the order of the full list.
            createDescOrder();
            mAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false here and at the end leaves the SearchView's default submit handling in
        // place.
        if (mAdapter == null) {
            return false;
        }
        mSearchedEntries.clear();
        ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setCursorVisible(false);

        // Unlike typing, a submit filters mOldEntries, the list already shown, so it can only
        // narrow the current result. The result is then reversed.
        for (int i = 0; i < mOldEntries.size(); i++) {
            if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(query.toLowerCase())) {
                mSearchedEntries.add(mOldEntries.get(i));
            }
        }
        mAdapter.setSearchString(query);
        mOldEntries.clear();
        mOldEntries.addAll(mSearchedEntries);
        createDescOrder();
        mAdapter.notifyDataSetChanged();
        return false;
    }

    public static void onSearchClicked(CPAttendanceapprovalFragment cpAttendanceapprovalFragment, View view) {
        cpAttendanceapprovalFragment.showSearchCursor(view);
    }

    /**
     * Shows the cursor that onQueryTextSubmit hides, and hides the AES host's title while the
     * search field is open.
     */
    private void showSearchCursor(View view1) {
        ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setCursorVisible(true);
        if(getActivity() instanceof AESTMNavigationActivity) {
            ((AESTMNavigationActivity) getActivity()).mTitle.setVisibility(View.INVISIBLE);
        }
    }

    public static boolean onSearchClosed(CPAttendanceapprovalFragment cpAttendanceapprovalFragment) {
        return cpAttendanceapprovalFragment.resetSearch();
    }

    /**
     * Close handler. Returning true tells the SearchView the listener handled the close itself, so
     * the field is collapsed here explicitly.
     */
    private boolean resetSearch() {
        if (mAdapter != null) mAdapter.setSearchString("");

        // Refills from the host cache as the empty-query path does. Only the AES host gets its
        // title back, since only that title is hidden in showSearchCursor.
        mOldEntries.clear();
        if(getActivity() instanceof MainControler) {
            mOldEntries.addAll((((MainControler)getActivity()).getmNotificationListUptoLastSync()));
        }else{
            mOldEntries.addAll((((AESTMNavigationActivity)getActivity()).getmNotificationListUptoLastSync()));
            ((AESTMNavigationActivity)getActivity()).mTitle.setVisibility(View.VISIBLE);
        }

        createDescOrder();
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        searchView.onActionViewCollapsed();
        searchItem.collapseActionView();
        return true;
    }

    /**
     * Replaces the shown list with the server's entries. When both the server list and the host
     * cache are empty, search is hidden and a no-pending alert appears. When the server list is
     * empty but the cache is not, nothing changes.
     */
    private void setData(PendingTaskVO[] mAccountAreaMapModelDataArray) {

        ArrayList<PendingTaskVO> entries = new ArrayList<>(
                Arrays.asList(mAccountAreaMapModelDataArray));

        int mNotificationSize = 0;
        if(getActivity() instanceof MainControler) {
            mNotificationSize = (((MainControler)getActivity()).getmNotificationListUptoLastSync()).size();
        }else{
            mNotificationSize = (((AESTMNavigationActivity)getActivity()).getmNotificationListUptoLastSync()).size();
        }
        if (entries.size() == 0 && mNotificationSize == 0) {
            try {
                searchItem.setVisible(false);
            } catch (Exception ignored) {
            }
            CommonUtility.createAlert(ctx, getString(R.string.promoter_status),
                    getString(R.string.promoter_no_pending_notification), false, " ");
        } else if ((entries.size() > 0)) {
            mOldEntries.clear();
            mOldEntries.addAll(entries);
            // mAllEntries takes the server list object itself, which is separate from mOldEntries,
            // so later searches filter these entries.
            mAllEntries = entries;


            // The adapter is built only once per view. After that, refilling mOldEntries and
            // calling notifyDataSetChanged updates it.
            if (mAdapter == null) {
                mAdapter = new NotificationListAdapter1(ctx, mOldEntries,roleId,false);
                mLvNotification.setAdapter(mAdapter);
            }
            if (mOldEntries != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Bus registration spans onResume to onPause, so detail results are only handled while
        // this fragment is resumed.
        BusProvider.getInstance().unregister(this);

    }
    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        try {
            // Header text is set only on the AES host, and any failure is ignored.
            if(getActivity() instanceof AESTMNavigationActivity) {
                ((AESTMNavigationActivity) getActivity()).getHeader().setText("Notifications");
            }
        } catch (Exception ignored) {

        }
    }


    @Subscribe
    public void detailViewAttendanceResponse(OpenDetailviewEvent detailViewNotofication) {
        // Ends the dots progress started by the item click before any branch runs.
        cancelDotsProgress();
        try {
            // A null response carries an error text instead, which is shown in an alert.
            if(detailViewNotofication.getResponse()==null){
                CommonUtility.createAlert(getActivity(),getString(R.string.promoter_error),detailViewNotofication.getError(),false," ");
                return;
            }else {
                JSONObject payload = new JSONObject(detailViewNotofication.getResponse().toString());
                if (payload.has("body")) {
                    Gson gson = new Gson();

                    // Both reject flags on the host are cleared before a detail screen opens.
                    if(getActivity() instanceof MainControler) {
                        (((MainControler)getActivity())).setcloserejectFlag(false);
                        (((MainControler)getActivity())).setRejectFlag(false);
                    }else{
                        (((AESTMNavigationActivity)getActivity())).setcloserejectFlag(false);
                        (((AESTMNavigationActivity)getActivity())).setRejectFlag(false);
                    }

                    String source = mEntry.getSource();

                    String activity = mEntry.getActivity();
                    // Dispatches on the tapped entry, case-insensitively. The two account-transfer
                    // activities and FSE_TRANSFER_ACROSS_TM open only when the source is TRANSFER;
                    // otherwise nothing happens. Any other activity is routed by source. For
                    // example, activity ACCOUNT_TRANSFER_WITH_FSE with source TRANSFER goes to
                    // accountTransferwithoutFSEFlow.
                    if (activity
                            .equalsIgnoreCase("ACCOUNT_TRANSFER_WITHOUT_FSE")
                            || activity
                            .equalsIgnoreCase("ACCOUNT_TRANSFER_WITH_FSE")) {

                        if (source.equalsIgnoreCase("TRANSFER")) {
                            accountTransferwithoutFSEFlow(detailViewNotofication, gson);
                        }
                    }else if(activity.equalsIgnoreCase("FSE_TRANSFER_ACROSS_TM")){
                        if(source.equalsIgnoreCase("TRANSFER")){
                            accounttransferAccrossFSC(detailViewNotofication, gson);
                        }
                    } else {

                        if (source.equalsIgnoreCase("USER_EDIT_PROFILE")) {
                            userEditProfile(detailViewNotofication, gson);

                        } else if (source.equalsIgnoreCase("STORE_PROFILE")) {
                            storeProfile(detailViewNotofication, gson);
                        }else if (source.equalsIgnoreCase("REGISTRATION")) {
                            registrationFlow(detailViewNotofication, gson);

                        }else {
                            aesAndRegistrationFlow(detailViewNotofication, gson, source);
                        }
                    }
                } else if (payload.has("description")) {
                    CommonUtility.showErrorMessage(payload.getString(getString(R.string.promoter_description)),
                            getActivity());
                } else {
                    CommonUtility.showErrorMessage(getString(R.string.promoter_please_try_again), getActivity());
                }
            }
        } catch (Exception ignored) {
            // Any failure, such as a parse error or a null activity or source, ends in the generic
            // try-again message.
            CommonUtility.showErrorMessage(getString(R.string.promoter_please_try_again), getActivity());
        }
    }

    /**
     * Serves both ACCOUNT_TRANSFER_WITH_FSE and ACCOUNT_TRANSFER_WITHOUT_FSE. The whole response,
     * not only its body, is parsed into FSETransferVo and posted on the bus with the entry.
     */
    private void accountTransferwithoutFSEFlow(OpenDetailviewEvent detailViewNotofication, Gson gson) {
        FSETransferVo mDetailViewAccountVO = gson.fromJson(detailViewNotofication.getResponse().toString(),
                new TypeToken<FSETransferVo>() {
                }.getType());
        BusProvider.getInstance().post(new TransferPromoterEventToActivity(mDetailViewAccountVO, mEntry));
    }

    /**
     * Same as the transfer flow above but parses into FSETransferAcrossTm. Both flows post the
     * same TransferPromoterEventToActivity type.
     */
    private void accounttransferAccrossFSC(OpenDetailviewEvent detailViewNotofication, Gson gson) {
        FSETransferAcrossTm mDetailViewAccountVO = gson.fromJson(detailViewNotofication.getResponse().toString(),
                new TypeToken<FSETransferAcrossTm>() {
                }.getType());
        BusProvider.getInstance().post(new TransferPromoterEventToActivity(mDetailViewAccountVO, mEntry));
    }

    /**
     * Calls the host directly rather than posting on the bus, for either host type.
     */
    private void userEditProfile(OpenDetailviewEvent detailViewNotofication, Gson gson) {

        DGEditProfileApprovalVo mDetailViewAccountVO = gson.fromJson(detailViewNotofication.getResponse().toString(),
                new TypeToken<DGEditProfileApprovalVo>() {
                }.getType());

        if(getActivity() instanceof MainControler) {
            (((MainControler)getActivity())).onEditProfilePrrovalItemCicked(mDetailViewAccountVO, mEntry);
        }else{
            (((AESTMNavigationActivity)getActivity())).onEditProfilePrrovalItemCicked(mDetailViewAccountVO, mEntry);
        }
    }

    /**
     * Parses the whole response into DGStoreProfileApprovalVo and hands it, with the entry, to the
     * MainControler host.
     */
    private void storeProfile(OpenDetailviewEvent detailViewNotofication, Gson gson) {

        DGStoreProfileApprovalVo mDetailViewAccountVO = gson.fromJson(detailViewNotofication.getResponse().toString(),
                new TypeToken<DGStoreProfileApprovalVo>() {
                }.getType());


        ((MainControler)getActivity()).onStoreProfilePrrovalItemCicked(mDetailViewAccountVO, mEntry);
    }

    /**
     * Registration details are posted on the bus as a DetailViewApprovalEventToActivity together
     * with the entry.
     */
    private void registrationFlow(OpenDetailviewEvent detailViewNotofication, Gson gson) {

        DGProfileApprovalVo mDetailViewAccountVO = gson.fromJson(detailViewNotofication.getResponse().toString(),
                new TypeToken<DGProfileApprovalVo>() {
                }.getType());

        BusProvider.getInstance().post(new DetailViewApprovalEventToActivity(mDetailViewAccountVO, mEntry));
    }

    /**
     * Role "7" opens the account detail whatever the source. Roles "4" and "16" open only
     * ATTENDANCE entries. Any other role does nothing.
     */
    private void aesAndRegistrationFlow(OpenDetailviewEvent detailViewNotofication, Gson gson, String source) {


        if(roleId.equalsIgnoreCase("7")){
            aesFlow(detailViewNotofication, gson);
        }else if (roleId.equalsIgnoreCase("4")
                || roleId.equalsIgnoreCase("16")) {

            if (source.equalsIgnoreCase("ATTENDANCE")) {
                attendanceFlow(detailViewNotofication, gson);
            }

        }
    }

    /**
     * Adds an account detail fragment through the AES host.
     */
    private void aesFlow(OpenDetailviewEvent detailViewNotofication, Gson gson) {

        DetailViewAccountVO mDetailViewAccountVO = gson.fromJson(detailViewNotofication.getResponse().toString(),
                new TypeToken<DetailViewAccountVO>() {
                }.getType());

        ((AESTMNavigationActivity)getActivity()).addAccountDetailFragment( mDetailViewAccountVO);
    }

    /**
     * The event gets the header "Activity Approval" and takes its actionable flag from the entry's
     * getIsCompleted value, then goes on the bus.
     */
    private void attendanceFlow(OpenDetailviewEvent detailViewNotofication, Gson gson) {

        DetailViewAttendanceVO mDetailViewAttendanceVO = gson.fromJson(detailViewNotofication.getResponse().toString(),
                new TypeToken<DetailViewAttendanceVO>() {
                }.getType());
        DetailViewAttendanceEventToActivity mDetailViewAttendanceEventWithpendingTaskObj = new DetailViewAttendanceEventToActivity(
                mDetailViewAttendanceVO, mEntry);
        mDetailViewAttendanceEventWithpendingTaskObj.setHeaderText("Activity Approval");
        mDetailViewAttendanceEventWithpendingTaskObj.setActionable(mEntry.getIsCompleted());
        BusProvider.getInstance().post(mDetailViewAttendanceEventWithpendingTaskObj);
    }

    @Override
    public void onRefresh() {
        try {
            loadPage(true);
        } catch (Exception ignored){}
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }
}
