/*
 * Robolectric tests that drive the learning app's login screen against a running backend. Each
 * test builds LoginActivity, fills its fragments' fields through the Screens and SdkLoginTest
 * helpers, and checks the dashboard intent that is started and the session saved in SharedPrefs.
 * Sign-up and password recovery share one OTP-then-password path.
 */
package com.zalmevex.agile;

import static com.zalmevex.agile.SdkLoginTest.await;
import static com.zalmevex.agile.SdkLoginTest.page;
import static com.zalmevex.agile.SdkLoginTest.shown;
import static com.zalmevex.promotersdk.example.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalmevex.agile.learning.R;
import com.zalmevex.agile.learning.data.db.SharedPrefs;
import com.zalmevex.agile.learning.view.dashboard.MainActivity;
import com.zalmevex.agile.learning.view.login.LoginActivity;
import com.zalmevex.agile.learning.view.login.LoginFragement;
import com.zalmevex.agile.learning.view.signup.SetPasswordFragement;
import com.zalmevex.agile.learning.view.signup.SignUpFragement;
import com.zalmevex.promotersdk.example.Screens;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The learning app's own LoginActivity (the APP flavour's entry; this build is the SDK flavour, so
 * it is started directly): password login, sign up and recovery with an OTP, then a password set.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLoginTest {

    @Before
    public void freshSession() throws Exception {
        Screens.waitForBackend();
        SdkLoginTest.keptModulesUseThisTest();
    }

    /** Logs in with mobile number and password and returns the dashboard intent it starts. */
    static Intent logIn(LoginActivity activity, String mobile, String password) throws Exception {
        View page = page(activity, LoginFragement.class);
        type(page, R.id.userId, mobile);
        type(page, R.id.password, password);
        Screens.tap(page.findViewById(R.id.login));
        // Login finishes asynchronously, so this polls until an activity start is queued. peek
        // leaves the start queued and get then consumes it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Asks for an OTP on the sign-up / recovery page, enters the one the server sent, and sets the password. */
    static void otpThenPassword(LoginActivity activity, String mobile, String userName, String password) throws Exception {
        View page = page(activity, SignUpFragement.class);
        type(page, R.id.mobileNumber, mobile);
        // Waits for the OTP button to be enabled after the number is typed, then for the OTP group
        // to appear, before fetching the code.
        await(() -> page.findViewById(R.id.getOtp).isEnabled());
        Screens.tap(page.findViewById(R.id.getOtp));
        await(() -> page.findViewById(R.id.group).getVisibility() == View.VISIBLE);
        String otp;
        // The code is read back over HTTP and cut out of the reply by the regex. A reply such as
        // {"otp":"4821"} becomes 4821, while a body with no otp field is left whole and typed as
        // it is.
        try (InputStream in = new URL("https://api.example:8081/stand-in/otp?number=" + mobile).openStream()) {
            otp = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll(".*\"otp\":\"(\\d+)\".*", "$1");
        }
        type(page, R.id.otp, otp);
        // No button is tapped between typing the OTP and looking up the set-password form, so
        // entering the code alone leads there.
        View form = page(activity, SetPasswordFragement.class);
        // Recovery passes a null user name and skips this field. Sign-up fills it.
        if (userName != null) type(form, R.id.userName, userName);
        type(form, R.id.password, password);
        type(form, R.id.confirmPassword, password);
        Screens.tap(form.findViewById(R.id.submit));
        // Success means the screen is back on the login fragment.
        await(() -> shown(activity) instanceof LoginFragement);
    }

    @Test
    public void registeredUserLogsInWithPassword() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent home = logIn(activity, "9990001001", "Learn@123");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        SharedPrefs prefs = new SharedPrefs(activity);
        // The saved id is the server's id for the account, not the mobile number that was typed.
        assertEquals("L1001", prefs.getLoginUserID());
        assertEquals(true, prefs.isUserLogIn());
    }

    @Test
    public void newUserSignsUpWithOtpThenLogsIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.tap(page(activity, LoginFragement.class).findViewById(R.id.signUp));
        otpThenPassword(activity, "9990001007", "learner7", "Start1234x");
        Intent home = logIn(activity, "9990001007", "Start1234x");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // A new account's saved id is the user name chosen at sign-up.
        assertEquals("learner7", new SharedPrefs(activity).getLoginUserID());
    }

    @Test
    public void forgottenPasswordIsResetWithOtp() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Recovery starts from a different link than sign-up but then runs the same
        // OTP-then-password steps.
        Screens.tap(page(activity, LoginFragement.class).findViewById(R.id.recoveryPassword));
        otpThenPassword(activity, "9990001003", null, "Again1234x");
        Intent home = logIn(activity, "9990001003", "Again1234x");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("L1003", new SharedPrefs(activity).getLoginUserID());
    }
}
