/*
 * Runs the main drawer screen shown after login. onCreate reads the serialized login body from the
 * intent's "bundle" extra and then either starts the location tracking service or asks for
 * location permission or GPS. It then builds the toolbar and drawer, and uses the role id and
 * promoter type to choose a raw JSON drawer menu and a landing fragment. Drawer clicks send item
 * ids to navigateParentFragment or navigateChildFragment, which set the toolbar title, clear the
 * back stack and replace content_frame with the fragment held in the shared field fragment.
 * loginBody and bundleData are read almost everywhere, so getBundleData must run before any other
 * setup step. Otto bus events handle logout, token expiry and attendance calendar results.
 */
package com.zalmevex.promotersdk.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import com.android.volley.Request;
import com.zalmevex.ihelp.IHelpSdk;
import com.zalmevex.ihelp.dao.UserData;
import com.zalmevex.ihelp.dao.submit.SubmitRequest;
import com.zalmevex.ihelp.delegates.SdkInitializeCallback;
import com.zalmevex.promotersdk.app.CustomerEngagement.LeadCaptureFragment;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.FirebaseAnalytic;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.commonutils.LocalPersistence;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.commonutils.WaveProgress;
import com.zalmevex.promotersdk.app.databinding.PromoterTestActivityMainBinding;
import com.zalmevex.promotersdk.app.fragments.AddStoreSaleData;
import com.zalmevex.promotersdk.app.fragments.CalendarViewFragment;
import com.zalmevex.promotersdk.app.fragments.DGHallOfFameFragment;
import com.zalmevex.promotersdk.app.fragments.DashboardTMandPromoter;
import com.zalmevex.promotersdk.app.fragments.FileInsuranceFragment;
import com.zalmevex.promotersdk.app.fragments.HistoryFragment;
import com.zalmevex.promotersdk.app.fragments.HistoryLogDetailFragment;
import com.zalmevex.promotersdk.app.fragments.PromoterEditProfile;
import com.zalmevex.promotersdk.app.fragments.PromoterHeirarchyFragment;
import com.zalmevex.promotersdk.app.fragments.ShortCodeFragment;
import com.zalmevex.promotersdk.app.fragments.ShortCodeList;
import com.zalmevex.promotersdk.app.fragments.ViewMoreHistoryLogsFragment;
import com.zalmevex.promotersdk.app.fragments.WebViewFragment;
import com.zalmevex.promotersdk.app.gps.GPSTracker;
import com.zalmevex.promotersdk.app.location_tracking.PermissionUtil;
import com.zalmevex.promotersdk.app.location_tracking.TrackUtils;
import com.zalmevex.promotersdk.app.navigationDrawer.DrawerCommonUtility;
import com.zalmevex.promotersdk.app.navigationDrawer.NavigationExpandListAdapter;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.promoterTracking.FusedLocationService;
import com.zalmevex.promotersdk.app.security.AesUtil;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.AttendanceStatus;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DrawerItemsVO;
import com.zalmevex.promotersdk.app.vo.HistoryLogVO;
import com.zalmevex.promotersdk.app.vo.IMEIMsisdnResponseVo;
import com.zalmevex.promotersdk.app.vo.Item;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.SaleHistoryDetailsVO;
import com.zalmevex.promotersdk.app.vo.UserActiveCampingLocationDataVO;
import com.zalmevex.promotersdk.imageloadinglib.ImagePlaceHolders;
import com.zalmevex.promotersdk.imageloadinglib.LoadImage;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.zalmevex.promotersdk.v2.base.BaseViewModel;
import com.zalmevex.promotersdk.v2.feature.attendance.AttendenceActivity;
import com.zalmevex.promotersdk.v2.feature.cp_activities.CampingLocationFragment;
import com.zalmevex.promotersdk.v2.feature.home.HomeFragment;
import com.zalmevex.promotersdk.v2.feature.performance.PerformanceFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class DGNavigation extends com.zalmevex.promotersdk.v2.base.BaseActivity<PromoterTestActivityMainBinding> implements NavigationView.OnNavigationItemSelectedListener, SdkInitializeCallback {

    private static final String TAG = DGNavigation.class.getSimpleName();
    /**
     * The "bundle" extra of the launching intent. navigateParentFragment writes user_type and
     * user_id into this same Bundle before handing it to most fragments, and the attendance-out
     * path adds the coordinates before forwarding it to AttendenceActivity.
     */
    public Bundle bundleData;
    public LinearLayout mCertificationLayout;
    public TextView userNameView, designationView;
    public ImageView profileImage;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public float slideOffset;
    public int currentFragmentId;
    /**
     * Filled by getBundleData. When a camping stop succeeds, its camping data is changed in place
     * and the object is written back to the "loginVo" file.
     */
    public LoginVO.LoginBody loginBody;
    /**
     * Holds the last title given to setHeaderText. Some transactions also reuse it as a fragment
     * tag or back stack name, which popBack later reads back as a title.
     */
    public String headerText = null;
    public TextView mCertificationName;
    public TextView toolbarCertificationName, mTitle;
    /**
     * The parsed drawer menu. The group and child click listeners index it by list position, so it
     * has to stay the same list the adapter was built from.
     */
    public List<DrawerItemsVO> drawerItems;
    public DrawerLayout drawer;
    public LinearLayout llToolbarCertified;
    public String userId, campingKey;
    /**
     * Created in setDrawer. backPressManage and popBack switch its indicator between the drawer
     * icon and the up arrow.
     */
    public ActionBarDrawerToggle drawerToggle;
    private ExpandableListView mExpListView;
    public ImageView iconNHIP;
    /**
     * Static, so it is shared by every instance of this activity. It starts at 1, and while it is
     * 0 onBackPressed ignores back presses entirely.
     */
    public static int mEngagmentBack = 1;
    private NavigationExpandListAdapter mListAdapter;
    /**
     * Rebuilt in onCreate with the keys "user_id" and "lobId"; setMap can replace it.
     */
    public HashMap<String, String> map;
    /**
     * The fragment picked by the most recent navigation call. It survives between calls, so a
     * navigation case that assigns nothing leaves the earlier instance here for the next commit.
     */
    private Fragment fragment = null;
    private ArrayList<Integer> acqIdList;

    /**
     * @description This method hold back press listener to enable and disable home button whenever the back stack
     * has entries
     */
    private void backPressManage() {
        // The listener runs after each back stack change. A count above 0 shows the up arrow
        // instead of the drawer icon, and 0 brings the drawer icon back. This also corrects the
        // icon after the asynchronous pops queued by popBack have run. Any exception, such as a
        // missing action bar, is ignored.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                try {
                    int stackHeight = getSupportFragmentManager().getBackStackEntryCount();
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        drawerToggle.setDrawerIndicatorEnabled(false);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    } else {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                        drawerToggle.setDrawerIndicatorEnabled(true);
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * @description This Method contains the get bundle data at the time of new activity
     */
    private void getBundleData() {
        // Precondition: the launching intent must carry a "bundle" extra containing
        // "bundle_login_vo", because the next lines dereference both without checks.
        bundleData = getIntent().getBundleExtra("bundle");
        loginBody = (LoginVO.LoginBody) bundleData.getSerializable("bundle_login_vo");
        setLoginVo((LoginVO.LoginBody) bundleData.getSerializable("bundle_login_vo"));
        setUserId(getmLoginVo().getUserDetail().getUserID());
        // Also stores the user id in private SharedPreferences under "userId", where getUserId
        // reads it back with "invalid" as the default.
        putUserId(this, getmLoginVo().getUserDetail().getUserID());
    }


    /**
     * @description Back flag; back presses are handled only while it is not 0
     */
    public static int getEngagmentBack() {
        return mEngagmentBack;
    }


    /**
     * Consist of User data including api header values and user details.
     */
    private UserData getUserData() {
        // The result identifies this user and device to IHelpSdk.initialize
        // (navigateParentFragment case 64). The token, user id, name and mobile come from
        // loginBody, the device id is the secure ANDROID_ID, and the app fields are fixed
        // constants.
        String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        //User data values and getting from api
        UserData userData = new UserData();
        userData.setToken(loginBody.getAccessToken());
        Log.v(TAG, "getUserData: access token set");
        userData.setAppId("P1");
        userData.setAppVersion("8.43");
        userData.setApplication("Promoter");
        userData.setUserAgent("Android");
        userData.setUserIdentifier(loginBody.getUserDetail().getUserID());
        userData.setDeviceId(androidID);
        userData.setUserName(loginBody.getUserDetail().getUserName());
        userData.setUserMobile(loginBody.getUserDetail().getMobileNum());
        userData.setDebug(false);

        // The client id and client secret come from AesUtil instead of from the login response.
        AesUtil aesUtil = new AesUtil();
        userData.setClientId(aesUtil.getClientId());
        userData.setClientSecret(aesUtil.getClientSecret());

        return userData;
    }

    /**
     * Returns true only when the login body says today's day-out attendance already exists. A
     * missing login body or user detail counts as false, which lets the attendance-out flow in
     * navigateChildFragment go ahead.
     */
    private boolean isDayOut() {
        if (loginBody != null) {
            LoginVO.LoginBody.UserDetails userDetail = loginBody.getUserDetail();
            if (userDetail != null) {
                return userDetail.isTodayAttendanceDayoutExist();
            }
        }
        return false;
    }


    /**
     * Matches the running services against FusedLocationService by fully qualified class name.
     * onCreate uses the result to avoid starting the tracker a second time; Integer.MAX_VALUE asks
     * for the whole list.
     */
    private boolean isServiceRunning() {
        boolean isServiceRunning = false;
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (FusedLocationService.class.getName().equals(service.service.getClassName())) {
                isServiceRunning = true;
                break;
            }
        }
        return isServiceRunning;
    }

    // Numbers passed to navigateParentFragment are the drawer item ids from the raw drawer json
    private void landingAsPerUser(String roleId, String promoterType) {
        // Stays 0 for any role or promoter type not listed below. openRawResource(0) then throws
        // Resources.NotFoundException outside the try blocks in enableNewExpandableList, and the
        // catch in onCreate swallows it, so no drawer menu is built.
        int drawableRawFile = 0;
        // Only role "8" also opens a landing fragment. Roles "16", "4" and "44" only pick a menu,
        // and content_frame stays empty until a drawer item is clicked.
        switch (roleId) {
            case "16":
                drawableRawFile = R.raw.drawer_pro_tl;
                break;
            case "4":
                drawableRawFile = R.raw.drawer_aes_tm;
                break;
            case "8":
                // A role "8" user with no promoter type gets the same menu and landing item as
                // type "DG".
                if (!TextUtils.isEmpty(promoterType)) {
                    if (promoterType.equalsIgnoreCase("DG")) {
                        drawableRawFile = R.raw.drawer_smart_promoter;
                        navigateParentFragment(2);
                    } else if (promoterType.equalsIgnoreCase("UP")) {
                        drawableRawFile = R.raw.drawer_urban_promoter;
                        navigateParentFragment(22);
                    } else if (promoterType.equalsIgnoreCase("CP") || (promoterType.equalsIgnoreCase("DOST") && roleId.equals("8")) || promoterType.equalsIgnoreCase("AE")) {
                        // For these types the camping state picks the menu and landing item.
                        // Active camping stores the key for the later stop request and lands on
                        // item 60, while inactive or missing camping data lands on item 59.
                        UserActiveCampingLocationDataVO campingLocationDataVO = loginBody.getCampingLocationDataVO();
                        if (campingLocationDataVO != null) {
                            boolean camping_location_active = campingLocationDataVO.getCampingLocationActive();
                            String userCampingKey = campingLocationDataVO.getUserCampingKey();
                            if (camping_location_active) {
                                drawableRawFile = R.raw.drawer_camping_started;
                                setCampingKey(userCampingKey);
                                navigateParentFragment(60);
                            } else {
                                drawableRawFile = R.raw.drawer_camping_promoter;
                                navigateParentFragment(59);
                            }
                        } else {
                            drawableRawFile = R.raw.drawer_camping_promoter;
                            navigateParentFragment(59);
                        }
                    }
                } else {
                    drawableRawFile = R.raw.drawer_smart_promoter;
                    navigateParentFragment(2);
                }
                break;
            case "44":
                drawableRawFile = R.raw.drawer_urban_promoter;
                break;
        }
        // Runs after the navigation call above, so the landing fragment is committed before the
        // drawer list exists. navigateParentFragment needs only drawer, loginBody and bundleData,
        // not the list.
        enableNewExpandableList(drawableRawFile);
    }


    /**
     * Static accessor used by the group-expand listener. It returns null until
     * enableNewExpandableList has assigned the list.
     */
    public static ExpandableListView getExpandableListView(DGNavigation dgNavigation) {
        return dgNavigation.mExpListView;
    }

    /**
     * Drives back navigation from onBackPressed: it pops one entry when the stack is not empty and
     * exits the app otherwise.
     */
    private void popBack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // popBackStack only queues the pop, so the count read next still includes the entry
            // being removed. For example, 2 entries give index 1, whose name becomes the title.
            getSupportFragmentManager().popBackStack();
            int stackHeight = getSupportFragmentManager().getBackStackEntryCount();
            int buttonHeading = stackHeight - 1;
            setHeaderText(getSupportFragmentManager().getBackStackEntryAt(buttonHeading).getName());
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            // The up arrow stays on here even when this pop empties the stack. The back stack
            // listener switches back to the drawer icon once the queued pop has actually run.
            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            drawerToggle.setDrawerIndicatorEnabled(true);
            // With nothing left to pop, back leaves the app through CommonUtility.exitFromApp.
            CommonUtility.exitFromApp(DGNavigation.this);
        }
        drawerToggle.syncState();
    }

    /**
     * Despite its name, the parameter bundleData carries the user id string. apply() writes it to
     * disk asynchronously.
     */
    private void putUserId(Context context, String bundleData) {
        Resources resources = context.getResources();
        SharedPreferences settings = context.getSharedPreferences(resources.getString(R.string.promoter_pref_promotersappuserid), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("userId", bundleData);
        editor.apply();
    }

    /**
     * Static entry point used by the OK button of endCampingDialog.
     */
    public static void endCampingRequest(DGNavigation dgNavigation, String userCampingKey) {
        dgNavigation.requestCampingEnd(userCampingKey);
    }

    private void requestCampingEnd(String userCampingKey) {

        // The dots progress is shown here and cancelled at the start of each of the three
        // callbacks.
        WaveProgress.showDotsProgress(this);
        // Issues a GET to "campingLocation/<key>/stop" with the stored verification token and the
        // user id. A null key becomes the literal text "null" in the path.
        ClientCommonVo clientCommonVO = GatewayConstants.getRequest(PayloadType.PARAMS, Request.Method.GET, "application/json", HashMap.class, PreferenceManager.getVerificationToken(this),
                loginBody.getUserDetail().getUserID(), Object.class, "campingLocation/" + userCampingKey + "/stop", RequestIds.ID_CAMPiNG_LOCATION);
        try {
            FactoryMain.newInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object data) {
                    WaveProgress.cancelDotsProgress();
                    try {
                        // Clears the active flag and the key on the shared login body and saves it
                        // to "loginVo", so a later launch that reads that file sees camping as
                        // ended. Any exception here is ignored, and the menu switch below still
                        // runs.
                        UserActiveCampingLocationDataVO campingLocationDataVO = loginBody.getCampingLocationDataVO();
                        campingLocationDataVO.setCampingLocationActive(false);
                        campingLocationDataVO.setUserCampingKey(null);
                        loginBody.setCampingLocationDataVO(campingLocationDataVO);
                        LocalPersistence.witeObjectToFile(DGNavigation.this, loginBody, "loginVo");
                        // Passing false locks the drawer closed; passing true unlocks it.
                        lockNavigation(false);
                    } catch (Exception ex) {

                    }
                    // Rebuilds the drawer with the camping promoter menu and lands on item 59,
                    // which matches the inactive branch of landingAsPerUser.
                    enableNewExpandableList(R.raw.drawer_camping_promoter);
                    navigateParentFragment(59);
                    try {
                        new FirebaseAnalytic(DGNavigation.this).uploadCampaignEnd("SUCCESS", userCampingKey);
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onError(Object data) {
                    WaveProgress.cancelDotsProgress();
                    // Only String payloads are shown to the user. For any other payload the
                    // (String) cast in the analytics call below throws, and that exception is
                    // ignored.
                    if (data instanceof String) {
                        CommonUtility.showErrorMessage((String) data, DGNavigation.this);
                    }
                    try {
                        new FirebaseAnalytic(DGNavigation.this).uploadCampaignEnd("FAILURE", (String) data);
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onTokenInvalid(boolean invalid, String message) {
                    WaveProgress.cancelDotsProgress();
                    // Shows the token-expired dialog with the server message, and records the
                    // camping key in the failure event.
                    CustomAlertDialog.showTokenExp(DGNavigation.this, "Oops", message, 1);
                    try {
                        new FirebaseAnalytic(DGNavigation.this).uploadCampaignEnd("FAILURE", "onTokenInvalid = " + userCampingKey);
                    } catch (Exception ex) {

                    }
                }
            }, clientCommonVO);
        } catch (Exception e) {

        }
    }

    /**
     * Called for the monthly attendance Otto response. It empties the back stack synchronously
     * with popbackStack and then shows the calendar tagged "Attendance Status".
     */
    private void setCalenderResponse(AttendanceStatus attendanceStatus) {
        headerText = "Attendance Status";
        setTitle("Attendance Status");
        Bundle bundle = new Bundle();
        bundle.putSerializable("attendance_status", attendanceStatus);
        fragment = CalendarViewFragment.newInstance(bundle);
        popbackStack();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, headerText).commit();
        }
    }

    private void setDrawer() {
        // While the drawer slides, the soft keyboard is hidden and ll_right is shifted by
        // slideOffset times the width of ll_left. For example, a 300 px drawer that is half open
        // (0.5) moves the content 150 px, so the content follows the drawer edge.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.promoter_navigation_drawer_open, R.string.promoter_navigation_drawer_close) {
            @Override
            @SuppressLint("NewApi")
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Hide keyboard if it is on screen
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(drawer.getWindowToken(), 0);
                } catch (Exception e) {

                }
                float v = slideOffset * findViewById(R.id.ll_left).getWidth();
                DGNavigation.this.findViewById(R.id.ll_right).setTranslationX(v);
            }
        };
        drawer.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // This listener fires when the toolbar shows the up arrow, that is when the drawer
        // indicator is disabled, and sends the tap to onBackPressed.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Needs loginBody, drawer and toolbar to be set already, which onCreate ensures by calling
        // getBundleData, finding drawer and calling setToolBar first.
        UserActiveCampingLocationDataVO campingLocationDataVO = loginBody.getCampingLocationDataVO();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Active camping unlocks the drawer and inactive camping locks it closed. Without camping
        // data the lock mode is left unchanged.
        if (campingLocationDataVO != null) {
            boolean camping_location_active = campingLocationDataVO.getCampingLocationActive();
            try {
                lockNavigation(camping_location_active);
            } catch (Exception e) {

            }
        }

    }

    /**
     * Setting 0 makes onBackPressed ignore back presses, and any other value turns back handling
     * on again.
     */
    public static void setEngagmentBack(int mEngagmentBack) {
        DGNavigation.mEngagmentBack = mEngagmentBack;
    }

    private void setLoginVo(LoginVO.LoginBody loginVo) {
        loginBody = loginVo;
    }

    private void setToolBar() {
        toolbar = findViewById(R.id.toolbar);
        // The built-in title is left empty because titles are shown in the custom mTitle view
        // through setHeaderText. For that reason this must run before any setHeaderText call.
        toolbar.setTitle("");
        toolbar.setBackgroundColor(Color.RED);
        iconNHIP = toolbar.findViewById(R.id.icon_nhip);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        llToolbarCertified = toolbar.findViewById(R.id.toolbar_certified_layout);
        toolbarCertificationName = toolbar.findViewById(R.id.certification_name);
        setSupportActionBar(toolbar);
    }

    /**
     * Loads the circular profile picture with the verification token when the user has a picture
     * name, and a circular placeholder otherwise. It assumes getUserDetail is not null.
     */
    private void updateImage() {
        if (loginBody != null && loginBody.getUserDetail().getDpName() != null) {
            LoadImage.INSTANCE.loadingCircularImageForProfile(this, loginBody.getUserDetail().getDpName(), PreferenceManager.getVerificationToken(this), profileImage, progressBar);
        } else {
            LoadImage.INSTANCE.loadingPlaceHolder(this, ImagePlaceHolders.CIRCULAR_IMAGE.getImage(), profileImage, progressBar);
        }
    }


    /**
     * Returns whatever CommonUtility.deviceGpsCheckForUser decides for this user's lob and role.
     */
    public boolean GpsEnablingCheck() {
        boolean isGpsStatus = false;
        String lobId = loginBody.getUserDetail().getLob();
        String role = loginBody.getUserDetail().getRole();

        if (CommonUtility.deviceGpsCheckForUser(DGNavigation.this, lobId, role)) {
            isGpsStatus = true;
        }
        return isGpsStatus;
    }


    @Override
    public void OnSuccess(SubmitRequest request) {
        // IHelpSdk callback. Only the status "401" is acted on, by showing the token-expired
        // dialog; every other status is ignored.
        if (request.getStatus().equalsIgnoreCase("401")) {
            CustomAlertDialog.showTokenExp(this, "Oops", "", 0);
        }
    }

    public void addAcquistionTypeFragment(String mTitle, IMEIMsisdnResponseVo imeiMsisdnResponseVo, String stockKey) {
        // The toolbar shows mTitle, but the headerText field is then set to " Customer
        // Engagement", so the two differ after this call.
        setHeaderText(mTitle);
        headerText = " Customer Engagement";
        Bundle bundle = new Bundle();
        bundle.putParcelable("imeiMsisdnResponseVo", imeiMsisdnResponseVo);
        bundle.putSerializable("bundle_login_vo", loginBody);
        bundle.putString("msisdn", stockKey);
        bundle.putString("title", mTitle);
    }

    public void addFileInsuranceFragment() {
        setHeaderText("File Insurance Claim");
        fragment = FileInsuranceFragment.newInstance(loginBody);

        // popBackStack only queues, so the count stays the same during the loop and n entries
        // queue n pops. For example, 3 entries queue 3 pops, and they run before the replace
        // committed next.
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            getSupportFragmentManager().popBackStack();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    public void addHistoryDetailFragment(SaleHistoryDetailsVO detailsVOArrayList, String date, String acqType, String duration) {
        setHeaderText(loginBody.getUserDetail().getfName());
        headerText = loginBody.getUserDetail().getfName();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putString("acq_type", acqType);
        bundle.putString("duration", duration);
        bundle.putSerializable("log_detail_data", detailsVOArrayList);
        fragment = HistoryLogDetailFragment.newInstance(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Uses add instead of replace, so the history list stays underneath. The back stack name
        // is the user's first name, which popBack reads back as a title.
        transaction.add(R.id.content_frame, fragment);
        transaction.addToBackStack(loginBody.getUserDetail().getfName());
        transaction.commit();
    }

    public void addViewMoreHistoryFragment(ArrayList<HistoryLogVO> historyLogVos, String duration, String acqType, int durationId, ArrayList<Integer> acqIds, String startDate) {
        setHeaderText(loginBody.getUserDetail().getfName());
        headerText = loginBody.getUserDetail().getfName();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("histor_log", historyLogVos);
        bundle.putString("duration", duration);
        bundle.putInt("duration_id", durationId);
        bundle.putString("acq_type", acqType);
        bundle.putIntegerArrayList("acq_ids", acqIds);
        bundle.putSerializable("bundle_login_vo", loginBody);
        bundle.putString("date", startDate);
        fragment = ViewMoreHistoryLogsFragment.newInstance(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Also adds on top of the current screen. The back stack entry is named "History", the
        // title popBack restores.
        transaction.add(R.id.content_frame, fragment);
        transaction.addToBackStack("History");
        transaction.commit();
    }

    /**
     * Builds the drawer from a raw JSON menu file. It is called from landingAsPerUser and again
     * when camping ends, and each call replaces the adapter and all listeners.
     */
    public void enableNewExpandableList(int file) {
        final Gson g = new Gson();
        InputStream inputStream = getResources().openRawResource(file);
        String jsonFile = CommonUtility.readTextFile(inputStream);
        // Fills the drawer header with the name, the role plus address when present, the version
        // text and the profile image. Failures here are ignored so the menu below is still built.
        try {
            TextView copy_tv = findViewById(R.id.copy_right_msg);
            copy_tv.setTypeface(FontManager.getTypeface(this, "fonts/fontawesome-webfont.ttf"));
            TextView tv_app_version = findViewById(R.id.tv_app_version);
            tv_app_version.setText("Ver : " + CommonUtility.getAppVersion(this));
            userNameView = findViewById(R.id.name);
            designationView = findViewById(R.id.designation);
            profileImage = findViewById(R.id.image_profile);
            progressBar = findViewById(R.id.pb);
            String address = loginBody.getUserDetail().getAddress();
            String displayRoleName = loginBody.getUserDetail().getDisplayRoleName();
            userNameView.setText(loginBody.getUserDetail().getUserName());
            if (address != null) {
                designationView.setText(displayRoleName + ", " + address);
            } else {
                designationView.setText(displayRoleName);
            }

            updateImage();

        } catch (Exception e) {

        }

        try {
            // Parses the JSON into Item, and DrawerCommonUtility.drawerItemImage prepares the item
            // list that the adapter and click listeners share.
            Item item = g.fromJson(jsonFile, Item.class);
            List<DrawerItemsVO> drawerItemList = item.getArr();
            drawerItems = DrawerCommonUtility.drawerItemImage(drawerItemList, getApplicationContext());
            mExpListView = findViewById(R.id.left_drawer);
            mExpListView.setVisibility(View.VISIBLE);
            mExpListView.setGroupIndicator(null);
            mListAdapter = new NavigationExpandListAdapter(this, drawerItems);
            mExpListView.setAdapter(mListAdapter);
            mExpListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Only groups without children navigate on click. Returning false keeps the
                    // list's default expand and collapse behaviour for groups with children.
                    if (!drawerItems.get(groupPosition).isChildAvailable()) {
                        try {
                            navigateParentFragment(drawerItems.get(groupPosition).getId());
                        } catch (Exception e) {
                        }
                    }
                    return false;
                }

            });

            mExpListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                // Starts at -1, meaning no group has been expanded yet. Expanding group 3 while
                // group 1 is open collapses group 1, so at most one group stays open.
                int previousGroup = -1;

                @Override
                public void onGroupExpand(int groupPosition) {
                    if ((previousGroup != -1) && (groupPosition != previousGroup)) {
                        getExpandableListView(DGNavigation.this).collapseGroup(previousGroup);
                    }
                    previousGroup = groupPosition;
                }
            });
            mExpListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {

                }
            });
            mExpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, long id) {
                    // Children are looked up through the same drawerItems list, and their ids go
                    // to navigateChildFragment rather than navigateParentFragment.
                    int selectedId = drawerItems.get(groupPosition).getChildList().get(childPosition).getId();
                    navigateChildFragment(selectedId);
                    return false;
                }
            });
        } catch (Exception e) {

        }
    }

    public void endCampingDialog(Context context, String userCampingKey) {
        // A confirmation that cannot be cancelled. OK sends the stop request, and the null
        // listener on the negative button simply dismisses the dialog.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle("Alert");
        builder1.setMessage("Do you want to end Camping ?");
        builder1.setCancelable(false);

        builder1.setPositiveButton(context.getResources().getString(R.string.promoter_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        endCampingRequest(DGNavigation.this, userCampingKey);
                    }
                });
        builder1.setNegativeButton(context.getResources().getString(R.string.promoter_no), null);


        AlertDialog alertDialog = builder1.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.promoter_DialogAnimation;
        // The context is cast to Activity, so callers must pass an Activity. The dialog is shown
        // only while that activity is not finishing.
        if (!((Activity) context).isFinishing()) {
            alertDialog.show();
        }
    }

    public int getCurrentFragmentID() {
        return currentFragmentId;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public String getUserCampingKey() {
        return campingKey;
    }

    public String getUserId_2() {
        return userId;
    }


    public LoginVO.LoginBody getmLoginVo() {
        return loginBody;
    }

    public void lockNavigation(boolean camping_location_active) {
        try {
            // Inverted meaning: false locks the drawer closed and true unlocks it. Exceptions, for
            // example a null drawer, are ignored.
            if (!camping_location_active) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Handles drawer child items. Most cases only pick a fragment and a title, and the code after
     * the switch clears the back stack and commits the fragment.
     */
    public void navigateChildFragment(int selectedId) {
        drawer.closeDrawer(GravityCompat.START);
        switch (selectedId) {
            case 9:
                // Attendance out runs only when no day-out is recorded yet; otherwise a toast says
                // it is already done.
                if (!isDayOut()) {
                    try {
                        GPSTracker gps = new GPSTracker(this);

                        if (gps.canGetLocation()) {
                            double mLat = gps.getLatitude();
                            double mLong = gps.getLongitude();
                            LogUtils.logD(TAG, "mLat " + (float) mLat + " mLong " + (float) mLong);
                            headerText = "Attendance OUT";
                            setHeaderText("Attendance OUT");
                            new Bundle().putSerializable("bundle_login_vo", loginBody);
                            // Distance from the user's stored location to the current fix. With a
                            // variance of 100, a distance of 150 shows the out-of-range alert,
                            // while 100 or less opens AttendenceActivity.
                            long distance = CommonUtility.checkAttendanceinRange(this, loginBody.getUserDetail().getLatitude(), loginBody.getUserDetail().getLongitude(), mLat, mLong);
                            if (distance > loginBody.getVariance()) {
                                CommonUtility.alertDialog("Alert!!", getString(R.string.promoter_dialog_location_away), 1, this);
                            } else {
                                Intent mIntent = new Intent(DGNavigation.this, AttendenceActivity.class);
                                // The coordinates and distance are written into the shared
                                // bundleData, so they stay in it for later navigation calls too.
                                bundleData.putDouble("userLatitude", mLat);
                                bundleData.putDouble("userLongitude", mLong);
                                bundleData.putDouble("userDistance", distance);

                                mIntent.putExtra("userDistance", false);
                                mIntent.putExtra("bundle", bundleData);
                                mIntent.putExtra("islogin", false);
                                startActivity(mIntent);
                            }
                        } else {
                            LogUtils.logD(TAG, "No Location co-ordinates - lat and lon not found");
                            gps.showSettingsAlert();
                        }
                    } catch (Exception ex) {
                        LogUtils.logD(TAG, ex.getMessage());
                    }
                } else {
                    Toast.makeText(this, "Day out is already done for today", Toast.LENGTH_LONG).show();
                }
                // This case assigns no new fragment, so the block re-commits whatever the field
                // already holds, and the common code after the switch replaces it once more.
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, headerText).commit();
                    popbackStack();
                }
                break;
            case 10:
                headerText = "Attendance Status";
                setHeaderText("Attendance Status");
                fragment = CalendarViewFragment.newInstance(null);
                break;

            case 11:
                // Opens an external page in the browser. The fragment field is not changed, so the
                // code below re-commits the previous fragment.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://shop.example/4g/"));
                startActivity(browserIntent);
                break;
            case 13:
                setHeaderText("Hierarchy");
                fragment = PromoterHeirarchyFragment.newInstance(loginBody);
                break;
            case 14:
                setHeaderText("Location Update");
                fragment = PromoterEditProfile.newInstance(loginBody);
                break;
            case 15:
                setHeaderText("File Insurance Claim");
                fragment = FileInsuranceFragment.newInstance(loginBody);
                break;
            case 51:
                String openNetworkUrl = "";
                // Falls back to an empty URL when the login body or its open-network link is
                // missing.
                if (loginBody != null && loginBody.getOpenNetworkLinkUrl() != null) {
                    openNetworkUrl = loginBody.getOpenNetworkLinkUrl();
                }
                setHeaderText("Open Network");
                fragment = WebViewFragment.newInstance(openNetworkUrl);
                break;
        }
        // Queues one pop for each current entry, in the same way as addFileInsuranceFragment.
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            getSupportFragmentManager().popBackStack();
        }

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }

    /**
     * Unlike the other navigation methods, this pushes onto the back stack without clearing it,
     * naming the entry with headerText so popBack can restore the title.
     */
    public void navigateInnerFragment(int selectedId) {
        switch (selectedId) {
            case 51:
                setHeaderText("Short Code Logs");
                // The toolbar shows "Short Code Logs", but the tag and back stack name are "Short
                // Codes", which becomes the title after a later pop.
                headerText = "Short Codes";
                fragment = ShortCodeList.newInstance(bundleData);
                break;
        }
        // Any id other than 51 re-commits the fragment kept from the previous navigation.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, headerText).addToBackStack(headerText).commit();
        }
    }

    // selectedId is a drawer item id from the raw drawer json
    public void navigateParentFragment(int selectedId) {
        // Every call closes the drawer and stamps bundleData with the user type from preferences
        // and the user id before a fragment receives it. Exceptions anywhere in this method are
        // ignored.
        try {
            drawer.closeDrawer(GravityCompat.START);
            String userType = PreferenceManager.getUserSelection(this);
            bundleData.putString("user_type", userType);
            bundleData.putString("user_id", loginBody.getUserDetail().getUserID());
            switch (selectedId) {
                case 0:
                    setHeaderText(" Customer Engagement");
                    fragment = HomeFragment.Companion.newInstance(bundleData);
                    break;
                case 2:
                case 22:
                    // Ids 2 and 22 land on the same performance screen, titled with the user's
                    // first name.
                    setHeaderText(loginBody.getUserDetail().getfName());
                    fragment = PerformanceFragment.Injection.newInstance(bundleData);
                    break;
                case 5:
                    setHeaderText("History");
                    fragment = HistoryFragment.newInstance(bundleData);
                    break;
                case 154:
                    setHeaderText("Store Profile");
                    fragment = AddStoreSaleData.newInstance(bundleData);
                    break;
                case 3:
                    setHeaderText(loginBody.getUserDetail().getfName());
                    fragment = DGHallOfFameFragment.newInstance(bundleData);
                    break;
                case 64:
                    // Resets and initializes the help SDK with getUserData; its results arrive
                    // through OnSuccess and onFailure. No fragment is assigned, so the common code
                    // below re-commits the previous fragment.
                    IHelpSdk.resetSdk();
                    IHelpSdk.initialize(this, getUserData(), this);
                    break;
                case 211:
                    // Opens the D2D URL in the browser only when the login body has one; the
                    // previous fragment is re-committed afterwards.
                    if (loginBody != null && loginBody.getD2dUrl() != null) {
                        Intent browserIntn = new Intent(Intent.ACTION_VIEW, Uri.parse(loginBody.getD2dUrl()));
                        startActivity(browserIntn);
                    }
                    break;
                case 152:
                    setHeaderText("Sales Dashboard");
                    fragment = DashboardTMandPromoter.newInstance(loginBody, PreferenceManager.getUserSelection(this));
                    break;
                case 6:
                    setHeaderText("Lead Capture");
                    fragment = LeadCaptureFragment.newInstance(bundleData);
                    break;
                case 7:
                    setHeaderText("Short Codes");
                    fragment = ShortCodeFragment.newInstance(bundleData);
                    break;
                case 59:
                    setHeaderText(loginBody.getUserDetail().getfName());
                    fragment = CampingLocationFragment.newInstance(bundleData);
                    break;
                case 60:
                    setHeaderText(loginBody.getUserDetail().getfName());
                    fragment = PerformanceFragment.Injection.newInstance(bundleData);
                    break;
                case 62:
                    // Returns before the back stack code, so the current screen stays in place
                    // while the end-camping dialog is open.
                    endCampingDialog(this, getUserCampingKey());
                    return;
                case 50:
                    // Logout also returns at once; the logout response arrives on the Otto bus as
                    // ID_LOGOUT_USER.
                    CommonUtility.logout(DGNavigation.this, loginBody.getUserDetail().getUserID(), "", "", loginBody.getUserDetail().getAppAccessId());
                    return;
            }
            // Queues one pop for each current entry before the replace, in the same way as
            // addFileInsuranceFragment.
            for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                getSupportFragmentManager().popBackStack();
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frame, fragment);

            ft.detach(fragment);
            ft.attach(fragment);
            ft.commit();

        } catch (Exception ex) {
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so all back handling goes through popBack or is ignored while the
        // flag is 0.
        if (DGNavigation.getEngagmentBack() != 0) {
            popBack();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window goes full screen and is kept awake; onDestroy clears the keep-awake flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ex) {
        }
        // Must come first, because the tracking check, setDrawer, the map and the landing logic
        // all read loginBody.
        getBundleData();

        // The tracker starts only when it is not running and both location permission and GPS are
        // available. Permission is requested before the GPS dialog is shown, and in those cases no
        // service is started by this call.
        if (!isServiceRunning()) {
            if (!PermissionUtil.isLocationPermissionGranted(this) || !PermissionUtil.isGPSEnabled(this)) {
                if (!PermissionUtil.isLocationPermissionGranted(this)) {
                    PermissionUtil.getLocationPermission(this);
                } else if (!PermissionUtil.isGPSEnabled(this)) {
                    PermissionUtil.showGPSPermissionDialog(this);
                }
            } else {
                Intent myService = new Intent(this, FusedLocationService.class);
                myService.setAction("com.zalmevex.promoter.app.promoterTracking.action.startforeground");
                // From Android 8 (O) onward a service has to be started with
                // startForegroundService to be allowed to run as a foreground service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(myService);
                } else {
                    startService(myService);
                }
            }
        }
        // Registers for the @Subscribe handlers below; onDestroy unregisters.
        BusProvider.getInstance().register(this);
        // drawer must be found before setDrawer and the navigation methods, which use it without
        // checks.
        drawer = findViewById(R.id.drawer_layout);
        setToolBar();
        setDrawer();
        map = new HashMap<>();
        map.put("user_id", loginBody.getUserDetail().getUserID());
        map.put("lobId", loginBody.getUserDetail().getLob());

        try {
            String promoterType = loginBody.getUserDetail().getPromoterType();
            String roleId = loginBody.getUserDetail().getRole();
            // Stores the promoter type and role id in preferences under "user_type" and
            // "user_role" for other screens.
            PreferenceManager.putString(this, "user_type", promoterType);
            PreferenceManager.putString(this,"user_role",roleId);

            // Wrapped in try so that a profile without role data, or a missing menu, leaves an
            // empty screen instead of crashing onCreate.
            landingAsPerUser(loginBody.getUserDetail().getRole(), promoterType);
        } catch (Exception e) {

        }

        // Registered after the landing transaction has been queued; the listener reacts to later
        // back stack changes.
        backPressManage();

        //Showing Trouble shooting for Problematic devices
        TrackUtils.showTroubleshootingStepsBasedOnDevice(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Unregisters from the bus before super.onDestroy so no Otto event reaches a destroyed
        // activity.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Items of the NavigationView menu are acknowledged without any action; navigation runs
        // through the expandable list listeners.
        int id = item.getItemId();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the drawer icon shows, the toggle opens or closes the drawer. While the up arrow
        // shows, home is consumed here, because the toolbar navigation listener already sends that
        // tap to onBackPressed.
        if (drawerToggle.isDrawerIndicatorEnabled() && drawerToggle.onOptionsItemSelected(item))
            return true;
        if (item.getItemId() == android.R.id.home)
            return true;

        return super.onOptionsItemSelected(item);
    }


    @Subscribe
    public void onOttoEventReceived(OttoEvent response) {
        // Only responses whose code is "200" are handled; any other code, an empty code or a
        // missing response is ignored.
        Object responseObject;
        if (response.getResponse() != null) {
            String code = response.getResponse().getCode();
            if (!TextUtils.isEmpty(code)) {
                if (code.equalsIgnoreCase("200")) {
                    responseObject = response.getResponse().getBody();
                    switch (response.getId()) {
                        case StringVollyRequest.ID_LOGOUT_USER:
                            // Logout sets the shared finishActivity flag and clears the stored
                            // session.
                            CommonUtility.finishActivity = true;
                            CommonUtility.clearSession(this);
                            break;
                        case StringVollyRequest.ID_GET_PRO_ATTENDANCE_DETAIL_FOR_MONTH:
                            // The response body is cast to AttendanceStatus, so this id must carry
                            // that type.
                            setCalenderResponse((AttendanceStatus) responseObject);
                            break;
                    }
                }
            }
        }

    }


    @Subscribe
    public void onTokenExpired(TokenValidationEvent event) {
        // Any valid token event sends the user to the login screen, and only the
        // "ERR_TOKEN_EXPIRED" code also shows a toast.
        if (event.isValid()) {
            if (event.getStatusCode().equalsIgnoreCase("ERR_TOKEN_EXPIRED")) {
                CommonUtility.displayToast(this, getString(R.string.promoter_token_expired));
            }
            CommonUtility.navigateToLoginScreen(this);
        }
    }

    /**
     * Unlike the queued pops in the navigation methods, each popBackStackImmediate runs at once,
     * so the stack is empty when this returns. The count is read once, so 3 entries lead to 3
     * pops. Exceptions are logged.
     */
    public void popbackStack() {
        try {
            int backStackLength = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < backStackLength; i++) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }
    }

    public void setAcqIdList(ArrayList<Integer> acqIdList) {
        this.acqIdList = acqIdList;
    }

    public void setCampingKey(String userCampingKey) {
        this.campingKey = userCampingKey;
    }

    /**
     * Precondition: setToolBar has already found toolbarCertificationName.
     */
    public void setCertificationName(String certificationName) {
        toolbarCertificationName.setText(certificationName);
    }

    public void setCurrentFragmentID(int inputID) {
        this.currentFragmentId = inputID;
    }

    /**
     * Precondition: setToolBar has assigned mTitle, otherwise this fails.
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        mTitle.setText(headerText);
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Reads the id stored by putUserId and returns "invalid" when nothing has been stored.
     */
    private String getUserId(Context context) {
        Resources resources = context.getResources();
        SharedPreferences settings = context.getSharedPreferences(resources.getString(R.string.promoter_pref_promotersappuserid), Context.MODE_PRIVATE);
        return settings.getString("userId", "invalid");
    }

    /**
     * An IHelpSdk initialization failure is ignored, with no message to the user.
     */
    @Override
    public void onFailure(String message) {
    }

    @NonNull
    @Override
    public PromoterTestActivityMainBinding getViewBinding() {
        // Supplies the layout binding to the base activity; the views themselves are still found
        // by id in this class.
        return PromoterTestActivityMainBinding.inflate(getLayoutInflater());
    }

    @Nullable
    @Override
    public BaseViewModel provideBaseModel() {
        // This screen provides no view model to the base activity.
        return null;
    }
}
