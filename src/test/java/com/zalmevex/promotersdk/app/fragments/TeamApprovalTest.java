package com.zalmevex.promotersdk.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the main screen: a location update (14), the page showing the promoter as it registered, approved (146); CreateProfileActivityTest approves a registration (145). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class TeamApprovalTest {

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void aLocationUpdateIsSentAndApproved() throws Exception {
        LoginVO.LoginBody manager = MainScreen.login("tm1", "Tm@12345");
        List<Long> before = TeamScreens.pending(manager, "USER_EDIT_PROFILE/");
        MainScreen.markAttendance("dgpromoter", "Dg@12345");
        MainControler promoter = TeamScreens.mainScreen("9990001006");
        Screens.deviceAt(28.6141, 77.2093);
        View page = MainScreen.menu(promoter, "Location Update", PromoterEditProfile.class).getView();
        // the page shows the promoter as it registered: name, age, gender, its store and the day
        int age = Period.between(LocalDate.of(1994, 9, 3), LocalDate.now()).getYears();
        assertEquals("dgpromoter | " + age + " | Male", ((TextView) page.findViewById(R.id.tv_user_info)).getText().toString());
        assertEquals("Karol Bagh Telecom", ((TextView) page.findViewById(R.id.tv_store_info)).getText().toString());
        assertEquals("Profile Picture taken on 22-03-2023", ((TextView) page.findViewById(R.id.tv_profile_time)).getText().toString());
        Screens.tap(page.findViewById(R.id.btn_update));
        List<Long> sent = new ArrayList<>();
        assertTrue("no location update sent", Screens.awaitBackend(() -> {
            sent.clear();
            sent.addAll(TeamScreens.pending(manager, "USER_EDIT_PROFILE/"));
            sent.removeAll(before);
            return sent.size() == 1;
        }));
        MainScreen.close();

        MainControler main = TeamScreens.mainScreen("9990001004");
        TeamScreens.tapTask(MainScreen.menu(main, "Edit Profile Approval", TMEditProfileApprovalFragment.class), sent.get(0));
        DetailviewEditProfileApproval detail = MainScreen.content(main, DetailviewEditProfileApproval.class);
        assertEquals("dgpromoter", ((TextView) detail.getView().findViewById(R.id.textfirstName)).getText().toString());
        assertTrue(Screens.texts(detail.getView()).containsAll(List.of("Verma", "8 Ajmal Khan Road, Karol Bagh")));   // its last name and address
        // View on map opens the map in a box of its own height (a device's map takes the height given it); Approve is scrolled to below it
        View map = Screens.deviceMap(detail.getView().findViewById(R.id.map_page));
        Screens.tap(detail.getView().findViewById(R.id.tv_view_on_map));
        assertTrue("the map opens too low to see", Screens.reach(map).height() > map.getRootView().getHeight() / 3);
        Screens.tap(detail.getView().findViewById(R.id.btn_approve));
        assertTrue(Screens.awaitBackend(() -> !TeamScreens.pending(manager, "USER_EDIT_PROFILE/").contains(sent.get(0))));
        assertEquals(28.6141, MainScreen.login("dgpromoter", "Dg@12345").getUserDetail().getLatitude(), 1e-9);
    }

    /** Pulled, the profile approvals keep the registrations they showed and add those of the next page. */
    @Test
    public void aPulledProfileApprovalListKeepsItsTasks() throws Exception {
        LoginVO.LoginBody manager = MainScreen.login("tm1", "Tm@12345");
        // a number registers eleven times: a page (ten) of registrations waits for its manager, and one more
        Map<String, Object> detail = new HashMap<>(Map.of("mobileNum", "9990004001", "pwd", "New@1234", "fName", "Kiran", "lName", "Das"));
        Map<String, Object> user = new HashMap<>(Map.of("userDetail", detail, "locationVO", new ArrayList<>(List.of(new HashMap<>(Map.of("lapuNumber", "9990002001"))))));
        for (int i = 0; i < 11; i++)
            MainScreen.request(GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", user, "", "9990004001", null, "registerUser", 0));
        try {
            TMApprovalListFragment list = MainScreen.menu(TeamScreens.mainScreen("9990001004"), "Profile Approval", TMApprovalListFragment.class);
            assertTrue(Screens.await(() -> TeamScreens.rows(list).size() == 10));
            Set<Long> shown = TeamScreens.rows(list);
            list.onRefresh();   // as the pull calls it once its spinner has come down, which Robolectric does not animate
            assertTrue(Screens.await(() -> !shown.containsAll(TeamScreens.rows(list))));
            assertTrue("the registrations shown before the pull left the list", TeamScreens.rows(list).containsAll(shown));
        } finally {
            // the manager answers them all, so that later registrations are on its first page
            for (List<Long> left; !(left = TeamScreens.pending(manager, "REGISTRATION/")).isEmpty(); )
                for (long id : left) MainScreen.request(manager, Request.Method.POST, new HashMap<>(Map.of("pendingTaskId", id)), "updatePendingTask");
        }
    }
}
