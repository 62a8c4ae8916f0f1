package com.zalmevex.promotersdk.v2.feature.performance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The performance menu of the main screen shows the promoter's own KPIs (its sales rows) and earned certificates, a team leader's those of its team. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class)
public class PerformanceJobTest {

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void performanceMenuShowsTheKpis() throws Exception {
        MainControler main = MainScreen.open("9990001001");
        MainScreen.tap(main, "My Performance");
        // the gross KPIs and this promoter's sales this month, counted from its own rows
        assertTrue(Screens.await(() -> MainScreen.shows(main, "Gross adds") && MainScreen.shows(main, "Sales this month")));
        assertTrue(MainScreen.shows(main, "promoter1") && MainScreen.shows(main, "9990001001"));
        assertTrue(MainScreen.shows(main, "First sale"));
        assertFalse(MainScreen.shows(main, "Ten sales in a month"));

        // a handset the promoter sells (the handset flow's request) counts in this month's sales
        int sales = Integer.parseInt(((TextView) main.findViewById(R.id.tvProductivityCount)).getText().toString());
        MainScreen.request(MainScreen.login("promoter1", "Promo@123"), Request.Method.POST,
                new java.util.HashMap<>(java.util.Map.of("userId", "1001", "custMsisdn", "9876512346")), "handSet/saveCustomerHandsetDetails");
        MainScreen.tap(main, "My Performance");
        assertTrue("the sale not counted", Screens.await(() -> String.valueOf(sales + 1).equals(((TextView) main.findViewById(R.id.tvProductivityCount)).getText().toString())));
    }

    /** A team leader working as CP sees the figures of its CP team: the sale of its promoter cppromoter1. */
    @Test
    public void aTeamLeadersPerformanceCountsItsTeam() throws Exception {
        MainScreen.markAttendance("tl2", "Lead@1234");
        MainControler main = MainScreen.open("9990001017", "CP");
        MainScreen.tap(main, "My Performance");
        assertTrue(Screens.await(() -> MainScreen.shows(main, "of you and the 2 below you") && MainScreen.shows(main, "Postpaid")));
        assertTrue(MainScreen.shows(main, "tl2") && MainScreen.shows(main, "First sale"));
    }
}
