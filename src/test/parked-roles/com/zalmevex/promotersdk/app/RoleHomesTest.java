package com.zalmevex.promotersdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.promotersdk.app.admin.AddNewCEOActivity;
import com.zalmevex.promotersdk.app.fragments.AESAccountVisitFragment;
import com.zalmevex.promotersdk.app.navigationDrawer.NavigationMainActivity;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.PromoterInitCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The other role homes from sign-in, against the stand-in backend (RolesBackend): AES TM (P29),
 * FSE (P30), CEO (P31), admin (P32).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class)
public class RoleHomesTest {
    private static final PromoterInitCallback FAIL_ON_ERROR = new PromoterInitCallback() {
        public void onInitialiseSuccess() {
        }

        public void onInitialiseFailure(Exception e) {
            throw new AssertionError(e);
        }
    };

    @Before
    public void setUp() throws Exception {
        Screens.waitForBackend();
        Screens.grantRequestedPermissions();
    }

    /** Signs in through the SDK and returns the first screen after the login. */
    private static Activity home(String mobileNumber) throws Exception {
        HostExample.signIn(Screens.app(), mobileNumber, FAIL_ON_ERROR);
        Screens.nextScreen();
        return Screens.nextScreen();
    }

    private static boolean shows(Activity activity, String text) {
        return Screens.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    private static Fragment content(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void aesTmInboxThenANumberWhitelistedOnceOnly() throws Exception {
        AESTMNavigationActivity tm = (AESTMNavigationActivity) home("9990001003");
        assertEquals("Notifications", tm.getHeader().getText().toString());
        tm.onAesChildItemClicked(1, 0);
        assertTrue(Screens.await(() -> tm.findViewById(R.id.et_mobile_no_to_be_whitelisted) != null));
        ((EditText) tm.findViewById(R.id.et_mobile_no_to_be_whitelisted)).setText("9990002002");
        assertTrue(Screens.await(() -> !shows(tm, "already whitelisted")));
        ((EditText) tm.findViewById(R.id.et_mobile_no_to_be_whitelisted)).setText("9990002001");
        assertTrue(Screens.await(() -> shows(tm, "Number already whitelisted")
                || String.valueOf(Screens.dialog()).contains("already")));
    }

    @Test
    public void fseChecksInAtAnAccountThenSeesItsDashboard() throws Exception {
        assertEquals("BannerSplashActivity", home("9990001002").getClass().getSimpleName());
        Activity visit = Screens.nextScreen();
        assertTrue(visit instanceof AccountsVisitActivity);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.57);
        here.setLongitude(77.32);
        shadowOf((LocationManager) visit.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        AESAccountVisitFragment fragment = (AESAccountVisitFragment) content(visit);
        assertTrue(Screens.await(() -> fragment.accountSpinner.getAdapter() != null
                && fragment.accountSpinner.getAdapter().getCount() > 1));
        // The camera and crop results, with the cropped photo written where the crop puts it.
        fragment.onActivityResult(1727, Activity.RESULT_OK, null);
        File dir = visit.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        for (File f : dir.listFiles()) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        fragment.onActivityResult(6709, Activity.RESULT_OK, null);
        fragment.getLocation();
        visit.findViewById(R.id.btn_continue).performClick();
        Activity fse = Screens.nextScreen();
        assertTrue(fse instanceof AESNavigationActivity);
        assertEquals("Customer Engagement", ((AESNavigationActivity) fse).getHeader().getText().toString());

        ((AESNavigationActivity) fse).navigateParentFragment(AESNavigationActivity.ID_SALES_DASHBOARD);
        assertTrue(Screens.await(() -> shows(fse, "Account Visits")));
    }

    @Test
    public void ceoSeesTheSalesDashboardAndTheHierarchy() throws Exception {
        NavigationMainActivity ceo = (NavigationMainActivity) home("9990001014");
        ExpandableListView drawer = ceo.findViewById(R.id.left_drawer);
        int sales = 0;
        while (ceo.drawerItems.get(sales).getId() != NavigationMainActivity.ID_SALES_CEO_DASH) sales++;
        drawer.performItemClick(null, sales, sales);
        assertTrue(Screens.await(() -> shows(ceo, "Gross Adds")));
        assertTrue(Screens.await(ceo::isLevelFetching));
        ceo.findViewById(R.id.btn_levelView).performClick();
        assertTrue(Screens.await(() -> "Level View".contentEquals(ceo.getHeader().getText()) && shows(ceo, "zbm1")));
    }

    @Test
    public void adminAddsACeoAndDeletesIt() throws Exception {
        AddNewCEOActivity admin = (AddNewCEOActivity) home("9990001015");
        ((EditText) admin.findViewById(R.id.et_f_name)).setText("Asha");
        ((EditText) admin.findViewById(R.id.et_l_name)).setText("Rao");
        ((EditText) admin.findViewById(R.id.et_olm_id)).setText("B0012345");
        ((EditText) admin.findViewById(R.id.et_mobile_no)).setText("9990003001");
        admin.findViewById(R.id.btn_submit).performClick();
        assertTrue(Screens.await(() -> shows(admin, "CEO Successfully added")));
        admin.fargmentNavigation(1, "Registered CEO");
        assertTrue(Screens.await(() -> shows(admin, "Asha")));
        admin.findViewById(R.id.delete_layout).performClick();
        assertTrue(Screens.await(() -> Screens.dialog() instanceof android.app.AlertDialog));
        ((android.app.AlertDialog) Screens.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The list closes once the server has deleted the CEO.
        assertTrue(Screens.await(() -> admin.getSupportFragmentManager().getBackStackEntryCount() == 0));
    }
}
