/*
 * Shows pending-task notifications in a searchable, swipe-to-refresh list, keeping the full list
 * in the host activity (MainControler or AESTMNavigationActivity) and a working copy in
 * mOldEntries that the adapter is built on. On first view the activity's synced list is shown
 * directly; if it is empty, loadPage sends a Volley GET whose success listener merges the returned
 * tasks into the activity through setData. Tapping an open task stores it in mEntry and submits a
 * DetailViewApprovalTask; detailViewAttendanceResponse, an Otto subscriber registered only between
 * onResume and onPause, parses the detail reply using that task's activity and source and the user
 * role, then hands it on. Typing a query refilters from the activity's list, while submitting one
 * filters what is already shown.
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
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TMNotificationListFragment extends BaseFragment implements SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Role id read from the host activity in onCreateView; it is passed to the adapter and picks
     * the later branches of detailViewAttendanceResponse.
     */
    public String userRole;
    /**
     * User id read from the host activity in onCreateView and sent both in the pending-task URL
     * and to the detail task.
     */
    public String userId;
    private View mRootView;
    private Context ctx;
    /**
     * The task last tapped in the list; detailViewAttendanceResponse reads its source and activity
     * to choose how to parse the detail reply, so it must be set before that event arrives.
     */
    private PendingTaskVO mEntry;
    /**
     * mOldEntries is the list the adapter is built on and that list positions index into; it stays
     * null until onCreateView, and every refill clears and adds to it in place. mSearchedEntries
     * is a scratch buffer for search matches, created in onCreate.
     */
    private ArrayList<PendingTaskVO> mOldEntries = null,
            mSearchedEntries;
    private NotificationListAdapter1 mAdapter;
    private SearchView searchView = null;
    private String mSearchText;
    private ListView mLvNotification;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until onCreateOptionsMenu runs, which is why uses outside the menu setup check for null
     * or catch the failure.
     */
    private MenuItem searchItem;

    public TMNotificationListFragment() {
    }

    /**
     * Reverses mOldEntries in place through the alias revList; it does not sort, so the result is
     * descending only if the list was ascending before the call.
     */
    private void createDescOrder() {
        List<PendingTaskVO> revList = mOldEntries;
        Collections.reverse(revList);
    }

    /**
     * Builds the Volley failure callback for loadPage: it dismisses the progress dots, keeps the
     * options menu only while entries are on screen, and shows Volley's message for the error in
     * an alert.
     */
    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDotsProgress();
                if (mOldEntries != null && mOldEntries.size() > 0) {
                    setHasOptionsMenu(true);
                } else {
                    setHasOptionsMenu(false);
                }
                CommonUtility.createAlert(ctx, "Error", VolleyErrorHelper.getMessage(error), false, " ");
            }

        };
    }

    /**
     * Creates response listener for Volley.
     *
     * @return the success listener
     */
    private Response.Listener<JSONObject> createMyReqSuccessListener() {

        // The reply takes one of three paths: when CommonUtility.isTokenValid returns true, only a
        // TokenValidationEvent is posted and no list is read; otherwise a body object has its list
        // array parsed into PendingTaskVO[] and merged through setData, and a reply without body
        // shows its description, or a generic message, with search hidden.
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cancelDotsProgress();
                Gson gson = new Gson();
                boolean tokenIsValid = CommonUtility.isTokenValid(gson, response);
                if (tokenIsValid) {
                    BusProvider.getInstance().post(new TokenValidationEvent(tokenIsValid, CommonUtility.mGatewayStatusCode));
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        if (jsonObject.has("body")) {
                            jsonObject = jsonObject.getJSONObject("body");
                            // getJSONArray throws JSONException when body has no list array; the
                            // catch below then keeps search visible if entries already show, or
                            // else reports that there are no pending notifications.
                            JSONArray jsonArrayList = jsonObject.getJSONArray("list");
                            PendingTaskVO[] entries = gson.fromJson(jsonArrayList.toString(), PendingTaskVO[].class);
                            setData(entries);
                            if (searchItem != null) searchItem.setVisible(true);
                        } else {
                            if (jsonObject.has("description")) {
                                if (searchItem != null) searchItem.setVisible(false);
                                CommonUtility.showErrorMessage(jsonObject.getString("description"), getActivity());
                            } else {
                                if (searchItem != null) searchItem.setVisible(false);
                                CommonUtility.showErrorMessage("Please Try Again", getActivity());
                            }

                        }
                    } catch (JSONException e) {
                        if (mOldEntries != null && mOldEntries.size() > 0) {
                            if (searchItem != null) {
                                searchItem.setVisible(true);
                            }
                        } else {
                            if (searchItem != null) {
                                searchItem.setVisible(false);
                            }
                            CommonUtility.showErrorMessage("No Pending Notification", getActivity());
                        }

                    }
                }
            }

        };
    }

    /**
     * Load page.
     */
    private void loadPage() {
        long lastPendingTaskId = 0;
        showDotsProgress(getActivity());
        // The cursor comes from the last entry of mOldEntries only when the activity's synced list
        // is non-empty; otherwise the first page is requested with 0. After setData the list is in
        // ascending id order, so ids 5, 9, 12 give a cursor of 12.
        if ((getActivity() instanceof MainControler ? ((MainControler) getActivity()).getmNotificationListUptoLastSync().size() : ((AESTMNavigationActivity) getActivity()).getmNotificationListUptoLastSync().size()) != 0) {
            lastPendingTaskId = mOldEntries.get(mOldEntries.size() - 1).getPendingTaskId();

        } else {
            lastPendingTaskId = 0;
        }
        LogUtils.logD("Pagination  request Index ", String.valueOf(lastPendingTaskId));
        // With userId u7 and cursor 12 the path is
        // getAllPendingTaskTillNow/user/u7/lastPendingTaskId/12/userType/ followed by the stored
        // user selection.
        String url_payload = "getAllPendingTaskTillNow" + "/user" + "/" + userId + "/lastPendingTaskId" + "/" + lastPendingTaskId + "/userType" + "/" + PreferenceManager.getUserSelection(getActivity());
        ClientCommonVo headerVo = null;
        // The request carries the stored verification token and the user id inside the
        // ClientCommonVo that PromoterBodyRequest sends.
        headerVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), userId, null, url_payload, 0);
        PromoterBodyRequest<JSONObject> jsonRequest = new PromoterBodyRequest<JSONObject>(headerVo, createMyReqSuccessListener(), createMyReqErrorListener());
        // The first attempt waits 50000 ms and one retry is allowed; with a backoff multiplier of
        // 1.0 Volley doubles the timeout to 100000 ms for that retry.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance().getRequestQueue().add(jsonRequest);

    }

    @Override
    public final <T> void onResponse(T response, int requestId) {

    }

    /**
     * Creates a new instance.
     *
     * @return the fragment
     */
    public static TMNotificationListFragment newInstance() {
        // The arguments bundle is empty; the fragment reads its user data from the host activity
        // instead.
        Bundle args = new Bundle();
        TMNotificationListFragment fragment = new TMNotificationListFragment();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Sets the data.
     *
     * @param entries the entries received from the server
     */
    private void setData(PendingTaskVO[] entries) {

        ArrayList<PendingTaskVO> upEntries = new ArrayList<PendingTaskVO>(
                Arrays.asList(entries));
        // size is the activity's synced count before this page is merged, so an empty page counts
        // as no notifications only when nothing was synced earlier either.
        int size = 0;
        if (getActivity() instanceof MainControler) {
            size = ((MainControler) getActivity()).getmNotificationListUptoLastSync().size();
        } else {
            size = ((AESTMNavigationActivity) getActivity()).getmNotificationListUptoLastSync().size();
        }

        if (upEntries.size() == 0 && size == 0) {
            // Entry not found, so let's remove unused contents
            try {
                // searchItem is null until the menu is created; the empty catch absorbs that case.
                searchItem.setVisible(false);
            } catch (Exception e) {

            }
            CommonUtility.createAlert(ctx, "Status", "No Pending Notification", false, " ");
        } else {
            Set<PendingTaskVO> hashSet = new HashSet<>();
            Set<PendingTaskVO> afterAddingUnique;
            if (getActivity() instanceof MainControler) {
                ((MainControler) getActivity()).setmNotificationListUptoLastSync(upEntries);
                afterAddingUnique = ((MainControler) getActivity()).getmNotificationListUptoLastSync();
            } else {
                ((AESTMNavigationActivity) getActivity()).setmNotificationListUptoLastSync(upEntries, true);
                afterAddingUnique = ((AESTMNavigationActivity) getActivity()).getmNotificationListUptoLastSync();
            }

            // The view shows the combined set the activity returns, not only the entries from
            // this response, in ascending id order so that the last entry stays loadPage's cursor.
            List<PendingTaskVO> newList = new ArrayList<PendingTaskVO>(afterAddingUnique);
            // With an empty page and earlier synced entries nothing below runs, so the list on
            // screen keeps its current order and contents even though the setter above was called.
            if (upEntries.size() > 0) {
                mOldEntries.clear();
                mOldEntries.addAll(newList);
                // Long.compare avoids overflow from subtracting ids; for example ids 12, 5, 9
                // become 5, 9, 12.
                Collections.sort(mOldEntries, (a, b) -> Long.compare(a.getPendingTaskId(), b.getPendingTaskId()));
                // The adapter is null here when onCreateView found no synced entries and called
                // loadPage; it is then built once on mOldEntries.
                if (mAdapter == null) {
                    mAdapter = new NotificationListAdapter1(ctx, mOldEntries, userRole, false);
                    mLvNotification.setAdapter(mAdapter);
                }
                if (mOldEntries != null) {
                    mAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Resets the activity's reject flags, then picks the reply type from mEntry: transfer
     * activities need source TRANSFER; otherwise the source decides, and only after the named
     * sources does the role choose (7, or 4 and 16 with source ATTENDANCE). Combinations matching
     * no branch end with just the progress dismissed.
     */
    @Subscribe
    public void detailViewAttendanceResponse(OpenDetailviewEvent event) {
        cancelDotsProgress();
        try {
            // A null response means the request failed; its error text is shown under the
            // promoter_error title.
            if (event.getResponse() == null) {
                CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), event.getError(), false, " ");
            } else {
                JSONObject jsonObject = new JSONObject(event.getResponse().toString());
                if (jsonObject.has("body")) {
                    Gson gson = new Gson();
                    if (getActivity() instanceof MainControler) {
                        ((MainControler) getActivity()).setcloserejectFlag(false);
                        ((MainControler) getActivity()).setRejectFlag(false);
                    } else {
                        ((AESTMNavigationActivity) getActivity()).setcloserejectFlag(false);
                        ((AESTMNavigationActivity) getActivity()).setRejectFlag(false);
                    }
                    DetailViewAccountVO detailViewAccountVO;
                    FSETransferVo fseTransferVoAcrossFse;
                    // Source and activity are compared case-insensitively; a null value throws
                    // inside equalsIgnoreCase and ends in the generic message of the outer catch.
                    String mSource = mEntry.getSource();
                    String mActivity = mEntry.getActivity();
                    // Example: activity ACCOUNT_TRANSFER_WITH_FSE with source TRANSFER posts an
                    // FSETransferVo; the same activity with any other source posts nothing.
                    if ((mActivity.equalsIgnoreCase("ACCOUNT_TRANSFER_WITHOUT_FSE") || mActivity.equalsIgnoreCase("ACCOUNT_TRANSFER_WITH_FSE"))) {
                        if (mSource.equalsIgnoreCase("TRANSFER")) {
                            fseTransferVoAcrossFse = gson.fromJson(event.getResponse().toString(), new TypeToken<FSETransferVo>() {
                            }.getType());
                            // Both transfer kinds post TransferPromoterEventToActivity carrying
                            // the parsed detail together with the tapped task.
                            BusProvider.getInstance().post(new TransferPromoterEventToActivity(fseTransferVoAcrossFse, mEntry));
                        }
                    } else if (mActivity.equalsIgnoreCase("FSE_TRANSFER_ACROSS_TM")) {
                        if (mSource.equalsIgnoreCase("TRANSFER")) {
                            FSETransferAcrossTm fseTransferVoAcrossTm;
                            fseTransferVoAcrossTm = gson.fromJson(event.getResponse().toString(), new TypeToken<FSETransferAcrossTm>() {
                            }.getType());
                            BusProvider.getInstance().post(new TransferPromoterEventToActivity(fseTransferVoAcrossTm, mEntry));
                        }
                    } else {

                        if (mSource.equalsIgnoreCase("USER_EDIT_PROFILE")) {
                            DGEditProfileApprovalVo editProfileApprovalVo;
                            editProfileApprovalVo = gson.fromJson(event.getResponse().toString(), new TypeToken<DGEditProfileApprovalVo>() {
                            }.getType());
                            // The edit-profile detail goes straight to the activity's handler
                            // rather than through the bus, unlike registration and transfers.
                            if (getActivity() instanceof MainControler) {
                                ((MainControler) getActivity()).onEditProfilePrrovalItemCicked(editProfileApprovalVo, mEntry);
                            } else {
                                ((AESTMNavigationActivity) getActivity()).onEditProfilePrrovalItemCicked(editProfileApprovalVo, mEntry);
                            }

                        } else if (mSource.equalsIgnoreCase("STORE_PROFILE")) {
                            DGStoreProfileApprovalVo storeProfileApprovalVo;
                            storeProfileApprovalVo = gson.fromJson(event.getResponse().toString(), new TypeToken<DGStoreProfileApprovalVo>() {
                            }.getType());
                            ((MainControler) getActivity()).onStoreProfilePrrovalItemCicked(storeProfileApprovalVo, mEntry);

                        } else if (mSource.equalsIgnoreCase("REGISTRATION")) {
                            DGProfileApprovalVo profileApprovalVo;
                            profileApprovalVo = gson.fromJson(event.getResponse().toString(), new TypeToken<DGProfileApprovalVo>() {
                            }.getType());
                            // Registration details go out on the bus as
                            // DetailViewApprovalEventToActivity with the tapped task.
                            BusProvider.getInstance().post(new DetailViewApprovalEventToActivity(profileApprovalVo, mEntry));
                        } else if (userRole.equalsIgnoreCase("7")) {

                            // Role 7 is reached only when the source is none of USER_EDIT_PROFILE,
                            // STORE_PROFILE or REGISTRATION.
                            detailViewAccountVO = gson.fromJson(event.getResponse().toString(), new TypeToken<DetailViewAccountVO>() {
                            }.getType());
                            ((AESTMNavigationActivity) getActivity()).addAccountDetailFragment(detailViewAccountVO);

                        } else if (userRole.equalsIgnoreCase("4") || userRole.equalsIgnoreCase("16")) {
                            // Roles 4 and 16 act only on ATTENDANCE sources; any other source for
                            // them opens nothing.
                            if (mSource.equalsIgnoreCase("ATTENDANCE")) {
                                DetailViewAttendanceVO detailViewAcctVO = gson.fromJson(event.getResponse().toString(), new TypeToken<DetailViewAttendanceVO>() {
                                }.getType());
                                BusProvider.getInstance().post(new DetailViewAttendanceEventToActivity(detailViewAcctVO, mEntry));
                            }
                        }
                    }
                } else {
                    // A reply without body shows its description or a generic retry message.
                    if (jsonObject.has("description")) {
                        CommonUtility.showErrorMessage(jsonObject.getString("description"), getActivity());
                    } else {
                        CommonUtility.showErrorMessage("Please Try Again", getActivity());
                    }
                }
            }
        } catch (Exception exp) {
            // Any failure above, whether JSON parsing, Gson conversion or an activity cast,
            // collapses into the same generic message.
            CommonUtility.showErrorMessage("Please Try Again", getActivity());
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Created here, before any search callback can clear it.
        mSearchedEntries = new ArrayList<>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.promoter_menu_llist_search, menu);
        searchItem = menu.findItem(R.id.search_menu);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        // Listeners are wired only when the menu actually provides a SearchView action view.
        if (searchItem != null && searchView != null) {
            searchView.setOnQueryTextListener(this);
            searchView.setInputType(InputType.TYPE_CLASS_TEXT);
            searchView.setQueryHint("Search...");
            // Set style for the search text
            EditText searchEditText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            searchEditText.setTextSize(15.0f);
            ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.promoter_white));
            // Opening search makes the text cursor visible again after onQueryTextSubmit hid it,
            // and on AESTMNavigationActivity hides the title.
            searchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setCursorVisible(true);
                    if (getActivity() instanceof AESTMNavigationActivity) {
                        ((AESTMNavigationActivity) getActivity()).mTitle.setVisibility(View.INVISIBLE);
                    }
                }
            });

            // Closing search clears the highlight, refills mOldEntries from the activity's full
            // list, reverses it with createDescOrder and collapses the view; returning true tells
            // SearchView the close was handled.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    mAdapter.setSearchString("");
                    mOldEntries.clear();
                    if (getActivity() instanceof MainControler) {
                        mOldEntries.addAll(((MainControler) getActivity()).getmNotificationListUptoLastSync());
                    } else {
                        mOldEntries.addAll(((AESTMNavigationActivity) getActivity()).getmNotificationListUptoLastSync());
                        ((AESTMNavigationActivity) getActivity()).mTitle.setVisibility(View.VISIBLE);
                    }
                    createDescOrder();
                    mAdapter.notifyDataSetChanged();
                    searchView.onActionViewCollapsed();
                    searchItem.collapseActionView();
                    return true;
                }
            });
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = getActivity();
        // Writes CommonUtility's static LEVEL, which is shared beyond this fragment.
        CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root view.
        mRootView = inflater.inflate(R.layout.promoter_tm_notification_list, null);

        if (getActivity() instanceof MainControler) {
            userRole = ((MainControler) getActivity()).getRoleId();
            userId = ((MainControler) getActivity()).getUserId_2();
        } else {
            userRole = ((AESTMNavigationActivity) getActivity()).getUserType();
            userId = ((AESTMNavigationActivity) getActivity()).getId();
        }

        // Recreated on each view creation and then filled from the activity's synced list below,
        // not from any earlier view's contents.
        mOldEntries = new ArrayList<PendingTaskVO>();
        swipeRefreshLayout = mRootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Every spinner colour and the background are transparent, so the swipe gesture shows
        // nothing itself; loadPage's dots progress is what appears.
        swipeRefreshLayout.setColorSchemeColors(Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.transparent);
        swipeRefreshLayout.setProgressBackgroundColor(android.R.color.transparent);
        mLvNotification = (ListView) mRootView.findViewById(R.id.notification_list);
        mLvNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                CommonUtility.hideKeyboard(ctx);
                Gson gson = new Gson();
                // position indexes mOldEntries directly, since the adapter was built on that same
                // list, including after search rebuilt its contents.
                mEntry = mOldEntries.get(position);
                // Completed tasks only show a toast and send no request, though mEntry still
                // changes to the tapped task.
                if (mEntry.isCompleted()) {
                    Toast.makeText(getActivity(), "Already completed", Toast.LENGTH_SHORT).show();
                } else {
                    String mSource = mEntry.getSource();
                    if (!mSource.equalsIgnoreCase("ATTENDANCE") && !mSource.equalsIgnoreCase("REGISTRATION") && !mSource.equalsIgnoreCase("USER_EDIT_PROFILE")) {
                        mSource.equalsIgnoreCase("TRANSFER");
                    }
                    // For pending-task id 42 the path is populateDetails/pendingTaskId/42; the
                    // task runs on the shared executor, and detailViewAttendanceResponse dismisses
                    // the dots started below when its event arrives.
                    DetailViewApprovalTask detailViewApprovalTask = new DetailViewApprovalTask(getActivity(),
                            userId, "populateDetails" + "/" + "pendingTaskId" + "/" + mEntry.getPendingTaskId(), mEntry.getPendingTaskId(), 1);
                    ThreadUtils.getDefaultExecutorService().submit(detailViewApprovalTask);
                    showDotsProgress(ctx);
                }

            }

        });
        // Synced entries are shown here in the activity's own order; only setData sorts them by
        // id.
        if (getActivity() instanceof MainControler) {
            mOldEntries.addAll(((MainControler) getActivity()).getmNotificationListUptoLastSync());
        } else {
            mOldEntries.addAll(((AESTMNavigationActivity) getActivity()).getmNotificationListUptoLastSync());
        }

        // With entries already synced no request is made; an empty list triggers the first page
        // load, and an exception from it is only logged.
        if (mOldEntries != null && mOldEntries.size() > 0) {
            mAdapter = new NotificationListAdapter1(ctx, mOldEntries, userRole, false);
            mLvNotification.setAdapter(mAdapter);
        } else {
            try {
                loadPage();
            } catch (Exception e) {
                LogUtils.logD(TAG, e.getMessage());
            }
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so detail events are not delivered while the
        // fragment is paused.
        BusProvider.getInstance().unregister(this);
    }


    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * An empty query restores the full synced list. One or two characters change nothing. Three or
     * more filter the full synced list, so a shorter query brings back entries a longer one hid.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Before any data exists the adapter is null, so queries are ignored but reported as
        // handled.
        if (mAdapter == null) {
            return true;
        }
        // Clearing the query also reverses the refilled list with createDescOrder, the same as
        // closing search.
        if (newText.length() == 0) {
            mAdapter.setSearchString("");
            mOldEntries.clear();
            if (getActivity() instanceof MainControler) {
                mOldEntries.addAll(((MainControler) getActivity()).getmNotificationListUptoLastSync());
            } else {
                mOldEntries.addAll(((AESTMNavigationActivity) getActivity()).getmNotificationListUptoLastSync());
            }
            if (mOldEntries != null) {
                createDescOrder();
                mAdapter.notifyDataSetChanged();
            }
        }

        if (newText.length() >= 3) {

            mSearchedEntries.clear();
            List<PendingTaskVO> allEntries = new ArrayList<PendingTaskVO>();
            if (getActivity() instanceof MainControler) {
                allEntries.addAll(((MainControler) getActivity()).getmNotificationListUptoLastSync());
            } else {
                allEntries.addAll(((AESTMNavigationActivity) getActivity()).getmNotificationListUptoLastSync());
            }
            for (int i = 0; i < allEntries.size(); i++) {
                // Matching is a case-insensitive substring test on getTxtMsg; for example the
                // query abc matches the message xABCy.
                if (allEntries.get(i).getTxtMsg().toLowerCase().contains(
                        newText.toLowerCase()))
                    mSearchedEntries.add(allEntries.get(i));
            }
            mAdapter.setSearchString(newText);
            mOldEntries.clear();
            mOldEntries.addAll(mSearchedEntries);
            // Each filter pass reverses the freshly filtered list once, matching the empty query.
            createDescOrder();
            mAdapter.notifyDataSetChanged();
        }

        return true;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        mSearchedEntries.clear();
        mSearchText = query;
        ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setCursorVisible(false);
        // Unlike onQueryTextChange, this filters the list currently shown rather than the
        // activity's full list, and applies to any query length, so a submit narrows only what is
        // already on screen.
        for (int i = 0; i < mOldEntries.size(); i++) {
            if (mOldEntries.get(i).getTxtMsg().toLowerCase().contains(
                    mSearchText.toLowerCase()))
                mSearchedEntries.add(mOldEntries.get(i));
        }
        mAdapter.setSearchString(query);
        mOldEntries.clear();
        mOldEntries.addAll(mSearchedEntries);
        // Each submit reverses the order once more: if A, B, C are shown and all match, the result
        // is C, B, A, and submitting again gives A, B, C.
        createDescOrder();
        mAdapter.notifyDataSetChanged();
        // Returning false lets SearchView also carry out its default submit action.
        return false;
    }

    @Override
    public void onRefresh() {
        try {
            // Once the activity holds entries, refresh asks the server from the last entry's id in
            // mOldEntries rather than from 0.
            loadPage();
        } catch (Exception e) {
            cancelDotsProgress();
        }
        // The spinner is stopped at once because loadPage is asynchronous; the dots progress
        // covers the wait, and any exception from loadPage dismisses the dots progress.
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on each resume lets detailViewAttendanceResponse receive events until
        // onPause unregisters it.
        BusProvider.getInstance().register(this);
        try {
            // The header text is set only on AESTMNavigationActivity, and any exception from the
            // header lookup is swallowed.
            if (getActivity() instanceof AESTMNavigationActivity) {
                ((AESTMNavigationActivity) getActivity()).getHeader().setText("Notifications");
            }
        } catch (Exception exp) {

        }

    }
}
