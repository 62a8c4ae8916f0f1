package com.zalmevex.promotersdk.app.promoterTracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.location.LocationResult;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.location_tracking.DBDumpWrapper;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.PromoterSdk;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.sdk.userTracking.PromoterTrackingDataModel;
import com.zalmevex.promotersdk.sdk.userTracking.StompSocketConnection2;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Location capture of a signed-in promoter, through the service MainControler starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocation.class,
        instrumentedPackages = {"com.google.android.gms.location"})
public class FusedLocationServiceTest {

    /** Signs promoter1 in at the stand-in and stores the session as the login screen does. */
    static void signIn(Context context) throws Exception {
        PromoterSdk.initialise((Application) context, new HashMap<>(), HostExample.CALLBACK);
        LoginVO.LoginBody body = MainScreen.login("promoter1", "Promo@123");
        PreferenceManager.setVerificationToken(context, body.getAccessToken());
        PreferenceManager.setUserId(context, body.getUserDetail().getUserID());
        PreferenceManager.setLogin(context, true);
    }

    @Test
    public void capturedLocationsAreLoggedAndSynced() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        DBDumpWrapper.dbDumpWrapper = null;   // the log uploader keeps the first app's context; each test has a new app
        signIn(context);
        // an Airtel Works session of today, so locations also go to the tracking socket
        PreferenceManager.putString(context, "SDK_CREATED_DATE", System.currentTimeMillis() + "_LOGIN_T1");
        PreferenceManager.putString(context, "SDK_MSISDN_KEY", "9990001001");
        int synced = Screens.store("GET", "state").getInt("trackGateway");
        int viaApi = Screens.store("GET", "state").getInt("trackApi");

        Robolectric.buildService(FusedLocationService.class, new Intent(FusedLocationService.ACTION_START_FOREGROUND))
                .create().startCommand(0, 1);
        assertNotNull("location updates requested", ShadowFusedLocation.callback);
        long now = System.currentTimeMillis();
        ShadowFusedLocation.callback.onLocationResult(LocationResult.create(Collections.singletonList(ShadowFusedLocation.location(28.6139, 77.2090, now))));
        ShadowFusedLocation.callback.onLocationResult(LocationResult.create(Collections.singletonList(ShadowFusedLocation.location(28.6141, 77.2093, now + 60000))));

        Screens.awaitBackend(() -> Screens.store("GET", "state").getInt("trackGateway") >= synced + 2 && Screens.store("GET", "state").getInt("trackApi") > viaApi);
        JSONObject state = Screens.store("GET", "state");
        assertTrue("both locations reached saveUserTrack", state.getInt("trackGateway") >= synced + 2);
        // the stand-in serves no tracking socket, so the locations went to the tracking API instead
        assertTrue("fallback to the tracking API", state.getInt("trackApi") > viaApi);
    }

    /** A socket error that comes without an exception still marks the socket failed and sends the queued location through the tracking API. */
    @Test
    public void aSocketErrorWithoutAnExceptionFallsBackToTheTrackingApi() throws Exception {
        signIn(ApplicationProvider.getApplicationContext());
        int viaApi = Screens.store("GET", "state").getInt("trackApi");
        StompSocketConnection2.INSTANCE.setEventType(null);
        StompSocketConnection2.INSTANCE.getPendingSyncList().add(new PromoterTrackingDataModel("9990001001", 28.6139, 77.2090, 5f, System.currentTimeMillis()));
        StompSocketConnection2.INSTANCE.onWSError(null);
        assertEquals(StompSocketConnection2.Type.ERROR, StompSocketConnection2.INSTANCE.getEventType());
        assertTrue("fallback to the tracking API", Screens.awaitBackend(() -> Screens.store("GET", "state").getInt("trackApi") > viaApi));
    }
}
