package com.zalmevex.promotersdk.app.fragments;

import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P23 from the main screen: a registration awaiting the manager approved from the profile approvals (menu 145). */
@RunWith(RobolectricTestRunner.class)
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
        MainControler main = TeamScreens.mainScreen("tm1", "Tm@12345");
        LoginVO.LoginBody manager = TeamScreens.login("tm1", "Tm@12345");
        long task = pendingRegistrations(manager).get(0);

        main.navigateParentFragment(145, "Profile Approval");
        TeamScreens.tapTask(TeamScreens.shown(main, TMApprovalListFragment.class), task);
        DetailviewProfileApproval detail = TeamScreens.shown(main, DetailviewProfileApproval.class);
        detail.getView().findViewById(R.id.btn_approve).performClick();
        assertTrue(TeamScreens.awaitBackend(() -> !pendingRegistrations(manager).contains(task)));
    }
}
