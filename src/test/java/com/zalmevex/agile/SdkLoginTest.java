package com.zalmevex.agile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.zalmevex.agile.learning.R;
import com.zalmevex.agile.learning.data.db.SharedPrefs;
import com.zalmevex.agile.learning.di.modules.NetworkModule;
import com.zalmevex.agile.learning.view.dashboard.MainActivity;
import com.zalmevex.agile.sdk.login.LoginFragement;
import com.zalmevex.agile.sdk.login.SdkLoginActivity;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kotlin.Lazy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The host signs its promoter in, and the drawer's "Atlas: e-learning" (menu 199) hands the
 * promoter's mobile number to the learning SDK's sign-in, which asks the stand-in learning server
 * (stubs/backend/LearningBackend, started by the build) for a token; a promoter it does not know signs
 * up on the SDK's sign-up page (signUp, taken by ModuleQuizTest's new promoter). The learning tests
 * all start here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class SdkLoginTest {

    /**
     * Runs the main looper until the condition holds, its clock standing still; Screens.await steps it, and
     * LearningHomeTest's check of View all's next page does not hold then.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The screen a learning activity shows in its main container. */
    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.lnd_base_main_container);
    }

    /** The view of the screen of that type that a learning activity shows in its main container, once shown. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        await(() -> type.isInstance(shown(activity)) && shown(activity).getView() != null);
        return shown(activity).requireView();
    }

    /**
     * The SDK's Injection companions keep one NetworkModule each for the process, made from the first
     * screen that asked (its SharedPrefs give the session token). Robolectric starts every test with a
     * new application whose preferences an earlier test's context no longer sees, so the kept modules
     * are pointed at this test's application.
     */
    static void keptModulesUseThisTest() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        String module = NetworkModule.class.getName().replace('.', '/') + ".class";
        Path classes = Paths.get(ClassLoader.getSystemResource(module).toURI());
        for (String ignored : module.split("/")) classes = classes.getParent();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(classes.resolve("com/zalmevex/agile"))) {
            files = walk.filter(f -> f.toString().endsWith(".class") && !f.getFileName().toString().contains("$")).collect(Collectors.toList());
        }
        for (Path file : files) {
            String name = classes.relativize(file).toString().replace('/', '.').replaceFirst("\\.class$", "");
            try {
                for (Field field : Class.forName(name, false, SdkLoginTest.class.getClassLoader()).getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) || !Lazy.class.isAssignableFrom(field.getType())) continue;
                    field.setAccessible(true);
                    Lazy<?> kept = (Lazy<?>) field.get(null);
                    if (kept != null && kept.isInitialized() && kept.getValue() instanceof NetworkModule)
                        ((NetworkModule) kept.getValue()).setContext(app);
                }
            } catch (LinkageError | ClassNotFoundException ignored) {
                // a class the scratch build left out
            }
        }
    }

    /**
     * The host signs its promoter in (a DG promoter has marked the day's attendance) and the promoter
     * taps "Atlas: e-learning" (menu 199): the learning SDK's sign-in screen that the tap starts.
     */
    static SdkLoginActivity fromTheHostMenu(String mobile) throws Exception {
        keptModulesUseThisTest();
        MainControler host = MainScreen.open(mobile);
        MainScreen.tap(host, "Atlas: e-learning");
        return Robolectric.buildActivity(SdkLoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The home screen that the SDK's sign-in opens once it is done. */
    static MainActivity home(SdkLoginActivity login) throws Exception {
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    /** A learner signed in from the host's menu 199, on the learning home screen. */
    static MainActivity openHome(String mobile) throws Exception {
        return home(fromTheHostMenu(mobile));
    }

    /**
     * A promoter new to learning taps menu 199: the SDK's sign-up page shows, with a word on each
     * choice and on Submit; the promoter picks "New User", types a user id and submits, and the
     * home screen opens.
     */
    static MainActivity signUp(String mobile, String userId) throws Exception {
        SdkLoginActivity activity = fromTheHostMenu(mobile);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("LoginSdk") instanceof LoginFragement
                && activity.getSupportFragmentManager().findFragmentByTag("LoginSdk").getView() != null);
        View page = activity.getSupportFragmentManager().findFragmentByTag("LoginSdk").requireView();
        assertEquals("New User", ((TextView) page.findViewById(R.id.newUser)).getText().toString());
        assertEquals("Existing User", ((TextView) page.findViewById(R.id.exitUser)).getText().toString());
        assertEquals("Submit", ((TextView) page.findViewById(R.id.submit)).getText().toString());
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());

        Screens.tap(page.findViewById(R.id.newUser));
        Screens.type(page.findViewById(R.id.userId), userId);
        Screens.tap(page.findViewById(R.id.submit));
        MainActivity home = home(activity);
        assertTrue(new SharedPrefs(activity).getAppToken().startsWith("Bearer "));
        return home;
    }

    @After
    public void closeTheHost() {
        MainScreen.close();
    }

    /** A promoter the learning server knows by the mobile number the host hands over reaches the learning home. */
    @Test
    public void registeredUserReachesHome() throws Exception {
        SdkLoginActivity activity = fromTheHostMenu("9990001001");
        home(activity);
        SharedPrefs prefs = new SharedPrefs(activity);
        assertEquals("L1001", prefs.getLoginUserID());
        assertTrue(prefs.getAppToken().startsWith("Bearer "));
    }
}
