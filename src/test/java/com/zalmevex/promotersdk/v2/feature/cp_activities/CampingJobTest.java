package com.zalmevex.promotersdk.v2.feature.cp_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.fragments.TeamScreens;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.example.CpStore;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.attendance.AttendanceJobsTest;
import com.zalmevex.promotersdk.v2.feature.attendance.AttendanceMapActivity;
import com.zalmevex.promotersdk.v2.feature.attendance.AttendenceActivity;
import com.zalmevex.promotersdk.v2.feature.attendance.ShadowFileImageView;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.v2.feature.mapnotification.CPMApapprovalFragment;
import com.zalmevex.promotersdk.v2.model.cp_activities.AddActivityResponse;
import com.zalmevex.promotersdk.v2.model.cp_activities.AddLocationRequestModel;
import com.zalmevex.promotersdk.v2.model.cp_activities.UserCampingLocationVO;
import com.zalmevex.promotersdk.v2.util.ApiResponseListener;
import com.zalmevex.promotersdk.v2.util.ResponseResource;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * P12, P13: a CP promoter with a camping location planned for today starts camping there (menu 59), marking
 * the day-in it has not marked yet on the way; signed in
 * again in camping mode it ends the camping (62); its team leader, working as CP, approves it from the location track (57).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = {ShadowFusedLocation.class, ShadowFileImageView.class}, instrumentedPackages = "com.google.android.gms.location")
public class CampingJobTest {

    /** The camping location of cppromoter1 (1018) today, as the backend holds it. */
    private static JSONObject campingToday() {
        try {
            JSONObject camping = CpStore.state().getJSONObject("camping");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (Iterator<String> keys = camping.keys(); keys.hasNext(); ) {
                JSONObject c = camping.getJSONObject(keys.next());
                if (c.optLong("userId") == 1018 && today.equals(c.optString("proposedDate"))) return c;
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Plans today's camping at the device's place, as the location assignment screen sends it. */
    private static void planToday(MainControler main) throws Exception {
        AddLocationRequestModel plan = new AddLocationRequestModel();
        plan.setUserCampingLocationVO(new UserCampingLocationVO("Market gate", 1000, "28.6139", "Market", "77.209",
                "23:59:59", "00:00:00", 1018));
        plan.setCampingKeys(Collections.emptyList());
        plan.setDates(Collections.singletonList(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        plan.setOperationType("ADD");
        Object[] reply = new Object[1];
        ClientCommonVo request = GatewayConstants.getRequest(main,
                Request.Method.POST, plan, AddActivityResponse.class, "users/campingLocations/addOrUpdate");
        VolleySingleton.getInstance().getRequestQueue().add(new PromoterBodyRequest<>(request, new ApiResponseListener() {
            public void onSuccess(ResponseResource r) { reply[0] = r.data; }
            public void onError(ResponseResource r) { reply[0] = new AssertionError(r.message); }
        }));
        assertTrue(Screens.await(() -> reply[0] != null));
        if (reply[0] instanceof AssertionError) throw (AssertionError) reply[0];
    }

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void campingStartedAndEnded() throws Exception {
        LocationManager locations = (LocationManager) Screens.app().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(locations).setProviderEnabled(provider, true);
            Location here = new Location(provider);
            here.setLatitude(28.6140);
            here.setLongitude(77.2091);
            here.setAccuracy(5);
            here.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(here);
        }
        MainControler main = MainScreen.open("9990001018");
        planToday(main);
        assertTrue(campingToday() != null);

        MainScreen.tap(main, "Camping Location");
        assertTrue(Screens.await(() ->
                main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CampingLocationFragment));
        CampingLocationFragment camping = (CampingLocationFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        RecyclerView list = camping.getView().findViewById(R.id.rv_locations);
        assertTrue(Screens.await(() -> list.getChildCount() > 0));
        Screens.tap(list.getChildAt(0));   // the picked location shows its Proceed
        Screens.tap(list.getChildAt(0).findViewById(R.id.btn_proceed));
        // without today's day-in the promoter is sent to mark it on the store map first; the camping starts once it is marked
        ShadowFusedLocation.lastLocation = ShadowFusedLocation.location(28.6140, 77.2091, System.currentTimeMillis());
        Activity map = Screens.nextScreen();
        assertTrue(String.valueOf(map), map instanceof AttendanceMapActivity);
        assertTrue("the camping started without a day-in", !campingToday().optBoolean("active"));
        AttendenceActivity selfie = AttendanceJobsTest.markOnTheMap((AttendanceMapActivity) map);
        assertTrue("the day-in not sent", Screens.await(() -> selfie.isFinishing() && shadowOf(selfie).getResultCode() == 1011));
        shadowOf(main).receiveResult(map.getIntent(), shadowOf(selfie).getResultCode(), null);
        assertTrue(Screens.await(() -> campingToday().optBoolean("active")));

        // signed in again while camping, the promoter's drawer ends the camping
        MainScreen.logout(main);
        MainScreen.close();
        MainControler camper = MainScreen.open("9990001018");
        MainScreen.tap(camper, "End Camping");
        // the question stays under the progress dialogs that the landing screen shows and closes meanwhile
        Dialog[] asked = new Dialog[1];
        assertTrue("no end-camping question", Screens.await(() -> (asked[0] = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && Screens.texts(d.getWindow().getDecorView()).contains("Do you want to end Camping ?")).findFirst().orElse(null)) != null));
        Dialog end = asked[0];
        Button ok = end instanceof AlertDialog ? ((AlertDialog) end).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) end).getButton(DialogInterface.BUTTON_POSITIVE);
        Screens.tap(ok);
        assertTrue(Screens.await(() -> campingToday().optBoolean("ended")));
        assertEquals(false, campingToday().optBoolean("active"));

        // the promoter logs out and its team leader signs in as CP: the location track (menu 57) lists the
        // camping, its detail shows where it was, and approving it closes it
        MainScreen.logout(camper);
        MainScreen.close();
        MainScreen.markAttendance("tl2", "Lead@1234");
        MainControler leader = MainScreen.open("9990001017", "CP");
        MainScreen.tap(leader, "Location Track");
        ListView tracks = MapViews.list(leader);
        int at = MapViews.await(tracks, "cppromoter1 started camping at Market gate");
        long task = ((PendingTaskVO) tracks.getAdapter().getItem(at)).getPendingTaskId();
        TeamScreens.tapTask(MapViews.shown(leader), task);
        assertTrue(Screens.await(() -> MapViews.shown(leader) instanceof CPMApapprovalFragment && MainScreen.shows(leader, "Start address - Market gate")));
        assertTrue(MainScreen.shows(leader, "0.01 KM"));   // the check-in 15 m from the planned place
        Screens.tap(MapViews.shown(leader).getView().findViewById(R.id.btn_accept));
        assertTrue(Screens.await(() -> !MapViews.open(leader, 1, task)));
    }
}
