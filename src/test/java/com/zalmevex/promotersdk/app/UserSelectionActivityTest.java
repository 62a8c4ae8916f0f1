package com.zalmevex.promotersdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.cp_activities.CpActivitiesCommonActivity;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A team leader of type BOTH with the day's attendance, signed in by the host, is asked which
 * user type to work as, picks one and reaches the main screen with that type's menu; the drawer's
 * switch then gives the other type's menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class UserSelectionActivityTest {

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void aBothTeamLeaderChoosesATypeAndReachesItsMenu() throws Exception {
        MainScreen.markAttendance("tl2", "Lead@1234");
        MainControler home = MainScreen.open("9990001017", "DG");
        assertEquals("DG", PreferenceManager.getUserSelection(home));
        assertTrue(MainScreens.drawerItems(home).toString(), MainScreens.drawerItems(home).contains("Promoters"));   // the DG team menu

        // the drawer's switch: the other type, picked there, gives its menu
        MainScreen.openDrawer(home.findViewById(R.id.selectUser));
        Screens.tap(home.findViewById(R.id.selectUser));
        Screens.tapRow(home.findViewById(R.id.mUserRecyclerview), "CP");
        MainScreen.answer(home);   // what the CP menu's first screen tells
        assertEquals("CP", PreferenceManager.getUserSelection(home));
        assertTrue(MainScreens.drawerItems(home).toString(), !MainScreens.drawerItems(home).contains("Promoters"));
        MainScreen.tap(home, "Activity View");   // an entry of the CP team menu
        Intent activities = shadowOf(home).getNextStartedActivity();
        assertEquals(CpActivitiesCommonActivity.class.getName(), activities.getComponent().getClassName());
        assertEquals("CP", activities.getStringExtra("promoterType"));
    }
}
