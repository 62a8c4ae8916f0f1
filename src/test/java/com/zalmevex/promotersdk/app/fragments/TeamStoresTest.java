/*
 * Robolectric tests drive store screens from the SDK's main screen and confirm each change on the
 * backend. A promoter's saved store profile is read back, then shown in the manager's store list,
 * store detail and approval screens, and accepting it clears the pending task. A team leader's
 * store profile is rebuilt from its arguments with its static store cleared. A manager updates a
 * store's figures through a row dialog, and a short code is sent and found in the log. TeamScreens
 * supplies the GPS-on opening, the pending task ids and the task-row tap, and backend effects are
 * checked by polling with Screens.awaitBackend. closeMainScreen ends each test, so only one main
 * screen is open at a time.
 */
package com.zalmevex.promotersdk.app.fragments;

import static com.zalmevex.promotersdk.example.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the main screen: a store's sales profile saved (menu 154), its store seen by the manager (menu 12) and approved (153);
 * a short code sent (menu 7); the team's Jio figures (17).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class TeamStoresTest {

    /**
     * Runs after every test, so a failed test still closes its main screen.
     */
    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void aStoreProfileIsSavedAndApproved() throws Exception {
        MainScreen.markAttendance("dgpromoter", "Dg@12345");
        MainControler main = TeamScreens.mainScreen("9990001006");
        View form = MainScreen.menu(main, "Store Profile", AddStoreSaleData.class).getView();
        // The form is filled only after the store name is shown, the sign that the profile has
        // loaded.
        assertTrue("the store profile not loaded", Screens.await(() ->
                "Karol Bagh Telecom".equals(((TextView) form.findViewById(R.id.store_location)).getText().toString())));
        type(form, R.id.handset_sale, "15");
        type(form, R.id.smartphone_sale, "10");
        type(form, R.id.g_sale, "6");
        type(form, R.id.comp_gross, "5");
        type(form, R.id.com_tertiary, "3");
        Screens.pick(form.findViewById(R.id.spinner_non_working), "Sunday");
        // The non-working day is picked by spinner text before submitting.
        Screens.tap(form.findViewById(R.id.btn_submit));

        // The submit-request layout becoming visible is the sign that the save finished.
        assertTrue("not saved", Screens.await(() -> form.findViewById(R.id.layout_submit_request).getVisibility() == View.VISIBLE));
        assertEquals("Store profile saved", ((TextView) form.findViewById(R.id.lbl_status)).getText().toString());
        LoginVO.LoginBody promoter = MainScreen.login("dgpromoter", "Dg@12345");
        // The profile comes back with string values. The typed 15 is read from handsetSales, and
        // the 6 typed into g_sale is read from handset4GSales.
        JSONObject saved = MainScreen.request(promoter, Request.Method.GET, null, "getStoreProfile/null/1006/9990001006").getJSONObject("body");
        assertEquals("15", saved.getString("handsetSales"));
        assertEquals("6", saved.getString("handset4GSales"));
        assertEquals("Sunday", saved.getString("nonWorkingDayOfStore"));

        // the team manager's store profiles (menu 12, TMStoreListFragment of type 0) list the store; its row opens the store's detail
        MainScreen.close();
        // The promoter's screen was closed above, so the manager's opens on its own.
        MainControler manager = TeamScreens.mainScreen("9990001004");
        View stores = MainScreen.menu(manager, "Store Profile", TMStoreListFragment.class).getView();
        Screens.tapRow(stores, "9990001006");   // the row shows the store's LAPU number
        // Tapping the row replaces the content with the store's detail fragment.
        View store = MainScreen.content(manager, StoreDetailFragment.class).getView();
        assertEquals("Karol Bagh Telecom", ((TextView) store.findViewById(R.id.txt_store_name)).getText().toString());
        assertEquals("dgpromoter", ((TextView) store.findViewById(R.id.tv_promoter_name)).getText().toString());

        // the update awaits the manager's store profile approval (menu 153), which shows what the promoter saved
        LoginVO.LoginBody tm = MainScreen.login("tm1", "Tm@12345");
        // The largest pending id is taken as the task this save raised. With no pending task,
        // Collections.max throws NoSuchElementException and the test errors.
        long task = java.util.Collections.max(TeamScreens.pending(tm, "STORE_PROFILE/"));
        // tapTask waits until the task is listed, scrolls to it and taps its row.
        TeamScreens.tapTask(MainScreen.menu(manager, "Store Profile Approval", TMStoreProfileApprovalFragment.class), task);
        View approval = MainScreen.content(manager, StoreProfileApprovalFragment.class).getView();
        // The first value shows the handset sales (15) and the third shows the 6 read above as
        // handset4GSales.
        assertTrue("the saved sales not shown", Screens.await(() -> "15".equals(((TextView) approval.findViewById(R.id.tv_value_one)).getText().toString())));
        assertEquals("6", ((TextView) approval.findViewById(R.id.tv_value_three)).getText().toString());
        assertEquals("dgpromoter", ((TextView) approval.findViewById(R.id.txt_promoter_name)).getText().toString());
        Screens.tap(approval.findViewById(R.id.layout_accept));
        // Accepting is confirmed by polling until the task id leaves the manager's pending list.
        assertTrue(Screens.awaitBackend(() -> !TeamScreens.pending(tm, "STORE_PROFILE/").contains(task)));
    }

    /**
     * The team leader's store (menu 150) opens its profile; restored after the system ended the app, whose new process holds no
     * static store, the profile is made anew from its arguments, as the fragment manager does, and shows the same store.
     */
    @Test
    public void aStoreProfileRestoredInANewProcessShowsItsStore() throws Exception {
        MainScreen.markAttendance("tl2", "Lead@1234");
        MainControler leader = MainScreen.open("9990001017", "DG");
        Screens.tapRow(MainScreen.menu(leader, "Store", TMStoreListFragment.class).getView(), "9990001018");
        ViewStoreProfile shown = MainScreen.content(leader, ViewStoreProfile.class);
        // The original must show its promoter name before the copy is made, so there is a value to
        // compare against.
        assertTrue(Screens.await(() -> shown.promoterNameView.getText().length() > 0));
        // With the static store cleared, the new instance can only use the arguments it is given.
        ViewStoreProfile.storeDetailVo = null;
        ViewStoreProfile restored = new ViewStoreProfile();
        // The same arguments bundle is reused, as the fragment manager would reuse it when it
        // recreates the fragment.
        restored.setArguments(shown.getArguments());
        // commitNow runs the replacement synchronously, so the restored fragment's views exist for
        // the wait below.
        leader.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, restored).commitNow();
        assertTrue(Screens.await(() -> shown.promoterNameView.getText().toString().equals(restored.promoterNameView.getText().toString())));
    }

    /** The manager's Jio detail (menu 17) lists the team's stores with their Jio figures, which the manager updates. */
    @Test
    public void theJioFiguresOfAStoreAreUpdated() throws Exception {
        LoginVO.LoginBody promoter = MainScreen.login("dgpromoter", "Dg@12345");
        JSONObject store = MainScreen.request(promoter, Request.Method.GET, null, "getStoreProfile/null/1006/9990001006").getJSONObject("body");
        store.put("handsetSales", "4").put("smartPhoneSales", "2");
        // The edited JSON is turned into a Map with Gson because the request takes a map body.
        MainScreen.request(promoter, Request.Method.POST, new com.google.gson.Gson().fromJson(store.toString(), java.util.Map.class), "storeProfileUpdate");

        MainControler manager = TeamScreens.mainScreen("9990001004");
        View list = MainScreen.menu(manager, "JIO Detail", InputJioDetailsFragment.class).getView();
        Screens.tapRow(list, "LAPU : 9990001006 | MSISDN : 9990001006");
        // The row tap opens the figures dialog, taken here as the latest dialog shown.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.type(dialog.findViewById(R.id.et_jio_gross), "7");
        Screens.type(dialog.findViewById(R.id.et_jio_tertiary), "4");
        Screens.tap(dialog.findViewById(R.id.sendLink));
        // Polls the store profile until jioGross reads 7, the value typed into the dialog.
        assertTrue(Screens.awaitBackend(() -> "7".equals(MainScreen.request(promoter, Request.Method.GET, null,
                "getStoreProfile/null/1006/9990001006").getJSONObject("body").getString("jioGross"))));
    }

    @Test
    public void aShortCodeIsSent() throws Exception {
        MainScreen.markAttendance("dgpromoter", "Dg@12345");
        MainControler main = TeamScreens.mainScreen("9990001006");
        View form = MainScreen.menu(main, "Short Codes", ShortCodeFragment.class).getView();
        Spinner codes = form.findViewById(R.id.spinner_short_code);
        // The wait requires the code list to load with exactly two entries.
        assertTrue("no short codes offered", Screens.await(() -> codes.getAdapter() != null && codes.getAdapter().getCount() == 2));
        Screens.pick(codes, "Recharge");
        // Picking Recharge must fill the compose field with its code.
        assertEquals("199", ((EditText) form.findViewById(R.id.et_compose_code)).getText().toString());
        type(form, R.id.et_remarks, "9990002002");
        LoginVO.LoginBody promoter = MainScreen.login("dgpromoter", "Dg@12345");
        String logs = "shortCode/user/1006/type/user/1";
        // The log size is read before sending, to know what count to wait for.
        int before = MainScreen.request(promoter, Request.Method.GET, null, logs).getJSONArray("body").length();
        Screens.tap(form.findViewById(R.id.btn_submit));

        JSONArray[] sent = new JSONArray[1];
        assertTrue("the short code not sent", Screens.awaitBackend(() ->
                (sent[0] = MainScreen.request(promoter, Request.Method.GET, null, logs).getJSONArray("body")).length() == Math.min(10, before + 1)));
        // Entry 0 must be the code just sent, so the log lists its newest entry first.
        assertEquals("199", sent[0].getJSONObject(0).getString("shortCode"));
        assertEquals("9990002002", sent[0].getJSONObject(0).getString("freeText"));
    }
}
