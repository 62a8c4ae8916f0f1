package com.zalmevex.promotersdk.example;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.zalmevex.promotersdk.v2.feature.login.LoginActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the host (HostExample) opens the SDK, the program goes its own way from the splash
 * until it waits for the user; then the host signs its user in and the program goes on to the
 * role's screen. Each screen reached is printed (activity and texts) and drawn to
 * start/NN-Activity.png in the build dir (target/). Run with: mvn -B verify -Dtest=StartRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostExample.class)
public class StartRun {
    /** start/ in the build dir (the parent of test-classes). */
    private static final File OUT = new File(new File(StartRun.class.getResource("/robolectric.properties").getPath())
            .getParentFile().getParentFile(), "start");
    private int shown;

    @Test
    public void start() throws Exception {
        Screens.waitForBackend();
        Screens.grantRequestedPermissions();
        System.out.println("host: opens the SDK (SplashActivity)");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.startActivity(HostExample.openSdk(screen));
        Activity last = follow();
        System.out.println("host: signs in its user 9990001001 (LoginActivity with the sdk_* extras)");
        HostExample.signIn(last != null ? last : screen, "9990001001");
        last = follow();
        assertNotNull("no screen after the sign-in", last);
        if (last instanceof LoginActivity) throw new AssertionError("the sign-in did not go past the login screen");
    }

    /** Shows each screen the program opens until none comes; returns the last one. */
    private Activity follow() throws Exception {
        Activity last = null;
        for (Activity next; (next = Screens.nextScreen()) != null; ) {
            last = next;
            Screens.settle(2000); // what the screen asks for on opening arrives
            show(next);
        }
        System.out.println("(the program waits for the user)");
        return last;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = String.format("%02d-%s", ++shown, activity.getClass().getSimpleName());
        System.out.println("screen " + name + ": " + Screens.texts(root));
        System.out.println("  picture " + Screens.png(root, new File(OUT, name + ".png")).getPath());
        Dialog dialog = Screens.dialog();
        if (dialog != null) {
            List<String> texts = Screens.texts(dialog.getWindow().getDecorView());
            System.out.println("  dialog: " + texts);
            Screens.png(dialog.getWindow().getDecorView(), new File(OUT, name + "-dialog.png"));
        }
    }
}
