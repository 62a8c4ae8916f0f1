package com.zalmevex.promotersdk.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** P23 from the main screen: a registration approved from the profile approvals (menu 145); a location update (14) approved (146). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class TeamApprovalTest {

    private static List<Long> pending(LoginVO.LoginBody manager, String source) throws Exception {
        JSONArray list = TeamScreens.request(manager, Request.Method.GET, null,
                "getAllPendingTaskTillNow/" + manager.getUserDetail().getUserID() + "/1/" + source + "/").getJSONObject("body").getJSONArray("list");
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) ids.add(list.getJSONObject(i).getLong("pendingTaskId"));
        return ids;
    }

    @After
    public void closeMainScreen() {
        TeamScreens.close();
    }

    @Test
    public void aProfileIsApproved() throws Exception {
        LoginVO.LoginBody manager = TeamScreens.login("tm1", "Tm@12345");
        // the registration as the profile pages send it (CreateProfileActivityTest goes through them)
        Map<String, Object> user = new HashMap<>();
        user.put("mobileNum", "9990004001");
        user.put("pwd", "Meera@123");
        user.put("fName", "Meera");
        user.put("lName", "Das");
        user.put("promoterType", "DG");
        Map<String, Object> registration = new HashMap<>();
        registration.put("userDetail", user);
        registration.put("locationVO", List.of(Map.of("lapuNumber", "9990002002")));
        TeamScreens.request(manager, Request.Method.POST, registration, "registerUser");
        List<Long> pending = pending(manager, "REGISTRATION");
        long task = pending.get(pending.size() - 1);

        MainControler main = TeamScreens.mainScreen("9990001004");

        MainScreen.tap(main, "Profile Approval");
        TeamScreens.tapTask(TeamScreens.shown(main, TMApprovalListFragment.class), task);
        DetailviewProfileApproval detail = TeamScreens.shown(main, DetailviewProfileApproval.class);
        Screens.tap(detail.getView().findViewById(R.id.btn_approve));
        assertTrue(TeamScreens.awaitBackend(() -> !pending(manager, "REGISTRATION").contains(task)));
    }

    @Test
    public void aLocationUpdateIsSentAndApproved() throws Exception {
        LoginVO.LoginBody manager = TeamScreens.login("tm1", "Tm@12345");
        List<Long> before = pending(manager, "USER_EDIT_PROFILE");
        TeamScreens.markAttendance("dgpromoter", "Dg@12345");
        MainControler promoter = TeamScreens.mainScreen("9990001006");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.6141);
        here.setLongitude(77.2093);
        shadowOf((LocationManager) promoter.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Screens.tap(TeamScreens.menu(promoter, "Location Update", PromoterEditProfile.class).getView().findViewById(R.id.btn_update));
        List<Long> sent = new ArrayList<>();
        assertTrue("no location update sent", TeamScreens.awaitBackend(() -> {
            sent.clear();
            sent.addAll(pending(manager, "USER_EDIT_PROFILE"));
            sent.removeAll(before);
            return sent.size() == 1;
        }));
        TeamScreens.close();

        MainControler main = TeamScreens.mainScreen("9990001004");
        MainScreen.tap(main, "Edit Profile Approval");
        TeamScreens.tapTask(TeamScreens.shown(main, TMEditProfileApprovalFragment.class), sent.get(0));
        DetailviewEditProfileApproval detail = TeamScreens.shown(main, DetailviewEditProfileApproval.class);
        assertEquals("dgpromoter", ((TextView) detail.getView().findViewById(R.id.textfirstName)).getText().toString());
        Screens.tap(detail.getView().findViewById(R.id.btn_approve));
        assertTrue(TeamScreens.awaitBackend(() -> !pending(manager, "USER_EDIT_PROFILE").contains(sent.get(0))));
        assertEquals(28.6141, TeamScreens.login("dgpromoter", "Dg@12345").getUserDetail().getLatitude(), 1e-9);
    }
}
