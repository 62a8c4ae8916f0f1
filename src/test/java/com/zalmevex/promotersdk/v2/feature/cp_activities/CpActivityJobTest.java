/*
 * Robolectric tests of the team leader's CP activity screens, with the Google map and the geocoder
 * replaced by shadows. The map shadow reports the static camera position and stores the app's
 * camera-idle listener in idle, which the first test fires to make the assignment form look up the
 * address. The geocoder shadow answers every lookup with "Market gate". Each test starts from
 * teamLeadersMainScreen and drives the screens through the MainScreen and Screens helpers. The
 * first two tests check the plans in the backend store through MapViews, and the last two only
 * need their screens to be left without error.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.cp_activities.calendar.CPCalendarFragment;
import com.zalmevex.promotersdk.v2.feature.cp_activities.calendar.CPCalendarMultiSelectBottomSheet;
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CampingLocationVO;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.v2.feature.mapnotification.MapViewnotificationsFragment;
import com.zalmevex.promotersdk.v2.model.cp_activities.AddLocationRequestModel;
import com.zalmevex.promotersdk.v2.model.cp_activities.PlacesSearchItemVO;
import com.zalmevex.promotersdk.v2.model.cp_activities.UserCampingLocationVO;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

/** A team leader working as CP plans an activity for its promoter on today's date, finds its place and assigns it (menu 27), then approves the plan (56). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = {CpActivityJobTest.ShadowMapFragment.class, CpActivityJobTest.ShadowGeocoding.class},
        instrumentedPackages = {"com.google.android.gms.maps"})
public class CpActivityJobTest {
    // Where the fake map's camera always stands; the submitted plan is expected to carry these
    // coordinates, not the searched place's.
    static LatLng camera = new LatLng(28.6139, 77.209);
    // The camera-idle listener the app registers on the fake map; it is null until the map is
    // ready, and the test calls it to act as if the map stopped moving.
    static zzn idle;

    /** Stands in for the Google map, which needs Play services: the camera is where the test puts it. */
    @Implements(SupportMapFragment.class)
    public static class ShadowMapFragment {
        @RealObject SupportMapFragment real;

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            // A dynamic proxy answers every map delegate call: boolean methods get false because a
            // null cannot be unboxed to a primitive, interface results get a nested proxy of the
            // same kind, and everything else gets null.
            IGoogleMapDelegate delegate = (IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                    new Class<?>[]{IGoogleMapDelegate.class}, (proxy, method, args) -> {
                        // Target, then zoom 15, tilt 0 and bearing 0.
                        if (method.getName().equals("getCameraPosition")) return new CameraPosition(camera, 15, 0, 0);
                        // Stores the listener and falls through to return null, which is all a
                        // void method needs.
                        if (method.getName().equals("setOnCameraIdleListener")) idle = (zzn) args[0];
                        // what it hands out (the map's UI settings) does nothing either
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType().isInterface()
                                ? Proxy.newProxyInstance(method.getReturnType().getClassLoader(), new Class<?>[]{method.getReturnType()},
                                (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null) : null;
                    });
            // Defers the map to a later turn of the main looper, as the real asynchronous call
            // would.
            new Handler(Looper.getMainLooper()).post(() -> {
                // the real map view holds its my-location button (id 2) in a RelativeLayout
                ViewGroup view = (ViewGroup) real.getView();
                if (view.findViewById(2) == null) {
                    RelativeLayout layout = new RelativeLayout(view.getContext());
                    View button = new View(view.getContext());
                    button.setId(2);
                    layout.addView(button, new RelativeLayout.LayoutParams(10, 10));
                    view.addView(layout);
                }
                // The GoogleMap routes the app's calls into the proxy above.
                callback.onMapReady(new GoogleMap(delegate));
            });
        }
    }

    /** The address lookup, which the platform serves from Play services. */
    @Implements(Geocoder.class)
    public static class ShadowGeocoding {
        /**
         * Every lookup gets one address, "Market gate", at the coordinates asked; the max count is
         * ignored.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "Market gate");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    /** Retrofit hands replies to the main thread, as on a device, only when it sees Android's VM name (the place search). */
    @BeforeClass
    public static void retrofitRepliesOnMainThread() throws Exception {
        // Runs once before all tests in the class.
        Screens.retrofitRepliesOnMainThread();
    }

    @After
    public void closeMainScreen() {
        // Closes the main screen so the next test starts without a leftover screen.
        MainScreen.close();
    }

    @Test
    public void activityPlannedOnDateAndLocationAssigned() throws Exception {
        MainControler main = teamLeadersMainScreen();
        // a plan of cppromoter2's on the 10th of next month
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // Digits in a SimpleDateFormat pattern are copied as they are, so the date is always the
        // 10th; Calendar.add carries December over into the next year.
        MapViews.plan(main, 1019, new SimpleDateFormat("yyyy-MM-10").format(next.getTime()));
        MainScreen.tap(main, "Activity View");
        Activity cp = Screens.nextScreen();

        // the hierarchy lists the team leader's promoters; pick cppromoter2 (cppromoter1 is CampingJobTest's)
        RecyclerView hierarchy = MainScreen.content(cp, R.id.lnd_base_main_container, UserHierarchyFragment.class).getView().findViewById(R.id.rv_hierarchy);
        // The row is picked by the promoter's phone number.
        Screens.tapRow(hierarchy, "9990001019");

        // the calendar: tap today, which has nothing planned, so the assignment screen opens
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        View calendar = MainScreen.content(cp, R.id.lnd_base_main_container, CPCalendarFragment.class).getView();
        // The lambda cannot assign a local variable, so the cell it finds is kept in this
        // one-element array and tapped later.
        View[] day = new View[1];
        BooleanSupplier todayShown = () -> (day[0] = Screens.find(calendar, v -> v.getId() == R.id.l_container
                && today.equals(((TextView) v.findViewById(R.id.tv_date)).getText().toString().trim()))) != null;
        assertTrue(Screens.await(todayShown));
        // the arrows show next month and come back to this one
        Function<Calendar, String> title = c -> new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(c.getTime()).toUpperCase(Locale.ENGLISH);
        TextView month = calendar.findViewById(R.id.tv_month);
        Screens.tap(calendar.findViewById(R.id.iv_next_month));
        assertEquals(title.apply(next), month.getText().toString());
        // next month's plan deleted, the calendar is back on this month, and the arrows leave it
        Screens.tap(Screens.find(calendar, v -> v.getId() == R.id.l_container && "10".equals(((TextView) v.findViewById(R.id.tv_date)).getText().toString().trim())));
        RecyclerView plans = calendar.findViewById(R.id.rv_locations);
        assertTrue(Screens.await(() -> plans.getChildCount() > 0));
        Screens.tap(plans.getChildAt(0).findViewById(R.id.iv_delete));
        Screens.tap(((AlertDialog) Screens.dialogWith("Are you sure?")).getButton(DialogInterface.BUTTON_POSITIVE));
        // Once the plan is deleted, the calendar is expected to return to the current month.
        assertTrue(Screens.await(() -> title.apply(Calendar.getInstance()).equals(month.getText().toString())));
        Screens.tap(calendar.findViewById(R.id.iv_next_month));
        assertEquals(title.apply(next), month.getText().toString());
        Screens.tap(calendar.findViewById(R.id.iv_prev_month));
        assertTrue(Screens.await(todayShown));
        // Today has no plan, so tapping it opens the assignment form.
        Screens.tap(day[0]);
        View form = MainScreen.content(cp, R.id.lnd_base_main_container, CpLocationAssignmentFragment.class).getView();
        // The radius text fills once the form has loaded its settings.
        assertTrue(Screens.await(() -> ((TextView) form.findViewById(R.id.tv_camping_radius)).getText().length() > 0));
        // The fake map is ready only when the form has registered its idle listener.
        assertTrue(Screens.await(() -> idle != null));

        // location type from the options
        Screens.tap(form.findViewById(R.id.tv_location_type));
        // The result of the wait is not checked here; the assertNotNull below fails instead if no
        // popup appeared.
        Screens.await(() -> shadowOf(Screens.app()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(Screens.app()).getLatestPopupWindow();
        assertNotNull(popup);
        AbsListView options = (AbsListView) Screens.find(popup.getContentView(), v -> v instanceof AbsListView);
        // The second option is expected to be "Mall".
        Screens.tap(options.getChildAt(1));
        assertEquals("Mall", ((TextView) form.findViewById(R.id.tv_location_type)).getText().toString());

        // the place search finds the place typed and hands it back to the form
        Screens.tap(form.findViewById(R.id.tv_search_location));
        // The search screen is asked for a result but not run by Robolectric, so it is built by
        // hand from the same intent.
        Intent asked = shadowOf(cp).getNextStartedActivityForResult().intent;
        Activity search = Robolectric.buildActivity(PlacesSearchActivity.class, asked).setup().get();
        Screens.type(search.findViewById(R.id.et_search), "nowhere");
        Screens.tap(search.findViewById(R.id.iv_search));
        // A search with no match only shows a toast.
        assertTrue(Screens.await(() -> "No place found".equals(ShadowToast.getTextOfLatestToast())));
        // This time the search button is not tapped; the list is expected to fill from the typed
        // text alone.
        Screens.type(search.findViewById(R.id.et_search), "market");
        RecyclerView places = search.findViewById(R.id.rv_search_results);
        assertTrue(Screens.await(() -> places.getChildCount() > 0 && String.join(" ", Screens.texts(places)).contains("Connaught Place")));
        Screens.tap(places.getChildAt(0).findViewById(R.id.container));
        assertTrue(Screens.await(search::isFinishing));
        Intent found = shadowOf(search).getResultIntent();
        PlacesSearchItemVO place = (PlacesSearchItemVO) found.getSerializableExtra("result");
        assertEquals("28.6315", place.getGeometry().getLocation().getLat());
        // Hands the result back against the intent that asked for it, as the system would.
        shadowOf(cp).receiveResult(asked, Activity.RESULT_OK, found);

        // the map stops over the place, the address is looked up, then submit
        idle.onCameraIdle();
        // The short sleeps around the looper step give the lookup's background thread time to run
        // and post its answer.
        Thread.sleep(20);
        // Moves the main looper's clock on by 2.1 s so that anything the app posted with a delay
        // in that span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Thread.sleep(20);
        // the lookup runs off the main thread, which then shows its address
        assertTrue(Screens.await(() -> ((TextView) form.findViewById(R.id.tv_search_location)).getText().toString().contains("Market gate")));
        Screens.tap(form.findViewById(R.id.bt_submit));
        assertTrue(Screens.awaitBackend(() -> MapViews.campingToday(1019, "Mall") != null));
        JSONObject planned = MapViews.campingToday(1019, "Mall");
        assertEquals("28.6139", planned.optString("latitude"));
        assertEquals("77.209", planned.optString("longitude"));
        // The form's radius, unlike the 1000 used by MapViews.plan.
        assertEquals(500, planned.optInt("campingRadius"));
        assertTrue(planned.optString("campingLocationName").contains("Market gate"));

        // the plan waits in the team leader's other activity view (menu 56) until approved there
        Screens.tap(MainScreen.ok(Screens.dialogWith("Record successfully saved.")));
        // Leaves the CP activity screen to get back to the main screen's menu.
        Screens.leave(cp);
        // Index 1 picks the second "Activity View" item, the plans list.
        MainScreen.tap(main, "Activity View", 1);
        // Status 0 is the open-task status used for planned campings in MapViews.open.
        MapViews.approve(main, "cppromoter2 planned camping at Market gate", 0, "Start address - Market gate");
    }

    @Test
    public void plannedTimeShownIn12Hours() throws Exception {
        MainControler main = teamLeadersMainScreen();
        // a plan of cppromoter2's on the 20th of next month from 2:30 pm, its end time left open
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        AddLocationRequestModel plan = new AddLocationRequestModel();
        // Sent as a raw request, so the start time can be set to 14:30:00 with no end time.
        plan.setUserCampingLocationVO(new UserCampingLocationVO("Bus stand", 1000, "28.6139", "Market", "77.209", null, "14:30:00", 1019));
        plan.setCampingKeys(Collections.emptyList());
        plan.setDates(Collections.singletonList(new SimpleDateFormat("yyyy-MM-20").format(next.getTime())));
        plan.setOperationType("ADD");
        MainScreen.request(GatewayConstants.getRequest(main, Request.Method.POST, plan, null, "users/campingLocations/addOrUpdate"));
        MainScreen.tap(main, "Activity View");
        Activity cp = Screens.nextScreen();
        Screens.tapRow(MainScreen.content(cp, R.id.lnd_base_main_container, UserHierarchyFragment.class).getView().findViewById(R.id.rv_hierarchy), "9990001019");

        View calendar = MainScreen.content(cp, R.id.lnd_base_main_container, CPCalendarFragment.class).getView();
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Waits until the calendar has loaded before its month arrow is used.
        assertTrue(Screens.await(() -> Screens.find(calendar, v -> v.getId() == R.id.l_container
                && today.equals(((TextView) v.findViewById(R.id.tv_date)).getText().toString().trim())) != null));
        Screens.tap(calendar.findViewById(R.id.iv_next_month));
        Screens.tap(Screens.find(calendar, v -> v.getId() == R.id.l_container && "20".equals(((TextView) v.findViewById(R.id.tv_date)).getText().toString().trim())));
        RecyclerView plans = calendar.findViewById(R.id.rv_locations);
        assertTrue(Screens.await(() -> plans.getChildCount() > 0));
        // 14:30:00 is shown in 12-hour form.
        assertEquals("02:30 PM", ((TextView) plans.getChildAt(0).findViewById(R.id.et_start_time)).getText().toString());
        // The missing end time is shown as a dash.
        assertEquals("-", ((TextView) plans.getChildAt(0).findViewById(R.id.et_end_time)).getText().toString());
    }

    /** The plans list (menu 56) pulled, then left before its page comes: the late page finds the screen gone. */
    @Test
    public void aPulledPlansListLeftBeforeItsPageComes() throws Exception {
        MainControler main = teamLeadersMainScreen();
        MainScreen.tap(main, "Activity View", 1);
        // Starts a refresh of the list, and the screen is closed before its reply arrives.
        MainScreen.content(main, MapViewnotificationsFragment.class).onRefresh();
        MainScreen.close();
        // Lets the late reply arrive; the test passes if nothing throws when it finds no screen.
        Screens.settle(2000);
    }

    /** The screen turned while the days sheet is open: the sheet the system rebuilds has none of its days, and closes. */
    @Test
    public void theDaysSheetClosesWhenTheScreenIsTurned() throws Exception {
        MainControler first = teamLeadersMainScreen();
        // A second main screen is built through a controller so that it can be recreated as after
        // a turn.
        ActivityController<MainControler> screen = Robolectric.buildActivity(MainControler.class, first.getIntent()).setup();
        try {
            MainScreen.answer(screen.get());
            // The sheet is opened with empty locations and no days.
            CPCalendarMultiSelectBottomSheet.Companion.getInstance(new CampingLocationVO(), new CampingLocationVO(), new HashMap<>())
                    .show(screen.get().getSupportFragmentManager(), "days");
            Screens.settle(100);
            // Recreating rebuilds the activity and the fragments the system restores, which the
            // new screen's answer then handles.
            MainControler turned = MainScreen.answer(screen.recreate().get());
            assertTrue(Screens.await(() -> turned.getSupportFragmentManager().findFragmentByTag("days") == null));
        } finally {
            // The hand-built screen is paused, stopped and destroyed even when the assertion
            // fails.
            screen.pause().stop().destroy();
        }
    }

    /** The CP team leader tl2's main screen, its attendance marked with the location on. */
    private static MainControler teamLeadersMainScreen() throws Exception {
        LocationManager locations = (LocationManager) Screens.app().getSystemService(Context.LOCATION_SERVICE);
        // Both location providers are turned on so the screens that ask for location find it
        // enabled.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The attendance is marked first, with tl2's credentials.
        MainScreen.markAttendance("tl2", "Lead@1234");
        // The "CP" argument opens the team leader's main screen as CP.
        return MainScreen.open("9990001017", "CP");
    }
}
