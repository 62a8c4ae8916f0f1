package com.zalmevex.promotersdk.v2.feature.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.PromoterAttendanceApproval;
import com.zalmevex.promotersdk.app.fragments.TeamScreens;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The manager opens the CP attendance approvals (menu 52), opens the promoter's day-in and approves it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class)
public class CPAttendanceApprovalJobTest {

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void theDayInOfAPromoterIsApproved() throws Exception {
        MainScreen.markAttendance("promoter1", "Promo@123");
        MainControler main = MainScreen.open("9990001004");
        // the manager's open day-ins as the backend lists them
        LoginVO.LoginBody manager = MainScreen.login("tm1", "Tm@12345");
        String dayIns = "ATTENDANCE/" + PreferenceManager.getUserSelection(main) + "?pendingTaskActivity=ATTENDANCE_LOGIN";
        long task = java.util.Collections.max(TeamScreens.pending(manager, dayIns));   // the day-in just marked
        TeamScreens.tapTask(MainScreen.menu(main, "Attendance Approval", CPAttendanceApproval.class), task);

        Screens.tap(MainScreen.content(main, PromoterAttendanceApproval.class).getView().findViewById(R.id.btn_accept));
        assertTrue(Screens.awaitBackend(() -> !TeamScreens.pending(manager, dayIns).contains(task)));
    }

    /** Pulled, then left before the page comes: the late page finds the screen gone. */
    @Test
    public void aPulledListLeftBeforeItsPageComes() throws Exception {
        MainControler main = MainScreen.open("9990001004");
        MainScreen.menu(main, "Attendance Approval", CPAttendanceApproval.class).onRefresh();
        MainScreen.close();
        Screens.settle(2000);
    }

    /** The approval list (menu "Attendance Approval"), pulled while the server fails the page the pull asks for. */
    private static CPAttendanceApproval pulledWhileDown() throws Exception {
        MainControler main = MainScreen.open("9990001004");
        CPAttendanceApproval list = MainScreen.menu(main, "Attendance Approval", CPAttendanceApproval.class);
        Screens.store("POST", "outage?service=getAllPendingTaskTillNow/" + main.getUserId_2() + "/2/");
        list.onRefresh();
        return list;
    }

    /** Pulled while the server is down, then left before the failure comes: the late failure finds the screen gone. */
    @Test
    public void aFailedPullLeftBeforeItsFailureComes() throws Exception {
        pulledWhileDown();
        MainScreen.close();
        Screens.settle(2000);
    }

    /** A pull whose page fails leaves the list at the page it had, so the next pull asks the failed page again. */
    @Test
    public void aFailedPullIsAskedAgainByTheNext() throws Exception {
        CPAttendanceApproval list = pulledWhileDown();
        Screens.dialogWith("Error");
        assertEquals(1, list.pageNumber);
    }
}
