/*
 * Hosts the main screen after login. It reads the login body from the launching intent and builds
 * a toolbar plus a navigation drawer whose menu is parsed from a raw JSON resource, chosen by role
 * or by the stored user-type selection. It then swaps fragments into the content frame. Drawer
 * clicks go through navigateParentFragment and navigateChildFragment, which clear the back stack
 * first. navigateInnerFragment and the Otto @Subscribe handlers push detail screens named after
 * the previous header, so popBack can restore the title. The fragment field, the header text and
 * four pending-task sets are shared by these methods, and onCreate must read the bundle before
 * anything touches loginBody.
 */
package com.zalmevex.promotersdk.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.zalmevex.ihelp.IHelpSdk;
import com.zalmevex.ihelp.dao.UserData;
import com.zalmevex.ihelp.dao.submit.SubmitRequest;
import com.zalmevex.ihelp.delegates.SdkInitializeCallback;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.databinding.PromoterTestActivityMainBinding;
import com.zalmevex.promotersdk.app.fragments.AttendanceInOutetailFragment;
import com.zalmevex.promotersdk.app.fragments.AttendanceStatusFragment;
import com.zalmevex.promotersdk.app.fragments.CalendarViewFragment;
import com.zalmevex.promotersdk.app.fragments.DGFetchTrackRecord;
import com.zalmevex.promotersdk.app.fragments.DGUsersListFragment;
import com.zalmevex.promotersdk.app.fragments.DashboardTMandPromoter;
import com.zalmevex.promotersdk.app.fragments.DetailviewProfileApproval;
import com.zalmevex.promotersdk.app.fragments.FileInsuranceFragment;
import com.zalmevex.promotersdk.app.fragments.InputJioDetailsFragment;
import com.zalmevex.promotersdk.app.fragments.PromoterAttendanceApproval;
import com.zalmevex.promotersdk.app.fragments.PromoterHeirarchyFragment;
import com.zalmevex.promotersdk.app.fragments.ShortCodeList;
import com.zalmevex.promotersdk.app.fragments.StoreDetailFragment;
import com.zalmevex.promotersdk.app.fragments.TMApprovalListFragment;
import com.zalmevex.promotersdk.app.fragments.TMAttendanceListFragment;
import com.zalmevex.promotersdk.app.fragments.TMEditProfileApprovalFragment;
import com.zalmevex.promotersdk.app.fragments.TMPromoterProfileFragment;
import com.zalmevex.promotersdk.app.fragments.TMStoreListFragment;
import com.zalmevex.promotersdk.app.fragments.TMStoreProfileApprovalFragment;
import com.zalmevex.promotersdk.app.fragments.ViewStoreProfile;
import com.zalmevex.promotersdk.app.fragments.WebViewFragment;
import com.zalmevex.promotersdk.app.fragments.WhiteListNumberFragment;
import com.zalmevex.promotersdk.app.navigationDrawer.DrawerCommonUtility;
import com.zalmevex.promotersdk.app.navigationDrawer.NavigationExpandListAdapter;
import com.zalmevex.promotersdk.app.network.Response;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.security.AesUtil;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.userTrack.fragment.UserTrackList;
import com.zalmevex.promotersdk.app.vo.AttendanceStatus;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DGProfileApprovalUserBody;
import com.zalmevex.promotersdk.app.vo.DGProfileApprovalVo;
import com.zalmevex.promotersdk.app.vo.DetailViewAttendanceVO;
import com.zalmevex.promotersdk.app.vo.DrawerItemsVO;
import com.zalmevex.promotersdk.app.vo.Item;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.app.vo.StoreDetailVo;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.zalmevex.promotersdk.app.vo.UserTypeMasterVo;
import com.zalmevex.promotersdk.customviews.DividerItemDecoration;
import com.zalmevex.promotersdk.imageloadinglib.ImagePlaceHolders;
import com.zalmevex.promotersdk.imageloadinglib.LoadImage;
import com.zalmevex.promotersdk.ottoevents.DGProfileApprovalEventToActivity;
import com.zalmevex.promotersdk.ottoevents.DetailViewApprovalEventToActivity;
import com.zalmevex.promotersdk.ottoevents.DetailViewAttendanceEventToActivity;
import com.zalmevex.promotersdk.ottoevents.RelaunchActionList;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.zalmevex.promotersdk.v2.base.BaseViewModel;
import com.zalmevex.promotersdk.v2.feature.attendance.CPAttendanceApproval;
import com.zalmevex.promotersdk.v2.feature.cp_activities.CpActivitiesCommonActivity;
import com.zalmevex.promotersdk.v2.feature.cpattendanceapproval.CPAttendanceapprovalFragment;
import com.zalmevex.promotersdk.v2.feature.mapnotification.MapViewnotificationsFragment;
import com.zalmevex.promotersdk.v2.feature.performance.PerformanceFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Extends the project's BaseActivity with a view binding, receives NavigationView selections, and
 * takes IHelpSdk initialization callbacks through SdkInitializeCallback.
 */
public class DGLeadsNavigation extends com.zalmevex.promotersdk.v2.base.BaseActivity<PromoterTestActivityMainBinding>
        implements NavigationView.OnNavigationItemSelectedListener, SdkInitializeCallback {
    /**
     * Header text captured just before a detail screen is pushed; it becomes both the fragment tag
     * and the back-stack entry name, which popBack reads to put the title back.
     */
    public String previousHeader = null;
    public List<DrawerItemsVO> drawerItems;
    public DrawerLayout drawer;
    public ActionBarDrawerToggle drawerToggle;
    public TextView mTitle, toolbarCertificationName;
    public LoginVO.LoginBody loginBody;
    public ImageView rotateIcon;
    public Bundle intentBundle;
    public boolean reject = false;
    public boolean closereject = false;
    public LinearLayout userSelectionLayout, llToolbarCertified;
    public RecyclerView userSelectionRecycler;
    public TextView userNameText, userTypeText;
    public TextView designationText;
    public ImageView profileImage, iconNHIP;
    public Toolbar toolbar;
    public ProgressBar loadingProgress;
    public float drawerOffset;
    public List<UserTypeMasterVo> userTypeList;
    private final static String TAG = "NavigationMainActivity";
    /**
     * Last fragment chosen by any navigate method or event handler; switch cases that do not
     * assign it leave the earlier instance here, and the code after each switch commits whatever
     * it holds.
     */
    private Fragment fragment = null;
    private ExpandableListView mExpListView;
    private NavigationExpandListAdapter mListAdapter;
    public String roleId;
    public String userId;
    /**
     * Pending tasks collected through the setm...UptoLastSync setters. Being HashSets they drop
     * duplicates by PendingTaskVO equality, they survive recreation through onSaveInstanceState,
     * and they are cleared when the matching list screen is opened from the drawer.
     */
    private HashSet<PendingTaskVO> mAttendanceInListUptoLastSync = new HashSet<>();
    private HashSet<PendingTaskVO> mAttendanceOutListUptoLastSync = new HashSet<>();
    private HashSet<PendingTaskVO> mProfileListUptoLastSync = new HashSet<>();
    private HashSet<PendingTaskVO> mNotificationListUptoLastSync = new HashSet<>();
    /**
     * Fragment in the content frame at the moment back is pressed, kept so onBackPressed can act
     * on it after popBack has started removing it.
     */
    private Fragment selectedFragment;
    /**
     * Minutes of device uptime at the last drawer-triggered count refresh; 0 means no drawer
     * opening has been recorded yet.
     */
    private long elapsedTime = 0;
    /**
     * True while the user-type list is shown in place of the drawer menu; toggled by the picker
     * header and reset when a type is picked.
     */
    public boolean userSelectionExpanded = false;

    /**
     * Keeps the toolbar icon in step with the back stack: any entry turns the drawer hamburger
     * into an up arrow, and an empty stack brings the hamburger back. Because the toolbar
     * navigation click is routed to onBackPressed, the arrow pops one level.
     */
    private void backPressManage() {
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                } else {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    drawerToggle.setDrawerIndicatorEnabled(true);
                }
            }
        });
    }

    /**
     * Runs on the Otto bus for a detail-view approval event; Otto picks this overload by the
     * event's parameter type. It passes the pending entry, the user body and the whole model to
     * DetailviewProfileApproval, replacing the content under the old header's name. Any exception
     * is swallowed and nothing is shown.
     */
    @Subscribe
    public void onApprovalItemClicked(DetailViewApprovalEventToActivity event) {
        try {
            DGProfileApprovalVo model = event.getResponse();
            DGProfileApprovalUserBody body = model.getBody();
            // The return value is not kept; if body is null this call throws, and the catch ends
            // the handler before the header or screen changes.
            body.getUserDetails();
            previousHeader = getHeaderText();
            setHeaderText("Profile Approval");
            Bundle bundle = new Bundle();
            bundle.putSerializable("PendingTaskVO", event.getEntry());
            bundle.putSerializable("UserDetailVO", body);
            bundle.putSerializable("detailApprovalmodel", model);
            fragment = DetailviewProfileApproval.newInstance(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, previousHeader).addToBackStack(previousHeader).commit();
        } catch (Exception e) {

        }
    }

    /**
     * Opens PromoterAttendanceApproval for an attendance notification, but only when the response
     * body is present. The header comes from the event, falling back to "Attendance Marked", and
     * the event's actionable flag is forwarded under isactionable.
     */
    @Subscribe
    public void onNotificaitonItemClicked(DetailViewAttendanceEventToActivity event) {
        try {
            DetailViewAttendanceVO model = event.getResponse();
            DetailViewAttendanceVO entry = event.getResponse();
            if (model.getBody() != null) {
                previousHeader = getHeaderText();
                setHeaderText(event.getHeaderText() != null ? event.getHeaderText() : "Attendance Marked");
                Bundle bundle = new Bundle();
                bundle.putSerializable("PendingTaskVO", event.getEntry());
                bundle.putSerializable("DetailViewAttendanceVO", model);
                bundle.putBoolean("isactionable", event.isActionable());

                fragment = PromoterAttendanceApproval.newInstance(bundle);
                if (fragment != null) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.content_frame, fragment, previousHeader).addToBackStack(previousHeader).commit();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Same flow as the other approval overload, for a DGProfileApprovalEventToActivity. A null
     * body is checked up front, so no screen is pushed and the header is left unchanged.
     */
    @Subscribe
    public void onApprovalItemClicked(DGProfileApprovalEventToActivity event) {

        try {
            DGProfileApprovalVo model = event.getResponse();
            DGProfileApprovalUserBody body = model.getBody();
            if (body != null)
            {

                previousHeader = getHeaderText();
                setHeaderText("Profile Approval");
                Bundle bundle = new Bundle();
                bundle.putSerializable("PendingTaskVO", event.getEntry());
                bundle.putSerializable("UserDetailVO", body);
                bundle.putSerializable("detailApprovalmodel", model);
                fragment = DetailviewProfileApproval.newInstance(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                        fragment,
                        previousHeader).addToBackStack(previousHeader).commit();
            }

        } catch (Exception e) {

        }
    }

    /**
     * The current fragment is read before popBack so the reference is to the screen being left.
     * When the stack is empty popBack exits the app instead; when the screen being left was an
     * attendance approval, it is marked as already read.
     */
    @Override
    public void onBackPressed() {
        selectedFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        popBack();
        if (selectedFragment instanceof PromoterAttendanceApproval) {
            PromoterAttendanceApproval promoterAttendanceApproval = ((PromoterAttendanceApproval) selectedFragment);
            promoterAttendanceApproval.setFragmentAlreadyRead();
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Hides the status bar for this window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        savedInstance(savedInstance);
        getBundleData();
        BusProvider.getInstance().register(this);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        setToolBar();
        setDrawer();
        setUserId(loginBody.getUserDetail().getUserID());
        setRoleId(loginBody.getUserDetail().getRole());
        landingAsPerUser(loginBody.getUserDetail().getRole());
        backPressManage();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so no further bus events are delivered to this instance.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Failure callback for the IHelpSdk initialization started in case 64 of
     * navigateParentFragment; the returned code is shown as a long toast.
     */
    @Override
    public void onFailure(String code) {
        Toast.makeText(this, code, Toast.LENGTH_LONG).show();
    }

    /**
     * Accepts every NavigationView selection without navigating; screen changes come from the
     * expandable list listeners set in enableNewExpandableList.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the tap only while the hamburger is showing. When the up arrow shows,
        // home is consumed below with no action, because the toolbar navigation listener set in
        // setDrawer already calls onBackPressed.
        if (drawerToggle.isDrawerIndicatorEnabled() && (drawerToggle.onOptionsItemSelected(item))) {
            return true;
        }
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Acts only on a response whose code is "200", compared ignoring case, and among those only on
     * the logout request id: it sets CommonUtility.finishActivity and clears the session. Null
     * responses and other codes are ignored.
     */
    @Subscribe
    public void onOttoEventReceived(OttoEvent event) {
        Response response = event.getResponse();
        if (response == null) {

        } else {
            String code = response.getCode();
            if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase("200")) {
                Object object = response.getBody();
                switch (event.getId()) {
                    case StringVollyRequest.ID_LOGOUT_USER:
                        CommonUtility.finishActivity = true;
                        CommonUtility.clearSession(this);

                        break;

                }
            } else {

            }
        }
    }

    /**
     * Stores the four pending-task sets as Serializable. The keys must match those read in
     * savedInstance, including notificationListUptoLastSync, which differs from its field's name.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("notificationListUptoLastSync", mNotificationListUptoLastSync);
        outState.putSerializable("mProfileListUptoLastSync", mProfileListUptoLastSync);
        outState.putSerializable("mAttendanceInListUptoLastSync", mAttendanceInListUptoLastSync);
        outState.putSerializable("mAttendanceOutListUptoLastSync", mAttendanceOutListUptoLastSync);

    }


    /**
     * For a valid token-validation event, always sends the user to the login screen; an expiry
     * toast is shown first only when the status code is ERR_TOKEN_EXPIRED. getStatusCode must be
     * non-null whenever isValid is true, or equalsIgnoreCase throws.
     */
    @Subscribe
    public void onTokenExpired(TokenValidationEvent event) {

        if (event.isValid()) {
            if (event.getStatusCode().equalsIgnoreCase("ERR_TOKEN_EXPIRED")) {
                CommonUtility.displayToast(this, getString(R.string.promoter_token_expired));
            }
            CommonUtility.navigateToLoginScreen(this);
        }

    }

    /**
     * Empties the back stack synchronously, popping once per entry counted at the start; for
     * example, 3 entries give 3 immediate pops. Failures are only logged.
     */
    public void popbackStack() {
        try {
            int counts = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < counts; ++i) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }
    }

    /**
     * Bus request to return to the root screen: the back stack is cleared before the drawer counts
     * are fetched again.
     */
    @Subscribe
    public void relaunchActionListView(RelaunchActionList relaunchActionList) {
        relaunchActionList.getLevel();
        popbackStack();
        requestNotificationCounts();
    }

    /**
     * Fetches per-menu badge counts with a GET to fetchNotificationCount/<userId>, authenticated
     * by the stored verification token and parsed as a HashMap. On success each drawer item gets
     * its count through getNotificationcountById, and so does each of its children when it has
     * any; then the adapter redraws. Errors are ignored, and an invalid token opens the expiry
     * dialog. drawerItems and mListAdapter must be built first by enableNewExpandableList;
     * otherwise the loop throws and the catch drops the update.
     */
    public void requestNotificationCounts() {
        String endPoint = "fetchNotificationCount/" + loginBody.getUserDetail().getUserID();
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.GET,
                "application/json", HashMap.class,
                PreferenceManager.getVerificationToken(this), loginBody.getUserDetail().getUserID(),
                null, endPoint, RequestIds.ID_NOTI_COUNT);

        try {
            FactoryMain.newInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    if (response != null) {
                        try {
                            // A response of another type fails this cast, and the catch below
                            // leaves the counts as they were.
                            final HashMap<String, Integer> map = ((HashMap<String, Integer>) response);
                            for (final DrawerItemsVO drawerItemsVO : drawerItems) {
                                if (drawerItemsVO.isChildAvailable()) {
                                    for (DrawerItemsVO.DrawerChildItemsVo vo : drawerItemsVO.getChildList()) {
                                        vo.setCount(getNotificationcountById(vo.getId(),map));
                                    }
                                }
                                // Parents are set after their children; an item whose id has no
                                // mapping gets 0.
                                drawerItemsVO.setCount(getNotificationcountById(drawerItemsVO.getId(), map));
                            }
                            mListAdapter.notifyDataSetChanged();


                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onError(Object error) {

                }

                @Override
                public void onTokenInvalid(boolean isEmpty, String message) {
                    CustomAlertDialog.showTokenExp(DGLeadsNavigation.this, "Oops", message, 1);
                }
            }, clientCommonVo);
        } catch (Exception e){
        }

    }

    public void setCertificationName(String certificationName) {
        toolbarCertificationName.setText(certificationName);
    }

    public void setHeaderText(String headerText) {
        mTitle.setText(headerText);
    }

    public void setRejectFlag(boolean flag) {
        reject = flag;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setcloserejectFlag(boolean flag) {
        closereject = flag;
    }

    /**
     * Each of these four setters adds the given tasks to the set instead of replacing it, so
     * repeated calls accumulate until a navigate method clears the set; duplicates are absorbed by
     * the HashSet.
     */
    public void setmAttendanceInListUptoLastSync(ArrayList<PendingTaskVO> mAttendanceInListUptoLastSync, boolean updateInLocalDatabase) {
        this.mAttendanceInListUptoLastSync.addAll(mAttendanceInListUptoLastSync);
    }

    public void setmAttendanceOutListUptoLastSync(ArrayList<PendingTaskVO> mAttendanceOutListUptoLastSync, boolean updateInLocalDatabase) {
        this.mAttendanceOutListUptoLastSync.addAll(mAttendanceOutListUptoLastSync);
    }

    public void setmNotificationListUptoLastSync(ArrayList<PendingTaskVO> mNotificationListUptoLastSync, boolean updateInLocalDatabase) {
        this.mNotificationListUptoLastSync.addAll(mNotificationListUptoLastSync);
    }

    public void setmProfileListUptoLastSync(ArrayList<PendingTaskVO> mProfileListUptoLastSync, boolean updateInLocalDatabase) {
        this.mProfileListUptoLastSync.addAll(mProfileListUptoLastSync);
    }

    /**
     * Shows the stored user-type selection under the drawer header. For "BOTH", the code is looked
     * up in the login's user-type master list and replaced by its description when an entry with
     * that code exists; any other selection is shown as the raw code. The stored selection must be
     * non-null, since equals is called on it.
     */
    private void displaySelectedUserType() {
        String userSelection = PreferenceManager.getUserSelection(this);
        if (userSelection.equals("BOTH")) {
            List<UserTypeMasterVo> list = loginBody.getUserTypeMasterVO();
            for (UserTypeMasterVo vo : list) {
                if (vo.getUserTypeCode().equals(userSelection))
                    userSelection = vo.getUserTypeDesc();
            }
        }
        userTypeText.setText(userSelection);
    }

    /**
     * The launching intent must carry a bundle extra named "bundle" holding the LoginBody under
     * bundle_login_vo; without it intentBundle is null, the next line throws and onCreate stops.
     */
    private void getBundleData() {
        intentBundle = this.getIntent().getBundleExtra("bundle");
        LoginVO.LoginBody loginVo = (LoginVO.LoginBody) intentBundle.getSerializable("bundle_login_vo");
        setLoginVo(loginVo);

    }

    /**
     * Maps a drawer item id to its key in the count response. For example, id 52 reads
     * attendanceApprovalNotificationCount, while id 99 falls to the default and returns 0. For a
     * known id whose key is absent, Map.get returns null, so the caller's setter receives null
     * rather than 0.
     */
    private Integer getNotificationcountById(int id, Map<String, Integer> map) {
        switch (id) {
            case 14:
                return map.get("locationUpdateNotificationCount");
            case 53:
                return map.get("mapViewNotificationCount");
            case 13:
                return map.get("registrationNotificationCount");
            case 52:
                return map.get("attendanceApprovalNotificationCount");
            case 21:
                return map.get("storeNotificationCount");
            default:
                return 0;
        }
    }

    /**
     * Builds the identity passed to IHelpSdk.initialize. It takes the login access token, user id,
     * name and mobile from the login body, the device's ANDROID_ID from Settings.Secure, fixed app
     * identifiers, and client credentials produced by AesUtil. Only a note that the token was set
     * is logged.
     */
    private UserData getUserData() {
        String androidId = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        UserData userData = new UserData();
        userData.setToken(loginBody.getAccessToken());
        Log.v(TAG, "getUserData: accesstoken set");
        userData.setAppId("P1");
        userData.setAppVersion("8.43");
        userData.setApplication("Promoter");
        userData.setUserAgent("Android");
        userData.setUserIdentifier(loginBody.getUserDetail().getUserID());
        userData.setDeviceId(androidId);
        userData.setUserName(loginBody.getUserDetail().getUserName());
        userData.setUserMobile(loginBody.getUserDetail().getMobileNum());
        userData.setDebug(false);
        AesUtil aesUtil = new AesUtil();
        userData.setClientId(aesUtil.getClientId());
        userData.setClientSecret(aesUtil.getClientSecret());
        return userData;
    }

    /**
     * Picks both the drawer menu resource and the first screen. Numeric role ids come from the
     * login. The codes CP, AE, DOST, DG, UP and BOTH arrive from the user-type picker in setValue,
     * which passes the chosen code here as roleId. The first screen is opened before
     * enableNewExpandableList builds the menu, and roleId must be non-null, because switching on a
     * null String throws.
     */
    private void landingAsPerUser(String roleId) {
        mExpListView = (ExpandableListView) findViewById(R.id.left_drawer);
        // Local id of the starting screen; inside this method it hides the fragment field of the
        // same name.
        int fragment = 140;
        boolean cpValid;
        int drawerType = 0;
        switch (roleId) {
            case "8":
                drawerType = R.raw.drawer_smart_promoter;
                fragment = 2;
                navigateParentFragment(fragment);
                break;
            case "4":
                drawerType = R.raw.drawer_pro_tm;
                fragment = 140;
                navigateParentFragment(fragment);
                break;
            // Role 16 resolves through the stored selection. For example, selection "CP" gives
            // tls_cp_view and id 142: navigateParentFragment sets the header to the first name,
            // and navigatePerformanceFragment opens PerformanceFragment for "CP". An unmatched
            // selection keeps the initial values of fragment and drawerType.
            case "16":

                String selection = PreferenceManager.getUserSelection(this);

                switch (selection) {
                    case "BOTH":
                        cpValid = PreferenceManager.getTL_CP_State(this);
                        // The CP flag saved in preferences chooses between the full menu and the
                        // menu without CP entries.
                        drawerType = cpValid ? R.raw.tls_all_view : R.raw.tls_all_not_cp_view;
                        fragment = 140;
                        break;

                    case "CP":
                        drawerType = R.raw.tls_cp_view;
                        fragment = 142;
                        break;

                    case "AE":
                        drawerType = R.raw.tls_cp_view;
                        fragment = 142;
                        break;

                    case "DOST":
                        drawerType = R.raw.tls_cp_view;
                        fragment = 142;
                        break;

                    case "UP":
                    case "DG":
                        drawerType = R.raw.drawer_pro_tl;
                        fragment = 142;
                        break;


                }
                // Only a login whose promoter type is BOTH gets the user-type picker in the
                // drawer.
                if (getmLoginVo().getUserDetail().getPromoterType().equalsIgnoreCase("BOTH")) {
                    userSelection();
                }
                navigateParentFragment(fragment);
                break;

            case "CP":
                drawerType = R.raw.tls_cp_view;
                fragment = 142;
                navigateParentFragment(fragment);
                break;
            case "AE":
                drawerType = R.raw.tls_cp_view;
                fragment = 142;
                navigateParentFragment(fragment);
                break;
            case "DOST":
                drawerType = R.raw.tls_cp_view;
                fragment = 142;
                navigateParentFragment(fragment);
                break;
            case "DG":
                drawerType = R.raw.drawer_pro_tl;
                fragment = 142;
                navigateParentFragment(fragment);
                break;
            case "UP":
                drawerType = R.raw.drawer_pro_tl;
                fragment = 142;
                navigateParentFragment(fragment);
                break;
            case "BOTH":


                cpValid = PreferenceManager.getTL_CP_State(this);
                drawerType = cpValid ? R.raw.tls_all_view : R.raw.tls_all_not_cp_view;
                fragment = 140;


                navigateParentFragment(fragment);
                break;


        }
        enableNewExpandableList(drawerType);
    }

    /**
     * Pops one level and restores the title from the top entry's name, which is the header saved
     * when that screen was pushed. For example, if a detail screen was added while the title was
     * "Notifications", back sets the header to "Notifications" and pops. With an empty stack the
     * app exits through CommonUtility.exitFromApp. syncState then redraws the toggle icon in both
     * branches.
     */
    private void popBack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            int index = getSupportFragmentManager().getBackStackEntryCount() - 1;

            String tagName = getSupportFragmentManager().getBackStackEntryAt(index).getName();
            setHeaderText(tagName);
            getSupportFragmentManager().popBackStack();
            // Leaves the drawer swipeable after the pop.
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            drawerToggle.setDrawerIndicatorEnabled(true);
            CommonUtility.exitFromApp(this);
        }
        drawerToggle.syncState();
    }

    /**
     * Restores the pending-task sets saved by onSaveInstanceState; on a fresh start the bundle is
     * null and the empty sets from the field initializers remain.
     */
    private void savedInstance(Bundle bundle) {
        if (bundle != null) {
            mNotificationListUptoLastSync = (HashSet<PendingTaskVO>) bundle.getSerializable("notificationListUptoLastSync");
            mAttendanceInListUptoLastSync = (HashSet<PendingTaskVO>) bundle.getSerializable("mAttendanceInListUptoLastSync");
            mAttendanceOutListUptoLastSync = (HashSet<PendingTaskVO>) bundle.getSerializable("mAttendanceOutListUptoLastSync");
            mProfileListUptoLastSync = (HashSet<PendingTaskVO>) bundle.getSerializable("mProfileListUptoLastSync");
        }
    }

    /**
     * Creates the toggle that ties the drawer to the toolbar and adds two behaviours: opening the
     * drawer may refresh the badge counts, and sliding it hides the keyboard and shifts the main
     * content along with the drawer. The toolbar navigation click, used while the up arrow shows,
     * goes to onBackPressed.
     */
    private void setDrawer() {
        drawerToggle = new ActionBarDrawerToggle(DGLeadsNavigation.this, drawer, toolbar, R.string.promoter_navigation_drawer_open, R.string.promoter_navigation_drawer_close) {


            @Override
            public void onDrawerOpened(View drawerView) {
                try {
                    // refresh the notification counts at most once per minute
                    if (elapsedTime == 0l) {
                        // The first opening only records the current uptime minute and sends no
                        // request. If the device has been up for under a minute this value is 0,
                        // so the next opening takes this branch again.
                        elapsedTime = TimeUnit.MILLISECONDS.toMinutes(SystemClock.elapsedRealtime());
                    } else {
                        long elapsedNew = TimeUnit.MILLISECONDS.toMinutes(SystemClock.elapsedRealtime());
                        // Whole-minute difference. For example, a last refresh at minute 125 and
                        // an opening at minute 126 give 1, which triggers a request and moves the
                        // mark to 126; a second opening still in minute 126 gives 0 and does
                        // nothing.
                        long differenceInSeconds = elapsedNew - elapsedTime;
                        if (differenceInSeconds >= 1l) {
                            elapsedTime = elapsedNew;
                            requestNotificationCounts();
                        }
                    }
                } catch (Exception e) {

                }


            }

            @SuppressLint("NewApi")
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

                try {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(drawer.getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Moves the right-hand content by the drawer's visible width; for example, a 600
                // px ll_left at slideOffset 0.5 shifts ll_right 300 px, and at 1.0 the full 600
                // px.
                float moveFactor = (findViewById(R.id.ll_left).getWidth() * slideOffset);

                findViewById(R.id.ll_right).setTranslationX(moveFactor);
            }
        };
        drawer.setDrawerListener(drawerToggle);
        drawerToggle.syncState();

        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void setLoginVo(LoginVO.LoginBody loginVo) {
        this.loginBody = loginVo;
    }

    /**
     * Looks up mTitle and the toolbar the drawer toggle is built on, so it must run before
     * setDrawer and before any setHeaderText call. The built-in title is blanked because the
     * header is shown in the custom toolbar_title view.
     */
    private void setToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setBackgroundColor(Color.RED);
        iconNHIP = (ImageView) toolbar.findViewById(R.id.icon_nhip);
        llToolbarCertified = (LinearLayout) toolbar.findViewById(R.id.toolbar_certified_layout);
        setSupportActionBar(toolbar);
        toolbarCertificationName = (TextView) toolbar.findViewById(R.id.certification_name);
        mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);

    }

    /**
     * Fills the user-type list when the picker is expanded. A divider is added only when the
     * recycler has none, so reopening does not stack dividers, while a fresh adapter is set each
     * time. Picking an entry stores its code, collapses the picker back to the menu, updates the
     * label and reruns landingAsPerUser with that code. An empty or invalid list hides the picker
     * header instead.
     */
    private void setValue(List<UserTypeMasterVo> list) {
        if (CommonUtility.isValidList(list)) {
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    userSelectionRecycler.getContext(),
                    linearLayoutManager.getOrientation());
            if (userSelectionRecycler.getItemDecorationCount() == 0) {
                userSelectionRecycler.addItemDecoration(dividerItemDecoration);
            }
            userSelectionRecycler.setLayoutManager(linearLayoutManager);
            final RecyclerViewAdapter adapter = new RecyclerViewAdapter(list, RecyclerViewAdapter.NAV_USER_SELCTION, this);
            userSelectionRecycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    UserTypeMasterVo entry = (UserTypeMasterVo) data;
                    String selectedUser = entry.getUserTypeCode();
                    PreferenceManager.putUserSelection(DGLeadsNavigation.this, selectedUser);
                    userSelectionExpanded = false;
                    rotateIcon.setRotation(0f);
                    userSelectionRecycler.setVisibility(View.GONE);
                    mExpListView.setVisibility(View.VISIBLE);
                    displaySelectedUserType();
                    landingAsPerUser(selectedUser);
                }
            });

        } else {
            userSelectionLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Loads the circular profile picture named in the login, sending the verification token with
     * the request, and otherwise shows the circular placeholder; the progress bar is handed to the
     * loader in every branch.
     */
    private void updateImage() {
        if (loginBody != null) {
            if (loginBody.getUserDetail().getDpName() != null)
                LoadImage.INSTANCE.loadingCircularImageForProfile(DGLeadsNavigation.this,
                        loginBody.getUserDetail().getDpName(),
                        PreferenceManager.getVerificationToken(DGLeadsNavigation.this)
                        , profileImage, loadingProgress);
            else {
                LoadImage.INSTANCE.loadingPlaceHolder(DGLeadsNavigation.this,
                        ImagePlaceHolders.CIRCULAR_IMAGE.getImage(), profileImage, loadingProgress);
            }
        } else {
            LoadImage.INSTANCE.loadingPlaceHolder(DGLeadsNavigation.this,
                    ImagePlaceHolders.CIRCULAR_IMAGE.getImage(), profileImage, loadingProgress);
        }

    }

    /**
     * Finds the picker views and shows the header only when the login lists user types. Its click
     * toggles between the user-type list and the drawer menu, turning the arrow icon to 180
     * degrees while the list is open, and the list is filled through setValue each time it opens.
     */
    private void userSelection() {
        userTypeList = getmLoginVo().getUserTypeMasterVO();
        userSelectionRecycler = (RecyclerView) findViewById(R.id.mUserSelectionRecyler);
        userSelectionLayout = (LinearLayout) findViewById(R.id.selectUser);
        if (CommonUtility.isValidList(userTypeList))
            userSelectionLayout.setVisibility(View.VISIBLE);
        else
            userSelectionLayout.setVisibility(View.GONE);
        userTypeText = (TextView) findViewById(R.id.txt_userType);
        rotateIcon = (ImageView) findViewById(R.id.iconRotate);
        displaySelectedUserType();
        userSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userSelectionExpanded) {
                    userSelectionExpanded = false;
                    rotateIcon.setRotation(0f);
                    userSelectionRecycler.setVisibility(View.GONE);
                    mExpListView.setVisibility(View.VISIBLE);
                } else {
                    userSelectionExpanded = true;
                    rotateIcon.setRotation(180f);
                    userSelectionRecycler.setVisibility(View.VISIBLE);
                    mExpListView.setVisibility(View.GONE);
                    setValue(userTypeList);
                }
            }
        });
    }

    /**
     * Rebuilds the drawer from the given raw JSON resource. The first try block fills the header
     * views; its exceptions are swallowed, so a missing view or field leaves the header partly
     * filled but still lets the menu build. The second block parses the JSON into Item and
     * resolves icons through DrawerCommonUtility.drawerItemImage. It then installs a new adapter,
     * replacing drawerItems and mListAdapter, which requestNotificationCounts later updates.
     */
    public void enableNewExpandableList(int drawerType) {
        Gson gson = new Gson();
        String jsonStr = CommonUtility.readTextFile(getResources().openRawResource(drawerType));
        try {
            TextView tvIcon = (TextView) findViewById(R.id.copy_right_msg);
            Typeface fontAwesomeTf = FontManager.getTypeface(this, "fonts/fontawesome-webfont.ttf");
            tvIcon.setTypeface(fontAwesomeTf);
            TextView tvAppVersion = (TextView) findViewById(R.id.tv_app_version);
            tvAppVersion.setText("Ver : " + CommonUtility.getAppVersion(this));
            userNameText = (TextView) findViewById(R.id.name);
            designationText = (TextView) findViewById(R.id.designation);
            profileImage = (ImageView) findViewById(R.id.image_profile);
            loadingProgress = (ProgressBar) findViewById(R.id.pb);
            String battleName = null;
            battleName = loginBody.getUserDetail().getAddress();
            String roleName = null;
            String role = loginBody.getUserDetail().getDisplayRoleName();

            // Role 8 shows the display role name; all other roles show the plain role name.
            if (loginBody.getUserDetail().getRole().equalsIgnoreCase("8")) {
                roleName = loginBody.getUserDetail().getDisplayRoleName();
            } else {
                roleName = loginBody.getUserDetail().getRoleName();
            }
            userNameText.setText(loginBody.getUserDetail().getUserName());
            // Designation reads "role, address" when an address exists; for example, role "TL"
            // with address "North" gives "TL, North".
            if (battleName != null)
                designationText.setText(roleName + ", " + battleName);
            else
                designationText.setText(roleName);
            updateImage();
        } catch (Exception e) {

        }

        try {
            Item item = gson.fromJson(jsonStr, Item.class);
            this.drawerItems = DrawerCommonUtility.drawerItemImage(item.getArr(), getApplicationContext());

            mExpListView.setVisibility(View.VISIBLE);
            // setting list adapter
            mExpListView.setGroupIndicator(null);
            mListAdapter = new NavigationExpandListAdapter(this, drawerItems);
            mExpListView.setAdapter(mListAdapter);
            mExpListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    // Groups with children only expand; a childless group navigates by its own id.
                    // Returning false lets the list run its normal expand handling as well.
                    if (!drawerItems.get(groupPosition).isChildAvailable())
                        navigateParentFragment(drawerItems.get(groupPosition).getId());
                    return false;
                }

            });
            mExpListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                // Position of the last expanded group, kept in this listener so only one group
                // stays open; for example, expanding group 2 and then group 4 collapses group 2.
                int previousItem = -1;

                @Override
                public void onGroupExpand(int groupPosition) {
                    if (previousItem != -1 && groupPosition != previousItem)
                        mExpListView.collapseGroup(previousItem);
                    previousItem = groupPosition;
                }
            });
            mExpListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

                @Override
                public void onGroupCollapse(int groupPosition) {
                }
            });
            mExpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, long id) {
                    // Child clicks route by the child's own id to navigateChildFragment.
                    navigateChildFragment(drawerItems.get(groupPosition).getChildList().get(childPosition).getId());
                    return false;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Current toolbar title; the push methods capture it as the back-stack name.
     */
    public String getHeaderText() {
        return mTitle.getText().toString();
    }

    public String getRoleId() {
        return roleId;
    }

    public String getUserId_2() {
        return userId;
    }

    public HashSet<PendingTaskVO> getmAttendanceInListUptoLastSync() {
        return mAttendanceInListUptoLastSync;
    }

    public HashSet<PendingTaskVO> getmAttendanceOutListUptoLastSync() {
        return mAttendanceOutListUptoLastSync;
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

    public boolean getrejectFlag() {
        return reject;
    }

    /**
     * Opens a second-level drawer screen. Each case sets the header, and the list screens also
     * clear the matching pending-task set. The back stack is then cleared with one asynchronous
     * pop per entry, and the chosen fragment replaces the content without a back-stack entry, so
     * back from here reaches popBack's exit branch. An unmatched id leaves the fragment field as
     * it was.
     */
    public void navigateChildFragment(int type) {
        drawer.closeDrawer(GravityCompat.START);
        switch (type) {
            case 145:
                LogUtils.logD(TAG, "Profile/Registeration Approval");
                setHeaderText("Registeration Approval");
                mProfileListUptoLastSync.clear();
                fragment = TMApprovalListFragment.newInstance(null);
                break;

            case 52:
                setHeaderText("Attendance Approval");
                fragment = CPAttendanceApproval.newInstance();
                mAttendanceInListUptoLastSync.clear();
                break;

            case 146:
                LogUtils.logD(TAG, "Edit Profile Approval");
                setHeaderText("Location Update Approval");
                mProfileListUptoLastSync.clear();
                fragment = TMEditProfileApprovalFragment.newInstance(null);
                break;
            case 153:
                LogUtils.logD(TAG, "Store Profile Approval");
                setHeaderText("Store Profile Approval");
                mProfileListUptoLastSync.clear();
                fragment = TMStoreProfileApprovalFragment.newInstance(null);

                break;
            case 56:
                setHeaderText("Activity Approval");
                fragment = MapViewnotificationsFragment.newInstance(0);
                mAttendanceInListUptoLastSync.clear();
                break;

            case 57:
                setHeaderText("Activity Approval");
                fragment = MapViewnotificationsFragment.newInstance(1);
                break;
            default:
                break;

        }
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; ++i) {
            getSupportFragmentManager().popBackStack();
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment).commit();

    }

    /**
     * Pushes a detail screen on top of the current one. Unlike the parent and child navigators it
     * uses add, so the screen below stays in the container, and it records the entry under the old
     * header so popBack restores it. data must be of the type each case casts to, or a
     * ClassCastException is thrown. Case 56 starts CpActivitiesCommonActivity and returns, and
     * unknown ids return without a transaction after the old header has been captured.
     */
    public void navigateInnerFragment(int type, Object data) {
        previousHeader = getHeaderText();
        switch (type) {

            case 53:
                setHeaderText("Store Profile");
                fragment = ViewStoreProfile.newInstance(data, loginBody);
                break;

            case 54:
                setHeaderText("View Store");
                fragment = StoreDetailFragment.newInstance((StoreDetailVo) data);
                break;

            case 61:
                setHeaderText("Attendance Status");
                Bundle attendancebundle = new Bundle();
                attendancebundle.putSerializable("attendance_status", (AttendanceStatus) data);
                fragment = CalendarViewFragment.newInstance(attendancebundle);
                break;

            case 62:
                setHeaderText("Promoter Profile");
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 0);
                bundle1.putParcelable("promoter_profile_vo", (UserProfileVO) data);
                fragment = TMPromoterProfileFragment.newInstance(bundle1);
                break;

            case 63:
                setHeaderText("Whitelisted Promoter");
                Bundle whiteListBundle = new Bundle();
                whiteListBundle.putInt("type", 15);
                whiteListBundle.putParcelable("promoter_profile_vo", (UserProfileVO) data);
                fragment = WhiteListNumberFragment.newInstance(whiteListBundle);
                break;
            case 55:
                String title = (String) data;
                setHeaderText(title);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_login_vo", getmLoginVo());
                bundle.putString("time_slot", title);
                fragment = UserTrackList.newInstance(bundle);
                break;


            case 56:
                Intent activityIntent = new Intent(this, CpActivitiesCommonActivity.class);
                this.startActivity(activityIntent);
                return;
            case 57:
                setHeaderText("Attendance Marked");
                fragment = MapViewnotificationsFragment.newInstance(1);
                break;
            case 51:
                setHeaderText("Short Code Logs");
                // Reuses the launching intent's bundle, which already holds the login body.
                fragment = ShortCodeList.newInstance(intentBundle);
                break;
            default:
                return;
        }

        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Only enter and exit animations are set; with no pop animations, going back is not
            // animated.
            ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            ft.add(R.id.content_frame, fragment, previousHeader).addToBackStack(previousHeader).commit();
        }
    }

    /**
     * Opens a top-level screen by drawer id. Most cases set the header and a new fragment, and
     * some also clear a pending-task set. Case 142 delegates to navigatePerformanceFragment and
     * returns. Cases 50, 211, 27, 70 and 64 log out, open a link, start CpActivitiesCommonActivity
     * or initialize IHelpSdk without assigning a fragment, so the code after the switch uses the
     * field's current value. The back stack is then emptied synchronously, and a held fragment
     * replaces the content.
     */
    public void navigateParentFragment(int type) {
        drawer.closeDrawer(GravityCompat.START);
        switch (type) {
            case 13:
                setHeaderText("Hierarchy");
                fragment = PromoterHeirarchyFragment.newInstance(this.loginBody);
                break;
            case 15:
                setHeaderText("File Insurance Claim");
                fragment = FileInsuranceFragment.newInstance(this.loginBody);
                break;
            case 17:
                mNotificationListUptoLastSync.clear();
                setHeaderText("Jio Sales");
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_login_vo", this.loginBody);
                fragment = InputJioDetailsFragment.newInstance(bundle);

                break;

            case 12:
                setHeaderText("Store Profile");
                fragment = TMStoreListFragment.newInstance(0);
                break;

            case 150:
                setHeaderText("Store Profile");
                fragment = TMStoreListFragment.newInstance(1);
                break;

            case 56:
                setHeaderText("Activity View");
                fragment = MapViewnotificationsFragment.newInstance(0);
                break;


            case 57:
                setHeaderText("Activity View");
                fragment = MapViewnotificationsFragment.newInstance(1);
                break;


            case 58:
                setHeaderText("Attendance Approval");
                fragment = CPAttendanceapprovalFragment.newInstance();

                break;


            case 147:
                setHeaderText("Attendance Marked");
                mAttendanceInListUptoLastSync.clear();
                fragment = TMAttendanceListFragment.newInstance();

                break;

            case 149:
                setHeaderText("Promoters");
                Bundle masterList = new Bundle();
                masterList.putInt("type", 0);
                fragment = DGUsersListFragment.newInstance(masterList);
                break;

            case 151:
                setHeaderText("File Insurance Claim");
                fragment = FileInsuranceFragment.newInstance(this.loginBody);
                break;

            case 148:
                setHeaderText("Attendance Status");
                fragment = AttendanceStatusFragment.newInstance(null);

                break;
            // Also the default landing id; it clears the notification set before showing the
            // attendance list.
            case 140:
                mNotificationListUptoLastSync.clear();
                setHeaderText("Notifications");
                fragment = TMAttendanceListFragment.newInstance();

                break;

            case 152:
                setHeaderText("Sales Dashboard");
                fragment = DashboardTMandPromoter.newInstance(this.loginBody, PreferenceManager.getUserSelection(this));

                break;
            case 143:
                setHeaderText("Promoter Tracking");
                fragment = DGFetchTrackRecord.newInstance(this.loginBody);

                break;


            case 142:
                // The header shows the user's first name, and the dashboard type follows the
                // stored user selection.
                setHeaderText(loginBody.getUserDetail().getfName());
                navigatePerformanceFragment(loginBody.getUserDetail().getUserID(), PreferenceManager.getUserSelection(this));

                return;
            case 50:
                CommonUtility.logout(this, loginBody.getUserDetail().getUserID(), "", "", loginBody.getUserDetail().getAppAccessId());
                break;

            case 16:
                setHeaderText("Attendance Marked");
                mAttendanceInListUptoLastSync.clear();
                fragment = AttendanceInOutetailFragment.newInstance(null);

                break;

            case 51:
                String openLinkUrl = "";
                // A missing login or link leaves an empty URL for the web view.
                if (this.loginBody != null && this.loginBody.getOpenNetworkLinkUrl() != null) {
                    openLinkUrl = this.loginBody.getOpenNetworkLinkUrl();
                }
                setHeaderText("Open Network");
                fragment = WebViewFragment.newInstance(openLinkUrl);
                break;

            case 211:
                // Opens the login's getD2dUrl link through ACTION_VIEW in whatever app handles it;
                // nothing starts when the URL is null.
                if (this.loginBody != null && this.loginBody.getD2dUrl() != null ) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.loginBody.getD2dUrl()));
                    startActivity(intent);

                }
                break;

            case 27:
                Intent cpcoview = new Intent(this, CpActivitiesCommonActivity.class);
                cpcoview.putExtra("userId", getUserId_2());
                cpcoview.putExtra("promoterType", "CP");
                startActivity(cpcoview);
                break;

            case 70:
                Intent cpcpview = new Intent(this, CpActivitiesCommonActivity.class);
                cpcpview.putExtra("userId", getUserId_2());
                cpcpview.putExtra("promoterType", "AE");
                startActivity(cpcpview);
                break;
            case 64:
                // The SDK is reset before it is initialized with this activity as callback, so the
                // result arrives in onFailure or OnSuccess.
                IHelpSdk.resetSdk();
                IHelpSdk.initialize(this, getUserData(), this);
                break;


            default:
                break;
        }

        // Replacing the fragment using fragment manager
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // Synchronous pops ensure the stack is empty before the replace below is committed.
        for (int i = 0; i < count; ++i) {
            getSupportFragmentManager().popBackStackImmediate();
        }
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frame, fragment).commit();
        }

    }

    /**
     * Builds the dashboard for a user type. AE, CP, DG, UP and DOST all open PerformanceFragment
     * with the login body, type and user id in the bundle, while BOTH opens the sales dashboard
     * and changes the header. The back stack is cleared with asynchronous pops before the replace.
     * An unlisted type leaves the fragment field unchanged, and that fragment is what gets
     * committed.
     */
    public void navigatePerformanceFragment(String userId, String promoterType) {

        Bundle dashboardV2Bundle = new Bundle();
        dashboardV2Bundle.putSerializable("bundle_login_vo", this.loginBody);
        dashboardV2Bundle.putString("user_type", promoterType);
        dashboardV2Bundle.putString("user_id", userId);

        switch (promoterType) {
            case "AE":
                fragment = PerformanceFragment.Injection.newInstance(dashboardV2Bundle);
                break;
            case "CP":
                fragment = PerformanceFragment.Injection.newInstance(dashboardV2Bundle);
                break;
            case "BOTH":
                setHeaderText("Sales Dashboard");
                fragment = DashboardTMandPromoter.newInstance(this.loginBody, PreferenceManager.getUserSelection(this));
                break;

            case "DG":
                fragment = PerformanceFragment.Injection.newInstance(dashboardV2Bundle);
                break;
            case "UP":
                fragment = PerformanceFragment.Injection.newInstance(dashboardV2Bundle);
                break;
            case "DOST":
                fragment = PerformanceFragment.Injection.newInstance(dashboardV2Bundle);
                break;


        }
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; ++i) {
            getSupportFragmentManager().popBackStack();
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        ft.detach(fragment);
        ft.attach(fragment);
        ft.commit();
    }


    @NonNull
    @Override
    public PromoterTestActivityMainBinding getViewBinding() {
        // Inflates PromoterTestActivityMainBinding with this activity's layout inflater when
        // BaseActivity asks for the binding.
        return PromoterTestActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel provideBaseModel() {
        // No view model backs this screen.
        return null;
    }

    @Override
    public void OnSuccess(SubmitRequest submitRequest) {

    }
}
