/*
 * Drives the customer journey from the main screen and checks what the backend records for each
 * answer. A customer number typed into the Home field opens CustomerJourneyActivity. answer taps
 * one acquisition row and a button of the dialog that row opens, and each answer must append
 * exactly one entry to the journeySteps array that steps reads back. Entries are found by the
 * array length counted before the first answer, so steps already stored do not shift the indexes.
 */
package com.zalmevex.promotersdk.v2.feature.customerJourney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A customer's number typed on Home opens the journey; the offered acquisition is sold, the next one skipped, and a return visit starts after the sale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class)
public class CustomerJourneyJobTest {

    /**
     * Fetches the array anew on every call, so each awaitBackend condition re-reads the store
     * instead of testing a snapshot.
     */
    private static JSONArray steps() throws Exception {
        return Screens.store("GET", "cp").getJSONArray("journeySteps");
    }

    /** Taps the acquisition row and answers its dialog. */
    private static void answer(RecyclerView rows, int position, int button) throws Exception {
        // getChildCount counts only rows the RecyclerView has laid out, so this wait keeps
        // getChildAt from returning null while the list is still loading.
        assertTrue(Screens.await(() -> rows.getChildCount() > position));
        Screens.tap(rows.getChildAt(position));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Screens.tap(dialog.findViewById(button));
    }

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void anAcquisitionIsSoldAndTheNextSkipped() throws Exception {
        MainControler main = MainScreen.open("9990001001");
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(Screens.await(() -> main.findViewById(R.id.mEtMSISDN) != null));
        // A fresh ten-digit number for each run: 9876000000 plus nanoTime % 1000000, so a reading
        // ending in 123456 gives 9876123456.
        String customer = String.valueOf(9876000000L + System.nanoTime() % 1000000);
        Screens.type(main.findViewById(R.id.mEtMSISDN), customer);
        Activity journey = Screens.nextScreen();
        assertTrue(String.valueOf(journey), journey instanceof CustomerJourneyActivity);
        assertTrue(Screens.texts(journey.findViewById(R.id.customer_journey_toolbar)).contains("Customer " + customer));
        RecyclerView rows = journey.findViewById(R.id.rv_acquisition_type);
        // With before = n, the sale lands at index n, the skip at n + 1 and the return visit's
        // answer at n + 2.
        int before = steps().length();

        answer(rows, 0, R.id.yes);
        assertTrue(Screens.awaitBackend(() -> steps().length() == before + 1));
        JSONObject sold = steps().getJSONObject(before);
        assertEquals(11, sold.getLong("acqId"));
        assertEquals(false, sold.getBoolean("skipped"));
        assertEquals(customer, sold.getString("msisdn"));

        answer(rows, 1, R.id.no);
        assertTrue(Screens.awaitBackend(() -> steps().length() == before + 2));
        JSONObject skipped = steps().getJSONObject(before + 1);
        assertEquals(12, skipped.getLong("acqId"));
        assertEquals(true, skipped.getBoolean("skipped"));
        assertEquals("R11", skipped.getString("previousRuleFired"));
        assertTrue(!journey.isFinishing());

        // the customer comes back: the SIM sold is done, the journey offers the recharge first
        Screens.leave(journey);
        Screens.type(main.findViewById(R.id.mEtMSISDN), customer);
        RecyclerView again = Screens.nextScreen().findViewById(R.id.rv_acquisition_type);
        // Row 1 of the new journey screen, answered Yes, must record acquisition 12, the one
        // skipped on the first visit.
        answer(again, 1, R.id.yes);
        assertTrue(Screens.awaitBackend(() -> steps().length() == before + 3));
        assertEquals(12, steps().getJSONObject(before + 2).getLong("acqId"));
    }
}
