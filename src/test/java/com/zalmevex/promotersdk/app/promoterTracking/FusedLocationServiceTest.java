package com.zalmevex.promotersdk.app.promoterTracking;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.location.LocationResult;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.location_tracking.DBDumpWrapper;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.sdk.AWAttendanceSdkTest;
import com.zalmevex.promotersdk.sdk.PromoterInitCallback;
import com.zalmevex.promotersdk.sdk.PromoterSdk;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;

import java.util.Collections;
import java.util.HashMap;

import org.junit.BeforeClass;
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

    @BeforeClass
    public static void waitForBackend() throws Exception {
        AWAttendanceSdkTest.waitForBackend();
    }

    /** Signs promoter1 in at the stand-in and stores the session as the login screen does. */
    static void signIn(Context context) throws Exception {
        PromoterSdk.initialise((Application) context, new HashMap<>(), new PromoterInitCallback() {
            public void onInitialiseSuccess() { }
            public void onInitialiseFailure(Exception e) { throw new AssertionError(e); }
        });
        Object[] reply = new Object[1];
        FactoryMain.newInstance().request(new OnResponse() {
            public void onSuccess(Object o) { reply[0] = o; }
            public void onError(Object o) { reply[0] = o; }
            public void onTokenInvalid(boolean invalid, String status) { reply[0] = status; }
        }, GatewayConstants.getLoginRequestParams(context, "authenticateUser", "promoter1", "Promo@123", LoginVO.LoginBody.class));
        AWAttendanceSdkTest.await(() -> reply[0] != null);
        LoginVO.LoginBody body = (LoginVO.LoginBody) reply[0];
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
        int synced = AWAttendanceSdkTest.state("trackGateway");
        int viaApi = AWAttendanceSdkTest.state("trackApi");

        Robolectric.buildService(FusedLocationService.class, new Intent(FusedLocationService.ACTION_START_FOREGROUND))
                .create().startCommand(0, 1);
        assertNotNull("location updates requested", ShadowFusedLocation.callback);
        long now = System.currentTimeMillis();
        ShadowFusedLocation.callback.onLocationResult(LocationResult.create(Collections.singletonList(ShadowFusedLocation.location(28.6139, 77.2090, now))));
        ShadowFusedLocation.callback.onLocationResult(LocationResult.create(Collections.singletonList(ShadowFusedLocation.location(28.6141, 77.2093, now + 60000))));

        AWAttendanceSdkTest.await(() -> count("trackGateway") >= synced + 2 && count("trackApi") > viaApi);
        assertTrue("both locations reached saveUserTrack", count("trackGateway") >= synced + 2);
        // the stand-in serves no tracking socket, so the locations went to the tracking API instead
        assertTrue("fallback to the tracking API", count("trackApi") > viaApi);
    }

    static int count(String key) {
        try {
            return AWAttendanceSdkTest.state(key);
        } catch (Exception e) {
            return -1;
        }
    }
}
