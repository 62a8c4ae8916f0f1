/*
 * Shows the user's short codes in a RecyclerView, loading them page by page from the server.
 * onViewCreated resets the list and page counter and, when the GPS check passes, asks for page 1.
 * Each successful page is appended to shortCodeList and the whole list is rebound with a new
 * adapter. Pulling to refresh requests pageNumber, so each pull loads the next page instead of
 * reloading. Login data sits in a static field shared by all instances and supplies the user id
 * for every request path.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.cprecovery.LogHelper;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.ShortCodeVo;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ShortCodeList extends BaseFragment {

    private static final String TAG = ShortCodeList.class.getSimpleName();

    /**
     * Static login data set by newInstance or, when still null, from the arguments in onCreate;
     * requestServerGet reads the user id from it on every call.
     */
    public static LoginVO.LoginBody mLoginVo;
    private RecyclerView mRecyclerView;
    private RecyclerViewAdapter mAdapter;
    private View mView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Next page to request. Starts at 1, advances only when a page loads, and is reset to 1
     * whenever the view is created.
     */
    public int pageNumber = 1;
    /**
     * Items of every page loaded since the view was created; replaced with an empty list in
     * onViewCreated.
     */
    public ArrayList shortCodeList;

    private void findViewsById() {
    }

    /**
     * Static bridge the request callback uses to run the private recycler setup on this instance.
     */
    public static void bindRecyclerViewsWith(final ShortCodeList shortCodeList, final ArrayList items) {
        shortCodeList.findAndBindRecyclerViewsById(items);
    }


    /**
     * Finds the recycler view, binds the given list to it and sets the adapter.
     */
    private void findAndBindRecyclerViewsById(final List<ShortCodeVo> items) {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(
                R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(
                getActivity(), LinearLayoutManager.VERTICAL);
        // A divider is added only when none is present, so rebinding after every page does not
        // stack extra dividers.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A fresh adapter is built over the full accumulated list on each call; after a page of 10
        // and a page of 5 it receives 15 items.
        recyclerView.setAdapter(mAdapter = new RecyclerViewAdapter(items, RecyclerViewAdapter.SHORT_CODE_LIST, getActivity()));
        mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object object, int cur) {
            }
        });
    }

    /**
     * Stores the login data in the static field before the fragment exists and keeps the bundle as
     * its arguments.
     */
    public static Fragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "newInstance");
        mLoginVo = (LoginVO.LoginBody) bundle.getSerializable("bundle_login_vo");
        Fragment fragment = new ShortCodeList();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetches one page of user-type short codes. All three callbacks stop the refresh spinner
     * once swipeRefreshLayout has been assigned.
     */
    private void requestServerGet(final int pageNo, final int requestCode) {
        showDotsProgress(getActivity());
        // The path ends in the page number; user 42 and page 3 give shortCode/user/42/type/user/3.
        String path = "shortCode/user/" + mLoginVo.getUserDetail().getUserID()+ "/type/user/" + pageNo;
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), mLoginVo.getUserDetail().getUserID(), null, path, RequestIds.ID_SHORT_CODE_LIST);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    cancelSwipeContaner();
                    // The response is cast to a list and appended, so pages build up and a refresh
                    // never replaces earlier items.
                    shortCodeList.addAll((ArrayList) response);
                    // The counter moves past the page just loaded: a reply for page 2 sets it to
                    // 3, and an empty page still advances it.
                    pageNumber = pageNo + 1;
                    try {
                        // Any exception from rebinding is discarded so the callback completes.
                        bindRecyclerViewsWith(ShortCodeList.this, shortCodeList);
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onError(Object object) {
                    cancelDotsProgress();
                    cancelSwipeContaner();
                    // Only String errors are shown to the user; other error objects just stop the
                    // progress indicators.
                    if (object instanceof String) {
                        CommonUtility.showErrorMessage((String) object, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean required, String message) {
                    cancelDotsProgress();
                    cancelSwipeContaner();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message,1);
                }
            }, clientCommonVo);
        } catch (Exception e) {
        }
    }


    public void checkInternetConnectivity() {
        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            CommonUtility.showStoreSnackBar(getView(),getString( R.string.promoter_no_internet), "error", " ", getActivity());
        }
    }


    // -------------------------------------------------------------------------
    // Fragment Overriding Methods
    // -------------------------------------------------------------------------
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only while the static field is null, so a value already set by
        // newInstance is kept.
        if (mLoginVo == null && getArguments() != null) {
            mLoginVo = (LoginVO.LoginBody) getArguments().getSerializable("bundle_login_vo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        return inflater.inflate(R.layout.promoter_fragment_shortcode_list, null);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        mView = view;
        findViewsById();
        // Each new view starts an empty list at page 1, so returning to this screen reloads from
        // the first page.
        shortCodeList = new ArrayList<ShortCodeVo>();
        pageNumber = 1;
        // Page 1 is requested only when the GPS check passes; the swipe listener is installed
        // either way, so a later pull then starts from page 1.
        if (((MainControler) getActivity()).gpsEnablingCheck()) {
            requestServerGet(pageNumber, StringVollyRequest.ID_GET_SHORT_CODE_LIST);
        }
        // Assigned after the first request has already been issued; the callbacks tolerate a
        // response arriving before this line.
        swipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Requests the page after the last one loaded.
                requestPage(ShortCodeList.this, pageNumber);
            }
        });
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    /**
     * Static helper that requests the given page under the new-page request id.
     */
    public static void requestPage(ShortCodeList shortCodeList, int pageNumber) {
        shortCodeList.requestServerGet(pageNumber, StringVollyRequest.ID_GET_SHORT_CODE_LIST_NEW_PAGE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final <T> void onResponse(T response, int requestedFieldId) {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    /**
     * Stops the pull-to-refresh animation if the layout has been found.
     */
    private void cancelSwipeContaner() {
        if(swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onErrorResponse(String requestedFieldId, String message) {
        super.onErrorResponse(requestedFieldId, message);
        cancelSwipeContaner();
    }

    @Subscribe
    @Override
    public void onOttoEventReceived(OttoEvent event) {
        // Exceptions from the base handler are logged and not rethrown, so the debug log below
        // still runs.
        try {
            super.onOttoEventReceived(event);
        } catch (Exception e) {
            LogHelper.logException("Exception --> ", e, TAG);
        }
        LogUtils.logD(TAG, "LoginFragment");
    }
}
