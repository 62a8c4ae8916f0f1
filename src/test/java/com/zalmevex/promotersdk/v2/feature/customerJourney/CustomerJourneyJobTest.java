package com.zalmevex.promotersdk.v2.feature.customerJourney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.IMEIMsisdnResponseVo;
import com.zalmevex.promotersdk.example.CpStore;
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

/** P15: from the main screen a customer's journey opens; the offered acquisition is sold, the next one is skipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class)
public class CustomerJourneyJobTest {

    private static JSONArray steps() {
        try {
            return CpStore.state().getJSONArray("journeySteps");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the acquisition row and answers its dialog. */
    private static void answer(RecyclerView rows, int position, int button) throws Exception {
        assertTrue(Screens.await(() -> rows.getChildCount() > position));
        rows.getChildAt(position).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
    }

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void anAcquisitionIsSoldAndTheNextSkipped() throws Exception {
        MainControler main = MainScreen.open("9990001001");
        // the MSISDN check's reply: acquisitions 11, 12, 13, none done yet
        IMEIMsisdnResponseVo check = new Gson().fromJson("{saleEngagementId: 77, custJourneySuccessMsg: 'Journey complete', acqDetails: ["
                + "{acqId: 11, acquisitionName: 'Prepaid SIM'}, {acqId: 12, acquisitionName: 'Recharge'}, {acqId: 13, acquisitionName: 'Apps'}]}",
                IMEIMsisdnResponseVo.class);
        main.addAcquistionTypeFragment("Customer 9876500011", check, "9876500011");
        Activity journey = MainScreen.opened();
        assertTrue(String.valueOf(journey), journey instanceof CustomerJourneyActivity);
        RecyclerView rows = journey.findViewById(R.id.rv_acquisition_type);
        int before = steps().length();

        answer(rows, 0, R.id.yes);
        assertTrue(Screens.await(() -> steps().length() == before + 1));
        JSONObject sold = steps().getJSONObject(before);
        assertEquals(11, sold.getLong("acqId"));
        assertEquals(false, sold.getBoolean("skipped"));
        assertEquals("9876500011", sold.getString("msisdn"));

        answer(rows, 1, R.id.no);
        assertTrue(Screens.await(() -> steps().length() == before + 2));
        JSONObject skipped = steps().getJSONObject(before + 1);
        assertEquals(12, skipped.getLong("acqId"));
        assertEquals(true, skipped.getBoolean("skipped"));
        assertEquals("R11", skipped.getString("previousRuleFired"));
        assertTrue(!journey.isFinishing());
    }
}
