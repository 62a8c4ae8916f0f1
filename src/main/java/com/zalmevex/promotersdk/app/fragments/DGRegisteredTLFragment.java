/*
 * Loads the users below the logged-in user's hierarchy from a gateway endpoint and shows them in a
 * searchable list, from which the user picks one entry. onViewCreated starts a background task
 * that queues a Volley GET request; the response or error is turned into a RegisteredTLEvent and
 * handed to onActiveProListReceived, which either shows an error in a label or fills
 * mRegisteredOldItems and binds the RecyclerView. Search text filters that cached list by user
 * name. A click hands the selection to the hosting TLPromoterTABActivity and goes back.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.zalmevex.promotersdk.app.vo.DGRegisteredTLVO;
import com.zalmevex.promotersdk.app.vo.UpperHierarchyVO;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.zalmevex.promotersdk.ottoevents.RegisteredTLEvent;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * A fragment containing a dynamic list / list with filter functionality
 */
@SuppressWarnings("ALL")
public class DGRegisteredTLFragment extends BaseFragment implements SearchView.OnQueryTextListener {

    private static final String TAG = "DGRegisteredTLFragment";
    /**
     * Hierarchy owner whose subordinates are requested; replaced from the activity's login data
     * only when the host is a TLPromoterTABActivity, otherwise the earlier value is used.
     */
    public String userId;
    /**
     * Set by findViewsById; setmTvErrorLabel and the success path dereference it without a null
     * check, so the view must be looked up first.
     */
    public TextView mTvErrorLabel;
    /**
     * Holds at most one id (as a String) after any click, because the click handler clears both
     * sets before adding a new entry.
     */
    public final HashSet selectedUserIds = new HashSet();
    public final HashSet selectedUserNames = new HashSet();
    /**
     * Full, unfiltered list that search filters against; it outlives view recreation, so
     * onViewCreated rebinds it instead of asking the server again when it is non-empty.
     */
    private ArrayList<UpperHierarchyVO> mRegisteredOldItems;
    /**
     * Body of the most recent successful response; its entries are appended to
     * mRegisteredOldItems.
     */
    private ArrayList<UpperHierarchyVO> mTLList;
    /**
     * View saved in onViewCreated so the RecyclerView can be looked up later, after the response
     * arrives.
     */
    private View mView;
    private RecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;

    public static String getLogTag() {
        return TAG;
    }

    public static DGRegisteredTLFragment newInstance(Bundle extras) {
        LogUtils.logD(TAG, "newInstance");
        DGRegisteredTLFragment f = new DGRegisteredTLFragment();
        f.setArguments(extras);
        return f;
    }

    /**
     * Lets the anonymous click listener reach the current adapter, which is replaced on each bind.
     */
    public static RecyclerViewAdapter getAdapter(DGRegisteredTLFragment f) {
        return f.mAdapter;
    }

    /*
    * Case of gateway exception: show the gateway status if there is one, else the given message
    * */
    private void proceedWithResponseFailure(StringVollyRequest.GatewayExceptionResponse gatewayExceptionResponse, String exception) {
        // Maps a failed response to label text and a status code for setmTvErrorLabel: a gateway
        // status gives "status  ::  message" with the status as code, a gateway response without
        // status gives the exception text with a null code, and no gateway response gives the
        // exception text with " " as code.
        LogUtils.logD(TAG, "proceedWithResponseFailure");
        try {
            if (gatewayExceptionResponse != null) {
                StatusModelData statusModelData = gatewayExceptionResponse.getStatus();
                if (statusModelData != null) {
                    String status = statusModelData.getStatus();
                    String message = statusModelData.getMessage();
                    setmTvErrorLabel(status.concat("  ::  ").concat(message), status);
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

    private void requestServer(ArrayList<UpperHierarchyVO> registeredItems) {

        // If there is internet then proceed with server request else avoid it to get started
        boolean isConnectedToInternet = ConnectionManager.getSingletonInstance().isConnectingToInternet(getContext());
        // When offline nothing is requested and no progress is shown.
        if (isConnectedToInternet) {
            int size = 0;
            if (registeredItems != null && registeredItems.size() > 0) {
                size = registeredItems.size();
            }

            // Reads the user id from the activity's login data; with any other host, userId keeps
            // whatever value it already had.
            if (getActivity() instanceof TLPromoterTABActivity) {
                userId = ((TLPromoterTABActivity) getActivity()).getmLoginVo().getBody().getUserDetail().getUserID();
            }

            // The progress indicator is cancelled in both Volley callbacks and at the start of
            // onActiveProListReceived.
            showDotsProgress(getActivity());
            String endpoinUrl = "loadBelowHierarchy/" + userId;
            // Builds a GET request with a JSON content type, the stored verification token and the
            // user id; the path is relative, e.g. userId "42" gives "loadBelowHierarchy/42".
            ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY,
                    Request.Method.GET,
                    "application/json",
                    null,
                    PreferenceManager.getVerificationToken(getActivity()),
                    userId,
                    null,
                    endpoinUrl,
                    0
            );

            // Only the request construction and queueing run on the executor; Volley then delivers
            // the result to the listener in RequestRegisteredNumberTask.
            ThreadUtils.getDefaultExecutorService().submit(new DGRegisteredTLFragment.RequestRegisteredNumberTask(request));
        }
    }

    public void checkInternetConnectivity() {

        // Show error msg since there is no internet
        boolean connectedToInternet = ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity());
        // Acts only when offline and the label is currently hidden, so an error already on screen
        // is not overwritten.
        if (!connectedToInternet) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            if (mTvErrorLabel != null && mTvErrorLabel.getVisibility() == View.GONE) {
                mTvErrorLabel.setVisibility(View.VISIBLE);
                mTvErrorLabel.setText(getString(R.string.promoter_no_internet));
            } else {
                LogUtils.logD(TAG, "checkInternetConnectivity :: mTvErrorLabel is " + mTvErrorLabel);
            }
        }
    }

    public void findViewsById(View view) {
        LogUtils.logD(TAG, "findViewsById");
        mTvErrorLabel = (TextView) view.findViewById(R.id.tv_label);
    }

    /**
     * Single sink for success and failure events. It checks, in order, connectivity, a null event,
     * a missing body, a non-"200" code, and a null or empty list, and stops at the first failed
     * check. Only when all pass are items appended and the list bound.
     */
    public void onActiveProListReceived(RegisteredTLEvent activeProRegisterEvent) {

        try {
            cancelDotsProgress();
            LogUtils.logD(TAG, "onWhiteListedNumbersReceived");

            if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
                LogUtils.logD(TAG, " :: No internet");
                setmTvErrorLabel(getString(R.string.promoter_no_internet), " ");
                return;
            }

            if (activeProRegisterEvent == null) {
                setmTvErrorLabel("Event is null", " ");
                return;
            }

            DGRegisteredTLVO body = activeProRegisterEvent.getListVo();

            // A missing body means the event was built from an error string or a gateway response,
            // not from a parsed list.
            if (body == null) {
                // Case of gateway exception
                proceedWithResponseFailure(activeProRegisterEvent.getGatewayRes(),
                        activeProRegisterEvent.getException());
                return;
            }

            String code = body.getCode();
            String description = body.getDescription();
            // A null code throws here and ends in the catch block, which shows the exception
            // message. Otherwise, e.g. code "401" with empty description gives "401  ::  statusMsg
            // is null".
            if (!code.equals("200")) {
                String statusMsg = "statusMsg is null";
                if (!TextUtils.isEmpty(description)) {
                    statusMsg = description;
                }

                String errorMsg = code.concat("  ::  ");
                errorMsg = errorMsg.concat(statusMsg);

                setmTvErrorLabel(errorMsg, code);
                return;
            }

            // Iterate over the below hierarchy and in a loop fill all promoters
            // forward this list to the filter list too
            mTLList = body.getBody();

            if (mTLList == null) {
                String msg = getString(R.string.promoter_error);
                CommonUtility.createAlert(getActivity(), msg, "No USER found", false, "");
                return;
            }

            if (mTLList.size() <= 0) {
                // If the size is 0 then show error msg that No promoter found under TL
                String msg = getString(R.string.promoter_error);
                CommonUtility.createAlert(getActivity(), msg, "No USER found", false, "");
                return;
            }

            // Appends rather than replaces, so the cache grows by the new entries each time this
            // path is reached.
            mRegisteredOldItems.addAll(mTLList);

            mTvErrorLabel.setVisibility(View.GONE);
            // Re-shows the no-internet message if connectivity dropped since the check at the top.
            checkInternetConnectivity();

        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
            setmTvErrorLabel(e.getMessage(), " ");
            return;
        }

        // Reached only when the first block did not return, i.e. after a successful, non-empty
        // response.
        try {
            findAndBindRecyclerViewsById(mRegisteredOldItems);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflaterptions) {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflaterptions.inflate(R.menu.promoter_menu_llist_search, menu);

        MenuItem item = menu.findItem(R.id.search_menu);

        // Registers this fragment for query text events; without it filtering never runs.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

        searchView.setOnQueryTextListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        // Inflated without a parent; the fragment machinery attaches the returned view.
        View view = layoutInflater.inflate(R.layout.promoter_layout_recycler_view, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");
        // Detaches this fragment from the event bus when its view is torn down.
        BusProvider.getInstance().unregister(this);
    }


    @Override
    public boolean onQueryTextChange(String query) {
        // Filter the adapter's list based on the query
        LogUtils.logD(TAG, "onQueryTextChange");
        try {
            // filter returns null when the cached list is not valid, and the adapter is left
            // unchanged when CommonUtility.isValidList rejects the result.
            List<UpperHierarchyVO> filteredModelList = filter(query);
            if (CommonUtility.isValidList(filteredModelList)) {
                mAdapter.animateToTL(filteredModelList);
                mAdapter.notifyDataSetChanged();
                // Scrolls to the top so the first match is visible after the list changes.
                mRecyclerView.scrollToPosition(0);
            }

        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView itself; the list already
        // follows each keystroke.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        mView = view;
        // Inform the android-system that this fragment has menu items
        setHasOptionsMenu(true);
        // Must run before any call to setmTvErrorLabel, which uses the label found here.
        findViewsById(view);

        if (mRegisteredOldItems == null) {
            mRegisteredOldItems = new ArrayList<>();
        }
        // An empty cache triggers a fetch; a filled one is shown at once without a network call.
        if (mRegisteredOldItems.size() <= 0) {
            requestServer(mRegisteredOldItems);
        } else {
            try {
                findAndBindRecyclerViewsById(mRegisteredOldItems);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final <T> void onResponse(T response, int method) {
    }


    /*
    * Show error msg, update the error msg to let user know the reason
    * */
    public void setmTvErrorLabel(String errorMessage, String statusCode) {
        mTvErrorLabel.setText(errorMessage);
        mTvErrorLabel.setVisibility(View.VISIBLE);
        CommonUtility.logOutSession(getActivity(), statusCode);
    }


    /**
     * Case-insensitive substring match on user name, using the default locale. For example, "RA"
     * becomes "ra" and matches "Kiran". An empty query matches every item.
     */
    private List<UpperHierarchyVO> filter(String queryStr) {
        LogUtils.logD(TAG, "filter");
        List<UpperHierarchyVO> filteredModelList = null;
        if (CommonUtility.isValidList(mRegisteredOldItems)) {

            final String lowerUppercaseQueryStr = queryStr.toLowerCase();

            filteredModelList = new ArrayList<>();
            for (UpperHierarchyVO model : mRegisteredOldItems) {
                final String text = model.getUserName().toLowerCase();
                if (text.contains(lowerUppercaseQueryStr)) {
                    filteredModelList.add(model);
                }
            }
        }
        return filteredModelList;
    }


    private void findAndBindRecyclerViewsById(ArrayList<UpperHierarchyVO> loadHierarchyItems) {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");

        // Runs only after mView was stored in onViewCreated; each call adds another divider
        // decoration and creates a new adapter.
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        mTvErrorLabel.setVisibility(View.GONE);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is built on the cached list itself, not on a copy made here.
        mAdapter = new RecyclerViewAdapter(loadHierarchyItems, RecyclerViewAdapter.COMPL_HEIRARCHY_LIST_Dash, getActivity());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                UpperHierarchyVO item = (UpperHierarchyVO) data;
                String userId = String.valueOf(item.getUserId());
                String userName = item.getUserName();
                // Selection is a toggle: clicking the chosen entry empties both sets, and clicking
                // a different one replaces the selection. For example, with "7" selected, clicking
                // id 9 leaves only "9".
                boolean contains = selectedUserIds.contains(userId);

                LogUtils.logD(getLogTag(), "contains " + contains);
                if (contains) {
                    selectedUserIds.remove(userId);
                    selectedUserNames.remove(userName);
                } else {
                    if (selectedUserIds.size() > 0) {
                        selectedUserIds.clear();
                        selectedUserNames.clear();
                    }
                    selectedUserIds.add(userId);
                    selectedUserNames.add(userName);
                }

                // Refreshes rows so the adapter can redraw the selection state.
                getAdapter(DGRegisteredTLFragment.this).notifyDataSetChanged();

                ((TLPromoterTABActivity) getActivity()).setTL(true);
                ((TLPromoterTABActivity) getActivity()).setUserIdSet(selectedUserIds);
                ((TLPromoterTABActivity) getActivity()).setUserNameSet(selectedUserNames);
                ((TLPromoterTABActivity) getActivity()).setUserType(item.getUserType());
                // Pushes the selection, TL flag and user type to the activity before going back.
                // The cast assumes the host is a TLPromoterTABActivity, and a different host
                // throws here.
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Callable run on the default executor; it only builds and queues the Volley request, and the
     * listener below carries the result back into the fragment.
     */
    public class RequestRegisteredNumberTask implements Callable<Void> {

        public final ClientCommonVo request;
        private String mRequestUrl;

        public RequestRegisteredNumberTask(ClientCommonVo request) {
            this.request = request;
            // The endpoint is kept for logging in call.
            mRequestUrl = request.getEndPointUrl();
        }

        @Override
        public Void call() {
            LogUtils.logD(TAG, "call");
            LogUtils.logD(TAG, mRequestUrl);
            Request<JSONObject> objectPromoterBodyRequest = null;
            // The same listener object serves as both success and error callback.
            objectPromoterBodyRequest = new PromoterBodyRequest<>(request, mBaseVolleyResponseListener, mBaseVolleyResponseListener);
            // Timeout of 50000 ms per attempt with Volley's default retry count and a backoff
            // multiplier of 1.0, so the timeout stays the same between retries.
            objectPromoterBodyRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
            VolleySingleton.getInstance().getRequestQueue().add(objectPromoterBodyRequest);
            LogUtils.logD(TAG, "call end");
            return null;
        }

        /**
         * Both callbacks cancel the progress indicator first, then route into
         * onActiveProListReceived.
         */
        private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logD(getLogTag(), error.getMessage());
                cancelDotsProgress();
                errorOnActiveProList(error);
            }

            @Override
            public void onResponse(JSONObject response) {
                LogUtils.logD(getLogTag(), response.toString());
                cancelDotsProgress();
                Gson gson = new Gson();
                boolean isTokenValid = CommonUtility.isTokenValid(gson, response);
                // When CommonUtility.isTokenValid returns true, handling stops here and the body
                // is not parsed or shown.
                if (isTokenValid) {
                    return;
                }
                getRegisteredPromotersList(gson, response);
            }
        };

        /**
         * Turns a transport error into a readable message via VolleyErrorHelper and sends it as an
         * error-only event, which shows up through the missing-body branch.
         */
        private void errorOnActiveProList(VolleyError error) {
            LogUtils.logD(getLogTag(), "errorOnActiveProList");
            String errorType = VolleyErrorHelper.getMessage(error);
            LogUtils.logD(getLogTag(), "errorType " + errorType);

            RegisteredTLEvent event = new RegisteredTLEvent(errorType);
            onActiveProListReceived(event);
        }

        /**
         * Parses the response as the list type. A parse failure sends an event carrying the text
         * "error".
         */
        private void getRegisteredPromotersList(Gson gson, JSONObject response) {
            DGRegisteredTLVO registeredTLVO = null;
            try {
                registeredTLVO = gson.fromJson(response.toString(), DGRegisteredTLVO.class);
            } catch (Exception ex) {
                RegisteredTLEvent event = new RegisteredTLEvent("error");
                onActiveProListReceived(event);
                return;
            }
            if (registeredTLVO != null) {
                String errorCode = registeredTLVO.getCode();
                String message = registeredTLVO.getDescription();
                RegisteredTLEvent registeredTLEvent = null;
                // When code, description and body are all absent, the JSON is treated as a gateway
                // error and parsed again into that shape. Otherwise the list type is forwarded
                // even if the code signals an error, since onActiveProListReceived checks the
                // code.
                if (TextUtils.isEmpty(errorCode) && TextUtils.isEmpty(message) && registeredTLVO.getBody() == null) {
                    StringVollyRequest.GatewayExceptionResponse gatewayExceptionResponse = gson.fromJson(response.toString(), StringVollyRequest.GatewayExceptionResponse.class);
                    registeredTLEvent = new RegisteredTLEvent(gatewayExceptionResponse);
                } else {
                    registeredTLEvent = new RegisteredTLEvent(registeredTLVO);
                }
                onActiveProListReceived(registeredTLEvent);
            }
        }
    }
}
