package com.zalmevex.promotersdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zalmevex.promotersdk.app.admin.AddNewCEOActivity;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.AESAccountVisitFragment;
import com.zalmevex.promotersdk.app.fragments.AESRegisterListingFragment;
import com.zalmevex.promotersdk.app.fragments.AESTmDashboardFragment;
import com.zalmevex.promotersdk.app.fragments.AESWhitelistNumberFragment;
import com.zalmevex.promotersdk.app.fragments.AESWhitelistedListFragment;
import com.zalmevex.promotersdk.app.fragments.NewAccountRequestFragment;
import com.zalmevex.promotersdk.app.fragments.TMAccountsTransferFragment;
import com.zalmevex.promotersdk.app.fragments.TMListFragment;
import com.zalmevex.promotersdk.app.navigationDrawer.NavigationMainActivity;
import com.zalmevex.promotersdk.app.vo.DrawerItemsVO;
import com.android.volley.RequestQueue;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.pattern.LoginNavigationHandler;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.sdk.PromoterInitCallback;
import com.zalmevex.promotersdk.sdk.PromoterSdk;

import java.io.FileOutputStream;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/**
 * The other role homes after a sign-in against the stand-in backend (RolesBackend): the login body
 * goes through LoginNavigationHandler as the login screen passes it, and the screens it starts are
 * followed. AES TM (P29), FSE (P30), CEO (P31), admin (P32), and the troubleshooting sheet of DGNavigation;
 * what one role does shows in another's screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // tall: the stand-in layouts stack every field above the rows
public class RoleHomesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("gateway.example", 9443)) {
                break;
            } catch (Exception e) {
                if (i > 120) throw e;
                Thread.sleep(500);
            }
        }
        String[] requested = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (requested != null) shadowOf(app).grantPermissions(requested);
        PromoterSdk.initialise(app, new HashMap<>(), new PromoterInitCallback() {
            public void onInitialiseSuccess() { }
            public void onInitialiseFailure(Exception e) { throw new AssertionError(e); }
        });
    }

    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // The clock moves with real time, so delayed steps (the splash) run too.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Signs in as the login screen does and routes the body through LoginNavigationHandler. */
    private Activity home(String userName, String password) throws Exception {
        return home(userName, password, false);
    }

    private Activity home(String userName, String password, boolean serverFirst) throws Exception {
        LoginVO.LoginBody body = signIn(userName, password);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_login_vo", body);
        FragmentActivity login = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginNavigationHandler.navigateToNextScreen(login, body.getUserDetail().getLob(),
                body.getUserDetail().getRole(), bundle, body.getUserDetail());
        return nextScreen(serverFirst);
    }

    private LoginVO.LoginBody signIn(String userName, String password) throws Exception {
        Object[] reply = new Object[1];
        FactoryMain.newInstance().request(new OnResponse() {
            public void onError(Object t) { reply[0] = new AssertionError(t); }
            public void onSuccess(Object t) { reply[0] = t; }
            public void onTokenInvalid(boolean invalid, String status) { reply[0] = new AssertionError(status); }
        }, GatewayConstants.getLoginRequestParams(app, "authenticateUser", userName, password, LoginVO.LoginBody.class));
        assertTrue(await(() -> reply[0] != null));
        if (reply[0] instanceof AssertionError) throw (AssertionError) reply[0];
        LoginVO.LoginBody body = (LoginVO.LoginBody) reply[0];
        PreferenceManager.setUserId(app, body.getUserDetail().getUserID());
        PreferenceManager.setVerificationToken(app, body.getAccessToken());
        return body;
    }

    private Activity nextScreen() throws Exception {
        return nextScreen(false);
    }

    /** The screen the last step started; with serverFirst the server may answer before its first frame. */
    private Activity nextScreen(boolean serverFirst) throws Exception {
        Intent[] next = new Intent[1];
        assertTrue(await(() -> next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        @SuppressWarnings("unchecked") Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        if (serverFirst) return Robolectric.buildActivity(type, next[0]).setup().get();
        // The server answers after the screen is drawn, as it does on a device.
        RequestQueue queue = VolleySingleton.getInstance().getRequestQueue();
        queue.stop();
        Activity activity = Robolectric.buildActivity(type, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        queue.start();
        return activity;
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    private static boolean shows(View root, String text) {
        return texts(root).stream().anyMatch(t -> t.contains(text));
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** The showing alert that says the text, or null. */
    private static android.app.AlertDialog showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d instanceof android.app.AlertDialog && shows(d.getWindow().getDecorView(), text)) return (android.app.AlertDialog) d;
        return null;
    }

    /** Whether a showing dialog says the text. */
    private static boolean dialogSays(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) return true;
        return false;
    }

    private static Fragment content(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void aesTmInboxThenANumberWhitelistedOnceOnly() throws Exception {
        AESTMNavigationActivity tm = (AESTMNavigationActivity) home("aestm1", "Tm@12345", true);
        assertEquals("Notifications", tm.getHeader().getText().toString());
        // The inbox reply is taken before the first frame, which builds the options menu.
        for (int i = 0; i < 300 && !dialogSays("No Pending Notification"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(await(() -> dialogSays("No Pending Notification")));
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        tm.onAesChildItemClicked(1, 0);
        assertTrue(await(() -> content(tm) instanceof AESWhitelistNumberFragment));
        AESWhitelistNumberFragment whitelist = (AESWhitelistNumberFragment) content(tm);
        // The channel partner, then the accounts of the first location.
        assertTrue(await(() -> whitelist.accountSpinner.getAdapter() != null
                && whitelist.accountSpinner.getAdapter().getCount() > 0
                && !"No Free Account".equals(whitelist.accountSpinner.getAdapter().getItem(0))));
        whitelist.mobileNumberInput.setText("9990002002");
        assertTrue(await(() -> whitelist.responseMessage != null));
        tm.findViewById(R.id.btn_add_account).performClick();
        tm.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(() -> dialogSays("9990002002 whitelisted")));
        assertEquals("", whitelist.mobileNumberInput.getText().toString());
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();

        whitelist.mobileNumberInput.setText("9990002002");
        assertTrue(await(() -> dialogSays("already whitelisted")));
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();

        // the number is among the TM's whitelisted FSEs; its registered FSE is in the other list
        tm.onAesChildItemClicked(1, 1);
        assertTrue(await(() -> content(tm) instanceof AESWhitelistedListFragment && shows(tm, "9990002002")));
        tm.onAesChildItemClicked(1, 2);
        assertTrue(await(() -> content(tm) instanceof AESRegisterListingFragment && shows(tm, "fse1") && !shows(tm, "9990002002")));
    }

    @Test
    public void aesTmAsksAnotherTmToTakeOverAnAccount() throws Exception {
        AESTMNavigationActivity tm = (AESTMNavigationActivity) home("aestm1", "Tm@12345");
        assertTrue(await(() -> dialogSays("No Pending Notification")));
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        tm.onAesDrawerItemClicked(5);
        assertTrue(await(() -> content(tm) instanceof TMAccountsTransferFragment && shows(tm, "Connaught Place")));
        ((ExpandableListView) tm.findViewById(R.id.lvExp)).expandGroup(1);
        tm.findViewById(R.id.btn_transfer).performClick();
        // the AES TMs of the circle; the other one takes it, with its FSEs
        assertTrue(await(() -> content(tm) instanceof TMListFragment && shows(tm, "aestm2")));
        RecyclerView tms = tm.findViewById(R.id.recycler_view);
        tms.getChildAt(0).performClick();
        tm.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(() -> dialog() != null && dialog().findViewById(R.id.dialog_btn_with_fse) != null));
        dialog().findViewById(R.id.dialog_btn_with_fse).performClick();
        assertTrue(await(() -> showing("Are you sure you want to transfer Account with FSE?") != null));
        showing("Are you sure you want to transfer Account with FSE?").getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> dialogSays("Transfer Request Submitted")));

        // the other TM finds the request among its notifications and opens the account
        AESTMNavigationActivity other = (AESTMNavigationActivity) home("aestm2", "Tm@12345");
        android.widget.ListView inbox = other.findViewById(R.id.notification_list);
        assertTrue(await(() -> inbox.getAdapter() != null && inbox.getAdapter().getCount() > 0 && shows(other, "take over Connaught Place")));
        inbox.performItemClick(null, 0, 0);
        assertTrue(await(() -> content(other) instanceof NewAccountRequestFragment && shows(other, "Connaught Place :C1 : TM aestm1")
                && shows(other, "Metro Phones")));
    }

    @Test
    public void fseChecksInAtAnAccountThenSeesItsDashboard() throws Exception {
        assertEquals("BannerSplashActivity", home("fse1", "Fse@1234").getClass().getSimpleName());
        Activity visit = nextScreen();
        assertTrue(visit instanceof AccountsVisitActivity);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.57);
        here.setLongitude(77.32);
        shadowOf((LocationManager) visit.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        AESAccountVisitFragment fragment = (AESAccountVisitFragment) content(visit);
        assertTrue(await(() -> fragment.accountSpinner.getAdapter() != null
                && fragment.accountSpinner.getAdapter().getCount() > 1));
        // A camera app; the photo and then its crop come back to the screen that started them.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        visit.findViewById(R.id.btn_take_pic).performClick();
        Intent shot = shadowOf(visit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        shadowOf(visit).receiveResult(shot, Activity.RESULT_OK, null);
        Intent crop = shadowOf(visit).getNextStartedActivity();
        assertNotNull("the crop opens", crop);
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(visit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        fragment.getLocation();
        visit.findViewById(R.id.btn_continue).performClick();
        Activity fse = nextScreen();
        assertTrue(fse instanceof AESNavigationActivity);
        assertEquals("Customer Engagement", ((AESNavigationActivity) fse).getHeader().getText().toString());

        ((AESNavigationActivity) fse).navigateParentFragment(AESNavigationActivity.ID_SALES_DASHBOARD);
        assertTrue(await(() -> shows(fse, "Account Visits")));
        // the visit by location in the dashboard detail
        ((AESNavigationActivity) fse).navigateParentFragment(AESNavigationActivity.ID_DASHBOARD_DETAIL);
        assertTrue(await(() -> shows(fse, "Galaxy Mobiles")));

        // a customer already with the operator gets the plans recommended
        ((AESNavigationActivity) fse).navigateParentFragment(AESNavigationActivity.ID_ENGAGEMENT);
        assertTrue(await(() -> fse.findViewById(R.id.custName) != null));
        ((EditText) fse.findViewById(R.id.custName)).setText("Asha");
        ((EditText) fse.findViewById(R.id.msisdnId)).setText("9990001001");
        fse.findViewById(R.id.btnCENext).performClick();
        assertTrue(await(() -> shows(fse, "Unlimited 299")));

        // the FSE's TM sees the visit in its channel partner dashboard and in the row's detail
        AESTMNavigationActivity tm = (AESTMNavigationActivity) home("aestm1", "Tm@12345");
        assertTrue(await(() -> dialogSays("No Pending Notification")));
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        tm.onAesChildItemClicked(3, 0);
        assertTrue(await(() -> content(tm) instanceof AESTmDashboardFragment
                && ((AESTmDashboardFragment) content(tm)).locationSpinner.getAdapter() != null
                && ((AESTmDashboardFragment) content(tm)).locationSpinner.getAdapter().getCount() > 1));
        ((AESTmDashboardFragment) content(tm)).locationSpinner.setSelection(1);
        assertTrue(await(() -> shows(tm, "fse1")));
        RecyclerView rows = tm.findViewById(R.id.recycler_view);
        rows.getChildAt(0).findViewById(R.id.cv).performClick();
        assertTrue(await(() -> shows(tm, "Galaxy Mobiles")));
    }

    @Test
    public void ceoSeesTheSalesDashboardAndTheHierarchy() throws Exception {
        NavigationMainActivity ceo = (NavigationMainActivity) home("ceo1", "Ceo@1234");
        // only entries that open a screen of their own: the hierarchy opens from Level View
        assertEquals(Arrays.asList("Dashboard", "Key Metrics", "Account Visit", "Open Network", "Logout"),
                ceo.drawerItems.stream().map(DrawerItemsVO::getParentName).collect(Collectors.toList()));
        ExpandableListView drawer = ceo.findViewById(R.id.left_drawer);
        int sales = 0;
        while (ceo.drawerItems.get(sales).getId() != NavigationMainActivity.ID_SALES_CEO_DASH) sales++;
        drawer.performItemClick(null, sales, sales);
        assertTrue(await(() -> shows(ceo, "Account Visits") && shows(ceo, "Customer Engagements")));
        assertTrue(await(ceo::isLevelFetching));
        ceo.findViewById(R.id.btn_levelView).performClick();
        // the CEO's own tree of the store's users
        assertTrue(await(() -> "Level View".contentEquals(ceo.getHeader().getText()) && shows(ceo, "zbm1")));
    }

    /** DGNavigation (no sign-in route starts it) shows the troubleshooting sheet on a phone of a listed maker. */
    @Test
    public void aListedMakersPhoneIsShownTheTroubleshootingSheet() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_login_vo", signIn("dgpromoter", "Dg@12345"));
        Robolectric.buildActivity(DGNavigation.class, new Intent(app, DGNavigation.class).putExtra("bundle", bundle)).setup();
        assertTrue(await(() -> dialogSays("Keep location tracking running") && dialogSays("GPS settings")));
    }

    @Test
    public void adminAddsACeoAndDeletesIt() throws Exception {
        AddNewCEOActivity admin = (AddNewCEOActivity) home("admin1", "Admin@123");
        ((EditText) admin.findViewById(R.id.et_f_name)).setText("Asha");
        ((EditText) admin.findViewById(R.id.et_l_name)).setText("Rao");
        ((EditText) admin.findViewById(R.id.et_olm_id)).setText("B0012345");
        ((EditText) admin.findViewById(R.id.et_mobile_no)).setText("9990003001");
        admin.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(() -> shows(admin, "CEO Successfully added") || dialogSays("CEO Successfully added")));
        admin.fargmentNavigation(1, "Registered CEO");
        assertTrue(await(() -> shows(admin, "Asha")));
        admin.findViewById(R.id.delete_layout).performClick();
        assertTrue(await(() -> dialog() instanceof android.app.AlertDialog));
        ((android.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The list closes once the server has deleted the CEO.
        assertTrue(await(() -> admin.getSupportFragmentManager().getBackStackEntryCount() == 0));
    }
}
