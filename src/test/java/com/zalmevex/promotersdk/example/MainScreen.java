package com.zalmevex.promotersdk.example;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalmevex.promotersdk.sdk.PromoterInitCallback;
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.robolectric.Robolectric;

/**
 * Test support for the jobs started from the main screen: the host signs its user in through the
 * SDK, which stores the login and hands the login bundle to the next screen; the main screen is
 * then opened with that bundle, as the role screens open it.
 */
public final class MainScreen {
    private MainScreen() {
    }

    public static MainControler open(String mobileNumber) throws Exception {
        Screens.waitForBackend();
        Screens.grantRequestedPermissions();
        HostExample.signIn(Screens.app(), mobileNumber, new PromoterInitCallback() {
            public void onInitialiseSuccess() {
            }

            public void onInitialiseFailure(Exception e) {
                throw new AssertionError(e);
            }
        });
        Intent login = started();
        assertNotNull("the SDK opened no login", login);
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        Intent next = started();
        assertNotNull("no screen after the sign-in", next);
        Bundle bundle = next.getBundleExtra("bundle");
        opened = Robolectric.buildActivity(MainControler.class,
                new Intent(Screens.app(), MainControler.class).putExtra("bundle", bundle)).setup();
        return opened.get();
    }

    private static org.robolectric.android.controller.ActivityController<MainControler> opened;

    /** Closes the main screen opened last, so that its screens leave the shared bus before the next test. */
    public static void close() {
        if (opened != null) opened.pause().stop().destroy();
        opened = null;
    }

    /** The next activity started, waited for; null when none in about 30 s. */
    public static Intent started() throws Exception {
        Intent[] next = new Intent[1];
        Screens.await(() -> next[0] != null || (next[0] = shadowOf(Screens.app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next activity started, created and shown. */
    public static Activity opened() throws Exception {
        Intent next = started();
        assertNotNull("no screen opened", next);
        @SuppressWarnings("unchecked") Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static boolean shows(Activity activity, String text) {
        return Screens.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }
}
