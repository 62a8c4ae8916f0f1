package com.zalmevex.promotersdk.v2.feature.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.AWAttendanceSdkTest;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.bannersplash.BannerSplashActivity;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.io.File;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Attendance of a role-8 DG promoter against the stand-in backend: the sign-in leads through
 * the splash to the store map, the selfie (camera and crop simulated) and the marking, to the main
 * screen; marking away from the store is refused; day-out from menu 9 checks the distance first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = {ShadowFusedLocation.class, ShadowFileImageView.class},
        instrumentedPackages = {"com.google.android.gms.location"})
public class AttendanceJobsTest {
    /** The DG promoters' store (the stand-in's login body) and a point some 2 km away. */
    private static final double STORE_LAT = 28.6139, STORE_LNG = 77.2090, FAR_LAT = 28.6320;

    @Before
    public void setUp() throws Exception {
        cameraAndGps();
    }

    /** A camera app (so the selfie screen can open one) and GPS on. */
    private static void cameraAndGps() throws Exception {
        Screens.installApp(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "com.example.camera", "Camera");
        shadowOf(Screens.app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void closeScreens() {
        MainScreen.close();
    }

    /** A DG promoter without the day's attendance signed in by the host, up to the store map the splash opens. */
    public static AttendanceMapActivity signInToTheMap(String mobileNumber, double latitude) throws Exception {
        Screens.deviceAt(latitude, STORE_LNG);
        MainScreen.signIn(mobileNumber);
        Activity splash = Screens.nextScreen();
        assertTrue(String.valueOf(splash), splash instanceof BannerSplashActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity map = Screens.nextScreen();
        assertTrue(String.valueOf(map), map instanceof AttendanceMapActivity);
        return (AttendanceMapActivity) map;
    }

    /** Takes the selfie (camera, then crop) on the selfie screen and sends it. */
    private static void takeSelfieAndSend(AttendenceActivity selfie) throws Exception {
        // a device's map takes all the height it is offered; a CP user's shows in a fifth of the window at least, a hidden one keeps its space
        View box = selfie.findViewById(R.id.map_inflate), map = Screens.deviceMap(box);
        if (box.getVisibility() == View.VISIBLE) assertTrue("the map shows", Screens.reach(map).height() * 5 >= map.getRootView().getHeight());
        Screens.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(selfie).peekNextStartedActivity() != null;
        });
        Intent camera = shadowOf(selfie).getNextStartedActivity();
        assertNotNull("the camera opens", camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File dcim = selfie.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        jpeg(new File(dcim, PreferenceManager.getString(selfie, "create_attendance")));
        shadowOf(selfie).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadowOf(selfie).getNextStartedActivity();
        assertNotNull("the crop opens", crop);
        jpeg(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(selfie).receiveResult(crop, Activity.RESULT_OK, new Intent());

        Screens.reach(selfie.findViewById(R.id.btn_retake));   // under Continue, in the window too
        Screens.tap(selfie.findViewById(R.id.btn_continue));
    }

    /**
     * The day-in marked on the store map (of the sign-in, or of a camping not yet started) and the selfie
     * screen it opens, with a camera app at hand; the selfie screen, which closes once the mark is sent.
     */
    public static AttendenceActivity markOnTheMap(AttendanceMapActivity map) throws Exception {
        cameraAndGps();
        loaded(map);
        Screens.tap(map.findViewById(R.id.btn_attendance));
        Activity next = Screens.nextScreen();
        assertTrue(String.valueOf(next), next instanceof AttendenceActivity);
        takeSelfieAndSend((AttendenceActivity) next);
        return (AttendenceActivity) next;
    }

    /** The map, its store loaded and a device's map view in its place; the user answers what it shows (a role-8 user's consent). */
    private static void loaded(AttendanceMapActivity map) throws Exception {
        assertTrue(Screens.await(() -> map.findViewById(R.id.progress).getVisibility() != android.view.View.VISIBLE));
        View deviceMap = Screens.deviceMap(map.findViewById(R.id.map_inflate));   // a device's map takes all the height offered
        MainScreen.answer(map);
        assertTrue("the map shows on half the window at least", Screens.reach(deviceMap).height() * 2 >= deviceMap.getRootView().getHeight());
    }

    private static void jpeg(File file) throws Exception {
        File made = AWAttendanceSdkTest.jpeg(Screens.app(), file.getName());
        file.getParentFile().mkdirs();
        assertTrue(made.renameTo(file));
    }

    @Test
    public void dgPromoterMarksAttendanceWithASelfieAndReachesTheMainScreen() throws Exception {
        AttendanceMapActivity map = signInToTheMap("9990001007", STORE_LAT);
        int awMarks = Screens.store("GET", "state").getInt("marks");
        markOnTheMap(map);

        Activity main = Screens.nextScreen();
        assertTrue(String.valueOf(main), main instanceof MainControler);
        assertTrue(PreferenceManager.getTodayAttendanceExist(main));
        JSONObject state = Screens.store("GET", "state");
        assertEquals("the AW attendance marked too", awMarks + 1, state.getInt("marks"));
        assertEquals("LOGIN", state.getJSONObject("lastMark").getString("type"));
    }

    @Test
    public void markingAwayFromTheStoreIsRefused() throws Exception {
        AttendanceMapActivity map = signInToTheMap("9990001008", FAR_LAT);
        loaded(map);
        // moving the store here is only sent for approval, so the day-in stays refused
        Screens.tap(map.findViewById(R.id.btn_update_location));
        Screens.tap(map.findViewById(R.id.btn_attendance));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull("no selfie screen opens", shadowOf(Screens.app()).getNextStartedActivity());
        // looked for among all dialogs: an earlier test's main screen may still show its consent dialog
        Screens.dialogWith(map.getString(R.string.promoter_dialog_location_away));   // the distance alert
    }

    @Test
    public void dayOutFromMenu9ChecksTheDistanceThenMarksTheDayOut() throws Exception {
        MainScreen.markAttendance("dgpromoter", "Dg@12345");
        MainControler main = MainScreen.open("9990001006");
        Screens.settle(1000);
        shadowOf(Screens.app()).clearNextStartedActivities();

        assertTrue(PreferenceManager.isUserLoggedIn(main));
        Screens.deviceAt(FAR_LAT, STORE_LNG);
        MainScreen.tap(main, "Attendance OUT");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no day-out away from the store", shadowOf(Screens.app()).getNextStartedActivity());
        Screens.tap(MainScreen.ok(Screens.dialogWith(main.getString(R.string.promoter_dialog_location_away))));

        Screens.deviceAt(STORE_LAT, STORE_LNG);
        MainScreen.tap(main, "Attendance OUT");
        Activity selfie = Screens.nextScreen();
        assertTrue(String.valueOf(selfie), selfie instanceof AttendenceActivity);
        takeSelfieAndSend((AttendenceActivity) selfie);
        assertTrue("day-out ends the session", Screens.await(() -> !PreferenceManager.isUserLoggedIn(selfie)));
        assertEquals(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()),
                PreferenceManager.getString(selfie, "actual_date_for_attendance"));
    }

}
