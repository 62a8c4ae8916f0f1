/*
 * Builds the navigation drawer for one user type. onViewCreated reads the user type from the
 * hosting activity, and only for type "7" does setupDrawerForAESTM fill the drawer. It parses a
 * raw JSON resource into drawer items, shows the logged-in user's name and role in the header, and
 * attaches an expandable list whose clicks go back to the activity. Groups 1 to 3 act through
 * their child rows, other groups act on a direct tap, and only one group stays expanded at a time.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.ExpandableListAdapter;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.navigationDrawer.DrawerCommonUtility;
import com.zalmevex.promotersdk.app.vo.DrawerItemsVO;
import com.zalmevex.promotersdk.app.vo.Item;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.customviews.AnimatedExpandableListView;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.List;

/**
 * @description To show the left menu for AES TM users
 */
public class AESTMFragmentDrawer extends Fragment {

    public static final String TAG = AESTMFragmentDrawer.class.getSimpleName();
    /**
     * Taken from the activity during setup. The header text comes from its user detail.
     */
    public LoginVO.LoginBody loginBody;
    /**
     * Built by DrawerCommonUtility from the parsed JSON array, and handed to expandableAdapter.
     */
    public List<DrawerItemsVO> drawerItems;
    public ExpandableListAdapter expandableAdapter;
    private AnimatedExpandableListView expListView;

    public AESTMFragmentDrawer() {
        // Required empty public constructor
    }

    /**
     * This method will return a new instance of the AESTMFragmentDrawer class
     *
     * @return AESTMFragmentDrawer
     */
    public static AESTMFragmentDrawer newInstance() {
        Bundle args = new Bundle();
        AESTMFragmentDrawer fragment = new AESTMFragmentDrawer();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used by the expand listener to reach the list and collapse the previously open group.
     */
    public static AnimatedExpandableListView getExpListView(AESTMFragmentDrawer navigationDrawer) {
        return navigationDrawer.expListView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.promoter_fragment_navigation_drawer, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String userType = ((AESTMNavigationActivity) getActivity()).getUserType();
        LogUtils.logD(TAG, userType);
        // A switch on a null String throws NullPointerException. Any value other than "7" leaves
        // the drawer unfilled.
        switch (userType) {
            case "7":
                LogUtils.logD(TAG, "AES TM");
                setupDrawerForAESTM(view);
                break;
        }

    }

    /**
     * Method to setup drawer with list of items for AES TM
     *
     * @param view
     */
    public void setupDrawerForAESTM(View view) {
        loginBody = ((AESTMNavigationActivity) getActivity()).getmLoginVo();
        Gson gson = new Gson();
        // The drawer content is read from a raw resource, then parsed by Gson into Item, whose
        // array feeds drawerItemImage.
        InputStream inIS = getResources().openRawResource(R.raw.drawer_aes_tm);
        String jsonData = CommonUtility.readTextFile(inIS);
        try {
            Item drawerI = gson.fromJson(jsonData, Item.class);

            drawerItems = DrawerCommonUtility.drawerItemImage(drawerI.getArr(), getActivity());
            RelativeLayout profile_lay =  view.findViewById(R.id.drawer_list);
            // A separate try, so missing user details skip only the header text while the list is
            // still built.
            try {
                TextView name = view.findViewById(R.id.name);
                name.setText(loginBody.getUserDetail().getUserName());
                TextView designation = view.findViewById(R.id.designation);
                String address = loginBody.getUserDetail().getAddress(), role = loginBody.getUserDetail().getDisplayRoleName();
                // Role "Manager" with address "Zone A" shows "Manager, Zone A". A null address
                // shows the role alone.
                if (address != null)
                    designation.setText(role + ", " + address);
                else
                    designation.setText(role);
            } catch (Exception e) {
            }

            expListView = (AnimatedExpandableListView) view.findViewById(R.id.lvExp);

            // preparing list data
            expandableAdapter = new ExpandableListAdapter(getContext());
            expandableAdapter.setData(drawerItems);
            expListView.setAdapter(expandableAdapter);

            expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                @Override
                public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                    // Groups 1 to 3 are handled through their children. Returning false lets the
                    // list expand or collapse the group as usual.
                    if (groupPosition != 1 && groupPosition != 2 && groupPosition != 3)
                    ((AESTMNavigationActivity) getActivity()).onAesDrawerItemClicked(groupPosition);
                    return false;
                }
            });

            ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Only child rows of groups 1 to 3 are sent to the activity.
                    if (groupPosition == 1 || groupPosition == 2 || groupPosition == 3) {
                        ((AESTMNavigationActivity) getActivity()).onAesChildItemClicked(groupPosition, childPosition);
                    }
                    return false;
                }
            };
            expListView.setOnChildClickListener(childClickListener);

            expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                // Index of the last expanded group, where -1 means none yet. It lives in this
                // listener instance and is never reset on collapse.
                int lastExpandedGroup = -1;

                @Override
                public void onGroupExpand(int groupPosition) {
                    // With group 2 open, expanding group 4 collapses 2 and records 4. Expanding
                    // the recorded group again collapses nothing.
                    if (lastExpandedGroup != -1 && groupPosition != lastExpandedGroup) {
                        getExpListView(AESTMFragmentDrawer.this).collapseGroup(lastExpandedGroup);
                    }
                    lastExpandedGroup = groupPosition;
                }
            });


            TextView copy_right = view.findViewById(R.id.copy_right_msg);
            copy_right.setText(R.string.promoter_copy_right);
            copy_right.setTypeface(FontManager.getTypeface(getActivity(), "fonts/fontawesome-webfont.ttf"));
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Callback pair for a click and a long click on a view at a given list position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

}
