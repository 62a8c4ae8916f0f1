/*
 * Robolectric tests open the SDK's main screen for a mobile number through TeamScreens.mainScreen,
 * go to the dashboard, hall of fame and sales history fragments, and check what they show. The
 * private helpers work in layers: text reads a TextView by id, storeSale waits until the sales
 * figure is all digits and parses it, and pick switches the dashboard's promoter filter by
 * building the picker activity by hand and playing its result back into the main screen. Sales are
 * posted straight to the backend through MainScreen.request with a fresh login, so the screens
 * opened later have them to show. closeMainScreen runs after each test, so the next test starts
 * from a new main screen.
 */
package com.zalmevex.promotersdk.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.TLPromoterTABActivity;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the main screen: the team's dashboard (menu 152) from the team's sales, filtered to one promoter; hall of fame (3); sales history (5). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class TeamDashboardTest {

    /**
     * findViewById gives null for an id that is not in the tree, so a wrong id fails here with a
     * NullPointerException, and a view that is not a TextView fails with a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The handset sales shown once the dashboard has loaded. */
    private static int storeSale(View dashboard) throws Exception {
        // The regex accepts only digits, so an empty or placeholder text keeps the wait going.
        // parseInt runs only after the wait succeeds and never sees non-digit text.
        assertTrue("sales not shown", Screens.await(() -> text(dashboard, R.id.tv_store_sale).matches("\\d+")));
        return Integer.parseInt(text(dashboard, R.id.tv_store_sale));
    }

    /** Picks the promoter in the dashboard's filter (TLPromoterTABActivity) and waits for the dashboard to reload: its shown sales change. */
    private static void pick(MainControler main, View dashboard, String name) throws Exception {
        // The old figure is kept because the reload is detected only when the shown figure differs
        // from it. A reload that leaves the same number would make the final wait fail.
        String shown = text(dashboard, R.id.tv_store_sale);
        // Tapping the selection count starts the picker for a result. Robolectric does not launch
        // it, so its intent is taken from the main screen's shadow and the activity is built with
        // that intent.
        Screens.tap(dashboard.findViewById(R.id.tv_selection_count));
        Intent filter = shadowOf(main).getNextStartedActivityForResult().intent;
        TLPromoterTABActivity picker = Robolectric.buildActivity(TLPromoterTABActivity.class, filter).setup().get();
        Screens.tapRow(picker.getWindow().getDecorView(), name);
        // Tapping the named row must finish the picker, and this assert confirms it. Only then are
        // its result code and intent the ones to hand back.
        assertTrue(picker.isFinishing());
        // receiveResult delivers the picker's result to the main screen as an activity result.
        // This is what updates the selection label and starts the dashboard's reload.
        shadowOf(main).receiveResult(filter, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Promoter(s) : " + name, text(dashboard, R.id.tv_selection_count));
        assertTrue("the dashboard not reloaded", Screens.await(() -> !shown.equals(text(dashboard, R.id.tv_store_sale))));
    }

    /**
     * Runs after every test, whether it passed or failed, so a failing test still closes its main
     * screen.
     */
    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void theDashboardCountsAPromotersSaleAndIsFilteredToOnePromoter() throws Exception {
        MainControler main = TeamScreens.mainScreen("9990001004");
        View dashboard = MainScreen.menu(main, "Dashboard", DashboardTMandPromoter.class).getView();
        // The team figure is read first, while the filter is still on all promoters.
        int team = storeSale(dashboard);
        pick(main, dashboard, "dgpromoter");
        int promoter = storeSale(dashboard);
        // The strict inequality requires the team total to include sales of promoters other than
        // the one picked.
        assertTrue("the team's sales are the promoter's alone", promoter < team);

        // the promoter sells a handset in the handset flow
        HashMap<String, Object> sale = new HashMap<>();
        sale.put("userId", "1006");
        sale.put("custMsisdn", "9876512345");
        sale.put("productName", "Phone One");
        // The login body authorises the direct backend request that records the sale.
        com.zalmevex.promotersdk.app.vo.LoginVO.LoginBody dg = MainScreen.login("dgpromoter", "Dg@12345");
        MainScreen.request(dg, Request.Method.POST, sale, "handSet/saveCustomerHandsetDetails");
        // Picking the same promoter again reloads the dashboard. pick's wait passes because the
        // new sale changes the figure, for example from 3 to 4.
        pick(main, dashboard, "dgpromoter");
        // Exactly one more sale is expected, which is the one just posted.
        assertEquals(promoter + 1, storeSale(dashboard));
        assertTrue(Screens.texts(dashboard).contains("Handset Sales"));
    }

    @Test
    public void theCrossShowsTheWholeTeamAgain() throws Exception {
        MainControler main = TeamScreens.mainScreen("9990001004");
        View dashboard = MainScreen.menu(main, "Dashboard", DashboardTMandPromoter.class).getView();
        int team = storeSale(dashboard);
        pick(main, dashboard, "dgpromoter");
        // The cross clears the filter. The label returns to all promoters, and the figure must
        // return to the team value read before filtering.
        Screens.tap(dashboard.findViewById(R.id.tv_cross));
        assertEquals("Promoter(s) : (All)", text(dashboard, R.id.tv_selection_count));
        assertTrue("the promoter's sales still shown", Screens.await(() -> String.valueOf(team).equals(text(dashboard, R.id.tv_store_sale))));
    }

    @Test
    public void theHallOfFameRanksTheCirclesPromotersBySales() throws Exception {
        MainScreen.markAttendance("dgpromoter", "Dg@12345");
        MainControler main = TeamScreens.mainScreen("9990001006");
        View list = MainScreen.menu(main, "Hall Of Fame", DGHallOfFameFragment.class).getView();
        // The circle's heading appearing is the sign that the ranked list has loaded.
        assertTrue(Screens.await(() -> Screens.texts(list).contains("Top promoters of circle C1")));
        List<String> names = new ArrayList<>(Screens.texts(list));
        // retainAll keeps only the two names, in the order the screen shows them. The equality
        // check therefore proves dgpromoter is listed above promoter1.
        names.retainAll(List.of("dgpromoter", "promoter1"));
        assertEquals(List.of("dgpromoter", "promoter1"), names);
        assertEquals("1", text(list, R.id.tv_current_value));
    }

    @Test
    public void theSalesHistoryListsTheCustomersSoldToday() throws Exception {
        // nanoTime modulo 100000 is added to the base number, so each run is likely to post a
        // customer number not used before. For example, a nanoTime ending in 12345 gives
        // 9876112345.
        String customer = String.valueOf(9876100000L + System.nanoTime() % 100000);
        HashMap<String, Object> step = new HashMap<>();   // a sale of the customer journey (SalesAcqisitionPostRequest)
        step.put("acqId", "11");
        step.put("msisdn", customer);
        step.put("userId", "1006");
        // The sale is posted before the history screen is opened, so its first load already
        // includes it.
        MainScreen.request(MainScreen.login("dgpromoter", "Dg@12345"), Request.Method.POST, step, "salesAcquisation");

        MainScreen.markAttendance("dgpromoter", "Dg@12345");
        MainControler main = TeamScreens.mainScreen("9990001006");
        View history = MainScreen.menu(main, "History", HistoryFragment.class).getView();
        // The show button is tapped only after the spinner has an adapter, the sign that its
        // choices have loaded.
        assertTrue(Screens.await(() -> ((Spinner) history.findViewById(R.id.spinner)).getAdapter() != null));
        Screens.tap(history.findViewById(R.id.btn_show));
        ExpandableListView days = history.findViewById(R.id.lvExp);
        // The wait requires the expandable list to be visible and to hold at least one day group.
        assertTrue(Screens.await(() -> days.getVisibility() == View.VISIBLE && days.getExpandableListAdapter().getGroupCount() > 0));
        // Group 0 must carry today's date in yyyy-MM-dd form, formatted in the JVM's default time
        // zone. This asserts that the newest day is listed first.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((com.zalmevex.promotersdk.app.vo.HistoryLogVO) days.getExpandableListAdapter().getGroup(0)).getAcqDate());
        // Child 0 of today's group must be the customer posted above, so that sale has to come
        // first within the day.
        assertEquals(customer, days.getExpandableListAdapter().getChild(0, 0).toString());
    }
}
