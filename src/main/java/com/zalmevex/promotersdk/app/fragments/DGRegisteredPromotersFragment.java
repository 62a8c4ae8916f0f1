/*
 * Shows registered promoters in a RecyclerView, filters them locally as search text is typed, and
 * asks the parent DGUsersListFragment for further pages or for a server search. The first page
 * arrives as a DGUserBody in the arguments, is read in onCreate, copied into mRegisteredOldItems
 * in onViewCreated and bound. Later pages come back through onLoadMore, which the fragment
 * registers for with the parent in onCreateView. Paging state is shared with the parent: its
 * static registration offset is bumped before each page request and reset to 1 for a new server
 * search, and searchingUser is mirrored to it. searchText decides whether a returned page extends
 * the full list or the search results.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.OnLoadMoreListener;
import com.zalmevex.promotersdk.app.vo.DGUserBody;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.util.ArrayList;

public class DGRegisteredPromotersFragment extends BaseFragment  implements SearchView.OnQueryTextListener, DGUsersListFragment.OnLoadMoreResult {
    private static final String TAG = DGRegisteredPromotersFragment.class.getSimpleName();
    private View mView;
    public TextView label;
    private PromotersListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    public static final String PARAM_USERS_LIST = "REGISTERED_USERS";
    /**
     * Full list loaded so far. It is the source for the local filter, and pages returned while
     * searchText is empty are appended to it.
     */
    private ArrayList<UserProfileVO> mRegisteredOldItems;
    /**
     * List carried in the arguments; onViewCreated copies it into mRegisteredOldItems each time
     * the view is created.
     */
    private ArrayList<UserProfileVO> mPromotersList;
    public DGUserBody userBody;
    /**
     * Whether more pages can be requested. It is set from the arguments and again from every
     * onLoadMore result, and it gates the scroll-triggered page request.
     */
    public boolean loadMore = false;
    private int lastVisibleItem;
    private int totalItemCount;
    private int visibleThreshold = 5;
    /**
     * True when the last local filter matched nothing; only then may a submitted query go to the
     * server.
     */
    public boolean filterEmpty = false;
    /**
     * True from a submitted server search until its result arrives, which makes onLoadMore replace
     * the shown list instead of appending to it.
     */
    public boolean searchingUser = false;
    /** The text of the server search whose results are shown, paged with them; "" while the full list is. */
    public String searchText = "";
    /** The server search results shown, to which their next pages are appended. */
    private ArrayList<UserProfileVO> mSearchedItems;
    /**
     * The bundle is expected to hold a DGUserBody under PARAM_USERS_LIST, which onCreate reads.
     */
    public static DGRegisteredPromotersFragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "newInstance");
        DGRegisteredPromotersFragment fragment = new DGRegisteredPromotersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void findViewsById(View view) {
        LogUtils.logD(TAG, "findViewsById");
        label = view.findViewById(R.id.tv_label);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A parcel that fails to unmarshal is caught and logged, leaving userBody and
        // mPromotersList null, so onViewCreated binds nothing.
        if (getArguments() != null) {
            try {
                userBody = getArguments().getParcelable(PARAM_USERS_LIST);
                if (userBody != null) {
                    mPromotersList = userBody.getList();
                    loadMore = userBody.isLoadMore();
                }
            }catch (Exception e){
                Log.e("exception","Unmarshalling unknown type");
            }
        }
    }

    @Override
    public final <T> void onResponse(T object, int requestCode) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items left by other fragments so the search menu is inflated only once.
        menu.clear();
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_menu));
        // Each keystroke goes to onQueryTextChange and each submit to onQueryTextSubmit.
        searchView.setOnQueryTextListener(this);
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Returning false lets the SearchView handle closing itself.
                return false;
            }
        });
    }


    /**
     * Keeps items whose lowercased mobile number, lapu number, location name and name, joined
     * without separators, contain the lowercased text. With no separators a match can span two
     * fields: mobile "9812" followed by lapu "34" matches "1234". Empty text keeps every item.
     * Returns null when CommonUtility.isValidList rejects mRegisteredOldItems.
     */
    private ArrayList<UserProfileVO> filter(String text) {
        LogUtils.logD(TAG, "filter");
        final ArrayList<UserProfileVO> list;
        if (CommonUtility.isValidList(mRegisteredOldItems)) {

            text = text.toLowerCase();
            list = new ArrayList<>();
            for (UserProfileVO item : mRegisteredOldItems) {
                String mobNum = item.getMobileNumber();
                String lapuCode = item.getLapuNumber();
                String name = item.getName();
                String address = item.getLocationName();
                StringBuffer buffer = new StringBuffer();
                if (mobNum != null) {
                    buffer.append(mobNum.toLowerCase());
                }
                if (lapuCode != null) {
                    buffer.append(lapuCode.toLowerCase());
                }
                if (address != null) {
                    buffer.append(address.toLowerCase());
                }
                if (name != null) {
                    buffer.append(name.toLowerCase());
                }

                if (buffer.toString().contains(text)) {
                    list.add(item);
                }


            }
        } else {
            list = null;
        }

        return list;
    }

    /**
     * These static accessors give the anonymous listeners below the adapter, the full list and the
     * bind step.
     */
    public static PromotersListAdapter getAdapter(DGRegisteredPromotersFragment fragment) {
        return fragment.mAdapter;
    }

    public static ArrayList getRegisteredOldItems(DGRegisteredPromotersFragment fragment) {
        return fragment.mRegisteredOldItems;
    }

    public static void bindRecyclerViews(DGRegisteredPromotersFragment fragment, ArrayList list) {
        fragment.findAndBindRecyclerViewsById(list);
    }

    /**
     * Each call builds a new layout manager and a new adapter over the given list, which may be
     * the full list, filtered results or server search results. The scroll and click listeners
     * therefore act on whichever list was bound last. A null or empty list shows the error label
     * instead.
     */
    private void findAndBindRecyclerViewsById(final ArrayList<UserProfileVO> users) {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        if (users != null && users.size() != 0) {
            mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
            mRecyclerView.setVisibility(View.VISIBLE);
            // The guard stops a second divider being added when the list is rebound.
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            }
            label.setVisibility(View.GONE);
            mRecyclerView.setHasFixedSize(true);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter = new PromotersListAdapter(mRecyclerView, users, getActivity(), 0);
            mRecyclerView.setAdapter(mAdapter);
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // A null row is appended as a progress placeholder. With 20 items it goes in
                    // at index 20, the index passed to notifyItemInserted. The offset is raised
                    // before the request, and the current searchText is sent so a search's next
                    // page continues that search.
                    if (loadMore) {
                        try {
                            users.add(null);
                            mAdapter.notifyItemInserted(users.size() - 1);
                            int offset = DGUsersListFragment.getRegOffset();
                            DGUsersListFragment.setRegOffset(++offset);
                            ((DGUsersListFragment) getParentFragment()).requestRegisteredUsers(searchText, true);
                        } catch (Exception e) {
                        }
                    } else if (users.contains(null)) {
                        users.remove(users.size() - 1);
                        mAdapter.notifyItemRemoved(users.size());
                    }
                }
            });
            mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, Object viewModel, int pos) {
                    UserProfileVO item = (UserProfileVO) viewModel;
                    // The "LOAD MORE" row is matched by name, ignoring case, and triggers the same
                    // paged request as scrolling the full list.
                    if (item.getName() != null && item.getName().equalsIgnoreCase("LOAD MORE")) {
                        // The "LOAD MORE" row is dropped from the full list, and that list's next
                        // page is requested with empty search text.
                        getRegisteredOldItems(DGRegisteredPromotersFragment.this).remove(item);
                        try {
                            int offset = DGUsersListFragment.getRegOffset();
                            DGUsersListFragment.setRegOffset(++offset);
                            ((DGUsersListFragment) getParentFragment()).requestRegisteredUsers("", true);
                        } catch (Exception e) {

                        }
                        // Size after removal is the removed row's former index when it was last.
                        getAdapter(DGRegisteredPromotersFragment.this).notifyItemRemoved(getRegisteredOldItems(DGRegisteredPromotersFragment.this).size());

                        getAdapter(DGRegisteredPromotersFragment.this).notifyDataSetChanged();
                    } else if (view.getId() == R.id.cv) {
                        // Opens inner screen 62 with the item only when CommonUtility.checkForNull
                        // returns false for its pending task. Otherwise an alert is shown.
                        if (!CommonUtility.checkForNull(item.getPendingTask())) {
                            ((MainControler) getActivity()).navigateInnerFragment(62, item);
                        } else {
                            CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error_ttl_waiting_for_tm_aprvl_rej), getString(R.string.promoter_error_msg_waiting_for_tm_aprvl_rej), false, " ");
                        }
                        // Card clicks end here and do not fall through to rebinding the full list.
                        return;
                    }
                    // Any other click rebinds the full list.
                    try {
                        // The full list is shown again, so paging goes on without the search text.
                        searchText = "";
                        bindRecyclerViews(DGRegisteredPromotersFragment.this, getRegisteredOldItems(DGRegisteredPromotersFragment.this));
                    } catch (Exception e) {

                    }
                }
            });
        } else {
            setmTvErrorLabel("No User Found", "202");
        }
    }

    /**
     * Shows the message in the label and passes errorCode to CommonUtility.logOutSession; the
     * empty-list path passes "202".
     */
    public void setmTvErrorLabel(String errorLabel, String errorCode) {

        label.setText(errorLabel);
        label.setVisibility(View.VISIBLE);
        CommonUtility.logOutSession(getActivity(), errorCode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        ((DGUsersListFragment) getParentFragment()).setOnLoadMoreListener(this);
        return inflater.inflate(R.layout.promoter_layout_recycler_view, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void onLoadMore(ArrayList<UserProfileVO> list, boolean isLoadMore) {
        // Set first, so the next scroll trigger uses the flag from this result.
        loadMore = isLoadMore;
        // Both branches reduce to searchingUser. While a search is running, the server results
        // replace the whole list. Otherwise the page is appended to the list it continues.
        if ((searchingUser && !isLoadMore) || (searchingUser && isLoadMore)) {
            try {
                // Kept so that later pages of this search, which arrive with searchText non-empty,
                // are appended to it.
                mSearchedItems = list;
                findAndBindRecyclerViewsById(list);
            } catch (Exception e) {

            }

        } else {
                // A next page of the search results shown is appended to them, any other to the full list.
                ArrayList<UserProfileVO> oldItems = searchText.isEmpty() ? mRegisteredOldItems : mSearchedItems;
                // Drops the null progress placeholder, if present, before the new page is
                // appended.
                oldItems.remove(null);
            // The merged list is handed back to the adapter before the notifications, since the
            // adapter may hold a different list after a filter rebind.
            oldItems.addAll(list);
                mAdapter.setData(oldItems);
            mAdapter.notifyItemRemoved(oldItems.size());
            mAdapter.notifyDataSetChanged();
            mAdapter.setLoaded();
        }
        // Cleared after every result and mirrored to the parent, so only the first result after a
        // submit replaces the list.
        searchingUser = false;
        ((DGUsersListFragment) getParentFragment()).setSearchingUser(searchingUser);
    }

    /**
     * Runs the local filter on every keystroke. With matches, the filtered list is bound and
     * scrolled to the top. With none, the shown list stays and filterEmpty is set so a submit can
     * search the server. Returning true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        LogUtils.logD(TAG, "onQueryTextChange");
        try {
            filterEmpty = false;
            final ArrayList<UserProfileVO> filteredRegisteredPromotersList = filter(newText);
            if (CommonUtility.isValidList(filteredRegisteredPromotersList)) {
                filterEmpty = false;
                // The loaded list is shown again, so paging goes on without the search text.
                searchText = "";
                findAndBindRecyclerViewsById(filteredRegisteredPromotersList);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
            } else {
                filterEmpty = true;
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());

        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Queries the server only for queries of more than three characters that matched nothing
        // locally: "abcd" qualifies, "abc" does not. The offset is reset to 1 so the results start
        // from the first page.
        if (query.length() > 3 && filterEmpty){
            try {
                searchingUser = true;
                searchText = query;
                ((DGUsersListFragment)getParentFragment()).setSearchingUser(searchingUser);
                DGUsersListFragment.setRegOffset(1);
                ((DGUsersListFragment) getParentFragment()).requestRegisteredUsers(query, true);
            } catch (Exception e) {
            }
        }
        // Returning false lets the SearchView carry out its default submit handling.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            LogUtils.logD(TAG, "onViewCreated");
            mView = view;
            setHasOptionsMenu(true);
            findViewsById(view);
            // The list is created once, then cleared and refilled from the arguments so a
            // recreated view does not duplicate items.
            if (mRegisteredOldItems == null) {
                mRegisteredOldItems = new ArrayList<>();
            }
            if (mPromotersList != null) {
                mRegisteredOldItems.clear();
                mRegisteredOldItems.addAll(mPromotersList);
                userBody.isLoadMore();
                ((MainControler) getActivity()).setHeaderText("Promoters");
                findAndBindRecyclerViewsById(mRegisteredOldItems);
            }

        } catch (Exception e) {
        }

    }
}
