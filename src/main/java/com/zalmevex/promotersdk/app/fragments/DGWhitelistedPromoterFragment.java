/*
 * Shows the user list handed in through the fragment arguments in a RecyclerView, filters it
 * locally as the search text changes, and turns to the parent DGUsersListFragment for server
 * searches and further pages. The parent keeps the page offset; this fragment raises it, asks the
 * parent for a page, and gets each result back through onLoadMore. mWhitelistedOldItems holds the
 * full list and mSearchedItems the server search results. searchText decides which of the two
 * later pages are appended to. searchingUser decides whether a result replaces the shown list or
 * extends it. The parent fragment must be a DGUsersListFragment, since every paging call casts to
 * it.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.PromotersListAdapter;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.OnLoadMoreListener;
import com.zalmevex.promotersdk.app.vo.DGUserBody;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.util.ArrayList;

/**
 * Listens to the SearchView's text and to the parent's page results, which the parent delivers
 * after onCreateView registers this object.
 */
public class DGWhitelistedPromoterFragment extends BaseFragment implements SearchView.OnQueryTextListener,
        DGUsersListFragment.OnWhitelistedLoadMoreResult {

    private static final String TAG = DGWhitelistedPromoterFragment.class.getSimpleName();
    /**
     * Argument key under which newInstance's bundle must carry the DGUserBody that onCreate reads.
     */
    public static final String PARAM_USERS_LIST = "WHITELISTED_USERS";

    /**
     * Parsed from the arguments in onCreate; its getList seeds the shown list and its isLoadMore
     * seeds hasMorePages.
     */
    public DGUserBody whitelistedUserBody;
    /**
     * Set by onQueryTextChange when the local filter finds nothing; onQueryTextSubmit only asks
     * the server when it is true.
     */
    public boolean noSearchResults = false;
    private View mView;
    private RecyclerView mRecyclerView;
    private PromotersListAdapter mAdapter;
    /**
     * True from a server search submit until the next onLoadMore; while true, a result replaces
     * the shown list instead of being appended.
     */
    public boolean searchingUser = false;
    /**
     * Taken from the arguments and then from each onLoadMore; the load-more listener only adds a
     * placeholder and requests a page while it is true.
     */
    public boolean hasMorePages = false;
    /** The text of the server search whose results are shown, paged with them; "" while the full list is. */
    public String searchText = "";
    /** The server search results shown, to which their next pages are appended. */
    private ArrayList<UserProfileVO> mSearchedItems;


    /**
     * The list from the arguments, copied into mWhitelistedOldItems in onViewCreated.
     */
    private ArrayList<UserProfileVO> mWhitelistedPromotersList;
    /**
     * The full list as loaded so far: the source of local filtering and of close-search restores,
     * and the list that later pages of the full list are appended to.
     */
    private ArrayList<UserProfileVO> mWhitelistedOldItems;


    public TextView mTvErrorLabel;

    public DGWhitelistedPromoterFragment() {
    }

    /**
     * Returns null when no full list is loaded yet, and an empty list when nothing matches; query
     * must not be null.
     */
    private ArrayList<UserProfileVO> filter(String query) {

        LogUtils.logD(TAG, "filter");

        if (CommonUtility.isValidList(mWhitelistedOldItems)) {

            query = query.toLowerCase();
            final ArrayList<UserProfileVO> filteredEntityList = new ArrayList<>();

            for (final UserProfileVO user : mWhitelistedOldItems) {

                String mNumber = user.getMobileNumber();
                String LMSID = user.getLapuNumber();
                String location = user.getLocationName();

                // Null fields are skipped, so a user with no data at all only matches an empty
                // query.
                StringBuilder sb = new StringBuilder();

                if (mNumber != null) {
                    sb.append(mNumber.toLowerCase());
                }
                if (LMSID != null) {
                    sb.append(LMSID.toLowerCase());
                }
                if (location != null) {
                    sb.append(location.toLowerCase());
                }

                String searchText = sb.toString();

                // The fields are joined with no separator, so a match may cross a field boundary:
                // number "98765", no lapu number and location "Pune" give "98765pune", which
                // matches query "65p". An empty query matches every user, so clearing the search
                // box shows the full list again.
                if (searchText.contains(query))
                    filteredEntityList.add(user);

            }

            return filteredEntityList;
        } else return null;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {

        // A server search needs at least four characters and the last text change must have found
        // no local match; otherwise the submit only falls through to the SearchView's default
        // handling.
        if (query.length() > 3 && noSearchResults) {
            try {
                // A server-side search starts again from the first page
                int mWhlOffset = 1;
                ((DGUsersListFragment) getParentFragment()).setWhlOffset(mWhlOffset);

                // The flag is set on this fragment and on the parent, so the result that arrives
                // in onLoadMore replaces the shown list.
                searchingUser = true;
                searchText = query;
                ((DGUsersListFragment) getParentFragment()).setSearchingUser(searchingUser);
                ((DGUsersListFragment) getParentFragment()).requestWhitelistedUsers(query, true);
            } catch (Exception e) {

            }

        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Runs on every keystroke. A local match replaces the rows and scrolls to the top. No
        // match leaves the rows as they were and only enables a server search on submit.
        LogUtils.logD(TAG, "onQueryTextChange");

        try {
            // Cleared first so that, if filtering throws, the flag is left false.
            noSearchResults = false;
            ArrayList<UserProfileVO> filteredModelList = filter(newText);

            if (CommonUtility.isValidList(filteredModelList)) {
                noSearchResults = false;
                mAdapter.setData(filteredModelList);
                // The loaded list is filtered here, so paging goes on without the search text.
                searchText = "";
                mRecyclerView.scrollToPosition(0);
            } else {
                noSearchResults = true;
            }

        } catch (Exception ex) {
            LogUtils.logD(TAG, ex.getMessage());
        }

        return true;
    }


    /**
     * The bundle is kept as the fragment arguments, so onCreate can read PARAM_USERS_LIST again
     * when the system recreates the fragment.
     */
    public static DGWhitelistedPromoterFragment newInstance(Bundle bundle) {

        LogUtils.logD(TAG, "newInstance");

        DGWhitelistedPromoterFragment mFragment = new DGWhitelistedPromoterFragment();
        mFragment.setArguments(bundle);

        return mFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments or a body, mWhitelistedPromotersList stays null and onViewCreated
        // binds no list.
        if (getArguments() != null) {
            whitelistedUserBody = getArguments().getParcelable(PARAM_USERS_LIST);

            if (whitelistedUserBody != null) {
                hasMorePages = whitelistedUserBody.isLoadMore();
                mWhitelistedPromotersList = whitelistedUserBody.getList();
            }


        }

    }

    /**
     * Called only because onViewCreated calls setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {

        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.search_menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setOnQueryTextListener(this);

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Closing the search restores the full loaded list. Returning false lets the SearchView go
        // on with its own close handling.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                try {

                    // The adapter is null until a non-empty list has been bound, so closing before
                    // then changes nothing.
                    PromotersListAdapter mAdapter = getAdapter(DGWhitelistedPromoterFragment.this);

                    if (mAdapter != null) {

                        // The full list is shown again, so paging goes on without the search text.
                        searchText = "";
                        ArrayList<UserProfileVO> oldItems = getWhitelistedOldItems(DGWhitelistedPromoterFragment.this);
                        mAdapter.setData(oldItems);
                    }


                } catch (Exception ex) {

                }
                return false;
            }
        });

    }


    /**
     * Registers this fragment as the receiver of the parent's loaded pages before the view exists,
     * so results reach onLoadMore.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        LogUtils.logD(TAG, "onCreateView");

        ((DGUsersListFragment) getParentFragment()).setOnWhitelistedLoadMoreListener(this);

        return inflater.inflate(R.layout.promoter_layout_recycler_view, null);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            LogUtils.logD(TAG, "Un-registering BusProvider");
            // Any exception thrown by unregister is ignored.
            BusProvider.getInstance().unregister(this);
        } catch (Exception ex) {

        }

    }


    /**
     * Static accessor used by the listeners; it returns null until findAndBindRecyclerViewsById
     * has built an adapter.
     */
    public static PromotersListAdapter getAdapter(DGWhitelistedPromoterFragment frgament) {
        return frgament.mAdapter;
    }


    /**
     * Order matters here: the error label must be found before binding, because an empty list is
     * reported through it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LogUtils.logD(TAG, "onViewCreated");

        mView = view;

        setHasOptionsMenu(true);

        findViewsById(mView);

        // Created only once and kept across view recreations, then cleared and refilled from the
        // arguments' list.
        if (mWhitelistedOldItems == null)
            mWhitelistedOldItems = new ArrayList<>();

        ((MainControler) getActivity()).setHeaderText("Promoters");

        if (mWhitelistedPromotersList != null) {

            //free up the old list
            mWhitelistedOldItems.clear();
            //'mWhitelistedOldItems' always holds the full unfiltered list
            mWhitelistedOldItems.addAll(mWhitelistedPromotersList);

            ((MainControler) getActivity()).setHeaderText("Promoters");

            try {
                // The adapter is bound to mWhitelistedOldItems itself, so the load-more
                // placeholder and the pages onLoadMore appends all go to that one list.
                findAndBindRecyclerViewsById(mWhitelistedOldItems);
            } catch (Exception ex) {

            }

        }

    }

    public void checkInternetConnectivity() {
        // The no-internet text is only shown when the label exists and is hidden; any other state
        // is only logged.
        if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
            LogUtils.logD(TAG, "checkInternetConnectivity  ::  No internet");
            if (mTvErrorLabel != null && mTvErrorLabel.getVisibility() == View.GONE) {
                mTvErrorLabel.setVisibility(View.VISIBLE);
                mTvErrorLabel.setText(getString(R.string.promoter_no_internet));
            } else {
                LogUtils.logD(TAG, "checkInternetConnectivity :: mTvErrorLabel is " + mTvErrorLabel);
            }
        }
    }

    /**
     * Page results arrive through onLoadMore, so no request code is handled here.
     */
    @Override
    public final <T> void onResponse(T response, int reqCode) {

    }

    public static ArrayList getWhitelistedOldItems(DGWhitelistedPromoterFragment fragment){
        return fragment.mWhitelistedOldItems;
    }

    public void findViewsById(View mView) {
        LogUtils.logD(TAG, "findViewsById");
        mTvErrorLabel = (TextView) mView.findViewById(R.id.tv_label);
    }


    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * An empty or null list only shows "No User Found" and leaves any earlier adapter in place.
     * Otherwise the divider is added once per RecyclerView and each call replaces the adapter.
     */
    private void findAndBindRecyclerViewsById(final ArrayList<UserProfileVO> It) {

        // An empty or null list only shows "No User Found" through setmTvErrorLabel.
        if(It==null || It.size()==0){

            setmTvErrorLabel("No User Found","202");

        }else {

            LogUtils.logD(TAG, "findAndBindRecyclerViewsById");

            // The RecyclerView is looked up again on every call and made visible, since a rebind
            // follows each server search result.
            mRecyclerView = mView.findViewById(R.id.recycler_view);
            mRecyclerView.setVisibility(View.VISIBLE);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    getActivity(),
                    LinearLayoutManager.VERTICAL);

            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(dividerItemDecoration);
            }


            mTvErrorLabel.setVisibility(View.GONE);


            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            mRecyclerView.setHasFixedSize(true);

            // use a linear layout manager
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLayoutManager);

            // A new adapter is built on every call, so the load-more and click listeners below are
            // set on each new one.
            mAdapter = new PromotersListAdapter(mRecyclerView,It, getActivity(), 1);
            mRecyclerView.setAdapter(mAdapter);

            final LinearLayoutManager layoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());

            // When the list is scrolled to its end: with more pages, a null placeholder is
            // appended, the parent's offset goes up by one (for example from 1 to 2), and the next
            // page is requested with searchText, where "" means the full list. Without more pages,
            // a trailing placeholder is taken away.
            mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (hasMorePages) {

                        //Add a 'null' placeholder at the end while the next page is being fetched.

                        It.add(null);
                        // The notified index is the placeholder's: with three users before it, it
                        // sits at index 3.
                        getAdapter(DGWhitelistedPromoterFragment.this).notifyItemInserted(It.size() - 1);

                        //update offset to get next page.
                        int mWhlOffset = ((DGUsersListFragment) getParentFragment()).getWhlOffset();
                        mWhlOffset = mWhlOffset + 1;
                        ((DGUsersListFragment) getParentFragment()).setWhlOffset(mWhlOffset);
                        ((DGUsersListFragment) getParentFragment()).requestWhitelistedUsers(searchText, true);

                    } else {
                        // The placeholder is only ever appended at the end, so the last element is
                        // removed. After that removal, It.size() is the placeholder's old index:
                        // four items, of which the last is null, leave three, and index 3 is
                        // notified.
                        if (It.contains(null)) {
                            It.remove(It.size() - 1);
                            getAdapter(DGWhitelistedPromoterFragment.this).notifyItemRemoved(It.size());
                        }
                    }
                }
            });

            mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object obj, int position) {

                    UserProfileVO userProfileVO = (UserProfileVO) obj;

                    // A row whose mobile number reads "LOAD MORE", in any case, is taken out of
                    // the full list and stands for a request for the next page of the full list.
                    if (userProfileVO.getMobileNumber().equalsIgnoreCase("LOAD MORE")) {

                        getWhitelistedOldItems(DGWhitelistedPromoterFragment.this).remove(userProfileVO);

                        try {

                            //update offset to get next page.
                            int mWhlOffset = ((DGUsersListFragment) getParentFragment()).getWhlOffset();
                            mWhlOffset = mWhlOffset + 1;
                            ((DGUsersListFragment) getParentFragment()).setWhlOffset(mWhlOffset);

                            ((DGUsersListFragment) getParentFragment()).requestWhitelistedUsers("", true);
                        } catch (Exception e) {

                        }

                    } else if (view.getId() == R.id.cv) {

                        MainControler mainControler = ((MainControler) getActivity());
                        mainControler.navigateInnerFragment(63, obj);

                    }
                }


            });
        }
    }

    @Override
    public void onLoadMore(ArrayList<UserProfileVO> users, boolean isLoadMore) {

        // Whatever branch runs, the parent's flag for further pages is taken from this result.
        hasMorePages = isLoadMore;

        // This condition holds whenever searchingUser is true, whatever isLoadMore is, so the
        // first result of any server search replaces the shown list.
        if (( searchingUser && !isLoadMore) || ( searchingUser && isLoadMore)) {
            try {

                // Kept so that later pages of this search can be appended to it in the else
                // branch.
                mSearchedItems = users;
                findAndBindRecyclerViewsById(users);

            } catch (Exception ex) {

            }

        } else {
            // A next page of the search results shown is appended to them, any other to the full list.
            ArrayList<UserProfileVO> oldItems = searchText.isEmpty() ? mWhitelistedOldItems : mSearchedItems;
            // Drops the last element only when it is the loading placeholder, before the new
            // page is appended.
            if (!oldItems.isEmpty() && oldItems.get(oldItems.size() - 1) == null) {
                oldItems.remove(oldItems.size() - 1);
            }
            // For example, with searchText "", the list [a, b, null] and the page [c], the list
            // becomes [a, b, c].
            oldItems.addAll(users);
            mAdapter.setData(oldItems);
            // setData skips the list the adapter already holds, so the rows changed are told here.
            mAdapter.notifyDataSetChanged();
            mAdapter.setLoaded();
        }

        // Cleared here and on the parent, so the next result counts as a further page to append.
        searchingUser = false;
        ((DGUsersListFragment) getParentFragment()).setSearchingUser(searchingUser);
    }

    /**
     * Needs findViewsById to have run. errCode is not used here.
     */
    public void setmTvErrorLabel(String errorMessage,String errCode){
        mTvErrorLabel.setText(errorMessage);
        mTvErrorLabel.setVisibility(View.VISIBLE);
    }
}
