package com.zalmevex.promotersdk.v2.feature.attendance;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.PromoterAttendanceApproval;
import com.zalmevex.promotersdk.app.fragments.TeamScreens;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.v2.util.ApiResponseListener;
import com.zalmevex.promotersdk.v2.util.ResponseResource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** P13: the manager opens the CP attendance approvals (menu 52), opens the promoter's day-in and approves it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class)
public class CPAttendanceApprovalJobTest {

    /** The manager's open day-in tasks as the backend lists them. */
    private static java.util.List<Long> open(MainControler main) throws Exception {
        Object[] reply = new Object[1];
        String service = "getAllPendingTaskTillNow/1004/1/ATTENDANCE/" + PreferenceManager.getUserSelection(main)
                + "?pendingTaskActivity=ATTENDANCE_LOGIN";
        VolleySingleton.getInstance().getRequestQueue().add(new PromoterBodyRequest<>(
                GatewayConstants.getRequest(main, Request.Method.GET, null, JsonObject.class, service), new ApiResponseListener() {
                    public void onSuccess(ResponseResource r) { reply[0] = r.data; }
                    public void onError(ResponseResource r) { reply[0] = new AssertionError(r.message); }
                }));
        assertTrue(Screens.await(() -> reply[0] != null));
        if (reply[0] instanceof AssertionError) throw (AssertionError) reply[0];
        java.util.List<Long> ids = new java.util.ArrayList<>();
        for (JsonElement task : ((JsonObject) reply[0]).getAsJsonObject("body").getAsJsonArray("list"))
            ids.add(task.getAsJsonObject().get("pendingTaskId").getAsLong());
        return ids;
    }

    private static Fragment shown(MainControler main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void theDayInOfAPromoterIsApproved() throws Exception {
        TeamScreens.markAttendance("promoter1", "Promo@123");
        MainControler main = MainScreen.open("9990001004");
        long task = java.util.Collections.max(open(main));   // the day-in just marked
        MainScreen.tap(main, "Attendance Approval");
        assertTrue(Screens.await(() -> shown(main) instanceof CPAttendanceApproval));
        TeamScreens.tapTask(shown(main), task);

        assertTrue(Screens.await(() -> shown(main) instanceof PromoterAttendanceApproval));
        Screens.tap(shown(main).getView().findViewById(R.id.btn_accept));
        assertTrue(Screens.await(() -> {
            try {
                return !open(main).contains(task);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }
}
