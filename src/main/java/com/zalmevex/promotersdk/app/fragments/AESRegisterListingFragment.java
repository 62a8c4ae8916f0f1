/*
 * Shows a paged list of registered users fetched from the server, with a local filter and a
 * server-side search. onViewCreated resets mOldItems and requests page 1. requestServer sends a
 * GET through FactoryMain, and on success setData either appends the page to mOldItems or, right
 * after a submitted search, shows the search results on their own. When the server reports more
 * pages, a "LOAD MORE" row is added to the end of the list. Tapping that row requests the next
 * page, and tapping any other row opens the profile screen. Typing filters mOldItems locally, and
 * submitting a long enough query searches the server only when the last local filter matched
 * nothing.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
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
import com.zalmevex.promotersdk.app.vo.AESUserProfileVO;
import com.zalmevex.promotersdk.app.vo.AesUsers;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @description This class  is used to display the list of registered aes users.
 */

public class AESRegisterListingFragment extends BaseFragment implements
        SearchView.OnQueryTextListener {

    //general
    private static final String TAG = AESRegisterListingFragment.class.getSimpleName();
    private View mView;

    /**
     * One-based number of the last page requested. Load more increments it, and onViewCreated
     * resets it to 1.
     */
    public int currentPage = 1;
    /**
     * True from a server search submit until its response arrives, so that setData shows that
     * response alone instead of appending it.
     */
    public boolean searchPending = false;
    /**
     * Set by onQueryTextChange when the local filter matched nothing. onQueryTextSubmit checks it
     * before it will query the server.
     */
    public boolean filterEmpty = false;
    //recyclerView
    private AesUsers aesUsers;
    private RecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * aeslist holds the latest response page. mOldItems holds every page shown outside search
     * mode, plus the "LOAD MORE" row while one is present.
     */
    private List<AESUserProfileVO> aeslist, mOldItems;

    public AESRegisterListingFragment() {
        // Required empty public constructor
    }

    public static AESRegisterListingFragment newInstance() {
        LogUtils.logD(TAG, "newInstance");
        return new AESRegisterListingFragment();
    }

    /**
     * Method to get the old items
     *
     * @param fragment
     * @return
     */
    public static List getOldItems(AESRegisterListingFragment fragment) {
        // Returns the field itself, so removing from the result also removes from the list that
        // later pages are appended to.
        return fragment.mOldItems;
    }

    /**
     * Method to request the given page from the server
     *
     * @param fragment
     * @param page
     */
    public static void requestPage(AESRegisterListingFragment fragment, int page) {
        // Sends an empty keyword, so the response is appended as a normal page unless
        // searchPending is still set.
        fragment.requestServer(page, "");
    }

    /**
     * Method to set the data
     *
     * @param aesRegisterListingFragment
     * @param aesUsers
     */
    public static void setUsersData(AESRegisterListingFragment aesRegisterListingFragment, AesUsers aesUsers) {
        aesRegisterListingFragment.setData(aesUsers);
    }

    /**
     * @param text filter
     */
    private List<AESUserProfileVO> filter(String text) {
        LogUtils.logD(TAG, "filter");
        // Stays null unless CommonUtility.isValidList accepts mOldItems. The caller treats null
        // the same as an empty match.
        List<AESUserProfileVO> aesUsers = null;
        if (CommonUtility.isValidList(mOldItems) && CommonUtility.isValidList(mOldItems)) {
            text = text.toLowerCase();
            aesUsers = new ArrayList<AESUserProfileVO>();
            for (AESUserProfileVO item : mOldItems) {
                String name = item.getName(), mobile = item.getMobileNumber();
                StringBuilder search = new StringBuilder();
                if (name != null) {
                    search.append(name.toLowerCase());
                }
                if (mobile != null) {
                    search.append(mobile.toLowerCase());
                }
                // Matches a case-insensitive substring of name and mobile joined without a
                // separator. For example, "ra9" matches name "Asra" with mobile "9876", because
                // the joined text is "asra9876". Empty text matches every item, which restores the
                // full list.
                if (search.toString().contains(text)) {
                    aesUsers.add(item);
                }
            }
        }
        return aesUsers;
    }

    /**
     * Method to find the recyclerview by ID
     *
     * @param aesusers
     */

    private void findAndBindRecyclerViewsById(List<AESUserProfileVO> aesusers) {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");

        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        mRecyclerView.setVisibility(View.VISIBLE);
        // This method runs on every response, so the divider is added only once to keep
        // decorations from stacking.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter is created on each call, and it binds whichever list setData passed in.
        mAdapter = new RecyclerViewAdapter(aesusers, RecyclerViewAdapter.AES_LIST_REG, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                AESUserProfileVO model = (AESUserProfileVO) object;
                // Only taps on the card view do anything. The "LOAD MORE" row is recognised by its
                // name. It is removed from mOldItems before the next page is requested, so new
                // items follow the real rows, and a fresh placeholder is added only if that page
                // reports more.
                if (view.getId() == R.id.cv) {
                    if (model.getName() != null && model.getName().equalsIgnoreCase("LOAD MORE")) {
                        getOldItems(AESRegisterListingFragment.this).remove(model);
                        currentPage = currentPage + 1;
                        requestPage(AESRegisterListingFragment.this, currentPage);
                    } else
                        ((AESTMNavigationActivity) getActivity()).navigateToStoreFargment(4, "AES Profile", model);
                }
            }
        });
    }


    /**
     * @param page   page to request
     * @param search search keyword
     */
    private void requestServer(int page, String search) {//request server
        showDotsProgress(getActivity());

        // For page 3 with no keyword, the path ends in "/4/1/3?searchKeyword=". The keyword must
        // already be URL-encoded, because it is appended as is.
        String url = "users/tm/" + ((AESTMNavigationActivity) getActivity()).getId() + "/" + 4 + "/1/" + page + "?searchKeyword=" + search;
        // A GET with the stored verification token and the activity id, whose response is parsed
        // into AesUsers.
        ClientCommonVo clientVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                null, PreferenceManager.getVerificationToken(getActivity()), ((AESTMNavigationActivity) getActivity()).getId(),
                AesUsers.class, url, 0);
        try {
            FactoryMain.getInstance().request(new OnResponse() {

                @Override
                public void onSuccess(Object result) {
                    // Each callback cancels the progress dots first, so the indicator is hidden
                    // whatever the outcome.
                    cancelDotsProgress();
                    try {
                        // Any exception while casting or binding the result is caught here, so the
                        // previous list stays on screen.
                        setUsersData(AESRegisterListingFragment.this, ((AesUsers) result));
                    } catch (Exception exception) {
                    }
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    // Only String errors are shown to the user. Other error objects are dropped.
                    if (error instanceof String)
                        CommonUtility.showErrorMessage((String) error, getActivity());
                }

                @Override
                public void onTokenInvalid(boolean retry, String loginVO) {
                    cancelDotsProgress();
                    // On token expiry, loginVO is passed to the expiry dialog as its text.
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", loginVO, 1);
                }
            }, clientVo);
        } catch (Exception exception) {
        }
    }

    /**
     * Set data
     *
     * @param usersData
     */
    private void setData(AesUsers usersData) {
        // Each branch that finds nothing clears searchPending and shows "No FSE found". This
        // happens for a null body, a null list or an empty list.
        if (usersData != null) {
            aeslist = usersData.getList();
            if (aeslist != null) {
                if (aeslist.size() != 0) {
                    // A server search response is shown on its own and left out of mOldItems.
                    // Every other non-empty response is appended to mOldItems,
                    // and the whole accumulated list is shown again.
                    if (!searchPending) {
                        mOldItems.addAll(aeslist);
                        // The placeholder is added after the appended items, so it is always the
                        // last row.
                        if (usersData.isLoadMore()) {
                            AESUserProfileVO model = new AESUserProfileVO();
                            model.setName("LOAD MORE");
                            getOldItems(AESRegisterListingFragment.this).add(model);
                        }
                        findAndBindRecyclerViewsById(mOldItems);
                    } else {
                        findAndBindRecyclerViewsById(aeslist);
                    }
                    // Cleared here, so only the first response after a submit is treated as search
                    // results.
                    searchPending = false;
                } else {
                    searchPending = false;
                    CommonUtility.showErrorMessage("No FSE found", getActivity());
                }
            } else {
                searchPending = false;
                CommonUtility.showErrorMessage("No FSE found", getActivity());
            }
        } else {
            searchPending = false;
            CommonUtility.showErrorMessage("No FSE found", getActivity());
        }
    }

    /**
     * This screen does nothing with bus events, generic responses or permission results.
     */
    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {

    }

    @Override
    public final <T> void onResponse(T result, int networkID) {

    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void onErrorResponse(String error, String extraThrow) {
        // Error handling is left entirely to BaseFragment.
        super.onErrorResponse(error, extraThrow);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search menu does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        // Set on every resume, so the activity header shows this screen's title whenever the
        // screen returns.
        super.onResume();
        ((AESTMNavigationActivity) getActivity()).getHeader().setVisibility(View.VISIBLE);
        ((AESTMNavigationActivity) getActivity()).getHeader().setText("AES Registered");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.promoter_menu_llist_search, menu);
        final MenuItem searchItem = menu.findItem(R.id.search_menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Text changes and submits are handled by onQueryTextChange and onQueryTextSubmit below.
        searchView.setOnQueryTextListener(this);
        // The activity title is hidden while the search field is open and restored when it closes.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AESTMNavigationActivity) getActivity()).mTitle.setVisibility(View.INVISIBLE);

            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                ((AESTMNavigationActivity) getActivity()).mTitle.setVisibility(View.VISIBLE);
                // Returning false keeps SearchView's default close behaviour of clearing and
                // collapsing the field.
                return false;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");

        // With a null parent, the root layout's own layout_* attributes are not applied from the
        // container.
        return inflater.inflate(R.layout.promoter_fragment_recyler_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");

        // Kept so that findAndBindRecyclerViewsById can look up the list in this view.
        mView = view;

        // Recreated together with the page reset below, so a recreated view starts again from page
        // 1 without duplicate rows.
        mOldItems = new ArrayList<>();
        findViewsById(view);
        currentPage = 1;
        requestServer(1, "");
    }

    public void findViewsById(View view) {
        LogUtils.logD(TAG, "findViewsById");

    }

    /**
     * Shows a snackbar only when there is no connection. It does not stop or delay any request.
     */
    public void checkInternetConnectivity() {
        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            CommonUtility.showStoreSnackBar(getView(), getString(R.string.promoter_no_internet), "error", " ", getActivity());
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {//search on server when the local filter found nothing
        LogUtils.logD(TAG, "onQueryTextSubmit");

        // The query must be longer than three characters, so "ram" never reaches the server.
        // "rama" does, but only if the last local filter matched nothing.
        if (filterEmpty && query.length() > 3) {
            searchPending = true;
            try {
                // If encoding throws, the unencoded query is sent.
                query = URLEncoder.encode(query, "utf-8");
            } catch (Exception e) {
            }
            requestServer(1, query);
        }
        // Returning false lets SearchView perform its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        LogUtils.logD(TAG, "onQueryTextChange");
        //when search text change here... use in adapter
        try {
            // Reset before filtering, so it stays false if filtering throws. It becomes true only
            // after a completed filter that matched nothing.
            filterEmpty = false;
            List<AESUserProfileVO> finallist = filter(query);
            if (CommonUtility.isValidList(finallist)) {
                filterEmpty = false;
                mAdapter.animateToAeslist(finallist);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
            } else
                filterEmpty = true;
        } catch (Exception e) {
            // Any exception here is only logged, including one from an adapter that has not yet
            // been created before the first response.
            LogUtils.logD(TAG, e.getMessage());
        }
        // Returning true marks the text change as handled by this listener.
        return true;
    }

}
