package com.zalmevex.promotersdk.app.networkServices;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The token FCM hands the app is kept for the sign-in request; a null token does not
 * overwrite it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIDServiceTest {

    @Test
    public void aNewTokenIsStoredAndANullOneKeepsIt() {
        Context app = ApplicationProvider.getApplicationContext();
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        service.onNewToken("fcm-token-1");
        service.onNewToken(null);
        assertEquals("fcm-token-1", PreferenceManager.getFcmId(app));
    }
}
