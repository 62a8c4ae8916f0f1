/*
 * Opens the main screen through MainScreen.open with a test user's number and checks its drawer,
 * landing content, rotation, logout and session expiry. Drawer captions come from
 * MainScreens.drawerItems. A screen that an item opens is checked as the fragment shown, or for an
 * activity through Robolectric's record of the next started intent. Logout and expiry pass through
 * dialogs and end with PreferenceManager's logged-in flag cleared. ShadowFusedLocation stands in
 * for the fused location client, which Robolectric can do only because
 * com.google.android.gms.location is listed as instrumented.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zalmevex.agile.sdk.login.SdkLoginActivity;
import com.zalmevex.promotersdk.app.CustomerEngagement.LeadCaptureFragment;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.pincode.PromoterPincodeUpdateFragment;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.home.HomeFragment;
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity;

import com.zalmevex.promotersdk.app.progressDialog.AlertDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The main screen as the sign-in leaves it: the drawer from the user's menu and the screens its
 * items open, a team manager's landing, logout (menu 50), and an ended session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class MainScreenTest {

    @Test
    public void drawerShowsTheUsersMenuAndItsItemsOpenTheirScreens() throws Exception {
        MainControler main = MainScreen.open("9990001001");
        // The expected order is the order of the adapter's groups for user 9990001001, so any
        // added, removed or reordered menu entry must change this list.
        assertEquals(Arrays.asList("Home", "Attendance", "Camping Location", "My Performance", "Lead Capture", "Pincode Update",
                "Ambassador", "Atlas: e-learning", "Network Feedback", "Logout"), MainScreens.drawerItems(main));
        MainScreen.content(main, HomeFragment.class);

        MainScreen.menu(main, "Lead Capture", LeadCaptureFragment.class);
        MainScreen.menu(main, "Pincode Update", PromoterPincodeUpdateFragment.class);

        // This item starts SdkLoginActivity instead of swapping the content fragment, so it is
        // checked through the started intent.
        MainScreen.tap(main, "Atlas: e-learning");
        Intent learning = shadowOf(main).getNextStartedActivity();
        assertEquals(SdkLoginActivity.class.getName(), learning.getComponent().getClassName());
    }

    /** Turning the device rebuilds the main screen from its saved state: the drawer and the landing screen come back. */
    @Test
    public void theDrawerAndLandingComeBackWhenTheScreenIsTurned() throws Exception {
        MainControler first = MainScreen.open("9990001001");
        // A second screen is built from the first one's intent because recreate is offered only by
        // Robolectric's ActivityController; the finally closes both.
        ActivityController<MainControler> screen = Robolectric.buildActivity(MainControler.class, first.getIntent()).setup();
        try {
            MainScreen.answer(screen.get());
            java.util.List<String> items = MainScreens.drawerItems(screen.get());
            // recreate saves the instance state, destroys the activity and starts a new one from
            // that state, as a configuration change does.
            MainControler turned = MainScreen.answer(screen.recreate().get());
            assertEquals(items, MainScreens.drawerItems(turned));
            MainScreen.content(turned, HomeFragment.class);
        } finally {
            // Runs even when an assertion fails, so the built screen still goes through pause,
            // stop and destroy; this class has no @After.
            screen.pause().stop().destroy();
            MainScreen.close();
        }
    }

    /** Role 4 lands on the first item of its menu, as role 8 does. */
    @Test
    public void aTeamManagerLandsOnTheFirstItemOfItsMenu() throws Exception {
        MainControler tm = MainScreen.open("9990001004");
        String first = MainScreens.drawerItems(tm).get(0);
        // The landing is checked as any Fragment plus a toolbar title equal to the first drawer
        // caption, so the test holds whichever item role 4's menu lists first.
        MainScreen.content(tm, androidx.fragment.app.Fragment.class);
        assertEquals(first, ((TextView) tm.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /**
     * Role 8 sends its logout attendance first, with the day-in photo when one is held (decoded as on a device);
     * in the SDK flavour the session ends and the screen gives way to the host.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logoutEndsTheSessionAndLeavesTheMainScreen() throws Exception {
        MainControler main = MainScreen.open("9990001001");
        // A location stamped now is set before Logout is tapped, so a last-location lookup made
        // during logout finds one instead of none.
        ShadowFusedLocation.lastLocation = ShadowFusedLocation.location(28.6139, 77.2090, System.currentTimeMillis());
        MainScreen.tap(main, "Logout");
        Dialog confirm = Screens.dialog();
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).contains("Are you sure you want to logout from app?"));
        // This confirmation is a platform android.app.AlertDialog, unlike the expiry dialog below,
        // which is the app's own AlertDialog with its own confirm_button.
        Screens.tap(((android.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(Screens.await(main::isFinishing));
        assertFalse(PreferenceManager.isUserLoggedIn(main));
    }

    @Test
    public void anEndedSessionSendsTheUserToLogin() throws Exception {
        MainControler main = MainScreen.open("9990001001");
        MainScreens.endSession("1001");
        // Any request sent with the stored token would meet the ended session; the
        // notification-count request is called directly to send one.
        main.requestNotificationCounts();
        Dialog expired = Screens.dialogWith("ERR_TOKEN_EXPIRED");
        assertTrue(expired instanceof AlertDialog);
        Screens.tap(expired.findViewById(R.id.confirm_button));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PreferenceManager.isUserLoggedIn(main));
    }
}
