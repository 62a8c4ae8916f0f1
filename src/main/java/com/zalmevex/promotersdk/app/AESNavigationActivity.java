package com.zalmevex.promotersdk.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.promotersdk.app.CustomerEngagementNew.CEMainFragment;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.CENewCustomerFragment;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CustomerPlanItem;
import com.zalmevex.promotersdk.app.FSEDashboard.DashboardAccountsFragment;
import com.zalmevex.promotersdk.app.FSEDashboard.DashboardDetailFragment;
import com.zalmevex.promotersdk.app.FSEDashboard.DashboardHistoryFragment;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.databinding.PromoterActivityNavigationBinding;
import com.zalmevex.promotersdk.app.fragments.AESAccountVisitFragment;
import com.zalmevex.promotersdk.app.fragments.AESFseDashboardFragment;
import com.zalmevex.promotersdk.app.fragments.FSEActivationStatusFragment;
import com.zalmevex.promotersdk.app.navigationDrawer.DrawerCommonUtility;
import com.zalmevex.promotersdk.app.navigationDrawer.NavigationExpandListAdapter;
import com.zalmevex.promotersdk.app.network.Response;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.DrawerItemsVO;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity to hold all fragments of the FSE user (lob "2", role "9"): customer engagement, account
 * visit check-in, sales dashboard, activation status and the dashboard detail with its history.
 * The launching intent carries a "bundle" extra holding the login body under "bundle_login_vo".
 */
public class AESNavigationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Drawer item ids, passed straight to navigateParentFragment.
     */
    public static final int ID_ENGAGEMENT = 1;
    public static final int ID_ACCOUNT_VISIT = 2;
    public static final int ID_SALES_DASHBOARD = 3;
    public static final int ID_ACTIVATION_STATUS = 4;
    public static final int ID_DASHBOARD_DETAIL = 5;
    public static final int ID_LOGOUT = 50;

    private static final String TAG = "AESNavigationActivity";

    private PromoterActivityNavigationBinding binding;
    private Bundle mBundle;
    /**
     * The login body of the intent wrapped in a LoginVO, the form the FSE fragments read.
     */
    private LoginVO mLoginVo;
    /**
     * Values the fragments look up by key; "user_id" holds the signed-in user's id.
     */
    public HashMap<String, String> map = new HashMap<>();
    public TextView mTitle;
    public List<DrawerItemsVO> drawerItems;
    /**
     * The customer plan of the engagement in progress, set by CEMainFragment before it opens the
     * customer screen.
     */
    private CustomerPlanItem custPlanItem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = PromoterActivityNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mBundle = getIntent().getBundleExtra("bundle");
        mLoginVo = new LoginVO();
        mLoginVo.setBody((LoginVO.LoginBody) mBundle.getSerializable("bundle_login_vo"));
        map.put("user_id", mLoginVo.getBody().getUserDetail().getUserID());
        BusProvider.getInstance().register(this);

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);   // the header (mTitle) shows the title
        mTitle = binding.toolbar.toolbarTitle;
        setupDrawer();
        // The back and home layouts are shown only by the customer screens of the engagement.
        enable_disable_layoutBack(false);
        enable_disable_layoutHome(false);
        binding.home.setOnClickListener(this);
        binding.backbtn.setOnClickListener(this);
        binding.llHomeBack.setOnClickListener(this);
        binding.llHomePrnt.setOnClickListener(this);
        binding.ivHome.setOnClickListener(this);
        // The day starts on the customer engagement, the account having been checked in before.
        navigateParentFragment(ID_ENGAGEMENT);
    }

    /**
     * Fills the drawer header with the user and the list with the FSE entries; a group click opens
     * its screen.
     */
    private void setupDrawer() {
        LoginVO.LoginBody.UserDetails user = mLoginVo.getBody().getUserDetail();
        binding.name.setText(user.getUserName());
        String account = user.getCurrentAccountName(), role = user.getDisplayRoleName();
        // The designation shows "role, account" once an account is checked in, else the role.
        binding.designation.setText(TextUtils.isEmpty(account) ? role : role + ", " + account);
        binding.copyRightMsg.setText(R.string.promoter_copy_right);
        binding.copyRightMsg.setTypeface(FontManager.getTypeface(this, "fonts/fontawesome-webfont.ttf"));

        drawerItems = new ArrayList<>();
        addDrawerItem(ID_ENGAGEMENT, "Engagement");
        addDrawerItem(ID_ACCOUNT_VISIT, "Account Visit");
        addDrawerItem(ID_SALES_DASHBOARD, "Dashboard");
        addDrawerItem(ID_ACTIVATION_STATUS, "Activation Status");
        addDrawerItem(ID_DASHBOARD_DETAIL, "History");
        addDrawerItem(ID_LOGOUT, "Logout");
        DrawerCommonUtility.drawerItemImage(drawerItems, this);

        ExpandableListView listView = binding.leftDrawer;
        listView.setGroupIndicator(null);
        listView.setAdapter(new NavigationExpandListAdapter(this, drawerItems));
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                navigateParentFragment(drawerItems.get(groupPosition).getId());
                return true;
            }
        });
    }

    private void addDrawerItem(int id, String name) {
        DrawerItemsVO item = new DrawerItemsVO();
        item.setId(id);
        item.setParentName(name);
        item.setChildList(new ArrayList<DrawerItemsVO.DrawerChildItemsVo>());
        drawerItems.add(item);
    }

    /**
     * Opens the screen of a drawer entry as the new root: the back stack is cleared first. An
     * unknown id only closes the drawer.
     */
    public void navigateParentFragment(int id) {
        LogUtils.logD(TAG, "navigateParentFragment " + id);
        binding.drawerLayout.closeDrawer(Gravity.START);
        String userId = map.get("user_id");
        Fragment fragment = null;
        String title = null;
        switch (id) {
            case ID_ENGAGEMENT:
                replaceEnagementFragment();
                return;
            case ID_ACCOUNT_VISIT:
                title = "Account Visit";
                fragment = AESAccountVisitFragment.newInstance(mBundle);
                break;
            case ID_SALES_DASHBOARD:
                title = "Sales Dashboard";
                fragment = AESFseDashboardFragment.newInstance();
                break;
            case ID_ACTIVATION_STATUS:
                title = "Activation Status";
                fragment = FSEActivationStatusFragment.newInstance(mBundle);
                break;
            case ID_DASHBOARD_DETAIL:
                title = getString(R.string.promoter_account_visit_dashboard);
                // The pages of the detail read their tab type and user id from these statics.
                DashboardAccountsFragment.newInstance(getString(R.string.promoter_tab_accounts), userId);
                DashboardHistoryFragment.newInstance(getString(R.string.promoter_tab_accounts), userId);
                fragment = new DashboardDetailFragment();
                break;
            case ID_LOGOUT:
                LoginVO.LoginBody.UserDetails user = mLoginVo.getBody().getUserDetail();
                CommonUtility.logout(this, user.getUserID(), "", "", user.getAppAccessId());
                return;
        }
        if (fragment != null) {
            replaceRoot(fragment, title);
        }
    }

    private void replaceRoot(Fragment fragment, String title) {
        popbackStack();
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, title).commit();
    }

    /**
     * Shows the customer engagement start screen as the root; called after an account visit is
     * checked in and from the home layout.
     */
    public void replaceEnagementFragment() {
        enable_disable_layoutBack(false);
        enable_disable_layoutHome(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_login_vo", mLoginVo);
        CEMainFragment fragment = new CEMainFragment();
        fragment.setArguments(bundle);
        replaceRoot(fragment, "Customer Engagement");
    }

    /**
     * Pops every entry at once, so the caller's replace becomes the root.
     */
    public void popbackStack() {
        try {
            FragmentManager manager = getSupportFragmentManager();
            int count = manager.getBackStackEntryCount();
            for (int i = 0; i < count; i++) {
                manager.popBackStackImmediate();
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }
    }

    /**
     * Shows or hides the back layout of the toolbar.
     */
    public void enable_disable_layoutBack(boolean enable) {
        binding.llHomeBack.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the home layout, which leads back to the engagement start screen.
     */
    public void enable_disable_layoutHome(boolean enable) {
        binding.llHomePrnt.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public TextView getHeader() {
        return mTitle;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public LoginVO getmLoginVo() {
        return mLoginVo;
    }

    public CustomerPlanItem getCustPlanItem() {
        return custPlanItem;
    }

    public void setCustPlanItem(CustomerPlanItem custPlanItem) {
        this.custPlanItem = custPlanItem;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.home) {
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START);
            } else {
                binding.drawerLayout.openDrawer(Gravity.START);
            }
        } else if (id == R.id.backbtn || id == R.id.ll_home_back) {
            onBackPressed();
        } else if (id == R.id.ll_home_prnt || id == R.id.ivHome) {
            replaceEnagementFragment();
        }
    }

    /**
     * The new customer screen takes back first and steps back through its tabs; the start screen
     * hides its back layout. Otherwise a stacked screen is popped, an open drawer closes, and at
     * the root the app is left.
     */
    @Override
    public void onBackPressed() {
        CENewCustomerFragment newCustomer = CENewCustomerFragment.getCeNewCustomerFragmentInstance();
        CEMainFragment main = CEMainFragment.getCemainInstance();
        if (newCustomer != null && newCustomer.isNewCustomerEngagementOn()) {
            newCustomer.ceNewCustomerBackPressed();
            return;
        }
        if (main != null) {
            main.ceBackPressed();
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        } else {
            CommonUtility.exitFromApp(this);
        }
    }

    /**
     * The logout reply (request 82) ends the session and opens the login screen.
     */
    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {
        Response response = event.getResponse();
        if (response != null && "200".equalsIgnoreCase(response.getCode()) && event.getId() == StringVollyRequest.ID_LOGOUT_USER) {
            CommonUtility.finishActivity = Boolean.TRUE;
            CommonUtility.clearSession(this);
        }
    }

    /**
     * A token found invalid sends the user to the login screen, with a toast when it expired.
     */
    @Subscribe
    public void onTokenExpired(TokenValidationEvent validationEvent) {
        if (!validationEvent.isValid()) {
            return;
        }
        if ("ERR_TOKEN_EXPIRED".equalsIgnoreCase(validationEvent.getStatusCode())) {
            CommonUtility.displayToast(this, getString(R.string.promoter_token_expired));
        }
        CommonUtility.navigateToLoginScreen(this);
    }

    /** The camera and the crop are started from this activity; their results belong to the screen shown. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getSupportFragmentManager().findFragmentById(R.id.content_frame).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
        }
    }
}
