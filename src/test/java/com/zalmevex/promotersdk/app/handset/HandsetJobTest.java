/*
 * Drives one promoter's handset job on the SDK's main screen under Robolectric. It first marks the
 * day's attendance, opens the main screen and reads two figures off Home. Then it enters a
 * customer number, picks the first phone and confirms it, and waits until the backend store holds
 * a saveCustomerHandsetDetails record for that number. After that it checks that both Home figures
 * rose by exactly one. A second number is backed out of, the second skip reason is confirmed, and
 * the test expects a saveSkipHandSetFlowDetails record and the handset screen finishing.
 */
package com.zalmevex.promotersdk.app.handset;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A DG promoter enters a customer's number on the home screen; one handset offer is submitted, which Home's
 * ranks and priorities count, one pitch skipped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class)
public class HandsetJobTest {

    /**
     * Scans the "handsets" array of the store's "cp" reply and matches only an entry whose kind
     * and custMsisdn are both equal to the arguments. optString yields "" for a missing field, so
     * such entries never match a non-empty argument, and an empty array gives false.
     */
    private static boolean saved(String kind, String msisdn) throws Exception {
        JSONArray handsets = Screens.store("GET", "cp").getJSONArray("handsets");
        for (int i = 0; i < handsets.length(); i++)
            if (kind.equals(handsets.getJSONObject(i).optString("kind"))
                    && msisdn.equals(handsets.getJSONObject(i).optString("custMsisdn"))) return true;
        return false;
    }

    private static Activity handsetsFor(MainControler main, String msisdn) throws Exception {
        // Typing a full number is expected to open the next screen by itself, with no button tap.
        // The assertion message shows whatever opened instead of HandSetActivity.
        EditText number = main.findViewById(R.id.mEtMSISDN);
        Screens.type(number, msisdn);
        Activity handsets = Screens.nextScreen();
        assertTrue(String.valueOf(handsets), handsets instanceof HandSetActivity);
        return handsets;
    }

    /** The number in the Home row of that list (ranks or priorities) that matches "text N", once the row is shown. */
    private static int homeFigure(MainControler main, int list, String text) throws Exception {
        // Pattern.quote makes characters such as ":" in the label match literally. For example,
        // the row text "Handset: 3" with the label "Handset:" yields 3.
        java.util.regex.Pattern figure = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(text) + " (\\d+)");
        // A one-element array lets the lambda write the result; -1 means no match yet.
        int[] found = {-1};
        assertTrue(text + " not on Home", Screens.await(() -> {
            RecyclerView rows = main.findViewById(list);
            // A null list (its view not yet inflated) skips the scan, so the await simply polls
            // again.
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                java.util.regex.Matcher m = figure.matcher(String.join(" ", Screens.texts(rows.getChildAt(i))));
                // If several rows match, the last one scanned wins.
                if (m.find()) found[0] = Integer.parseInt(m.group(1));
            }
            // Since \d+ only parses non-negative numbers, any match ends the wait. A timeout fails
            // the assertion with the label in the message.
            return found[0] >= 0;
        }));
        return found[0];
    }

    @After
    public void closeMainScreen() {
        // Closes the main screen after each test, so its screens leave the shared bus before the
        // next test starts.
        MainScreen.close();
    }

    @Test
    public void aHandsetIsSubmittedAndAPitchSkipped() throws Exception {
        // The attendance must come before open, because only then does this user's sign-in go on
        // to the main screen.
        MainScreen.markAttendance("dgpromoter", "Dg@12345");   // the day's attendance: the sign-in goes on to the main screen
        MainControler main = MainScreen.open("9990001006");
        assertTrue(Screens.await(() -> main.findViewById(R.id.mEtMSISDN) != null));
        // Home ranks the circle's promoters by this month's sales and lists the promoter's products as priorities
        int rank = homeFigure(main, R.id.mDGRank, "dgpromoter"), handsetsSold = homeFigure(main, R.id.mRvPriorities, "Handset:");

        // The first number leads to a sale.
        Activity handsets = handsetsFor(main, "9876500001");
        RecyclerView phones = handsets.findViewById(R.id.recyclerView);
        assertTrue(Screens.await(() -> phones.getChildCount() > 0));
        // Tapping the first row opens its detail, which must show "Phone One" before the positive
        // button submits it.
        Screens.tap(phones.getChildAt(0));
        Activity detail = Screens.nextScreen();
        assertTrue(MainScreen.shows(detail, "Phone One"));
        Screens.tap(detail.findViewById(R.id.postive));
        assertTrue(Screens.awaitBackend(() -> saved("saveCustomerHandsetDetails", "9876500001")));
        MainScreen.tap(main, "Home");
        // Both figures are re-read after returning to Home and must each be exactly one higher,
        // for example a rank figure of 4 becoming 5. awaitBackend retries until the counts
        // refresh.
        assertTrue("the sale not counted on Home", Screens.awaitBackend(() ->
                homeFigure(main, R.id.mDGRank, "dgpromoter") == rank + 1 && homeFigure(main, R.id.mRvPriorities, "Handset:") == handsetsSold + 1));

        // The second number leads to a skip.
        Activity second = handsetsFor(main, "9876500002");
        // Going back from the handset list raises a dialog of skip reasons instead of closing the
        // screen.
        Screens.back();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView reasons = sheet.findViewById(R.id.skipList);
        // At least two reasons must be listed, because the reason at index 1 is the one tapped.
        assertTrue(Screens.await(() -> reasons.getChildCount() > 1));
        Screens.tap(reasons.getChildAt(1));
        Screens.tap(sheet.findViewById(R.id.postive));
        assertTrue(Screens.awaitBackend(() -> saved("saveSkipHandSetFlowDetails", "9876500002")));
        // Confirming the skip is expected to finish the handset screen of the second number.
        assertTrue(second.isFinishing());
    }
}
