package com.zalmevex.promotersdk.v2.feature.cp_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.fragments.PromoterAttendanceApproval;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.attendance.AttendanceJobsTest;
import com.zalmevex.promotersdk.v2.feature.attendance.AttendanceMapActivity;
import com.zalmevex.promotersdk.v2.feature.attendance.AttendenceActivity;
import com.zalmevex.promotersdk.v2.feature.attendance.ShadowFileImageView;
import com.zalmevex.promotersdk.v2.feature.cpattendanceapproval.CPAttendanceapprovalFragment;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A CP promoter with a camping location planned for today starts camping there (menu 59), marking
 * the day-in it has not marked yet on the way; signed in
 * again in camping mode it ends the camping (62); its team leader, working as CP, finds it in the attendance status (58)
 * and approves it from the location track (57).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = {ShadowFusedLocation.class, ShadowFileImageView.class}, instrumentedPackages = "com.google.android.gms.location")
public class CampingJobTest {

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void campingStartedAndEnded() throws Exception {
        Screens.deviceAt(28.6140, 77.2091);
        MainControler main = MainScreen.open("9990001018");
        MapViews.plan(main, 1018, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));   // today's, at the device's place
        assertTrue(MapViews.campingToday(1018, null) != null);

        View page = MainScreen.menu(main, "Camping Location", CampingLocationFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rv_locations);
        View deviceMap = Screens.deviceMap(page.findViewById(R.id.map_page));   // a device's map takes all the height it is offered
        assertTrue("no place shows under the map", Screens.await(() -> list.getChildCount() > 0));
        Screens.reach(deviceMap);   // the map keeps its height above the places
        Screens.tap(list.getChildAt(0));   // the picked location shows its Proceed
        Screens.tap(list.getChildAt(0).findViewById(R.id.btn_proceed));
        // without today's day-in the promoter is sent to mark it on the store map first; the camping starts once it is marked
        Activity map = Screens.nextScreen();
        assertTrue(String.valueOf(map), map instanceof AttendanceMapActivity);
        assertTrue("the camping started without a day-in", !MapViews.campingToday(1018, null).optBoolean("active"));
        AttendenceActivity selfie = AttendanceJobsTest.markOnTheMap((AttendanceMapActivity) map);
        assertTrue("the day-in not sent", Screens.await(() -> selfie.isFinishing() && shadowOf(selfie).getResultCode() == 1011));
        shadowOf(main).receiveResult(map.getIntent(), shadowOf(selfie).getResultCode(), null);
        assertTrue(Screens.awaitBackend(() -> MapViews.campingToday(1018, null).optBoolean("active")));

        // signed in again while camping, the promoter's drawer ends the camping
        MainScreen.logout(main);
        MainScreen.close();
        MainControler camper = MainScreen.open("9990001018");
        MainScreen.tap(camper, "End Camping");
        // the question stays under the progress dialogs that the landing screen shows and closes meanwhile
        Dialog end = Screens.dialogWith("Do you want to end Camping ?");
        // the promoter can say no, and the camping goes on
        Button no = end instanceof AlertDialog ? ((AlertDialog) end).getButton(DialogInterface.BUTTON_NEGATIVE)
                : ((android.app.AlertDialog) end).getButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue("the question cannot be answered no", no != null && no.isShown());
        Screens.tap(no);
        assertTrue(MapViews.campingToday(1018, null).optBoolean("active"));
        MainScreen.tap(camper, "End Camping");
        end = Screens.dialogWith("Do you want to end Camping ?");
        Button ok = end instanceof AlertDialog ? ((AlertDialog) end).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) end).getButton(DialogInterface.BUTTON_POSITIVE);
        Screens.tap(ok);
        assertTrue(Screens.awaitBackend(() -> MapViews.campingToday(1018, null).optBoolean("ended")));
        assertEquals(false, MapViews.campingToday(1018, null).optBoolean("active"));

        // its drawer stays shut, out of camping; its team leader signs in as CP: the location track (menu 57) lists
        // the camping, its detail shows where it was, and approving it closes it
        MainScreen.close();
        MainScreen.markAttendance("tl2", "Lead@1234");
        MainControler leader = MainScreen.open("9990001017", "CP");
        // its attendance status (menu 58) lists the camping again after Back from its detail
        Screens.tapRow(MainScreen.menu(leader, "Attendance Status", CPAttendanceapprovalFragment.class).getView(), "cppromoter1 started camping");
        MainScreen.content(leader, PromoterAttendanceApproval.class);
        Screens.back();
        Screens.row(MainScreen.content(leader, CPAttendanceapprovalFragment.class).getView(), "cppromoter1 started camping");
        MainScreen.tap(leader, "Location Track");
        // the check-in 15 m from the planned place
        MapViews.approve(leader, "cppromoter1 started camping at Market gate", 1, "Start address - Market gate", "0.01 KM");
    }
}
