/*
 * Shows a paged, searchable list of registered users for the logged-in user and lets a tap either
 * pick one user or open a detail screen. onViewCreated reads the user id from the host activity,
 * then either rebinds cached items or calls requestServer, which builds an endpoint for page
 * pageNumber + 1 and hands a RequestRegisteredNumberTask to a background executor. That task
 * queues a Volley request whose listener parses the JSON into a RegisteredPromoterList and passes
 * it to onActiveProListReceived. That method appends the page to mRegisteredOldItems, keeps a
 * trailing "LOAD MORE" entry while the server reports more data, and rebinds the RecyclerView.
 * Search text filters the same accumulated list by name, and selections are kept in two sets
 * handed to TLPromoterTABActivity.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.TLPromoterTABActivity;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.otp.StatusModelData;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DGRegisteredPromotersVO;
import com.zalmevex.promotersdk.app.vo.DGUserBody;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.zalmevex.promotersdk.ottoevents.RegisteredPromoterList;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Acts as its own SearchView listener, so each query change filters whatever pages have been
 * loaded so far rather than asking the server.
 */
public class DGRegisterdTabPromoterFragment extends BaseFragment implements SearchView.OnQueryTextListener {
    private static final String TAG = DGRegisterdTabPromoterFragment.class.getSimpleName();
    private RecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private View mView;
    /**
     * mRegisteredOldItems holds every page received so far, plus at most one trailing "LOAD MORE"
     * placeholder; mPromotersList holds only the latest page.
     */
    private ArrayList<UserProfileVO> mRegisteredOldItems, mPromotersList;
    public TextView errorLabel;
    /**
     * Body of the last response with code "200". Its record count is sent to the parent fragment
     * when cached items are rebound.
     */
    public DGUserBody userBody;
    public String userId;
    /**
     * Both sets are handed to TLPromoterTABActivity after a tap. The tap handler clears them
     * before adding, so each holds at most one entry.
     */
    public final HashSet selectedUserNames = new HashSet<String>();//Set to hold selected user names
    public final HashSet selectedUserIds = new HashSet<String>();
    /**
     * Field for paging
     */
    public int pageNumber = 0;

    /**
     * Creates a new Fragment instance with the given arguments.
     */
    public static DGRegisterdTabPromoterFragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "newInstance");
        DGRegisterdTabPromoterFragment mRecyclerviewFragment = new DGRegisterdTabPromoterFragment();
        mRecyclerviewFragment.setArguments(bundle);
        return mRecyclerviewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        // Inflate the layout of this Fragment(XML layout)
        View view = inflater.inflate(R.layout.promoter_layout_recycler_view,
                null);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);
        // The search action view is looked up through the menu item, so search_menu must exist in
        // promoter_menu_llist_search.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_menu));
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        LogUtils.logD(TAG, "onQueryTextChange");
        try {
            // filter returns null when nothing is cached. In that case, and for any list
            // isValidList rejects, the adapter keeps its current contents.
            List<UserProfileVO> filteredModelList = filter(query);
            if (CommonUtility.isValidList(filteredModelList)) {
                mAdapter.animateTo(filteredModelList);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }

        // Returning true marks every text change as handled, even when filtering failed and the
        // exception was only logged.
        return true;
    }

    /**
     * Matches case-insensitively on a substring of the name. For example, "Ra" becomes "ra" and
     * matches "Ravi" and "Tara". The "LOAD MORE" placeholder sits in the same list, so a query
     * such as "more" matches it as well.
     */
    private List<UserProfileVO> filter(String query) {
        LogUtils.logD(TAG, "filter");
        List<UserProfileVO> filteredModelList = null;
        if (CommonUtility.isValidList(mRegisteredOldItems)) {
            query = query.toLowerCase();
            filteredModelList = new ArrayList<>();
            for (UserProfileVO model : mRegisteredOldItems) {
                String userName = model.getName().toLowerCase();
                if (userName.contains(query)) {
                    filteredModelList.add(model);
                }
            }
        }
        return filteredModelList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        mView = view;
        // Without this flag the fragment's onCreateOptionsMenu would not be called, so the search
        // view would never get its listener.
        this.setHasOptionsMenu(true);
        findViewsById(view);

        if (mRegisteredOldItems == null) {
            mRegisteredOldItems = new ArrayList<>();
        }
        // The user id placed in the endpoint URL comes from the login data when the host is
        // TLPromoterTABActivity. Any other host is cast to MainControler.
        if (getActivity() instanceof TLPromoterTABActivity) {
            setmUserId(((TLPromoterTABActivity) getActivity()).getmLoginVo().getBody().getUserDetail().getUserID());
        } else {
            setmUserId(((MainControler) getActivity()).getUserId_2());
        }
        // Items remain cached when the view is rebuilt on the same fragment instance. In that case
        // they are rebound without a network call, and any exception from the rebind is ignored.
        if (mRegisteredOldItems.size() > 0) {
            try {
                if (!(getActivity() instanceof TLPromoterTABActivity)) {
                    ((DGUsersListFragment) getParentFragment()).setRegisterUserList(Integer.toString(userBody.getNoOfRecords()));
                }
                findAndBindRecyclerViewsById(mRegisteredOldItems);
            } catch (Exception e) {
            }
        } else {
            // With nothing cached, the first page is fetched; pageNumber goes from 0 to 1 when
            // that page arrives.
            requestServer("");
        }
    }

    /**
     * Method for linking UI elements
     *
     * @param view
     */
    public void findViewsById(View view) {
        LogUtils.logD(TAG, "findViewsById");
        errorLabel = view.findViewById(R.id.tv_label);
    }

    private void requestServer(String searchKeyword) {

        // When offline, nothing is requested and this method shows no message.
        if (ConnectionManager.getSingletonInstance().isConnectingToInternet(getContext())) {
            try {
                // If encoding throws, the keyword is sent unencoded.
                searchKeyword = URLEncoder.encode(searchKeyword, "utf-8");
            } catch (Exception e) {
            }
            // The page number advances only when a non-empty page arrives, so a failed request
            // asks for the same page again on the next call.
            showDotsProgress(getActivity());

            // With user id "U1", selection "S" and pageNumber 0, the path becomes
            // "users/U1/2/S/1/1?searchKeyword=".
            String endPointUrl = "users/" + getmUserId() + "/2/" + PreferenceManager.getUserSelection(getActivity()) + "/1/" + (pageNumber + 1) + "?searchKeyword=" + searchKeyword;
            // Builds a GET request with a JSON content type, the stored verification token and the
            // user id.
            ClientCommonVo clientRequest = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), getmUserId(), null, endPointUrl, 0
            );

            ExecutorService executorService = ThreadUtils.getDefaultExecutorService();
            // The task only creates and queues the Volley request; the results come back through
            // the task's listener.
            executorService.submit(new RequestRegisteredNumberTask(clientRequest));

        }
    }

    public String getmUserId() {
        return userId;
    }

    /**
     * Shows the no-internet text only if the label is currently hidden. onActiveProListReceived
     * hides the label just before calling this, so a connection lost at that moment still gets
     * reported.
     */
    public void checkInternetConnectivity() {
        // if internet is not working properly
        if (!ConnectionManager.getSingletonInstance()
                .isConnectingToInternet(getActivity())) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            if (errorLabel != null && errorLabel.getVisibility() == View.GONE) {
                errorLabel.setVisibility(View.VISIBLE);
                errorLabel
                        .setText(getString(R.string.promoter_no_internet));
            } else {
                LogUtils.logD(TAG, "checkInternetConnectivity :: mTvErrorLabel is " + errorLabel);
            }
        }
    }

    /**
     * Method to find and bind views (RecyclerView)
     */
    private void findAndBindRecyclerViewsById(ArrayList<UserProfileVO> items) {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        // Each call creates a new layout manager and a new adapter, so every page that arrives
        // leads to a full rebind of the list.
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The count check stops a second divider from being added on each rebind.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }
        errorLabel.setVisibility(View.GONE);
        // Configure the RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // LayoutManager responsible for measuring and positioning item views within the RecyclerView as a list
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(llm);

        // The adapter is given mRegisteredOldItems itself; the placeholder is removed only when
        // the next page arrives, just before the rebind.
        mAdapter = new RecyclerViewAdapter(items, RecyclerViewAdapter.ACTIVE_PROMOTERS_LIST,
                getActivity());

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object model, int position) {
                final UserProfileVO pageItem = (UserProfileVO) model;
                // The paging placeholder is recognised only by its name, ignoring case.
                if (pageItem.getName().equalsIgnoreCase("LOAD MORE")) {
                    // Request the next page; the "LOAD MORE" entry is removed when it arrives
                    requestServer("");
                } else {
                    if (itemView.getId() == R.id.cv) {
                        // The pending-task check decides between acting on the tap and showing an
                        // approval alert.
                        if (!CommonUtility.checkForNull(pageItem.getPendingTask())) {
                            if (getActivity() instanceof TLPromoterTABActivity) {
                                String userId = pageItem.getUserId();
                                String username = pageItem.getName();
                                // Tapping the user who is already selected removes them, leaving
                                // no selection.
                                final boolean contains = selectedUserIds.contains(userId);
                                LogUtils.logD(TAG, "contains " + contains);
                                if (contains) {
                                    selectedUserIds.remove(userId);
                                    selectedUserNames.remove(username);
                                } else {
                                    // This enforces single selection: a tap on a new user replaces
                                    // the previous id and name.
                                    if (selectedUserIds.size() > 0) {
                                        selectedUserIds.clear();
                                        selectedUserNames.clear();
                                    }
                                    selectedUserIds.add(userId);
                                    selectedUserNames.add(username);
                                }
                                // The list is refreshed before the selection is pushed to the host
                                // activity. The back press then closes this screen, with the
                                // chosen id, name and user type already stored in the activity.
                                mAdapter.notifyDataSetChanged();

                                ((TLPromoterTABActivity) getActivity()).setTL(false);
                                ((TLPromoterTABActivity) getActivity()).setUserIdSet(selectedUserIds);
                                ((TLPromoterTABActivity) getActivity()).setUserNameSet(selectedUserNames);
                                ((TLPromoterTABActivity) getActivity()).setUserType(pageItem.getUserType());
                                getActivity().onBackPressed();
                            } else {
                                ((MainControler) getActivity()).navigateInnerFragment(62, pageItem);

                            }
                        } else {
                            CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error_ttl_waiting_for_tm_aprvl_rej), getString(R.string.promoter_error_msg_waiting_for_tm_aprvl_rej), false, " ");
                        }

                    }
                }
            }
        });
    }

    /**
     * Picks the label text from the failure data. A gateway status such as "401" with message
     * "Expired" gives "401  ::  Expired" and passes "401" on for the session check. A gateway
     * response without a status shows the exception text with a null code. No gateway response
     * shows the exception text with " ".
     */
    private void proceedWithResponseFailure(StringVollyRequest.GatewayExceptionResponse exceptionResponse, String exception) {
        LogUtils.logD(TAG, "proceedWithResponseFailure");
        try {
            if (exceptionResponse != null) {
                StatusModelData statusObject = exceptionResponse.getStatus();
                if (statusObject != null) {
                    String statusCode = statusObject.getStatus();
                    String statusMessage = statusObject.getMessage();
                    setmTvErrorLabel(statusCode.concat("  ::  ").concat(statusMessage), statusCode);
                } else {
                    setmTvErrorLabel(exception, null);
                }
            } else {
                setmTvErrorLabel(exception, " ");
            }
        } catch (Exception e) {
            LogUtils.logE(TAG, e.getMessage());
            setmTvErrorLabel(e.getMessage(), " ");
        }

    }

    /**
     * No behaviour in this fragment depends on a permission grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    /**
     * Background task requesting the registered promoter list
     */
    public class RequestRegisteredNumberTask
            implements Callable<Void> {
        /**
         * One listener serves both outcomes, because it is passed as both the success and the
         * error listener when the request is built.
         */
        private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {
            /**
             * Success response
             * @param object Response received from API after hit
             */
            @Override
            public void onResponse(JSONObject object) {
                LogUtils.logD(TAG, object.toString());
                cancelDotsProgress();
                Gson gson = new Gson();
                // When isTokenValid returns true, processing stops here; the progress indicator is
                // already cancelled and the list is left unchanged.
                if (CommonUtility.isTokenValid(gson, object)) {
                    return;
                }
                getRegisteredPromotersList(gson, object);
            }

            /**
             * Error response
             * @param error
             */
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logD(TAG, error.getMessage());
                cancelDotsProgress();
                errorOnActiveProList(error);
            }
        };
        public final ClientCommonVo clientRequest;
        private String mRequestUrl;

        public RequestRegisteredNumberTask(ClientCommonVo clientCommonVo) {
            clientRequest = clientCommonVo;
            mRequestUrl = clientRequest.getEndPointUrl();
        }

        /**
         * A Gson failure becomes an "error" string event. A parsed result with an empty code, an
         * empty description and no body is parsed again as a gateway exception, so the failure
         * path can show its status.
         */
        private void getRegisteredPromotersList(Gson gson, JSONObject object) {
            DGRegisteredPromotersVO resultVo;
            try {
                resultVo = gson.fromJson(object.toString(), DGRegisteredPromotersVO.class);
            } catch (Exception e) {
                final RegisteredPromoterList registeredNumberList = new RegisteredPromoterList("error");
                onActiveProListReceived(registeredNumberList);
                return;
            }
            if (resultVo != null) {
                String statusCode = resultVo.getCode();
                String statusMessage = resultVo.getDescription();
                RegisteredPromoterList registeredNumberList;
                if (TextUtils.isEmpty(statusCode) && TextUtils.isEmpty(statusMessage) && resultVo.getBody() == null) {
                    StringVollyRequest.GatewayExceptionResponse gatewayResponse = gson.fromJson(object.toString(), StringVollyRequest.GatewayExceptionResponse.class);
                    registeredNumberList = new RegisteredPromoterList(gatewayResponse);
                } else {
                    registeredNumberList = new RegisteredPromoterList(resultVo);
                }
                // A null parse result sends no event, so the list and the label stay as they are.
                onActiveProListReceived(registeredNumberList);
            }
        }

        /**
         * Runs on the executor thread and returns as soon as the request has been queued.
         */
        @Override
        public Void call() {
            final String TAG1 = TAG;
            LogUtils.logD(TAG1, "call");
            LogUtils.logD(TAG1, mRequestUrl);

            PromoterBodyRequest<JSONObject> jsonObjectRequest = new PromoterBodyRequest<JSONObject>(clientRequest, mBaseVolleyResponseListener, mBaseVolleyResponseListener);

            // Volley's DefaultRetryPolicy takes a 50000 ms timeout, one retry and a backoff
            // multiplier of 1.0, so the retry also waits 50000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));

            VolleySingleton.getInstance().getRequestQueue().add(jsonObjectRequest);
            LogUtils.logD(TAG1, "call end");
            return null;
        }

        /**
         * Error response from WS
         *
         * @param error
         */
        private void errorOnActiveProList(VolleyError error) {
            LogUtils.logD(TAG, "errorOnActiveProList");
            // The Volley error becomes a readable string, and the result takes the same event path
            // as a successful response.
            String mErrorHandlerString = VolleyErrorHelper.getMessage(error);
            LogUtils.logD(TAG, "errorType " + mErrorHandlerString);
            RegisteredPromoterList mRegisteredNumbersList = new RegisteredPromoterList(mErrorHandlerString);
            onActiveProListReceived(mRegisteredNumbersList);
        }

    }

    /**
     * Each caller passes a status code, " " or null here. logOutSession receives it after the
     * message is shown.
     */
    public void setmTvErrorLabel(String exception, String statusCode) {
        errorLabel.setText(exception);
        errorLabel.setVisibility(View.VISIBLE);
        CommonUtility.logOutSession(getActivity(), statusCode);
    }

    public void setmUserId(String mUserId) {
        this.userId = mUserId;
    }

    /**
     * Handles the registered promoter list received from the server
     *
     * @param whiteListedNumbersList
     */
    public void onActiveProListReceived(RegisteredPromoterList whiteListedNumbersList) {
        try {
            cancelDotsProgress();
            LogUtils.logD(TAG, "onWhiteListedNumbersReceived");
            // Connectivity is checked again here, so a response that arrives after the connection
            // drops is discarded in favour of the no-internet text.
            if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
                LogUtils.logD(TAG, " :: No internet");
                //Network error not data available
                setmTvErrorLabel(getString(R.string.promoter_no_internet), " ");
                return;
            }
            if (whiteListedNumbersList == null) {
                setmTvErrorLabel("Event is null", " ");
                return;
            }
            DGRegisteredPromotersVO resultVoCopy = whiteListedNumbersList.getListVo();
            if (resultVoCopy != null) {
                String statusCode = resultVoCopy.getCode();
                String statusMessage = resultVoCopy.getDescription();
                if (statusCode.equals("200")) {
                    userBody = resultVoCopy.getBody();
                    if (null == userBody) {
                        // A "200" response without a body returns quietly, with no message and no
                        // rebind.
                        return;
                    }

                    mPromotersList = userBody.getList();
                    if (mPromotersList != null) {
                        if (mPromotersList.size() > 0) {

                            // If the list is [A, B, LOAD MORE], the page is [C, D] and isLoadMore
                            // is true, the list becomes [A, B, C, D, LOAD MORE] and pageNumber
                            // goes from 1 to 2. When isLoadMore is false the placeholder is not
                            // added back.
                            pageNumber++;
                            if (!mRegisteredOldItems.isEmpty() && "LOAD MORE".equalsIgnoreCase(mRegisteredOldItems.get(mRegisteredOldItems.size() - 1).getName())) {
                                mRegisteredOldItems.remove(mRegisteredOldItems.size() - 1);
                            }
                            mRegisteredOldItems.addAll(mPromotersList);
                            if (userBody.isLoadMore()) {
                                UserProfileVO loadMore = new UserProfileVO();
                                loadMore.setName("LOAD MORE");
                                mRegisteredOldItems.add(loadMore);
                            }
                            // For hosts other than the tab activity, the parent
                            // DGUsersListFragment is given the total record count as text.
                            if (!(getActivity() instanceof TLPromoterTABActivity)) {
                                ((DGUsersListFragment) getParentFragment()).setRegisterUserList(Integer.toString(userBody.getNoOfRecords()));
                            }
                            errorLabel.setVisibility(View.GONE);
                            checkInternetConnectivity();
                        } else {
                            // An empty page leaves pageNumber and the list unchanged and shows an
                            // alert instead of rebinding.
                            CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), "No USER found", false, "");
                            return;
                        }
                    } else {
                        CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), "No USER found", false, "");
                        return;
                    }

                } else {
                    if (TextUtils.isEmpty(statusMessage)) {
                        statusMessage = "statusMsg is null";
                    }
                    // A non-"200" code such as "500" with an empty description shows "500  ::
                    // statusMsg is null", and the code is passed on for the session check.
                    setmTvErrorLabel(statusCode.concat("  ::  ").concat(statusMessage), statusCode);
                    return;
                }
            } else {
                // A missing list object means the event came from a gateway error or an exception
                // string, so both are passed to proceedWithResponseFailure.
                proceedWithResponseFailure(whiteListedNumbersList.getGatewayRes(), whiteListedNumbersList.getException());
                return;
            }


        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
            setmTvErrorLabel(e.getMessage(), " ");
            return;
        }
        try {
            // Reached only after a non-empty "200" page; an exception during binding is ignored.
            findAndBindRecyclerViewsById(mRegisteredOldItems);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");
        // The event bus is released together with the view, not when the fragment itself is
        // destroyed.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public final <T> void onResponse(T response, int requestCode) {
    }
}
