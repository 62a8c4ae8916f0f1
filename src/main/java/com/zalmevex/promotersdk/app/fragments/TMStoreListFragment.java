/*
 * Loads the approver's stores from the server page by page and lists them in a RecyclerView. The
 * user can filter the loaded stores locally, fall back to a server search, and open a store.
 * onViewCreated reads the role, sets up the views and requests page 1. Each successful response
 * replaces or extends mStoreList and rebinds a fresh adapter. Pulling to refresh fetches the next
 * page while the server reports more. Tapping a store asks MainControler to open inner fragment 53
 * or 54. pageNumber, searchKeyword and searchEmpty are shared across these paths, so their updates
 * must stay in step.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.GetStoreVo;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.StoreDetailVo;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment shows the approver's list of stores, with search and paging.
 */

public class TMStoreListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {
    private static final String TAG = TMStoreListFragment.class.getSimpleName();
    private static final String ARG_STORE_TYPE = "store_type";

    public SwipeRefreshLayout swipeRefresh;
    private RecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * This is the same list object the adapter receives. It is cleared on a page-1 response and
     * appended to on later pages.
     */
    private ArrayList<StoreDetailVo> mStoreList = new ArrayList<>();
    private View mView;
    /**
     * Read from the hosting MainControler in onViewCreated. The value "16" always opens fragment
     * 53 when a store is tapped.
     */
    public String roleId;
    /**
     * Static, so it is shared by every instance; it is restored from the arguments when an
     * instance resumes, so the resumed instance wins. Value 1 picks
     * the "Store Profile" header and inner fragment 53 for roles other than "16"; any other value
     * picks 54.
     */
    public static int storeType;
    /**
     * The page last requested. onRefresh increments it before requesting, and onError moves it
     * back one on failure.
     */
    public int pageNumber = 1;
    /**
     * Sent with every request; an empty value asks the server for all stores.
     */
    public String searchKeyword = "";
    /**
     * Holds the latest server response. Its isLoadMore flag decides whether a swipe loads another
     * page.
     */
    public GetStoreVo storeVo;
    /**
     * Set to true by onQueryTextChange when the local filter matched nothing. onQueryTextSubmit
     * goes to the server only while it is true.
     */
    public boolean searchEmpty = false;


    /**
     * storeType is kept in the arguments and copied into the static field.
     */
    public static TMStoreListFragment newInstance(int storeType) {
        LogUtils.logD(TAG, "newInstance");
        TMStoreListFragment.storeType = storeType;
        TMStoreListFragment storeListFragment = new TMStoreListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STORE_TYPE, storeType);
        storeListFragment.setArguments(args);
        return storeListFragment;
    }

    @Override
    public final <T> void onResponse(T response, int requestId) {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.promoter_menu_llist_search, menu);
        // The action view of the search item is the SearchView, and this fragment receives its
        // text events.
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_menu));
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Returning false keeps SearchView's default close behaviour, which clears the text and
        // collapses the view.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {

                return false;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");

        // Inflated with a null root, so the root view gets no layout params from the container.
        return inflater.inflate(R.layout.promoter_fragment_user_track, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Subscribe
    @Override
    public void onOttoEventReceived(OttoEvent mOttoEvent) {
        LogUtils.logD(TAG, "AccountFragment");
    }


    @Override
    public boolean onQueryTextSubmit(String newText) {
        LogUtils.logD(TAG, "onQueryTextSubmit");
        searchKeyword = newText;
        // A server search needs at least four characters, e.g. "abcd" is sent but "abc" is not.
        // Its results replace the stores already loaded.
        pageNumber = 1;
        // search on the server only when nothing matched locally
        if (searchEmpty && newText.length() > 3) {
            requestServer(pageNumber, searchKeyword);
        }
        // Returning false lets the SearchView carry out its default submit handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        LogUtils.logD(TAG, "onQueryTextChange");
        // Clearing the query after a search loads the first page of all stores again.
        if (query.isEmpty() && !searchKeyword.isEmpty()) {
            searchKeyword = "";
            pageNumber = 1;
            requestServer(pageNumber, searchKeyword);
            return true;
        }

        // The flag is reset before filtering, so it reflects only the current query. An empty
        // query while searchKeyword is empty matches every store, because every string contains
        // "", so the full list is shown again. When nothing matches, the adapter keeps its current
        // rows.
        try {
            searchEmpty = false;
            List<StoreDetailVo> filteredVOs = filter(query);
            if (CommonUtility.isValidList(filteredVOs)) {
                searchEmpty = false;
                mAdapter.animateToStore(filteredVOs);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
            } else {
                searchEmpty = true;
            }
        } catch (Exception e) {
            // Exceptions from filtering or from updating the adapter are only logged, and the
            // method still reports the change as handled.
            LogUtils.logD(TAG, e.getMessage());
        }

        return true;
    }

    private List<StoreDetailVo> filter(String query) {
        LogUtils.logD(TAG, "filter");
        List<StoreDetailVo> filteredVOs = null;
        // Returns null when mStoreList fails the isValidList check, and otherwise a list that may
        // be empty.
        if ((CommonUtility.isValidList(mStoreList) && (CommonUtility.isValidList(mStoreList)))) {
            query = query.toLowerCase();
            filteredVOs = new ArrayList<>();
            for (final StoreDetailVo vo : mStoreList) {
                final String text = vo.getStoreName();
                vo.getLocationId();
                final String promoter = vo.getPromoterName();
                final String lapuNumber = vo.getLapuNumber();
                // Matching works on the lowercased concatenation of store name, promoter and lapu
                // number. Name "Alpha", promoter "Beta" and lapu "77" give "alphabeta77", so the
                // query "hab" matches across the field boundary.
                StringBuilder builder = new StringBuilder();
                if (text != null) {
                    builder.append(text.toLowerCase());
                }
                if (promoter != null) {
                    builder.append(promoter.toLowerCase());
                }
                if (lapuNumber != null) {
                    builder.append(lapuNumber.toLowerCase());
                }

                if (builder.toString().contains(query)) {
                    filteredVOs.add(vo);
                }
            }
        }


        return filteredVOs;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");

        mView = view;
        // The host activity must be a MainControler; the role, user id, header and navigation all
        // go through that cast.
        roleId = ((MainControler) getActivity()).getRoleId();

        findViews(mView);

        // A fresh instance starts at page 1 with an empty keyword, so this loads the first page of
        // all stores.
        requestServer(pageNumber, searchKeyword);

    }

    @Override
    public void onRefresh() {
        // Refreshing fetches the next page rather than reloading. When isLoadMore is null or
        // false, no request is made, and the spinner is stopped at once either way.
        if (storeVo != null && storeVo.isLoadMore() != null) {
            if (storeVo.isLoadMore()) {
                requestServer(++pageNumber, searchKeyword);
            }
        }

        swipeRefresh.setRefreshing(false);
    }

    private void findViews(View v) {

        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(this);
        // Transparent colours and a transparent background keep the swipe spinner invisible; the
        // dots progress is shown instead.
        int color = Color.TRANSPARENT;
        swipeRefresh.setColorSchemeColors(color, color, color, color);

        swipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.transparent);

        swipeRefresh.setProgressBackgroundColor(android.R.color.transparent);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(llm);
    }

    private void findAndBindRecyclerViewsById() {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        mRecyclerView.setVisibility(View.VISIBLE);
        // A new adapter is built on mStoreList after every successful response and replaces the
        // previous one, so the click listener is attached again each time.
        mAdapter = new RecyclerViewAdapter(mStoreList, RecyclerViewAdapter.STORE_LIST,
                getActivity());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object vo, int clickType) {
                StoreDetailVo storeDetailVo = (StoreDetailVo) vo;
                // Only taps on the card view are handled. A store with an empty promoter type
                // shows an error instead of navigating. Otherwise role "16" opens 53, and for
                // other roles storeType 1 opens 53 and any other value opens 54. Afterwards the
                // adapter is reset to the full list, which drops any active filter.
                if (v.getId() == R.id.cv) {
                    if (!TextUtils.isEmpty(storeDetailVo.getPromoterType())) {
                        if (roleId.equals("16")) {
                            ((MainControler) getActivity()).navigateInnerFragment(53, storeDetailVo);
                        } else {

                            if (storeType == 1) {
                                ((MainControler) getActivity()).navigateInnerFragment(53, storeDetailVo);
                            } else {
                                ((MainControler) getActivity()).navigateInnerFragment(54, storeDetailVo);
                            }
                        }
                    } else {
                        CommonUtility.showErrorMessage("Store is not allocated to any promoter", getActivity());


                    }
                    mAdapter.animateToStore(mStoreList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    private void requestServer(int pageNumber, String search) {
        showDotsProgress(getActivity());
        // The connectivity check only shows a snackbar; the request below is still sent.
        checkInternetConnectivity();
        // With user id "U1", user selection "S", page 2 and keyword "abcd", the path becomes
        // "approvers/U1/stores/ALL/S/2?searchKeyword=abcd".
        String url = "approvers/" + ((MainControler) getActivity()).getUserId_2() +
                "/stores/" + "ALL" + "/" +
                PreferenceManager.getUserSelection(getActivity()) + "/" + pageNumber + "?searchKeyword=" +
                search;
        // The stored token and the user id go with a GET whose response is expected as GetStoreVo,
        // matching the cast in onSuccess.
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET,
                "application/json", null, PreferenceManager.getVerificationToken(getActivity()),
                ((MainControler) getActivity()).getUserId_2(), GetStoreVo.class, url, 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object body) {
                    cancelDotsProgress();
                    storeVo = (GetStoreVo) body;
                    // A first page replaces the list; later pages are appended to it.
                    if (pageNumber == 1) {
                        mStoreList.clear();
                    }
                    // Appending relies on earlier pages still being in mStoreList; a page-1
                    // response has already cleared them above.
                    mStoreList.addAll(storeVo.getStores());
                    try {
                        // An empty result shows "No Store Found" and does not rebuild the adapter,
                        // so the rows shown before stay on screen.
                        if (CommonUtility.isValidList(mStoreList))
                            refreshRecyclerViews(TMStoreListFragment.this);
                        else {
                            CommonUtility.showErrorMessage("No Store Found", getActivity());
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(Object message) {
                    cancelDotsProgress();
                    // Here pageNumber is the requested page, and the field is set to one less. A
                    // failed request for page 3 leaves the field at 2, so the next refresh asks
                    // for page 3 again. A failed page 1 leaves the field unchanged.
                    if (pageNumber > 1) {
                        TMStoreListFragment.this.pageNumber = pageNumber - 1;
                    }

                    if (message instanceof String) {
                        CommonUtility.showErrorMessage((String) message, getActivity());
                    }

                }

                @Override
                public void onTokenInvalid(boolean isExpired, String msg) {
                    cancelDotsProgress();
                    // An invalid or expired token shows the token-expiry dialog.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", msg, 1);
                }
            }, clientCommonVo);
        } catch (Exception e) {
        }
    }


    /**
     * Rebuilds and binds a new adapter over the given fragment's current list.
     */
    public static void refreshRecyclerViews(TMStoreListFragment storeListFragment) {
        storeListFragment.findAndBindRecyclerViewsById();
    }

    /**
     * These return the fragment's own list and adapter, so any change a caller makes shows up in
     * the fragment's state.
     */
    public static ArrayList getStoreList(TMStoreListFragment fragment) {
        return fragment.mStoreList;
    }

    public static RecyclerViewAdapter getAdapter(TMStoreListFragment fragment) {
        return fragment.mAdapter;
    }

    public void checkInternetConnectivity() {
        boolean isConnected = ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity());
        if (!isConnected) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            CommonUtility.showSnackBar(getView(), getString(R.string.promoter_no_internet), " ", getActivity());
        }
    }

    /**
     * Shows the given error text as a snackbar on this fragment's view.
     */
    public void setmTvErrorLabel(String error) {
        CommonUtility.showSnackBar(getView(), error, " ", getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The header text depends on the static storeType, restored here from this instance's
        // arguments.
        if (getArguments() != null) {
            // When the key is missing, the current static value is kept as the default.
            storeType = getArguments().getInt(ARG_STORE_TYPE, storeType);
        }
        if (storeType == 1) {
            ((MainControler) getActivity()).setHeaderText("Store Profile");
        } else {
            ((MainControler) getActivity()).setHeaderText("Select Stores");
        }
    }

}
