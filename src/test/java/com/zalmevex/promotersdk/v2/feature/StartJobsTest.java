/*
 * Drives the SDK's start screens under Robolectric with the HostExample application, against the
 * local backend that Screens talks to. Each test starts from an activity or from
 * MainScreen.signIn. It then uses Screens helpers to find the next started screen, tap, type,
 * fetch OTPs and wait for dialogs or conditions. Before every test, setUp waits for the backend
 * and grants the requested permissions. The force-update tests change the published app version on
 * the backend and restore it in a finally block, so later tests see the usual value.
 */
package com.zalmevex.promotersdk.v2.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.attendance.AttendanceMapActivity;
import com.zalmevex.promotersdk.v2.base.BaseViewModel;
import com.zalmevex.promotersdk.v2.exception.ValidationException;
import com.zalmevex.promotersdk.v2.feature.bannersplash.BannerSplashActivity;
import com.zalmevex.promotersdk.v2.feature.forgotpassword.ForgotPasswordFragment;
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity;
import com.zalmevex.promotersdk.v2.feature.login.LoginFragment;
import com.zalmevex.promotersdk.v2.model.ViewStatus;
import com.zalmevex.promotersdk.v2.feature.splash.SplashActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start jobs from their start, against the stand-in backend: splash, SDK sign-in,
 * forgot password, team-leader registration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class)
public class StartJobsTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so no test starts before the backend is ready.
        Screens.waitForBackend();
        Screens.grantRequestedPermissions();
    }

    @Test
    public void splashOpensTheLogin() throws Exception {
        // setup() runs create, start and resume, with the intent HostExample builds to open the
        // SDK.
        Robolectric.buildActivity(SplashActivity.class, HostExample.openSdk(Screens.app())).setup();
        Activity next = Screens.nextScreen();
        // The failure message is the string form of whatever opened instead.
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }

    @Test
    public void aNewerPublishedVersionShowsTheForceUpdateDialog() throws Exception {
        // A version above the 8.43 that forceUpdateShownFor publishes again afterwards.
        forceUpdateShownFor("99.0");
    }

    @Test
    public void aNewerThreePartPublishedVersionShowsTheForceUpdateDialog() throws Exception {
        // A three-part version whose first two parts equal 8.43, so only the third part makes it
        // newer.
        forceUpdateShownFor("8.43.1");
    }

    @Test
    public void sdkSignInOfAKnownUserOpensTheRoleScreen() throws Exception {
        MainScreen.signIn("9990001001");
        Activity next = Screens.nextScreen();
        assertNotNull("no screen after the sign-in", next);
        String screen = next.getClass().getSimpleName();
        // Either screen passes; the test checks only that one of the two opens.
        assertTrue(screen, screen.equals("BannerSplashActivity") || screen.equals("MainControler"));
    }

    /** The permission request pauses and resumes the attendance splash; the store map still opens once. */
    @Test
    public void theAttendanceSplashOpensTheMapOnceWhenPausedAndResumed() throws Exception {
        LoginVO.LoginBody body = new LoginVO.LoginBody();
        // UserDetails is an inner class, so it is created through body.new.
        LoginVO.LoginBody.UserDetails user = body.new UserDetails();
        user.setRole("8");
        body.setUserDetail(user);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_login_vo", body);
        bundle.putInt(BannerSplashActivity.EXTRA_ATTENDANCE, 2);
        // Read once before the splash is built; the assertion below expects the later call to list
        // only the map activity.
        Screens.started();
        Robolectric.buildActivity(BannerSplashActivity.class, new Intent(Screens.app(), BannerSplashActivity.class)
                .putExtra("bundle", bundle)).setup().pause().resume();
        // Advances the main looper clock by 3 seconds so delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A one-element list fails if the map was started twice or not at all.
        assertEquals(List.of(AttendanceMapActivity.class.getName()), Screens.started());
    }

    @Test
    public void sdkSignInOfAnUnknownUserShowsTheServerMessage() throws Exception {
        MainScreen.signIn("9990009999");
        Screens.dialogWith("Invalid user name or password");
        // After the error dialog, no ProgressDialog may still be showing.
        assertTrue("the wait still shows", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void forgotPasswordSetsANewPasswordWithTheOtpSent() throws Exception {
        LoginActivity login = forgotPassword("9990001002");
        // Screens.otp fetches the OTP the backend issued for this number.
        Screens.type(login.findViewById(R.id.et_otp), Screens.otp("app", "9990001002"));
        Screens.type(login.findViewById(R.id.et_new_pass), "Fse@5678");
        Screens.type(login.findViewById(R.id.et_cnf_pass), "Fse@5678");
        Screens.tap(login.findViewById(R.id.btn_update));
        Screens.dialogWith("Password updated for 9990001002");
    }

    @Test
    public void forgotPasswordWithAShortOtpFailsItsCheckBeforeTheServer() throws Exception {
        LoginActivity login = forgotPassword("9990001001");
        // Three digits, so the assertions below expect ValidationException.INVALID_OTP with no
        // server reply involved.
        Screens.type(login.findViewById(R.id.et_otp), "123");
        Screens.type(login.findViewById(R.id.et_new_pass), "Fse@5678");
        Screens.type(login.findViewById(R.id.et_cnf_pass), "Fse@5678");
        Screens.tap(login.findViewById(R.id.btn_update));
        // The fragment in R.id.container is the forgot-password screen that forgotPassword added.
        BaseViewModel model = ((ForgotPasswordFragment) login.getSupportFragmentManager().findFragmentById(R.id.container)).provideBaseModel();
        // await polls until the error holds a ValidationException; the assert message shows the
        // last error value on failure.
        assertTrue(String.valueOf(model.getError().getValue()), Screens.await(() -> model.getError().getValue() instanceof ViewStatus.FAIL
                && ((ViewStatus.FAIL) model.getError().getValue()).getFailure() instanceof ValidationException));
        assertEquals(ValidationException.INVALID_OTP, ((ValidationException) ((ViewStatus.FAIL) model.getError().getValue()).getFailure()).getErrorCode());
    }

    @Test
    public void forgotPasswordLoginButtonGoesBackToTheLogin() throws Exception {
        LoginActivity login = forgotPassword("9990001001");
        Screens.tap(login.findViewById(R.id.btn_login));
        // The login fragment must replace the forgot-password fragment in the same container.
        assertTrue(Screens.await(() -> login.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment));
    }

    /** The sign-in of a whitelisted team leader asks for the OTP sent to the number, then a password. */
    @Test
    public void teamLeaderRegistrationRegistersAWhitelistedTeamLeader() throws Exception {
        Activity login = MainScreen.signIn("9990001016").get();
        EditText number = login.findViewById(R.id.etUserName);
        // Waits until the number is filled in and the send-OTP button is visible before tapping
        // it.
        assertTrue(Screens.await(() -> "9990001016".equals(number.getText().toString())
                && login.findViewById(R.id.btnSendOtp).getVisibility() == android.view.View.VISIBLE));
        Screens.tap(login.findViewById(R.id.btnSendOtp));
        assertTrue(Screens.await(() -> login.findViewById(R.id.btnVerifyOtp).getVisibility() == android.view.View.VISIBLE));
        Screens.type(login.findViewById(R.id.etOtp), Screens.otp("app", "9990001016"));
        Screens.tap(login.findViewById(R.id.btnVerifyOtp));
        // The registration form is ready once btn_register exists in the view tree.
        assertTrue(Screens.await(() -> login.findViewById(R.id.btn_register) != null));
        Screens.type(login.findViewById(R.id.et_pass), "Lead@1234");
        Screens.type(login.findViewById(R.id.et_cnf_password), "Lead@1234");
        Screens.tap(login.findViewById(R.id.btn_register));
        Screens.dialogWith("Team leader 9990001016 registered");
        // Reads the backend's app state to confirm that the number is recorded as a team leader.
        assertEquals(true, Screens.store("GET", "app").getJSONObject("teamLeaders").getBoolean("9990001016"));
    }

    /** The login screen with the forgot-password screen opened over it for that number, once the OTP is sent. */
    private static LoginActivity forgotPassword(String number) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("mobile_number", number);
        login.addFragment(LoginActivity.TAG_FRGT_PASS_FRAGMENT, bundle, true);
        // Waits until the label reads "OTP sent" before the caller types into the form.
        assertTrue(Screens.await(() -> login.findViewById(R.id.tv_otp_sent) != null
                && ((TextView) login.findViewById(R.id.tv_otp_sent)).getText().toString().equals("OTP sent")));
        return login;
    }

    /** The splash, with that version published, shows the force-update dialog; 8.43 is published again after. */
    private static void forceUpdateShownFor(String published) throws Exception {
        // Publishes the given version on the backend before the splash starts.
        Screens.store("POST", "app?appVersion=" + published);
        try {
            Robolectric.buildActivity(SplashActivity.class, HostExample.openSdk(Screens.app())).setup();
            Screens.dialogWith("Update available");
        } finally {
            Screens.store("POST", "app?appVersion=8.43");
        }
    }
}
