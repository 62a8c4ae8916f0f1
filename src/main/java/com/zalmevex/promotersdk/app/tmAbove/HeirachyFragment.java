/*
 * Shows a drill-down view of an organisational hierarchy. A horizontal breadcrumb list shows the
 * users walked through so far, and a vertical list shows the current level as either hierarchy
 * nodes or account locations. The node passed in the arguments seeds the view through setData,
 * which pushes its user onto userPath, caches the node in the activity's HeirarchyUtility by role
 * id and binds both lists. Row taps keep a single selection; the load-more layout descends a level
 * and the dashboard layout hands the selection to the activity's navigateFragment. Breadcrumb taps
 * or the back key trim userPath and reload a cached level.
 */
package com.zalmevex.promotersdk.app.tmAbove;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cprecovery.VisibilityClickListener;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.navigationDrawer.NavigationMainActivity;
import com.zalmevex.promotersdk.app.tmAbove.Utility.AdapterUtility;
import com.zalmevex.promotersdk.app.tmAbove.Utility.HeirarchyUtility;
import com.zalmevex.promotersdk.app.tmAbove.vo.HeirarchyUserVo;
import com.zalmevex.promotersdk.app.tmAbove.vo.HeirarchyVo;
import com.zalmevex.promotersdk.app.vo.AESAccDetailVo;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment handles below function
 * Display user heirarchy list
 * Allow user to select location
 * Able to navigate back or forth
 *
 */
public class HeirachyFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = HeirachyFragment.class.getSimpleName();
    public View rootView;
    /**
     * Entries of the level currently shown when the main list is bound with key 1; it is
     * reassigned by setData and getHeirarchy, and a new adapter is built after each change.
     */
    public List<HeirarchyVo> hierarchyList = new ArrayList<>();

    //Recycler View
    public RecyclerView breadCrumRecyclerView;
    /**
     * Main vertical list; depending on the key it shows either hierarchyList or locationList.
     */
    public RecyclerView recyclerView;
    /**
     * Adapter of the breadcrumb list, built over userPath.
     */
    private RecyclerViewAdapter mAdapterData;
    /**
     * Adapter of the main list, recreated by each findAndBindRecyclerViewsById call.
     */
    private RecyclerViewAdapter mAdapter;

    public RelativeLayout mainLayout,dashboardLayout,loadMoreLayout;

    //screen type passed on when navigating
    public static int type;

    /**
     * Breadcrumb trail whose last element is the level being viewed; it is final and only changed
     * in place by add, remove and removeAll.
     */
    public final ArrayList<HeirarchyUserVo> userPath = new ArrayList<>();
    public TextView roleNameText;

    /**
     * Holds the node from the arguments until the first bind, which clears it; afterwards it holds
     * the row the user picked or the node chosen by getBelowHeirarchy or getDashBoardId.
     */
    public HeirarchyVo selectedHierarchy = null;
    /**
     * Location row picked in the key 2 list; it is nulled when that row is tapped again to
     * deselect it.
     */
    public AESAccDetailVo selectedAccount = null;
    /**
     * Rows for the key 2 list, taken from the selected user's getLocation in getBelowHeirarchy.
     */
    public List<AESAccDetailVo> locationList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logD(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.promoter_fragment_heirarchy, null);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        this.rootView = view;
        LogUtils.logD(TAG, "Registering BusProvider");
        // Registered once rootView exists; the matching unregister is in onDestroyView, so the
        // subscription lasts as long as the view.
        BusProvider.getInstance().register(HeirachyFragment.this);
        // Needs rootView set just above and selectedHierarchy already read in onCreate, which runs
        // before onViewCreated.
        findViewByIds();
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        // The header text is set through a cast to NavigationMainActivity, which throws
        // ClassCastException under any other host.
        super.onActivityCreated(arg0);
        ((NavigationMainActivity) getActivity()).getHeader().setText("Level View");
    }

    @Override
    public void onAttach(Activity activity) {
        setHasOptionsMenu(true);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Reads the node stored by newInstance under "parcable"; getArguments() is null for an
        // instance not built through newInstance.
        selectedHierarchy = getArguments().getParcelable("parcable");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unregister BusProvider
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logD(TAG, "Un-registering BusProvider");
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button is consumed with no action.
            case android.R.id.home:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final <T> void onResponse(T response, int from) {

    }

    @Override
    public void onPermissionsGranted(final int requestCode) {

    }


    /**
     * Receive Otto event
     *
     * @param event
     */
    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {
        // Exceptions from the base handler are logged here instead of being rethrown.
        try {
            super.onOttoEventReceived(event);
        } catch (Exception e) {
            VisibilityClickListener.logException("Exception --> ", e, TAG);
        }
        LogUtils.logD(TAG, "LoginFragment");
    }


    private void findViewByIds(){
        mainLayout = (RelativeLayout)rootView.findViewById(R.id.main_layout);
        dashboardLayout = (RelativeLayout)rootView.findViewById(R.id.rl_dashboard);
        loadMoreLayout = (RelativeLayout)rootView.findViewById(R.id.rl_load_more);
        roleNameText = (TextView)rootView.findViewById(R.id.txt_role_name);

        // The dot text uses the Font Awesome typeface, so its characters draw as icon glyphs.
        TextView dotTxt = (TextView) rootView.findViewById(R.id.txt_dot);
        (dotTxt).setTypeface(FontManager.getTypeface(getActivity(), "fonts/fontawesome-webfont.ttf"));

        dashboardLayout.setOnClickListener(this);
        loadMoreLayout.setOnClickListener(this);
        mainLayout.setOnClickListener(this);

        // The lists are bound only when an argument node was supplied; otherwise both lists stay
        // unbound.
        if(selectedHierarchy != null){
            setData(1);
        }
    }


    // Create recycler views
    private void findAndBindRecyclerViewsById(int key) {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        // Copied into a final local so the click listener below knows which kind of row it
        // received.
        final int level = key;
        // Cleared so that, after a rebind, selectedHierarchy refers only to a pick made on the new
        // level.
        selectedHierarchy = null;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        // Key 1 takes the title from the first entry's role name, so hierarchyList must hold at
        // least one element here; key 2 uses a fixed title with the location list.
        if(key == 1){
            String roleName = hierarchyList.get(0).getUserData().getRoleName();
            roleNameText.setText(roleName);
            mAdapter = new RecyclerViewAdapter(hierarchyList, RecyclerViewAdapter.HEIRARCHY_LIST, getActivity());
        }else if(key == 2){
            roleNameText.setText("Account | Location");
            mAdapter = new RecyclerViewAdapter(locationList, RecyclerViewAdapter.HEIRARCHY_ACC_LIST, getActivity());
        }

        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object obj, int pos) {
                mAdapter.notifyDataSetChanged();
                // Only taps on the card view with id cv change the selection; level decides
                // whether obj is cast to HeirarchyVo or AESAccDetailVo.
                if (v.getId() == R.id.cv) {
                    if(level == 1){
                        selectedHierarchy = ((HeirarchyVo) obj);
                        userSelection(selectedHierarchy, pos);
                    }else if(level == 2){
                        selectedAccount = ((AESAccDetailVo) obj);
                        locationSelection(selectedAccount, pos);

                    }
                }
            }
        });

    }


    //Create recycler view - BreadCrumb
    private void findRecylerViewForUserData() {
        LogUtils.logD(TAG, "findAndBindRecyclerViewsById");
        breadCrumRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_bread_crum);
        breadCrumRecyclerView.setVisibility(View.VISIBLE);
        breadCrumRecyclerView.setHasFixedSize(true);
        // Horizontal and not reversed, so the crumbs read from the top level on the left to the
        // current level on the right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        breadCrumRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapterData = new RecyclerViewAdapter(userPath, RecyclerViewAdapter.BREAD_CRUM, getActivity());
        breadCrumRecyclerView.setAdapter(mAdapterData);
        mAdapterData.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object obj, int pos) {
                HeirarchyUserVo user = (HeirarchyUserVo) obj;
                if (v.getId() == R.id.cv) {

                    // Tapping the last crumb does nothing, because that level is already shown.
                    // For path [A, B, C], tapping B (pos 1) trims the path to [A, B] and reloads
                    // B's level from the cache by its role id.
                    if (pos != (userPath.size() - 1)) { //Check for highest user most position
                        removeUser(pos);
                        getHeirarchy(user.getRoleId());
                    }

                }
            }
        });
    }


    /**
     * Function is to used to set location selection on radio button or text when clicked
     *
     * @param location
     * @param pos
     */

    private void locationSelection(AESAccDetailVo location, int pos) {
        // Toggles the tapped location and then clears every other row, so at most one location is
        // selected. For example, tapping row 2 while row 0 is selected marks row 2 and clears row
        // 0; tapping row 2 again clears it and nulls selectedAccount.
        AESAccDetailVo selectedUserData = location;
        if (location.isSelectedLocation()) {
            selectedUserData.setSelectedLocation(false);
            selectedAccount = null;
        } else {
            selectedUserData.setSelectedLocation(true);
        }

        // Each row is written back to its own index; the tapped index receives the toggled object.
        AESAccDetailVo heirarchyVo = null;
        for (int count = 0; count < locationList.size(); count++) {

            if (count == pos) {
                locationList.set(pos, selectedUserData);
            } else {
                heirarchyVo = locationList.get(count);
                heirarchyVo.setSelectedLocation(false);
                locationList.set(count, heirarchyVo);
            }
        }
    }


    /**
     * Function is to used to set selection of user on radio button or text when clicked
     *
     * @param heirarchy
     * @param pos
     */
    private void userSelection(HeirarchyVo heirarchy, int pos) {
        // Works the same way as locationSelection on the users of hierarchyList: the tapped user's
        // flag flips and every other user is unselected, so at most one is selected.
        HeirarchyUserVo user = heirarchy.getUserData();
        if (user.isSelected()) {
            user.setSelected(false);
            selectedHierarchy = null;
        } else {
            user.setSelected(true);
        }

        HeirarchyVo mHeirarchy = null;
        for (int count = 0; count < hierarchyList.size(); count++) {
            if (count == pos) {
                heirarchy.setUserData(user);
                hierarchyList.set(pos, heirarchy);
            } else {
                mHeirarchy = hierarchyList.get(count);
                HeirarchyUserVo otherUser = mHeirarchy.getUserData();
                otherUser.setSelected(false);
                mHeirarchy.setUserData(otherUser);
                hierarchyList.set(count, mHeirarchy);
            }
        }


    }

    /**
     * Function is to create HeirarchyFragment instance
     *
     * @param secId
     * @param typekey1
     * @param hierarchyVo
     * @param userPathList
     * @return
     */

    public static HeirachyFragment newInstance(int secId, int typekey1, HeirarchyVo hierarchyVo, List<HeirarchyUserVo> userPathList) {
        LogUtils.logD(TAG, "newInstance");
        // type is a static field, so every instance shares the value most recently passed here;
        // setData, onClick and navigatetofragment all read it.
        type = typekey1;
        AdapterUtility.checkListForNotNull(userPathList);
        HeirachyFragment heirachyFragmentObj = new HeirachyFragment();
        Bundle args = new Bundle();
        // The node is stored under the key "parcable", which onCreate reads back.
        args.putParcelable("parcable", hierarchyVo);

        heirachyFragmentObj.setArguments(args);
        return heirachyFragmentObj;
    }

    //Load the below hierarchy of ceo, zbm, zsm or tm
    private void getHeirarchy(String roleId) {

        // Reloads a level from the nodes that setData cached in the activity's HeirarchyUtility,
        // so the role must have been visited earlier in this session.
        HeirarchyUtility hu = ((NavigationMainActivity) getActivity()).getUtility();

        // Each of the four role ids selects one cached node; any other id leaves hierarchyList
        // unchanged.
        if (roleId.equalsIgnoreCase("14")) {
            hierarchyList = hu.getCeo().getBelowHierarchy();
        } else if (roleId.equalsIgnoreCase("10")) {
            hierarchyList = hu.getZbm().getBelowHierarchy();
        } else if (roleId.equalsIgnoreCase("11")) {
            hierarchyList = hu.getZsm().getBelowHierarchy();
        } else if (roleId.equalsIgnoreCase("7")) {
            hierarchyList = hu.getTm().getBelowHierarchy();
        }

        // Load more is shown again, because it may have been hidden by a setData call or by
        // showing locations. Then both lists are rebound at key 1.
        loadMoreLayout.setVisibility(View.VISIBLE);
        findRecylerViewForUserData();
        findAndBindRecyclerViewsById(1);

    }

    //remove user from user heirarchy when user is selected from level view or bread crumb
    private void removeUser(int from) {
        // Keeps indices 0 to from and drops the rest. For example, a path of size 4 with from 1
        // removes the entries at indices 2 and 3.
        int pos = from;
        ArrayList<HeirarchyUserVo> tempList = new ArrayList<>();
        for(int i=pos+1; i<userPath.size(); i++){
            tempList.add(userPath.get(i));
        }
        // The entries are removed by equality rather than by index, and the breadcrumb adapter is
        // refreshed afterwards.
        userPath.removeAll(tempList);
        mAdapterData.notifyDataSetChanged();
    }


    /**
     * Hands the static type, the activity's own vo, the request id and the current breadcrumb
     * trail to the activity for navigation.
     */
    private void navigatetofragment(String headId) {
        ((NavigationMainActivity) getActivity()).navigateFragment(type, ((NavigationMainActivity) getActivity()).getVo(), headId,userPath);
    }

    //Set layout visibility or navigate to selection layout onClick
    private void setData(int type) {
        // Shows the selected node's children; nothing happens unless
        // AdapterUtility.checkListForNotNull accepts them.
        hierarchyList = selectedHierarchy.getBelowHierarchy();
        if (AdapterUtility.checkListForNotNull(this.hierarchyList)) {
            // The chosen user becomes the new last crumb, and the node is cached by role id so
            // that getHeirarchy can restore this level later.
            userPath.add(selectedHierarchy.getUserData());
            if (selectedHierarchy.getUserData().getRoleId().equalsIgnoreCase("14")) {
                ((NavigationMainActivity) getActivity()).getUtility().setCeo(selectedHierarchy);
            } else if (selectedHierarchy.getUserData().getRoleId().equalsIgnoreCase("10")) {
                ((NavigationMainActivity) getActivity()).getUtility().setZbm(selectedHierarchy);
            } else if (selectedHierarchy.getUserData().getRoleId().equalsIgnoreCase("11")) {
                ((NavigationMainActivity) getActivity()).getUtility().setZsm(selectedHierarchy);
                // For role id 11, load more is hidden unless type is 21, so the level stops there;
                // getDashBoardId then reads the location selection whenever load more is not
                // visible.
                if (HeirachyFragment.type != 21) { //hide load more unless screen type is 21
                    loadMoreLayout.setVisibility(View.GONE);
                }
            } else if (selectedHierarchy.getUserData().getRoleId().equalsIgnoreCase("7")) {
                ((NavigationMainActivity) getActivity()).getUtility().setTm(selectedHierarchy);
            }
            // The breadcrumb is bound before the main list, and the main list bind clears
            // selectedHierarchy.
            findRecylerViewForUserData();
            findAndBindRecyclerViewsById(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events through the listener
        // below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key-up of Back is handled, and only that case returns true. With path
                // [A, B], Back pops B and reloads A's level; with one crumb or none, it falls
                // through to the activity's back handling.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    if (userPath.size() > 1) {
                        userPath.remove(userPath.size() - 1);
                        getHeirarchy(userPath.get(userPath.size() - 1).getRoleId());
                    }else{
                        getActivity().onBackPressed();
                    }
                    return true;
                }
                return false;

            }
        } );
    }


    //Check if below heirarchy size != 0 else show error
    private int getBelowHeirarchy() {
        // Returns a code for the load-more click: 1 means the selected user has child nodes, 2
        // means it has locations, 3 means it has neither, 4 means its location list is empty, 9
        // means the list was rejected, and 0 means no user is selected.
        if (AdapterUtility.checkListForNotNull(hierarchyList)) {
            HeirarchyUserVo user;
            for (int i = 0; i < hierarchyList.size(); i++) {
                user = hierarchyList.get(i).getUserData();
                // Only the first selected user is considered; the loop returns on that user.
                if (user.isSelected()) { //Get Id of Hierarchy if selected
                    // locationList is overwritten with the user's locations even when that value
                    // is null; a null means the code checks for child nodes instead.
                    locationList = user.getLocation();
                    if (locationList == null) {
                        if (hierarchyList.get(i).getBelowHierarchy() != null && hierarchyList.get(i).getBelowHierarchy().size() != 0) {
                            selectedHierarchy = hierarchyList.get(i);
                            return 1;
                        } else {

                            return 3;
                        }
                    } else if (locationList.size() != 0) {
                        // The user is pushed onto the breadcrumb trail before its locations are
                        // shown, so the trail ends at the owner of the listed locations.
                        userPath.add(user);
                        return 2;
                    } else {
                        return 4;
                    }
                }
            }
        } else {
            return 9;
        }
        return 0;
    }

    //get id of AESAccDetails(dashboard) or Hierachy if selected from below levels
    private int getDashBoardId() {

        // The location list is checked only while load more is hidden, which happens after
        // locations are shown or at the level where setData hid it. Code 0 stores the selected
        // location in selectedAccount, and code 1 means no location is selected.
        if (loadMoreLayout.getVisibility() != View.VISIBLE && AdapterUtility.checkListForNotNull(locationList)) {
            for (int count = 0; count < locationList.size(); count++) {
                if (locationList.get(count).isSelectedLocation()) {
                    selectedAccount = locationList.get(count);
                    return 0;
                }
            }
            return 1;
        }
        // Otherwise code 2 stores the selected hierarchy row in selectedHierarchy.
        if (AdapterUtility.checkListForNotNull(hierarchyList)) {
            for (int i = 0; i < hierarchyList.size(); i++) {
                if (hierarchyList.get(i).getUserData().isSelected()) { //Get Id of Hierarchy if selected
                    selectedHierarchy = hierarchyList.get(i);
                    return 2;
                }
            }
        }
        // Code 3 means neither a location nor a user is selected.
        return 3;
    }

    /**
     * Handles clicks on the dashboard and load more layouts
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if (viewId == R.id.rl_dashboard) {
            String selectionValue;
            switch (getDashBoardId()) {
                // A selected location navigates only when type is 21, and its numeric id is
                // wrapped with getRequestId under "locationId".
                case 0: //Location Selected & dashboard button is clicked
                    selectionValue = Long.toString(selectedAccount.getLocationId());
                    if (type == 21) {
                        navigatetofragment(HeirarchyUtility.getRequestId(selectionValue, "locationId"));
                    }
                    break;
                case 1: //Location not selected
                    CommonUtility.showStoreSnackBar(rootView, getString(R.string.promoter_account_selection_error), "error", null, getActivity());
                    break;
                case 2: //User select from above levels
                    // For types other than 21 and 25, the raw user id is passed on. For those two
                    // types, the user is added to the trail first and its id is wrapped under
                    // "userId".
                    if (type != 21 && type != 25) {
                        selectionValue = selectedHierarchy.getUserData().getUserId();
                    } else {
                        userPath.add(selectedHierarchy.getUserData());
                        selectionValue = HeirarchyUtility.getRequestId(selectedHierarchy.getUserData().getUserId(), "userId");
                    }
                    navigatetofragment(selectionValue);
                    break;
                case 3: //No level selected
                    CommonUtility.showStoreSnackBar(rootView, getString(R.string.promoter_heirarchy_selection_error), "error", null, getActivity());
                    break;
                case 9: //When heirarchy is empty
                    CommonUtility.showStoreSnackBar(rootView, "No Heirarchy", "error", null, getActivity());
                    break;
            }
        } else if (viewId == R.id.rl_load_more) {
            // The codes come from getBelowHeirarchy, which also prepares selectedHierarchy or
            // locationList for the branch taken.
            switch (getBelowHeirarchy()) {

                // Descends into the selected node, which setData pushes onto the trail and caches
                // before rebinding.
                case 1:
                    setData(1);

                    break;

                // Shows the selected user's locations in place of the user list; the breadcrumb is
                // rebound to show the user pushed by getBelowHeirarchy, and load more is hidden
                // because locations are the last level.
                case 2:
                    findAndBindRecyclerViewsById(2);
                    findRecylerViewForUserData();
                    loadMoreLayout.setVisibility(View.GONE);
                    break;



                case 3://Below Level Empty
                    CommonUtility.showStoreSnackBar(rootView, getString(R.string.promoter_heirarchy_error), "error", null, getActivity());
                    break;

                case 4:
                    CommonUtility.showStoreSnackBar(rootView, getString(R.string.promoter_account_error), "error", null, getActivity());
                    break;

                case 9:
                    CommonUtility.showStoreSnackBar(rootView, "No Heirachy", "error", null, getActivity());
                    break;

                // Reached with code 0, when no user is selected on the current level.
                default: //No level selected
                    CommonUtility.showStoreSnackBar(rootView, getString(R.string.promoter_heirarchy_selection_error), "error", null, getActivity());
                    break;
            }
        }

    }

}
