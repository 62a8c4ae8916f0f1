/*
 * Checks end to end that a push message handed to the SDK is posted as a system notification and
 * that tapping it passes the message data on to NotificationRouting. The SDK is initialised and
 * the login flag is set first. The message is then shown through the callback API, and the posted
 * notification is read back from Robolectric's shadow notification manager. The notification's
 * saved content intent is finally used to create LoginActivity, whose creation must fill the
 * routing bundle.
 */
package com.zalmevex.promotersdk.notificationmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.sdk.PromoterSdk;
import com.zalmevex.promotersdk.sdk.PromoterShowPushNotificationCallback;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A message the host hands to the SDK becomes a notification whose tap opens the SDK (LoginActivity in SDK mode) with the message's bundle.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationRoutingTest {
    @Test
    public void aNotificationBundleReachesItsScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        // Initialisation and the login flag are both set before showPushNotification is called.
        PromoterSdk.initialise(app, new HashMap<>(), HostExample.CALLBACK);
        PreferenceManager.setLogin(app, true);
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("application", "atlas")
                .addData("type", "MODULE_PENDING")
                .addData("fcmTitle", "Pending modules")
                .addData("fcmDescription", "Two modules wait for you")
                .addData("createdDate", "1700000000000")
                .build();
        // A one-element array lets the anonymous callback record a failure, since it can only
        // capture effectively final locals; it stays null unless onFailure runs.
        String[] failure = new String[1];
        PromoterSdk.showPushNotification(app, message, new PromoterShowPushNotificationCallback() {
            public void onSuccess() {
            }

            public void onFailure(Exception e) {
                failure[0] = String.valueOf(e);
            }
        });
        // Passes whenever onFailure has not run by this point, including when neither callback has
        // been called.
        assertNull(failure[0]);

        android.app.NotificationManager system = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first posted notification and throws if none was posted, which fails
        // the test.
        Notification posted = shadowOf(system).getAllNotifications().get(0);
        assertEquals("Pending modules", posted.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent returns the Intent the PendingIntent was built from, without sending it.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());

        // The routing bundle is reset to empty, so the checks below pass only if creating
        // LoginActivity writes the message data into it.
        NotificationRouting.setIntentBundle(new android.os.Bundle());
        // create() runs only onCreate, with the tap intent as the activity's intent.
        Robolectric.buildActivity(LoginActivity.class, tap).create();
        // Both keys are ones added to the message data above, so their values must come from the
        // tapped notification.
        assertEquals("MODULE_PENDING", NotificationRouting.getIntentBundle().getString("type"));
        assertEquals("Pending modules", NotificationRouting.getIntentBundle().getString("fcmTitle"));
    }
}
