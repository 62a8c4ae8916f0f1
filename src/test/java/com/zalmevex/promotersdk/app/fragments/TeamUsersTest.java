/*
 * Robolectric tests open a manager's and a promoter's main screens to check team users. A
 * registered promoter's profile, reached from the manager's promoters list, must show the values
 * given at registration. The promoter's hierarchy must list the promoter and the manager above, in
 * order. closeMainScreen runs after each test, so the next opens a new main screen.
 */
package com.zalmevex.promotersdk.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the main screen: the team's users (menu 149), a registered promoter's profile opened; the hierarchy above (13). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class TeamUsersTest {

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void aRegisteredPromotersProfileIsOpened() throws Exception {
        MainControler main = TeamScreens.mainScreen("9990001004");
        DGUsersListFragment users = MainScreen.menu(main, "Promoters", DGUsersListFragment.class);
        // The promoter's row is tapped by its name, which replaces the content with the profile
        // fragment read next.
        Screens.tapRow(users.getView(), "promoter1");

        View profile = MainScreen.content(main, TMPromoterProfileFragment.class).getView();
        assertEquals("promoter1", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("9990001001", ((TextView) profile.findViewById(R.id.tv_contact)).getText().toString());
        // as the promoter registered: its store, date of birth and gender
        assertEquals("Janpath Mobiles", ((TextView) profile.findViewById(R.id.tv_outlet_address)).getText().toString());
        assertEquals("1996-04-12", ((TextView) profile.findViewById(R.id.tv_dob)).getText().toString());
        assertEquals("Male", ((TextView) profile.findViewById(R.id.tv_gender)).getText().toString());
    }

    /** A promoter's hierarchy (menu 13): the promoter and the managers above, each row number then name. */
    @Test
    public void thePromotersHierarchyIsListed() throws Exception {
        // The promoter's attendance is marked before its main screen is opened.
        MainScreen.markAttendance("dgpromoter", "Dg@12345");
        MainControler main = TeamScreens.mainScreen("9990001006");
        View list = MainScreen.menu(main, "Hierarchy", PromoterHeirarchyFragment.class).getView();
        // tm1 appearing is the sign that the hierarchy has loaded.
        assertTrue(Screens.await(() -> Screens.texts(list).contains("tm1")));
        // The filter keeps only the two names and ten-digit numbers, in screen order. The equality
        // check therefore proves that each row shows its number before its name and that the
        // promoter is listed above the manager.
        assertEquals(java.util.List.of("9990001006", "dgpromoter", "9990001004", "tm1"), Screens.texts(list).stream()
                .filter(t -> t.matches("dgpromoter|tm1|\\d{10}")).collect(java.util.stream.Collectors.toList()));
    }
}
