package com.zalmevex.promotersdk.app.fragments;

import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.example.HostExample;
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

/** P23 from the main screen: a new promoter's registration approved by the manager from the profile approvals (menu 145). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class TeamApprovalTest {

    private static List<Long> pendingRegistrations(LoginVO.LoginBody manager) throws Exception {
        JSONArray list = TeamScreens.request(manager, Request.Method.GET, null,
                "getAllPendingTaskTillNow/" + manager.getUserDetail().getUserID() + "/1/REGISTRATION/").getJSONObject("body").getJSONArray("list");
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
        List<Long> pending = pendingRegistrations(manager);
        long task = pending.get(pending.size() - 1);

        MainControler main = TeamScreens.mainScreen("9990001004");

        MainScreen.tap(main, "Profile Approval");
        TeamScreens.tapTask(TeamScreens.shown(main, TMApprovalListFragment.class), task);
        DetailviewProfileApproval detail = TeamScreens.shown(main, DetailviewProfileApproval.class);
        detail.getView().findViewById(R.id.btn_approve).performClick();
        assertTrue(TeamScreens.awaitBackend(() -> !pendingRegistrations(manager).contains(task)));
    }
}
