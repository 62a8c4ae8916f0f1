package com.zalmevex.promotersdk.app.fragments;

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

/** P26 from the main screen: a store's sales profile saved (menu 154); a short code sent (menu 7). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class TeamStoresTest {

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @After
    public void closeMainScreen() {
        TeamScreens.close();
    }

    @Test
    public void aStoreProfileIsSaved() throws Exception {
        TeamScreens.markAttendance("dgpromoter", "Dg@12345");
        MainControler main = TeamScreens.mainScreen("9990001006");
        MainScreen.tap(main, "Store Profile");
        View form = TeamScreens.shown(main, AddStoreSaleData.class).getView();
        assertTrue("the store profile not loaded", Screens.await(() ->
                "Store One".equals(((TextView) form.findViewById(R.id.store_location)).getText().toString())));
        type(form, R.id.handset_sale, "15");
        type(form, R.id.smartphone_sale, "10");
        type(form, R.id.g_sale, "6");
        type(form, R.id.comp_gross, "5");
        type(form, R.id.com_tertiary, "3");
        ((Spinner) form.findViewById(R.id.spinner_non_working)).setSelection(1);
        form.findViewById(R.id.btn_submit).performClick();

        assertTrue("not saved", Screens.await(() -> form.findViewById(R.id.layout_submit_request).getVisibility() == View.VISIBLE));
        assertEquals("Store profile saved", ((TextView) form.findViewById(R.id.lbl_status)).getText().toString());
        LoginVO.LoginBody promoter = TeamScreens.login("dgpromoter", "Dg@12345");
        JSONObject saved = TeamScreens.request(promoter, Request.Method.GET, null, "getStoreProfile/null/1006/9990001006").getJSONObject("body");
        assertEquals("15", saved.getString("handsetSales"));
        assertEquals("6", saved.getString("handset4GSales"));
        assertEquals("Sunday", saved.getString("nonWorkingDayOfStore"));

    }

    @Test
    public void aShortCodeIsSent() throws Exception {
        TeamScreens.markAttendance("dgpromoter", "Dg@12345");
        MainControler main = TeamScreens.mainScreen("9990001006");
        MainScreen.tap(main, "Short Codes");
        View form = TeamScreens.shown(main, ShortCodeFragment.class).getView();
        Spinner codes = form.findViewById(R.id.spinner_short_code);
        assertTrue("no short codes offered", Screens.await(() -> codes.getAdapter() != null && codes.getAdapter().getCount() == 2));
        codes.setSelection(1);
        Screens.settle(200);
        assertEquals("199", ((EditText) form.findViewById(R.id.et_compose_code)).getText().toString());
        type(form, R.id.et_remarks, "9990002002");
        LoginVO.LoginBody promoter = TeamScreens.login("dgpromoter", "Dg@12345");
        String logs = "shortCode/user/1006/type/user/1";
        int before = TeamScreens.request(promoter, Request.Method.GET, null, logs).getJSONArray("body").length();
        form.findViewById(R.id.btn_submit).performClick();

        JSONArray[] sent = new JSONArray[1];
        assertTrue("the short code not sent", TeamScreens.awaitBackend(() ->
                (sent[0] = TeamScreens.request(promoter, Request.Method.GET, null, logs).getJSONArray("body")).length() == Math.min(10, before + 1)));
        assertEquals("199", sent[0].getJSONObject(0).getString("shortCode"));
        assertEquals("9990002002", sent[0].getJSONObject(0).getString("freeText"));
    }
}
