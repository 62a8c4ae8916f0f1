/*
 * Hosts every TM-user screen in one activity, which owns a toolbar, a navigation drawer and a
 * single content frame (R.id.content_frame) that each screen fragment replaces. Screens are opened
 * in three ways: drawer clicks routed to onAesDrawerItemClicked and onAesChildItemClicked, public
 * methods that fragments call on this activity, and Otto bus events delivered to the @Subscribe
 * handlers, which pack a Bundle and swap the frame. All these paths share the `fragment` field,
 * which holds the screen built most recently. The activity registers on the bus during onCreate
 * and unregisters in onDestroy, or earlier when a restored instance finishes itself. Four sets of
 * pending tasks are kept across configuration changes through the saved-state Bundle.
 */
package com.zalmevex.promotersdk.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.legacy.app.ActionBarDrawerToggle;

import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.fragments.AESKpiDetailFragment;
import com.zalmevex.promotersdk.app.fragments.AESProfileFragment;
import com.zalmevex.promotersdk.app.fragments.AESRegisterListingFragment;
import com.zalmevex.promotersdk.app.fragments.AESTMFragmentDrawer;
import com.zalmevex.promotersdk.app.fragments.AESTmDashboardFragment;
import com.zalmevex.promotersdk.app.fragments.AESUpdateFragment;
import com.zalmevex.promotersdk.app.fragments.AESWhitelistNumberFragment;
import com.zalmevex.promotersdk.app.fragments.AESWhitelistedListFragment;
import com.zalmevex.promotersdk.app.fragments.AesAccountDetailFragment;
import com.zalmevex.promotersdk.app.fragments.DashKPIWiseCalenderFragment;
import com.zalmevex.promotersdk.app.fragments.DetailviewAttendanceApproval;
import com.zalmevex.promotersdk.app.fragments.DetailviewEditProfileApproval;
import com.zalmevex.promotersdk.app.fragments.DetailviewProfileApproval;
import com.zalmevex.promotersdk.app.fragments.NewAccountRequestFragment;
import com.zalmevex.promotersdk.app.fragments.TMAccountsTransferFragment;
import com.zalmevex.promotersdk.app.fragments.TMApprovalListFragment;
import com.zalmevex.promotersdk.app.fragments.TMAttendanceListFragment;
import com.zalmevex.promotersdk.app.fragments.TMEditProfileApprovalFragment;
import com.zalmevex.promotersdk.app.fragments.TMListFragment;
import com.zalmevex.promotersdk.app.fragments.TMNotificationListFragment;
import com.zalmevex.promotersdk.app.fragments.TMPromoterProfileFragment;
import com.zalmevex.promotersdk.app.fragments.WebViewFragment;
import com.zalmevex.promotersdk.app.network.Response;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.AESKPIListVo;
import com.zalmevex.promotersdk.app.vo.AESUserProfileVO;
import com.zalmevex.promotersdk.app.vo.AccountsLocationVo;
import com.zalmevex.promotersdk.app.vo.DGEditProfileApprovalVo;
import com.zalmevex.promotersdk.app.vo.DGProfileApprovalUserBody;
import com.zalmevex.promotersdk.app.vo.DGProfileApprovalVo;
import com.zalmevex.promotersdk.app.vo.DetailViewAccountVO;
import com.zalmevex.promotersdk.app.vo.DetailViewAttendanceVO;
import com.zalmevex.promotersdk.app.vo.FSETransferAcrossTm;
import com.zalmevex.promotersdk.app.vo.FSETransferVo;
import com.zalmevex.promotersdk.app.vo.ListVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.app.vo.ResponseView;
import com.zalmevex.promotersdk.app.vo.UserVO;
import com.zalmevex.promotersdk.ottoevents.DGProfileApprovalEventToActivity;
import com.zalmevex.promotersdk.ottoevents.DetailViewApprovalEventToActivity;
import com.zalmevex.promotersdk.ottoevents.DetailViewAttendanceEventToActivity;
import com.zalmevex.promotersdk.ottoevents.RelaunchActionList;
import com.zalmevex.promotersdk.ottoevents.StoreListEvent;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.zalmevex.promotersdk.ottoevents.TransferPromoterEventToActivity;
import com.squareup.otto.Subscribe;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Activity to hold all fragments of TM User.
 */
public class AESTMNavigationActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Screen codes for the three navigation entry points: addFragment takes FRAG_PROFILE_APPROVAL
     * and FRAG_PROFILE_LIST, navigateToFargment takes FRAG_AES_KPI_DETAIL, and
     * navigateToStoreFargment takes codes 3 to 6. No constant uses the value 2.
     */
    public static final int FRAG_PROFILE_APPROVAL = 0;
    public static final int FRAG_PROFILE_LIST = 1;
    public static final int FRAG_AES_NEW_WHITELIST = 3;
    public static final int FRAG_AES_PROFILE = 4;
    public static final int FRAG_AES_UPDATE_REG = 5;
    public static final int FRAG_AES_UPDATE_WHITELISTED = 6;
    public static final int FRAG_AES_KPI_DETAIL = 7;

    /**
     * Log tag passed to LogUtils by every method in this activity.
     */
    private final String TAG = "AESTMNavigationActivity";
    /**
     * Last screen fragment built by any navigation path. A switch that matches no case leaves the
     * previous instance here, and the null check before each commit only guards the very first
     * use.
     */
    private Fragment fragment = null;
    private Toolbar mToolbar;
    private ActionBarDrawerToggle mDrawerToggle;
    public DrawerLayout mDrawerLayout;
    /**
     * Pending tasks already seen up to the last sync, one set per list. The setters merge new
     * entries into them, and drawer clicks clear the notification and profile sets. All four are
     * written to the saved state and read back during setup. Because they are HashSets, equal
     * PendingTaskVO entries are held only once.
     */
    private HashSet<PendingTaskVO> mNotificationListUptoLastSync, mAttendanceInListUptoLastSync, mAttendanceOutListUptoLastSync, mProfileListUptoLastSync;
    private AESTMFragmentDrawer mDrawerFragment;
    /**
     * reject and closereject drive the back-press sequence on top-level list screens (see
     * onBackPressed). A parent drawer click resets only reject.
     */
    public boolean reject =false;
    public boolean closereject = false;
    private ViewGroup mContainerToolbar;
    public TextView mTitle;
    /**
     * Static, so it is shared by all instances. onRestoreInstanceState sets it before finishing a
     * recreated instance, and onResume of that same instance clears it.
     */
    private static boolean activityRestrted;
    /**
     * Login body read from the launch intent. Most role, circle, lob and logout data comes from
     * here, so it must be non-null after setup.
     */
    public LoginVO.LoginBody loginBody;
    public ImageView mDrawerHome;
    private Context ctx;
    public LinearLayout filterOption;
    public float slideOffset;
    /**
     * roleId is copied from the login role during setup, and name and area come from the launch
     * bundle. claimingFor is only filled through its setter.
     */
    public String roleId,name,area,claimingFor;
    private String id;
    private int  mProfileListIndex = 0, mNotificaitonListIndex = 0;
    /**
     * Created in onCreate only after setup returns, so it is null while the first fragment
     * transaction is being built.
     */
    public HashMap<String, String> map;
    public String currentTitle;


    /**
     * Starts with four empty sets so the getters return non-null sets even before onCreate. Setup
     * may replace them with the saved instances.
     */
    public AESTMNavigationActivity() {
        mAttendanceInListUptoLastSync = new HashSet<PendingTaskVO>();
        mAttendanceOutListUptoLastSync = new HashSet<PendingTaskVO>();
        mProfileListUptoLastSync = new HashSet<>();
        mNotificationListUptoLastSync = new HashSet<>();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup must run first because it reads the intent, builds the views and registers on the
        // bus. The map is created afterwards.
        tmNavigationWithRecyclerView(savedInstanceState);
        map = new HashMap<>();
    }

    public String getId() {
        return id;
    }

    public String getArea() {
        return area;
    }

    public String getClaimingFor() {
        return claimingFor;
    }

    public String getName() {
        return name;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    /**
     * True only when the name of the newest back-stack entry equals tag. It returns false for an
     * empty stack or for an entry without a name. It reads the FragmentManager through ctx, which
     * is assigned during setup.
     */
    private boolean isFragmentOnTop(String tag) {
        boolean flag = false;
        FragmentManager fm = ((AppCompatActivity) ctx).getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();

        if (count == 0)
            return false;

        FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
        String entryName = "";
        if (backEntry != null)
            entryName = backEntry.getName();
        if (entryName != null)
            flag = entryName.equals(tag);
        return flag;
    }

    /**
     * Static accessor that the drawer-slide callback uses to read the drawer fragment's view
     * width.
     */
    public static AESTMFragmentDrawer getDrawerFragment(AESTMNavigationActivity tmNavActivity) {
        return tmNavActivity.mDrawerFragment;
    }

    /**
     * Sets the login body of the signed-in user.
     *
     * @param vo the login body.
     */
    private void setLoginVo(LoginVO.LoginBody vo) {
        loginBody = vo;
    }

    /**
     * Method to set up the toolbar and drawer and show the notification list.
     */
    private void setupDrawer(String role) {
        // The built-in toolbar title is blanked and the custom TextView mTitle shows the screen
        // name instead. The initial screen is the notification list.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("");
        mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Notifications");
        mContainerToolbar = (ViewGroup) findViewById(R.id.container_toolbar);
        setSupportActionBar(mToolbar);
        // The default home icon is hidden. The custom ImageView R.id.home, whose icon the
        // back-stack listener swaps, takes its place.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // The drawer fragment is declared in the layout and looked up by id. Its view is used by
        // the slide callback, by homeIconClicked and by each drawer click to close the drawer.
        mDrawerFragment = (AESTMFragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        fragment = TMNotificationListFragment.newInstance();
        FragmentManager mFragmentManager = getSupportFragmentManager();
        // Replaced without addToBackStack, so the notification list is the root screen. Back
        // presses on it reach the list branch of onBackPressed rather than popping.
        mFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
        // Records in the shared CommonUtility state that the user is at the notification level.
        CommonUtility.LEVEL = CommonUtility.ActionLevel.NOTIFICATION;
    }

    /**
     * Method to show the account transfer request for the fse transfer event.
     *
     * @param event event received for the fse transfer activity.
     * @param entry the entry of fse transfer request from approval page.
     */
    private void tmChangeForFse(FSETransferVo event, PendingTaskVO entry) {
        // Opens the transfer screen only when the event exists, its code passes
        // CommonUtility.checkForNull and equals "200" ignoring case, and its body is non-null. In
        // every other case nothing happens and the current screen stays.
        if (event != null) {
            String code = event.getCode();
            String statusMessage = event.getDescription();
            if (CommonUtility.checkForNull(code) && code.equalsIgnoreCase("200")) {
                AccountsLocationVo vo = event.getBody();
                if (vo != null) {
                    navigateToFseTransferRequestFragment(vo, entry);
                }
            }
        }
    }

    /**
     * Method to show the promoter profile for a TM change request.
     *
     * @param events event received for TM change request.
     */
    private void tmChangeRequest(TransferPromoterEventToActivity events) {
        // The title changes before the response is checked, so it reads "TM Change Request" even
        // when no profile screen opens.
        mTitle.setText("TM Change Request");
        ResponseView event = events.getResponse();
        if (event != null) {
            String code = event.getCode();
            String statusMessage = event.getDescription();
            if (CommonUtility.checkForNull(code) && code.equalsIgnoreCase("200")) {
                UserVO vo = event.getBody();
                if (vo != null) navigateToPromoterProfileFragment(vo, events.getEntry());
            }
        }
    }

    /**
     * Method to restore the synced lists and set up the toolbar, drawer and back stack handling.
     */
    private void tmNavigationWithRecyclerView(Bundle savedInstanceState) {
        // Reads the four sets back under the same keys that onSaveInstanceState writes. Renaming a
        // key on one side alone would lose that set on recreation.
        if (savedInstanceState!=null)
        {
            mNotificationListUptoLastSync = (HashSet<PendingTaskVO>) savedInstanceState.getSerializable("notificationListUptoLastSync");
            mAttendanceInListUptoLastSync = (HashSet<PendingTaskVO>) savedInstanceState.getSerializable("mAttendanceInListUptoLastSync");
            mAttendanceOutListUptoLastSync = (HashSet<PendingTaskVO>) savedInstanceState.getSerializable("mAttendanceOutListUptoLastSync");
            mProfileListUptoLastSync = (HashSet<PendingTaskVO>) savedInstanceState.getSerializable("mProfileListUptoLastSync");

        }
        // The launch intent must carry a Bundle extra named "bundle" with name, area, id and a
        // serialized LoginVO.LoginBody under "bundle_login_vo". The login's user detail and role
        // are dereferenced directly here.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        name = bundle.getString("name");
        area = bundle.getString("area");
        id = bundle.getString("id");
        LoginVO.LoginBody loginVO = (LoginVO.LoginBody) bundle.getSerializable("bundle_login_vo");
        setLoginVo(loginVO);
        String roleid = getmLoginVo().getUserDetail().getRole();
        setRoleId(roleid);
        // Registers for bus events before the views exist. The matching unregister calls are in
        // onDestroy and onRestoreInstanceState.
        BusProvider.getInstance().register(this);
                // The fullscreen flag is set before setContentView, so the first layout pass
                // already has no status bar.
                this.getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
         setContentView(R.layout.promoter_tm_activity_navigation_drawer);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // ctx must be assigned before anything calls isFragmentOnTop.
        ctx = this;
        setupDrawer(getmLoginVo().getUserDetail().getRole());
        // The toggle's slide callback first hides the soft keyboard, then shifts R.id.ll_right
        // sideways by drawer width times slideOffset, so the content moves with the drawer. For
        // example, a 600 px drawer at offset 0.5 shifts the content by 300 px.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.promoter_ic_drawer, R.string.promoter_drawer_open, R.string.promoter_drawer_close) {
            @SuppressLint("NewApi")
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Failures while hiding the keyboard are logged and ignored, so the content shift
                // below still runs.
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(AESTMNavigationActivity.this.mDrawerLayout.getWindowToken(), 0);
                } catch (Exception e) {
                    LogUtils.logD(e.getMessage(), "onDrawerSlide");
                }
                float moveFactor = (getDrawerFragment(AESTMNavigationActivity.this).getView().getWidth() * slideOffset);

                findViewById(R.id.ll_right).setTranslationX(moveFactor);
            }
        };
        // setDrawerListener sets the toggle as the drawer's only listener.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        RelativeLayout rl = (RelativeLayout) findViewById(R.id.on_Click);
        mDrawerHome = (ImageView) findViewById(R.id.home);

        // Keeps the home icon in step with arrowBackProcess. It shows a back arrow while any
        // back-stack entry exists, where a tap pops, and the drawer icon on an empty stack, where
        // a tap toggles the drawer.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getmDrawerHome().setBackgroundResource(R.drawable.promoter_icon_back_topbar);
                } else {
                    getmDrawerHome().setBackgroundResource(R.drawable.promoter_topbar_navicon);
                }
            }
        });
        // Taps anywhere on the R.id.on_Click area run the same back-or-drawer logic.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrowBackProcess();
            }
        });
        // Looked up last. enableFilter and disableFilter check it for null so that they are
        // harmless when called before this point.
        filterOption = (LinearLayout) findViewById(R.id.ll_filter_option);
    }

    /**
     * Method to call fse transfer from one tm to another
     *
     * @param vo    the {@link FSETransferAcrossTm} received from server on event bus
     * @param entry the entry of transfer approval from fse.
     */
    private void tmTranferAcrossTm(FSETransferAcrossTm vo, PendingTaskVO entry) {
        // Opens the promoter profile in transfer-across-TM mode (value 3, where
        // navigateToStoreFargment passes 2) only when a connection exists and the entry's source
        // is TRANSFER. Any exception, such as a null entry or body, is logged and the screen is
        // left unchanged.
        try {
            ConnectionManager mConnectionManager = ConnectionManager.getSingletonInstance();
            if (mConnectionManager.isConnectingToInternet(this)) {
                LogUtils.logD(TAG, "navigateToFseTransferRequestFragment");
                Bundle bundle = new Bundle();
                bundle.putSerializable("entry", entry);
                AESUserProfileVO locationVo = vo.getBody();
                bundle.putParcelable("parcable", locationVo);
                bundle.putInt("bundle_int_transfer_across_tm", 3);
                if (entry.getSource().equalsIgnoreCase("TRANSFER")) {
                    fragment = AESProfileFragment.newInstance(bundle);
                    // Pushed under the back-stack name "Promoter ProfileView", so the back arrow
                    // pops this screen and returns to the approval list.
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("Promoter ProfileView").commit();
                }
            }
        } catch (Exception e) {
            LogUtils.logE(TAG, e.getMessage());
        }
    }

    /**
     * Method to load account detail fragment
     *
     * @param vo the account detail to show
     */
    public void addAccountDetailFragment(DetailViewAccountVO vo) {
        // The same string serves as fragment tag and back-stack name, so arrowBackProcess can find
        // the fragment by the entry name. Exceptions are swallowed and no screen opens.
        try {
            mTitle.setText("Account detail");
            String title = "Account detail";
            Bundle bundle = new Bundle();
            bundle.putSerializable("vo", vo);
            fragment = AesAccountDetailFragment.newInstance(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, title).addToBackStack(title).commit();
        } catch (Exception e) {
        }
    }

    /**
     * Method to load fragment from drawer item click
     *
     * @param fragNumber the fragment number to be inflated
     * @param tag        the tag to be assigned for backstack
     * @param bundle     the bundle of data.
     */
    public void addFragment(int fragNumber, String tag, Bundle bundle) {
        // FRAG_PROFILE_APPROVAL only empties the back stack and builds no new fragment.
        // FRAG_PROFILE_LIST builds the TM list from the given bundle.
        try {
            switch (fragNumber) {
                case FRAG_PROFILE_APPROVAL:
                    popbackStack();
                    break;

                case FRAG_PROFILE_LIST:
                    fragment = TMListFragment.newInstance(bundle);
                    break;
            }
            if (fragment != null) {
                // Pushed under tag, so arrowBackProcess pops this screen by that name.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(tag).commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pops the newest back-stack entry and everything above it, found by its name. Before popping,
     * it restores the title for two known screens. With an empty stack it toggles the drawer
     * instead, which matches the icon set by the back-stack listener.
     */
    public void arrowBackProcess() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            String tag = getSupportFragmentManager().getBackStackEntryAt(backStackCount - 1).getName();
            // Leaving a screen pushed as "Whitelisted Promoter" resets the title to "Promoters".
            if(tag.equals("Whitelisted Promoter")){
                mTitle.setText("Promoters");
            }
            // The lookup works because navigateToFargment uses the same string as fragment tag and
            // back-stack name. Leaving a KPI detail therefore restores the dashboard title saved
            // in currentTitle.
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(tag);
            if ((currentFragment instanceof AESKpiDetailFragment)){
                getHeader().setText(currentTitle);
            }

            // POP_BACK_STACK_INCLUSIVE removes the named entry itself, not only the entries above
            // it.
            getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            homeIconClicked();
        }

    }

    /**
     * Hides the toolbar filter bar. The null check covers calls made before setup has looked it
     * up.
     */
    public void disableFilter(){
        if (filterOption == null) {
            LogUtils.logD(TAG, "mFilterOption not available");
            return;
        }
        filterOption.setVisibility(View.GONE);
    }
    /**
     * Method to enable filter option on the action bar.
     */
    public void enableFilter() {
        if (filterOption == null) {
            LogUtils.logD(TAG, "mFilterOption not available");
            return;
        }
        filterOption.setVisibility(View.VISIBLE);
        // The filter glyph comes from a string resource and is drawn in the FontAwesome font
        // loaded through FontManager.
        TextView filterOptionTextView = (TextView) findViewById(R.id.filter_option);
        filterOptionTextView.setText(getString(R.string.promoter_icon_filter));
        Typeface iconFont = FontManager.getTypeface(this, "fonts/fontawesome-webfont.ttf");
        filterOptionTextView.setTypeface(iconFont);
        filterOptionTextView.setVisibility(View.VISIBLE);
        // Both the glyph and its container send clicks to onClick, which posts "Filter" on the
        // bus.
        filterOptionTextView.setOnClickListener(this);
        filterOption.setOnClickListener(this);

    }

    public TextView getHeader() {
        return mTitle;
    }

    public View getContainerToolbar() {
        return mContainerToolbar;
    }

    public String getRoleId() {
        return roleId;
    }

    /**
     * Reads the role live from loginBody, unlike getRoleId, which returns the value cached during
     * setup. It returns null when the login body, user detail or role is missing.
     */
    public String getUserType() {
        String userType = null;
        if (loginBody != null && loginBody.getUserDetail() != null) {
            userType = loginBody.getUserDetail().getRole();
        }
        if (userType != null)
            return userType;
        else return null;
    }

    public HashSet<PendingTaskVO> getmAttendanceInListUptoLastSync() {
        return mAttendanceInListUptoLastSync;
    }

    public HashSet<PendingTaskVO> getmAttendanceOutListUptoLastSync() {
        return mAttendanceOutListUptoLastSync;
    }

    public ImageView getmDrawerHome() {
        return mDrawerHome;
    }

    public ImageView setmDrawerHome(ImageView mDrawerHome) {
        return mDrawerHome;
    }

    public LoginVO.LoginBody getmLoginVo() {
        return loginBody;
    }

    public HashSet<PendingTaskVO> getmNotificationListUptoLastSync() {
        return mNotificationListUptoLastSync;
    }

    public HashSet<PendingTaskVO> getmProfileListUptoLastSync() {
        return mProfileListUptoLastSync;
    }

    /**
     * @return value for reject back press
     */
    public boolean getrejectFlag() {
        return reject;
    }

    /**
     * Toggles the start drawer. It does nothing before setup has assigned the layout and drawer
     * fragment.
     */
    public void homeIconClicked() {
        if (mDrawerLayout != null && mDrawerFragment != null) {
            if (mDrawerLayout.isDrawerOpen(mDrawerFragment.getView())) {
                mDrawerLayout.closeDrawer(Gravity.START);
            } else {
                mDrawerLayout.openDrawer(Gravity.START);
            }
        }

    }

    /**
     * Method to navigate for different fragments used in AES.
     *
     * @param fragNumber the fragment number to be inflated
     * @param tag        the tag to be assigned for back stack
     * @param bundle     the bundle of data
     */
    public void navigateToFargment(int fragNumber, String tag, Object bundle) {
        // Only FRAG_AES_KPI_DETAIL is handled, and the bundle argument must be an AESKPIListVo. A
        // ClassCastException is swallowed and no screen opens.
        try {

            switch (fragNumber) {
                case FRAG_AES_KPI_DETAIL:
                    AESKPIListVo aesObject = (AESKPIListVo) bundle;
                    fragment = AESKpiDetailFragment.newInstance(aesObject,tag);
                    break;
            }
            if (fragment != null) {
                // Uses add rather than replace, so the dashboard fragment stays underneath in the
                // frame. tag is both the fragment tag and the back-stack name, which lets
                // arrowBackProcess recognise the KPI detail and restore currentTitle.
                getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment,tag).addToBackStack(tag).commit();
            }
        } catch (Exception e) {
        }
    }
    /**
     * bundle is cast per case: codes 4 to 6 need an AESUserProfileVO. mBundle is only filled for
     * the profile case, where transfer mode 2 is stored with the profile under "parcable".
     */
    public void navigateToStoreFargment(int fragNumber, String tag, Object bundle) {
        try {
            Bundle mBundle = new Bundle();
            switch (fragNumber) {
                case FRAG_AES_NEW_WHITELIST:
                    fragment = AESWhitelistNumberFragment.newInstance();
                    break;
                case FRAG_AES_PROFILE:
                    AESUserProfileVO mAesObject = (AESUserProfileVO) bundle;
                    mBundle.putInt("bundle_int_transfer_across_tm", 2);
                    mBundle.putParcelable("parcable", mAesObject);
                    fragment = AESProfileFragment.newInstance(mBundle);
                    break;
                case FRAG_AES_UPDATE_REG:
                    AESUserProfileVO mAesRegisteredObject = (AESUserProfileVO) bundle;
                    // The Boolean picks the update mode: TRUE for a registered promoter, FALSE for
                    // a whitelisted one.
                    fragment = AESUpdateFragment.newInstance(Boolean.TRUE,mAesRegisteredObject);
                    break;
                case FRAG_AES_UPDATE_WHITELISTED:
                    AESUserProfileVO mAesWhitelistedObject = (AESUserProfileVO) bundle;
                    fragment = AESUpdateFragment.newInstance(Boolean.FALSE,mAesWhitelistedObject);
                    break;
            }
            if (fragment != null) {
                // Pushed under tag, so the back arrow returns to the listing that opened it.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment,tag).addToBackStack(tag).commit();
            }
        } catch (Exception e) {
        }
    }
    /**
     * Handles child rows of the drawer's groups: 1 for AES, 2 for TM and 3 for Dashboard. Each
     * matched row sets the title, builds a new root fragment and empties the back stack before the
     * replace below.
     */
    public void onAesChildItemClicked(int groupPosition, int childPosition) {
        LogUtils.logD(TAG, "childItemClicked parent " + groupPosition + "  child " + childPosition);
        String title = null;
        mTitle.setVisibility(View.VISIBLE);
        switch (groupPosition) {
            case 1: //AES
                switch (childPosition) {
                    case 0: //Whitelist
                        title = "Whitelist Number";
                        LogUtils.logD(TAG, "Whitelist new");
                        mTitle.setText("Whitelist Number");
                        fragment = AESWhitelistNumberFragment.newInstance();
                        // popbackStack pops synchronously, so the stack is already empty when the
                        // replace below is committed, and the new screen becomes the root.
                        popbackStack();
                        break;
                    case 1: //Whitelisted List
                        title = "AES Whitelisted";
                        LogUtils.logD(TAG, "Whitelisted");
                        fragment = AESWhitelistedListFragment.newInstance();
                        mTitle.setText("AES Whitelisted");
                        popbackStack();
                        break;
                    case 2://Registered List
                        title = "AES Registered";
                        LogUtils.logD(TAG, "Registered");
                        mTitle.setText("AES Registered");
                        fragment = AESRegisterListingFragment.newInstance();
                        popbackStack();
                        break;
                }
                break;
            case 2: //tm
                switch (childPosition) {
                    case 0: //Profile Approval
                        title = "Profile Approval";
                        LogUtils.logD(TAG, "Profile Approval");
                        // Empties the profile set, so the approval list starts with no tasks
                        // counted as seen.
                        mProfileListUptoLastSync.clear();
                        mTitle.setText("Profile Approval");
                        fragment = TMApprovalListFragment.newInstance(null);
                        popbackStack();
                        break;
                }
                break;
            case 3: //Dashboard
                switch (childPosition) {
                    case 0: //Channel Partner
                        title ="Dashboard Channel Partner";
                        // currentTitle keeps the dashboard's title so that arrowBackProcess can
                        // put it back after a KPI detail, which does not replace the dashboard.
                        currentTitle = "Dashboard Channel Partner";
                        LogUtils.logD(TAG, "Channel Partner");
                        mTitle.setText("Dashboard Channel Partner");
                        fragment = AESTmDashboardFragment.newInstance(0);
                        popbackStack();
                        break;
                    case 1://Accounts
                        title = "Dashboard Account Wise";
                        currentTitle = "Dashboard Account Wise";
                        LogUtils.logD(TAG, "Accounts");
                        mTitle.setText("Dashboard Account Wise");
                        fragment = AESTmDashboardFragment.newInstance(1);
                        popbackStack();
                        break;
                }
                break;
        }
        try {
            if (fragment != null) {
                // Committed without addToBackStack, with the title as fragment tag, so drawer
                // screens are roots and back presses do not step between them.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, title).commit();
            }
        } catch (Exception e) {
        }
        // The drawer closes after every child click, including rows that match no case.
        mDrawerLayout.closeDrawer(mDrawerFragment.getView());
    }

    /**
     * Method to handle parent drawer item click event.
     *
     * @param groupPosition the position of parent item.
     */
    public void onAesDrawerItemClicked(int groupPosition) {
        // Handles rows without children: 0 for notifications, 4 for the web view, 5 for transfer
        // and 6 for logout. Clearing reject restarts the back-press exit sequence in
        // onBackPressed.
        LogUtils.logD(TAG, "parentItemClicked group pos " + groupPosition);
        reject =false;
        mTitle.setVisibility(View.VISIBLE);
        String title = null;
        switch (groupPosition) {
            case 0: //Notification
                title = "Notifications";
                // Empties the notification set, so the new list starts with no tasks counted as
                // seen.
                mNotificationListUptoLastSync.clear();
                mTitle.setText("Notifications");
                fragment = TMNotificationListFragment.newInstance();
                popbackStack();
                break;
            case 4:
                // Falls back to an empty URL when there is no login body or no open-network link.
                String url = "";
                if (loginBody != null) {
                    if (loginBody.getOpenNetworkLinkUrl() != null) {
                        url = loginBody.getOpenNetworkLinkUrl();
                    }
                }
                title = "Open Network";
                mTitle.setText(title);
                fragment = WebViewFragment.newInstance(url);
                popbackStack();
                break;
            case 5: //Transfer
                // No title is assigned in this case, so the fragment is committed with a null tag.
                mTitle.setText("Accounts");
                fragment = TMAccountsTransferFragment.newInstance(null);
                popbackStack();
                break;

            case 6: //Click on Logout
                // Logout goes through CommonUtility with the user id and app access id. The reply
                // arrives later as an OttoEvent handled in onOttoEventReceived.
                CommonUtility.logout(this, loginBody.getUserDetail().getUserID(), "", "", loginBody.getUserDetail().getAppAccessId());
                break;

        }
        try {
            // Logout must not swap the content, so group 6 is excluded even though fragment still
            // holds the previous screen.
            if (groupPosition != 6 && fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, title).commit();
            }
        } catch (Exception e) {
        }
        mDrawerLayout.closeDrawer(mDrawerFragment.getView());
    }

    /**
     * Method to navigate to profile approval detail page.
     *
     * @param events vo received from profile approval list item click.
     */
    @Subscribe
    public void onApprovalItemClicked(DGProfileApprovalEventToActivity events) {
        // Packs the pending task, the response body and the whole response into the detail
        // screen's bundle. A null response or body throws, and the catch leaves the screen
        // unchanged.
        try {
            mTitle.setText("Profile Approval");
            String title = "Profile Approval";
            DGProfileApprovalVo event = events.getResponse();
            DGProfileApprovalUserBody mProfileObject = event.getBody();

            Bundle bundle = new Bundle();
            bundle.putSerializable("PendingTaskVO", events.getEntry());
            bundle.putSerializable("UserDetailVO", mProfileObject);
            bundle.putSerializable("detailApprovalmodel", event);

            fragment = DetailviewProfileApproval.newInstance(bundle);
            // The back-stack entry is named "Profile Approval" but the fragment has no tag, so
            // arrowBackProcess finds no fragment by that name yet still pops by it.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(title).commit();
        } catch (Exception e) {
        }
    }

    /**
     * Method to handle Action Bar's item selection.
     *
     * @param item the selected item
     * @return the result of the default handling.
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here, so every selection goes to the default handling.
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Method to receive the response event from server.
     *
     * @param event the {@link OttoEvent} received from server with response parameters.
     */
    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {
        // Acts only on a response with a non-empty code equal to "200" ignoring case. Among those,
        // only the logout request id triggers session cleanup.
        Response response = event.getResponse();
        if (response != null) {
            String code = response.getCode();
            if (!TextUtils.isEmpty(code)) {
                if (code.equalsIgnoreCase("200")) {
                    response.getBody();
                    event.getId();
                    // The logout reply (request 82) ends the session and opens the login screen.
                    if (event.getId() == StringVollyRequest.ID_LOGOUT_USER) {
                        // The flag is raised in the shared CommonUtility state before the session
                        // is cleared.
                        CommonUtility.finishActivity = Boolean.TRUE;
                        CommonUtility.clearSession(this);
                    }
                }
            } else {
                String exception = event.getException();
                if (TextUtils.isEmpty(exception)) {
                    onErrorResponse(code, exception);
                }
            }
        } else {
            String exception = event.getException();
            if (TextUtils.isEmpty(exception)) {
                onErrorResponse(HttpURLConnection.HTTP_INTERNAL_ERROR + "", exception);
            }
        }
    }

    private void onErrorResponse(String code, String message) {
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // A recreated instance does not rebuild itself. It finishes, stops receiving bus events
        // and hands over to the CommonUtility logout flow. onRestoreInstanceState runs after
        // onStart and before onResume, so the static flag is set in time for this instance's
        // onResume.
        super.onRestoreInstanceState(savedInstanceState);
        try {
            activityRestrted = true;
            this.finish();
            try {
                // Unregistering from the bus is wrapped separately, so a failure there still lets
                // the logout navigation run.
                BusProvider.getInstance().unregister(this);
            } catch (Exception e) {
            }
            CommonUtility.navigateToLogout();
        } catch (Exception e) {
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Consumes the flag raised by onRestoreInstanceState, so the next instance starts with it
        // cleared.
        if (activityRestrted) {
            activityRestrted = false;
            return;
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle saveState) {
        super.onSaveInstanceState(saveState);
        // The keys must match the ones read during setup.
        saveState.putSerializable("notificationListUptoLastSync", mNotificationListUptoLastSync);
        saveState.putSerializable("mProfileListUptoLastSync", mProfileListUptoLastSync);
        saveState.putSerializable("mAttendanceInListUptoLastSync", mAttendanceInListUptoLastSync);
        saveState.putSerializable("mAttendanceOutListUptoLastSync", mAttendanceOutListUptoLastSync);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Method to navigate to the edit profile approval detail page.
     *
     * @param events the edit profile approval received from the list item click.
     * @param entry  the pending task of the approval.
     */
    public void onEditProfilePrrovalItemCicked(DGEditProfileApprovalVo events, PendingTaskVO entry) {
        // The toolbar shows "Location Update" while the back-stack entry is named "Profile
        // Approval". The bundle carries the pending task and the edit-profile approval VO.
        try {
            mTitle.setText("Location Update");
            String title = "Profile Approval";
            Bundle bundle = new Bundle();
            bundle.putSerializable("PendingTaskVO", entry);
            bundle.putSerializable("dgEditProfileApprovalVo", events);
            fragment = DetailviewEditProfileApproval.newInstance(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(title).commit();
        } catch (Exception e) {
        }

    }

    /**
     * Method to hold the response of all the store
     *
     * @param listStoreEvent the {@link StoreListEvent} received from store for
     *                       open update.
     */
    @Subscribe
    public void onStoreListReceived(StoreListEvent listStoreEvent) {
        // Dismisses the progress dots first, so the spinner closes whatever branch follows.
        try {
            LogUtils.logD(TAG, "onStoreListReceived");
            CommonUtility.cancelDotsProgress();

            // When offline it shows the no-internet error and stops.
            if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(this)) {
                LogUtils.logD(TAG, "onStoreListReceived :: No internet");
                CommonUtility.displayStatus(this, getString(R.string.promoter_error), getString(R.string.promoter_no_internet));
                return;
            }

            String statusMsg, statusCode;
            if (listStoreEvent != null) {
                ListVo listVo = listStoreEvent.getListVo();

                if (listVo != null) {
                    statusCode = listVo.getCode();
                    statusMsg = listVo.getDescription();

                    // A non-200 code is shown as "code  ::  message", and an empty message is
                    // replaced by a placeholder text. A 200 reply shows nothing here. A null code
                    // throws, and the catch only logs it.
                    if (!statusCode.equals("200")) {
                        statusMsg = (TextUtils.isEmpty(statusMsg)) ? "statusMsg is null" : statusMsg;
                        CommonUtility.displayStatus(this, getString(R.string.promoter_error), statusCode + "  ::  " + statusMsg);
                    }
                } else {
                    // A null list body is passed to CommonUtility's gateway-failure handling with
                    // the raw gateway response.
                    CommonUtility.proceedWithResponseFailure(this, listStoreEvent.getGatewayResponse());
                }
            } else {
                CommonUtility.displayStatus(this, getString(R.string.promoter_error), "Event is null");
            }

        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());

        }

    }

    /**
     * Method to notify activity that user's token has been expired and user
     * should be sent to the login screen.
     *
     * @param validationEvent the event broadcasted after token validation.
     */
    @Subscribe
    public void onTokenExpired(TokenValidationEvent validationEvent) {
        // Events with isValid() false are ignored. For the rest, an ERR_TOKEN_EXPIRED code (any
        // case) adds a toast first, and every such event moves to the login screen.
        if (!validationEvent.isValid()) {
            return;
        }
        String code = validationEvent.getStatusCode();
        if (code.equalsIgnoreCase("ERR_TOKEN_EXPIRED")) {
            CommonUtility.displayToast(this, getString(R.string.promoter_token_expired));
        }
        CommonUtility.navigateToLoginScreen(this);
    }

    /**
     * Method to receive event for TM change and transfer requests.
     *
     * @param events the transfer event received from the approval list item click.
     */
    @Subscribe
    public void onTranferApprovalItemClicked(TransferPromoterEventToActivity events) {
        // Dispatches on the entry's activity string, ignoring case. The two account-transfer kinds
        // open the FSE transfer request, FSE_TRANSFER_ACROSS_TM opens the profile in across-TM
        // mode, and anything else opens the promoter profile for a TM change.
        if (events != null) {
            PendingTaskVO entry = events.getEntry();
            String source = entry.getSource();
            String activity = entry.getActivity();
            if (activity.equalsIgnoreCase("ACCOUNT_TRANSFER_WITHOUT_FSE")
                    || activity.equalsIgnoreCase("ACCOUNT_TRANSFER_WITH_FSE")) {
                tmChangeForFse(events.getFseTransferResponse(), entry);
            } else if (activity.equalsIgnoreCase("FSE_TRANSFER_ACROSS_TM")) {
                tmTranferAcrossTm(events.getFseTransferAcrossTm(), entry);
            } else {
                tmChangeRequest(events);
            }
        }
    }

    /**
     * Method to pop back stack on navigation drawer click item.
     */
    public void popbackStack() {
        // The count is read once and one entry is popped per pass, so three entries take three
        // pops. popBackStackImmediate applies each pop at once, so the stack is empty on return
        // and the caller's next transaction starts from the root.
        try {
            int entryIndex = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < entryIndex; i++) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }

    }

    /**
     * Method to clear the back stack when the action list is relaunched.
     */
    @Subscribe
    public void relaunchActionListView(RelaunchActionList events) {
        // Any relaunch event empties the back stack. The level it carries does not change what is
        // done.
        events.getLevel();
        popbackStack();
    }

    public void replaceDashKpiWisecalnderFrag(String source, int userId) {
        try {
            // The same string serves as fragment tag and back-stack name, so the back arrow pops
            // the calendar by that name.
            mTitle.setText("Calendar View");
            String title = "Calendar View";
            fragment = DashKPIWiseCalenderFragment.newInstance(source, userId);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, title).addToBackStack(title).commit();
        } catch (Exception e) {
        }

    }

    /**
     * Method to request the approvers for the user's circle, lob and role from the server.
     *  @param id       the id of the request.
     */
    public void requestAllTmsByCircle(int id) {
        // Builds the path circle/<circle>/lobs/<lob>/role/<role>/approvers/<id> from the login
        // details and the id taken from the launch intent. For example, circle C1, lob L1, role TM
        // and id 17 give circle/C1/lobs/L1/role/TM/approvers/17. The request id is handed on with
        // the request so the reply can be matched. Nothing is sent without a login body or user
        // detail.
        if (getmLoginVo() != null) {

            if (getmLoginVo().getUserDetail() != null) {
                String mCircle = getmLoginVo().getUserDetail().getCircle();
                String mLob = getmLoginVo().getUserDetail().getLob();
                String role = getmLoginVo().getUserDetail().getRole();
                String appendURL = "circle/" + mCircle + "/lobs/" + mLob + "/role/" + role + "/approvers/" + getId();
                ApiRequestHelper.sendRequest("https://api.example:9443/Gateway/action/consumeAPI",
                        ServerUtils.getPromoterRequestVo(this, null, "get", appendURL), id,
                        ThreadUtils.getDefaultExecutorService());

            }
        }
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setClaimingFor(String claimingFor) {
        this.claimingFor = claimingFor;
    }

    public void setName(String name) {
        this.name = name;
    }
    private void navigateToFseTransferRequestFragment(AccountsLocationVo locationVo,
                                                      PendingTaskVO entry) {
        // Opens the new-account change request (type 2, with the entry and location under
        // "parcable") only when a connection exists and the source is TRANSFER. Otherwise no
        // screen opens. Exceptions are logged.
        try {
            ConnectionManager mConnectionManager = ConnectionManager
                    .getSingletonInstance();
            if (mConnectionManager.isConnectingToInternet(this)) {
                LogUtils.logD(TAG, "navigateToFseTransferRequestFragment");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putSerializable("entry", entry);
                bundle.putParcelable("parcable", locationVo);
                if (entry.getSource().equalsIgnoreCase("TRANSFER")) {
                    fragment = NewAccountRequestFragment.newInstance(bundle,"New Change Request");
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, fragment)
                            .addToBackStack("Promoter ProfileView").commit();
                }
            }
        } catch (Exception e) {
            LogUtils.logE(TAG, e.getMessage());
        }

    }

    /**
     * Opens the promoter profile (type 2) whenever a connection exists. Both source branches build
     * the same fragment, so the source does not change the screen. Exceptions are logged.
     */
    private void navigateToPromoterProfileFragment(UserVO userVO, PendingTaskVO entry) {
        try {
            ConnectionManager mConnectionManager = ConnectionManager
                    .getSingletonInstance();
            if (mConnectionManager.isConnectingToInternet(this)) {
                LogUtils.logD(TAG, "navigateToPromoterProfileFragment");
                Bundle bundle = new Bundle();

                bundle.putInt("type", 2);
                bundle.putParcelable("promoter_profile_vo", userVO);
                bundle.putSerializable("entry", entry);
                if (entry.getSource().equalsIgnoreCase("TRANSFER")) {
                    fragment = TMPromoterProfileFragment.newInstance(bundle);
                } else {
                    fragment = TMPromoterProfileFragment.newInstance(bundle);
                }
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame, fragment)
                        .addToBackStack("Promoter ProfileView").commit();
            }
        } catch (Exception e) {
            LogUtils.logE(TAG, e.getMessage());
        }

    }

    public void setRejectFlag(boolean reject) {
        this.reject = reject;
    }

    /**
     * Method to navigate to the attendance detail page.
     *
     * @param events the attendance event received from the list item click.
     */
    @Subscribe
    public void onNotificaitonItemClicked(DetailViewAttendanceEventToActivity events) {
        // Opens the attendance detail with the pending task and attendance VO. "Attendance Marked"
        // is both fragment tag and back-stack name, so the back arrow pops it by that name.
        // Exceptions are swallowed.
        try {
            mTitle.setText("Attendance Marked");
            String tag = "Attendance Marked";
            DetailViewAttendanceVO aesObject = events.getResponse();

            Bundle bundle = new Bundle();
            bundle.putSerializable("PendingTaskVO", events.getEntry());
            bundle.putSerializable("DetailViewAttendanceVO", aesObject);

            fragment = DetailviewAttendanceApproval.newInstance(bundle);
            if (fragment != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame, fragment, tag)
                        .addToBackStack(tag).commit();
            }
        } catch (Exception e) {
        }

    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * @param flag value for reject back press
     */
    public void setcloserejectFlag(boolean flag) {
        this.closereject = flag;
    }

    /**
     * Merges the list into the existing set. Entries equal to ones already held are kept once, so
     * repeated syncs of the same tasks do not grow the set.
     */
    public void setmAttendanceInListUptoLastSync(
            ArrayList<PendingTaskVO> mAttendanceInListUptoLastSync,
            boolean clearList) {
        this.mAttendanceInListUptoLastSync
                .addAll(mAttendanceInListUptoLastSync);
    }

    public void setmAttendanceOutListUptoLastSync(
            ArrayList<PendingTaskVO> mAttendanceOutListUptoLastSync,
            boolean clearList) {
        this.mAttendanceOutListUptoLastSync
                .addAll(mAttendanceOutListUptoLastSync);
    }

    /**
     * Merges new notification tasks into the set, which is emptied again when the notification row
     * is picked in the drawer.
     */
    public void setmNotificationListUptoLastSync(
            ArrayList<PendingTaskVO> mNotificationList, boolean clearList) {
        this.mNotificationListUptoLastSync.addAll(mNotificationList);
    }

    /**
     * Merges new profile tasks into the set, which is emptied again when Profile Approval is
     * picked in the drawer.
     */
    public void setmProfileListUptoLastSync(
            ArrayList<PendingTaskVO> mProfileList, boolean clearList) {
        this.mProfileListUptoLastSync.addAll(mProfileList);

    }

    /**
     * Method to navigate to the profile approval detail page.
     *
     * @param events the profile approval event received from the list item click.
     */
    @Subscribe
    public void onApprovalItemClicked(DetailViewApprovalEventToActivity events) {
        // Handles a second event type with the same bundle keys as the other approval overload.
        // The result of the getUserDetails() call is discarded. A null body throws there, and the
        // catch leaves the screen unchanged.
        try {
            mTitle.setText("Profile Approval");
            String title = "Profile Approval";
            DGProfileApprovalVo event = events.getResponse();
            DGProfileApprovalUserBody mProfileObject = event.getBody();
            mProfileObject.getUserDetails();
            Bundle bundle = new Bundle();
            bundle.putSerializable("PendingTaskVO", events.getEntry());
            bundle.putSerializable("UserDetailVO", mProfileObject);
            bundle.putSerializable("detailApprovalmodel", event);

            fragment = DetailviewProfileApproval.newInstance(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(title).commit();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // On the four top-level list screens, back does not pop. With the drawer closed, the first
        // press opens it and sets reject, the second press closes it and sets closereject, and the
        // third press finishes the activity. Any other screen gets the default back handling.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof TMNotificationListFragment || fragment instanceof TMApprovalListFragment ||
                fragment instanceof TMAttendanceListFragment || fragment instanceof TMEditProfileApprovalFragment) {
            if (closereject && reject) {
                finish();

            } else {
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                    closereject = true;
                } else {
                    mDrawerLayout.openDrawer(Gravity.START);
                    reject = true;
                }
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View v) {
        // Posts the plain string "Filter" on the bus, which reaches subscribers of String events,
        // whatever screen is showing.
        int resId = v.getId();
        if (resId == R.id.filter_option || resId == R.id.ll_filter_option) {
            LogUtils.logD(TAG, "filter option clicked");
            BusProvider.getInstance().post("Filter");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Exceptions are ignored, such as when the restore path has already unregistered this
            // instance.
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
        }

    }
}
