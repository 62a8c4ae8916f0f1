/*
 * Hosts a full-screen screen with a toolbar, a sliding drawer holding an expandable menu, and a
 * content frame that shows one top-level fragment at a time. onCreate reads the login data from
 * the launch intent, builds the toolbar and drawer, fills the drawer menu from a raw JSON
 * resource, and opens the account dashboard. Drawer clicks go through navigateFragment, which
 * replaces the top-level fragment and empties the back stack, while navigateFragmentToNext stacks
 * level views on top of it. A back stack listener and popBack switch the toolbar between the
 * drawer icon and an up arrow. An event bus subscription clears the session after a successful
 * logout reply.
 */
package com.zalmevex.promotersdk.app.navigationDrawer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.fragments.WebViewFragment;
import com.zalmevex.promotersdk.app.network.Response;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.tmAbove.AccountDashBoard;
import com.zalmevex.promotersdk.app.tmAbove.AccountVisit;
import com.zalmevex.promotersdk.app.tmAbove.HeirachyFragment;
import com.zalmevex.promotersdk.app.tmAbove.SalesDashBoard;
import com.zalmevex.promotersdk.app.tmAbove.Utility.HeirarchyUtility;
import com.zalmevex.promotersdk.app.tmAbove.vo.HeirarchyUserVo;
import com.zalmevex.promotersdk.app.tmAbove.vo.HeirarchyVo;
import com.zalmevex.promotersdk.app.vo.DrawerItemsVO;
import com.zalmevex.promotersdk.app.vo.Item;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.List;

public class NavigationMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    private static final String TAG = NavigationMainActivity.class.getSimpleName();


    public Toolbar toolbar;
    public DrawerLayout drawer;
    private NavigationExpandListAdapter mListAdapter;
    private ExpandableListView mExpListView;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Holds the last id passed to navigateFragment, which getCurrentFragmentID returns.
     */
    public int currentFragmentId;
    public HeirarchyUtility utility = new HeirarchyUtility();
    public HeirarchyVo vo;
    public String userId;
    public TextView mTitle;
    public LoginVO.LoginBody loginBody;
    public List<DrawerItemsVO> drawerItems;
    public Bundle bundle;
    /**
     * Keeps the most recently built fragment across calls; navigateFragment and
     * navigateFragmentToNext commit whatever it holds when it is non-null.
     */
    private Fragment fragment = null;
    public float slideOffset;
    /**
     * Title of the current top-level screen, which popBack puts back in the toolbar once only one
     * stacked entry remains.
     */
    public String fragmentTitle = null;
    public boolean levelFetching = false;

    /**
     * Static accessor that the group expand listener below uses to reach this activity's list
     * view.
     */
    public static ExpandableListView getExpandableListView(NavigationMainActivity navigationMainActivity) {
        return navigationMainActivity.mExpListView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The window goes full screen before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.promoter_test_activity_main);
        // getBundleData must run first because enableNewExpandableList and the first
        // navigateFragment call dereference loginBody. setToolBar must come before setDrawer,
        // whose toggle binds to the toolbar, and before navigateFragment, which writes the title
        // through mTitle.
        getBundleData();
        // The bus is registered here and unregistered in onDestroy, so onOttoEventReceived gets
        // events only while the activity is alive.
        BusProvider.getInstance().register(this);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        setToolBar();
        setDrawer();
        enableNewExpandableList();

        // The opening screen is the account dashboard, given the logged-in user's ID and no
        // hierarchy list.
        navigateFragment(ID_ACC_CEO_DASH, getVo(),
                this.loginBody.getUserDetail().getUserID(), null);

        backPressManage();
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Registers a listener that runs after every back stack change, including the pops done by
     * popbackStack and popBack.
     */
    private void backPressManage() {

        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        int entryCount = getSupportFragmentManager()
                                .getBackStackEntryCount();

                        // Any entry means a level view sits on top, so the toolbar shows the up
                        // arrow; an empty stack brings back the drawer icon.
                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

                            drawerToggle.setDrawerIndicatorEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                        } else {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                            drawerToggle.setDrawerIndicatorEnabled(true);
                        }


                    }
                });

    }//end of back press.

    private void getBundleData() {

        // Precondition: the launching intent carries a Bundle under "bundle" that holds "id" and a
        // serialized LoginBody under "bundle_login_vo". If that Bundle is absent, the next line
        // fails.
        bundle = getIntent().getBundleExtra("bundle");
        String name = bundle.getString("name");
        String area = bundle.getString("area");
        userId = bundle.getString("id");
        LoginVO.LoginBody loginBody = (LoginVO.LoginBody) bundle
                .getSerializable("bundle_login_vo");
        setLoginVo(loginBody);

    }

    private void setLoginVo(LoginVO.LoginBody loginBody) {
        this.loginBody = loginBody;
    }

    private void setToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is blanked so that only the custom toolbar_title view shows
        // text.
        toolbar.setTitle("");
        toolbar.setBackgroundColor(Color.RED);
        mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Sales Dashboard");
        setSupportActionBar(toolbar);
    }

    /**
     * function to set ActionBarDrawer
     */
    private void setDrawer() {

        // Besides opening and closing the drawer, the toggle's slide callback hides the keyboard
        // and moves the content along with the drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.promoter_navigation_drawer_open, R.string.promoter_navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Hide the soft keyboard while the drawer slides
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(drawer.getWindowToken(), 0);

                } catch (Exception e) {
                }
                // The content pane moves by the left panel width times the slide fraction. For
                // example, a 300 px panel at offset 0.5 shifts ll_right by 150 px.
                @SuppressLint("NewApi") float moveFactor = (findViewById(R.id.ll_left).getWidth() * slideOffset);
                findViewById(R.id.ll_right).setTranslationX(moveFactor);
            }
        };

        drawer.setDrawerListener(drawerToggle);
        // syncState right after attaching the toggle lines the indicator up with the drawer's
        // current open or closed state.
        drawerToggle.syncState();
        // This listener receives toolbar navigation taps while the drawer indicator is disabled
        // and the up arrow shows, and it sends them to the back handling.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // NavigationView selections are consumed without action; the expandable list carries the
        // working menu.
        navigationView.setNavigationItemSelectedListener(this);
    }

    public void enableNewExpandableList() {

        Gson gson = new Gson();
        // The menu content comes from a raw JSON resource, which is parsed into Item and then
        // turned into the drawer item list by DrawerCommonUtility.
        String jsonDrawer = CommonUtility.readTextFile(getResources().openRawResource(R.raw.drawer_ceo));

        // The header fill has its own guard, so a missing user detail leaves the header blank
        // without stopping the menu from being built.
        try {
            ((TextView) findViewById(R.id.name)).setText(this.loginBody.getUserDetail().getUserName());
            TextView designation = ((TextView) findViewById(R.id.designation));

            String location = this.loginBody.getUserDetail().getAddress();
            String roleName = loginBody.getUserDetail().getRoleName();
            // Shows "role, location" when an address exists, or the role alone when it does not.
            if (location != null) {
                designation.setText(roleName + ", " + location);
            } else {
                designation.setText(roleName);
            }

        } catch (Exception e) {

        }

        try {
            Item item = gson
                    .fromJson(jsonDrawer, Item.class);
            drawerItems = DrawerCommonUtility.drawerItemImage(item.getArr(), getApplicationContext());
            mExpListView = findViewById(R.id.left_drawer);
            // A null group indicator hides the built-in arrow, because the adapter draws its own.
            mExpListView.setGroupIndicator(null);
            mListAdapter = new NavigationExpandListAdapter(NavigationMainActivity.this, drawerItems);
            // setting list adapter
            mExpListView.setAdapter(mListAdapter);
            mExpListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {

                    // Only groups with no children navigate on click; groups with children just
                    // expand or collapse. Returning false lets the list carry out its default
                    // expand handling.
                    if (!drawerItems.get(groupPosition).isChildAvailable()) {

                        String area = null;
                        // The sales dashboard receives, as its user ID argument, the value that
                        // HeirarchyUtility.getRequestId derives from the logged-in user ID; every
                        // other childless group gets null.
                        if (drawerItems.get(groupPosition).getId() == ID_SALES_CEO_DASH) {
                            area = HeirarchyUtility.getRequestId(NavigationMainActivity.this.loginBody.getUserDetail().getUserID(), "userId");
                        }
                        navigateFragment(drawerItems.get(groupPosition).getId(),
                                getVo(), area, null);
                    }
                    return false;
                }
            });


            mExpListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                // Keeps one group open at a time. For example, expanding group 2 and then group 4
                // collapses group 2 and records 4. The value -1 means no group has been expanded
                // yet.
                int lastExpandedGroup = -1;

                @Override
                public void onGroupExpand(int groupPosition) {
                    if (lastExpandedGroup != -1
                            && groupPosition != lastExpandedGroup) {
                        getExpandableListView(NavigationMainActivity.this)
                                .collapseGroup(
                                        lastExpandedGroup);
                    }
                    lastExpandedGroup = groupPosition;
                }
            });

            mExpListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

                @Override
                public void onGroupCollapse(int groupPosition) {

                }
            });

            mExpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                            int childPosition, long id) {

                    // A child click always navigates to that child's id with the logged-in user's
                    // ID and no hierarchy list.
                    navigateFragment(((DrawerItemsVO.DrawerChildItemsVo) drawerItems
                                    .get(groupPosition).getChildList()
                                    .get(childPosition)).getId(), getVo(),
                            NavigationMainActivity.this.loginBody.getUserDetail().getUserID(), null);

                    return false;
                }
            });
        } catch (Exception E) {

        }
    }


    public void navigateFragment(int id, Object Vo, String userId, List<HeirarchyUserVo> list) {

        // Closes the drawer, records the id, and then chooses the fragment and toolbar title by id
        // before committing.
        LogUtils.logD(TAG, "idd==" + id);
        drawer.closeDrawer(Gravity.START);
        setCurrentFragmentID(id);

        switch (id) {

            case ID_CP_CEO_DASH:
                fragmentTitle = "Dashboard Channel Partner";
                getHeader().setText(fragmentTitle);
                fragment = AccountDashBoard.newInstance(ID_CP_CEO_DASH, userId);
                break;
            case ID_ACC_CEO_DASH:
                fragmentTitle = "Account Visit";
                getHeader().setText(fragmentTitle);
                fragment = AccountDashBoard.newInstance(ID_ACC_CEO_DASH, userId);
                break;
            case ID_ACC_VISIT:
                fragmentTitle = "Account Visit";
                getHeader().setText(fragmentTitle);
                fragment = AccountVisit.newInstance(ID_ACC_VISIT, userId, list);
                break;
            case ID_SALES_CEO_DASH:
                fragmentTitle = "Sales Dashboard";
                getHeader().setText(fragmentTitle);
                fragment = SalesDashBoard.newInstance(ID_SALES_CEO_DASH, userId, list);
                break;
            case ID_OPEN_NETWORK:
                // The web view URL comes from the login data and stays empty when either the login
                // body or its link is null.
                String url = "";
                if (loginBody != null) {
                    if (loginBody.getOpenNetworkLinkUrl() != null) {
                        url = loginBody.getOpenNetworkLinkUrl();
                    }
                }

                fragmentTitle = "Open Network";
                getHeader().setText(fragmentTitle);
                fragment = WebViewFragment.newInstance(url);
                break;
            case ID_LOGOUT:
                // Logout hands off to CommonUtility and builds no new fragment in this switch.
                CommonUtility.logout(this, this.loginBody.getUserDetail().getUserID(), "", "", this.loginBody.getUserDetail().getAppAccessId());
                break;
        }

        try {

            if (fragment != null) {

                // replace swaps out the top-level fragment in content_frame, tagged with the title
                // and without a back stack entry. popbackStack then pops every stacked level view,
                // so the new screen starts with an empty back stack.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, fragment,
                                fragmentTitle).commit();

                popbackStack();
            }
        } catch (Exception e) {

        }
    }//end of method.

    public void navigateFragmentToNext(int id, int level, Object obj, List<HeirarchyUserVo> list) {

        String element = "Level View";
        // The level number is appended to form the tag; level 2 gives "Level View2", which serves
        // as both the fragment tag and the back stack name.
        String tag = element + level;
        if (id == ID_LEVEL_VIEW) {
            String fragmentTitle = "Level View";
            getHeader().setText(fragmentTitle);
            fragment = HeirachyFragment.newInstance(id, level, (HeirarchyVo) obj, null);
        }


        if (fragment != null) {

            // add, rather than replace, keeps the lower screen underneath, and addToBackStack lets
            // one back press remove just this level.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, fragment, tag).addToBackStack(tag).commit();
        }

    }


    public void popbackStack() {

        try {

            // The count is read once before the loop, so exactly that many immediate pops run; for
            // example, 3 entries give 3 pops.
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            for (int index = 0; index < backStackCount; index++) {

                getSupportFragmentManager().popBackStackImmediate();

            }

        } catch (Exception e) {

            // A failure is only logged, and any entries not yet popped stay on the stack.
            LogUtils.logD(TAG, e.getMessage());
        }

    }

    public void setCurrentFragmentID(int currentFragmentID) {
        this.currentFragmentId = currentFragmentID;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (drawerToggle.isDrawerIndicatorEnabled()
                && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        // Home taps that the toggle did not take are consumed here without further action.
        if (item.getItemId() == android.R.id.home) {
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Back always goes through popBack and never reaches the default activity back behaviour.
        popBack();

    }

    private void popBack() {

        // With stacked entries, one pop returns to the previous view; the pop runs later, so the
        // count still holds it, and the top-level title comes back only when no level view is
        // left. With none, the app exits.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            // Worked case: with 2 entries the count still reads 2 after this call, so the title
            // becomes "Level View"; with 1 entry it goes back to fragmentTitle.
            getSupportFragmentManager().popBackStack();

            getHeader().setText(getSupportFragmentManager().getBackStackEntryCount() > 1
                    ? "Level View" : fragmentTitle);
            // The indicator is enabled and then disabled, which leaves an unlocked drawer with the
            // up arrow showing.
            drawerToggle.setDrawerIndicatorEnabled(true);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(false);

        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            drawerToggle.setDrawerIndicatorEnabled(true);
            // With nothing stacked, back leaves through CommonUtility.exitFromApp.
            CommonUtility.exitFromApp(NavigationMainActivity.this);
        }
        // syncState redraws the indicator to match whichever branch ran.
        drawerToggle.syncState();


    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        return true;
    }

    @Subscribe
    public void onOttoEventReceived(OttoEvent uiEvent) {

        Response mResponse = uiEvent.getResponse();
        // Events with no response, or with an empty code, are ignored.
        if (mResponse == null) {
            return;
        }

        String responseCode = mResponse.getCode();
        if (TextUtils.isEmpty(responseCode)) {
            return;
        } else if (responseCode.equalsIgnoreCase("200")) {

            Object body = mResponse.getBody();
            switch (uiEvent.getId()) {

                case StringVollyRequest.ID_LOGOUT_USER:
                    CommonUtility.finishActivity = Boolean.TRUE;
                    CommonUtility.clearSession(NavigationMainActivity.this);
                    break;

            }
        }

    }

    public HeirarchyVo getVo() {
        return vo;
    }

    public void setVo(HeirarchyVo vo) {
        this.vo = vo;
    }

    /**
     * Returns the ID read from the launch bundle under "id", unless setUserId has replaced it.
     */
    public String getUserId_2() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCurrentFragmentID() {
        return currentFragmentId;
    }

    public HeirarchyUtility getUtility() {
        return utility;
    }

    public void setUtility(HeirarchyUtility utility) {
        this.utility = utility;
    }

    public TextView getHeader() {
        return mTitle;
    }

    public boolean isLevelFetching() {
        return levelFetching;
    }

    public void setLevelFetching(boolean levelFetching) {
        this.levelFetching = levelFetching;
    }

    public LoginVO.LoginBody getmLoginVo() {
        return loginBody;
    }


    /**
     * Drawer item ids that navigateFragment and the click handlers compare with getId of the
     * parsed drawer items, so they must agree with the ids in the raw drawer JSON.
     */
    public static final int ID_ACC_CEO_DASH = 24;
    public static final int ID_ACC_VISIT = 25;
    public static final int ID_CP_CEO_DASH = 23;
    public static final int ID_LEVEL_VIEW = 26;
    public static final int ID_LOGOUT = 50;
    public static final int ID_OPEN_NETWORK = 40;
    public static final int ID_SALES_CEO_DASH = 21;
}
