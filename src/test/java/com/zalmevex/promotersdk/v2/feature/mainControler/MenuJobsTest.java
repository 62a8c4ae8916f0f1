/*
 * Opens drawer entries of the main screen as promoter 9990001001 or team manager 9990001004 and
 * checks each job's effect, mostly by polling the backend store through Screens.store until the
 * expected change appears. Lead capture and pincode update type into fragment fields; the pincode
 * test then logs the promoter out and approves the request as the manager within the same test.
 * The ambassador test calls the page's JavaScript bridge from a worker thread and reads back the
 * intents it starts. The track test starts the location service by hand, feeds two positions
 * through the shadow's callback, and finds the promoter in the manager's list.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationResult;
import com.zalmevex.promotersdk.app.CustomerEngagement.LeadCaptureFragment;
import com.zalmevex.promotersdk.app.DynamicWebUrlActivityAmbassador;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.fragments.DGFetchTrackRecord;
import com.zalmevex.promotersdk.app.location_tracking.DBDumpWrapper;
import com.zalmevex.promotersdk.app.pincode.PromoterPincodeApprovalFragment;
import com.zalmevex.promotersdk.app.pincode.PromoterPincodeUpdateFragment;
import com.zalmevex.promotersdk.app.pincode.TLPincodeListFragment;
import com.zalmevex.promotersdk.app.promoterTracking.FusedLocationService;
import com.zalmevex.promotersdk.app.userTrack.fragment.UserTrackList;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The menu jobs opened from the main screen's drawer: lead capture, pincodes, track list, the
 * ambassador page.
 * The config is MainScreenTest's, so both run in a sandbox of their own: the Otto bus is static, and
 * screens left registered by other tests would answer the approval detail posted here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class MenuJobsTest {

    private static RecyclerView rowsOf(View root) throws Exception {
        RecyclerView rows = root.findViewById(R.id.recycler_view);
        // Rows arrive after the fragment loads its data, so a tap before any item exists would
        // find no row.
        assertTrue(Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
        return rows;
    }

    @Test
    public void aLeadIsCaptured() throws Exception {
        MainControler main = MainScreen.open("9990001001");
        View lead = MainScreen.menu(main, "Lead Capture", LeadCaptureFragment.class).getView();
        // A name unique to this run lets the wait below pick out this lead among any already
        // stored.
        String name = "Customer " + System.nanoTime();
        Screens.type(lead.findViewById(R.id.et_cust_name), name);
        Screens.type(lead.findViewById(R.id.et_cust_contact), "9876543210");
        Screens.tap(lead.findViewById(R.id.btn_submit));
        assertTrue(Screens.awaitBackend(() -> Screens.store("GET", "main").getJSONArray("leads").toString().contains(name)));
        JSONArray leads = Screens.store("GET", "main").getJSONArray("leads");
        // The newest lead is read from the end of the array, which relies on the store appending.
        JSONObject captured = leads.getJSONObject(leads.length() - 1);
        assertEquals("9876543210", captured.getString("contactNumber"));
        // userId 1001 is the signed-in promoter's, the same key read under serviceAreas in the
        // next test.
        assertEquals("1001", captured.getString("userId"));
    }

    @Test
    public void aPincodeUpdateIsSentAndItsApprovalAccepted() throws Exception {
        MainControler promoter = MainScreen.open("9990001001");
        View update = MainScreen.menu(promoter, "Pincode Update", PromoterPincodeUpdateFragment.class).getView();
        TextView served = update.findViewById(R.id.oldPincode);
        // The current area is filled in asynchronously, so the field is awaited before it is
        // compared with user 1001's serviceableArea in the store.
        assertTrue(Screens.await(() -> served.getText().length() > 0));
        assertEquals(Screens.store("GET", "main").getJSONObject("serviceAreas").getJSONObject("1001").getString("serviceableArea"),
                served.getText().toString());
        // Two six-digit pincodes joined by a comma: 100000 + x % 900000 gives 100000 to 999999 for
        // a non-negative x. For example, a reading of 5123456789 gives 756789, and 5123456789 / 7
        // = 731922398 gives 322398.
        String pincodes = (100000 + System.nanoTime() % 900000) + "," + (100000 + System.nanoTime() / 7 % 900000);
        Screens.type(update.findViewById(R.id.newPincode), pincodes);
        Screens.tap(update.findViewById(R.id.submitBtn));
        TextView lastSubmitted = update.findViewById(R.id.lastSubmitPincode);
        // The last-submitted field echoing the typed pincodes is taken as the sign that the update
        // was sent.
        assertTrue(Screens.await(() -> pincodes.equals(lastSubmitted.getText().toString())));
        Screens.tap(MainScreen.ok(Screens.dialogWith("Pincode update sent for approval")));
        MainScreen.logout(promoter);

        MainControler teamManager = MainScreen.open("9990001004");
        View list = MainScreen.menu(teamManager, "Pincode Approval", TLPincodeListFragment.class).getView();
        RecyclerView rows = rowsOf(list);
        // The request just submitted is expected as the last row of the manager's list.
        Screens.tapRow(rows, rows.getAdapter().getItemCount() - 1);
        View approval = MainScreen.content(teamManager, PromoterPincodeApprovalFragment.class).getView();
        MainScreens.assertShown(approval, pincodes);
        Screens.tap(approval.findViewById(R.id.btn_accept));
        // Acceptance is checked in the store, where user 1001's serviceableArea must become the
        // new pincodes; optString gives an empty string instead of throwing while the field is
        // absent.
        assertTrue(Screens.awaitBackend(() -> pincodes.equals(Screens.store("GET", "main").getJSONObject("serviceAreas").getJSONObject("1001").optString("serviceableArea"))));
    }

    /**
     * The ambassador page (menu 71) invites a friend through the app's bridge, which a WebView calls on a thread of
     * its own: the page's calls, as its script makes them (Robolectric's WebView runs no script), start the invitations.
     */
    @Test
    public void theAmbassadorPageCallsTheAppsBridge() throws Exception {
        MainControler main = MainScreen.open("9990001001");
        MainScreen.tap(main, "Ambassador");
        Activity screen = Screens.nextScreen();
        assertTrue(String.valueOf(screen), screen instanceof DynamicWebUrlActivityAmbassador);
        assertEquals("Ambassador", screen.getIntent().getStringExtra("title"));
        WebView page = screen.findViewById(R.id.web_view);
        // The page must load the ambassador URL carried by the login data, compared with the last
        // URL the shadow WebView was asked to load.
        assertEquals(main.getmLoginVo().getAmbassadorWebUrl(), shadowOf(page).getLastLoadedUrl());
        // The shadow keeps each object added with addJavascriptInterface under its name, here
        // "Android", so the test can call the bridge as the page would.
        DynamicWebUrlActivityAmbassador.WebAppInterface bridge = (DynamicWebUrlActivityAmbassador.WebAppInterface) shadowOf(page).getJavascriptInterface("Android");
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // WhatsApp is registered with the shadow package manager so that the whatsapp send below
        // finds it installed.
        shadowOf(screen.getPackageManager()).installPackage(whatsApp);
        // One single-thread executor stands in for the WebView's bridge thread; each get() waits
        // for its call to end, so the calls run in order and any exception surfaces here.
        ExecutorService webThread = Executors.newSingleThreadExecutor();
        webThread.submit(() -> bridge.setToolbar("true", "Invite a friend")).get();
        MainScreens.assertShown(screen.findViewById(R.id.dynamicwebview_toolbar), "Invite a friend");
        // getData returns JSON whose userIdentifier goes into the invitation; the asserted texts
        // show it is 9990001001, the promoter's number.
        String me = new JSONObject(webThread.submit(bridge::getData).get()).getString("userIdentifier");
        webThread.submit(() -> bridge.sendMessage("9876543210", "Join me as a promoter, call " + me, "sms")).get();
        webThread.submit(() -> bridge.sendMessage("9876543210", "Join me as a promoter, call " + me, "whatsapp")).get();
        webThread.shutdown();
        // Runs any work the bridge calls posted to the main thread, so the activities they start
        // are recorded before being read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent whatsAppSend = shadowOf(screen).getNextStartedActivity(), sms = shadowOf(screen).getNextStartedActivity();   // the latest first
        assertEquals("sms:9876543210", sms.getDataString());
        assertEquals("Join me as a promoter, call 9990001001", sms.getStringExtra("sms_body"));
        // The expected data keeps the message's spaces unencoded, so a change in how the app
        // builds this link must update this value.
        assertEquals("https://api.whatsapp.com/send?phone=9876543210&text=Join me as a promoter, call 9990001001", whatsAppSend.getDataString());
    }

    /** The promoter's main screen starts the location service, whose fixes reach the manager's track list of this slot. */
    @Test
    public void theTrackListShowsThePromotersTrackedLocations() throws Exception {
        shadowOf(Screens.app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DBDumpWrapper.dbDumpWrapper = null;   // the log uploader keeps the first app's context; each test has a new app
        MainControler promoter = MainScreen.open("9990001001");
        // Opening the main screen must have started FusedLocationService, but Robolectric only
        // records a started service, so the test builds and starts it itself.
        Intent tracking = shadowOf(Screens.app()).getNextStartedService();
        assertEquals(FusedLocationService.class.getName(), tracking.getComponent().getClassName());
        // startCommand delivers the recorded intent with no flags and start id 1; after it,
        // ShadowFusedLocation.callback is expected to hold the service's location callback.
        Robolectric.buildService(FusedLocationService.class, tracking).create().startCommand(0, 1);
        // The trackGateway count is read first, so the wait below needs only two more than it,
        // whatever was sent before.
        int stored = Screens.store("GET", "state").getInt("trackGateway");
        long now = System.currentTimeMillis();
        // Two positions one second apart, slightly moved; each must reach the backend, raising the
        // count by at least two.
        ShadowFusedLocation.callback.onLocationResult(LocationResult.create(Collections.singletonList(ShadowFusedLocation.location(28.6139, 77.2090, now))));
        ShadowFusedLocation.callback.onLocationResult(LocationResult.create(Collections.singletonList(ShadowFusedLocation.location(28.6141, 77.2093, now + 1000))));
        assertTrue(Screens.awaitBackend(() -> Screens.store("GET", "state").getInt("trackGateway") >= stored + 2));
        MainScreen.logout(promoter);

        MainControler manager = MainScreen.open("9990001004");
        RecyclerView slots = rowsOf(MainScreen.menu(manager, "Location Track", DGFetchTrackRecord.class).getView());
        Screens.tapRow(slots, slots.getAdapter().getItemCount() - 1);   // today's last slot: now
        View team = MainScreen.content(manager, UserTrackList.class).getView();
        MainScreens.assertShown(team, "promoter1");
        // Matches the number followed by the separator that assertShown joins texts with, so the
        // number must be a text of its own rather than part of a longer one.
        MainScreens.assertShown(team, "9990001001 | ");
        // Back returns to the slots under their own title, not the slot's
        Screens.back();
        MainScreen.content(manager, DGFetchTrackRecord.class);
        assertEquals("Location Track", ((TextView) manager.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
