package com.zalmevex.promotersdk.v2.feature.performance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** P16: the performance menu of the main screen shows the promoter's KPIs and earned certificates. */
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
        // the gross KPIs, the first KPI of the list and the store, as the backend sends them
        assertTrue(Screens.await(() -> MainScreen.shows(main, "Gross adds") && MainScreen.shows(main, "Prepaid")));
        assertTrue(MainScreen.shows(main, "Store of promoter"));
        assertTrue(MainScreen.shows(main, "Sales basics"));
        assertFalse(MainScreen.shows(main, "Advanced"));
    }
}
