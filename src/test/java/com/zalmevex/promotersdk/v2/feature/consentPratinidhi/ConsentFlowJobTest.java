package com.zalmevex.promotersdk.v2.feature.consentPratinidhi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.example.CpStore;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** P14: on the main screen a promoter with no consent accepts the terms, and only the OTP sent confirms it; then its bank account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class)
public class ConsentFlowJobTest {

    /** The showing dialog with that view (a progress dialog may be shown above it). */
    private static Dialog dialogWith(int id) {
        for (Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        return null;
    }

    private static boolean dialogHas(int id) {
        return dialogWith(id) != null;
    }

    private static String consentOf1001() throws Exception {
        return CpStore.state().getJSONObject("consent").optString("1001");
    }

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void consentAcceptedWithTheOtpAndAWrongOtpRefused() throws Exception {
        MainScreen.open("9990001001");
        assertTrue("no consent dialog", Screens.await(() -> dialogHas(R.id.termsCheck)));
        Dialog consent = dialogWith(R.id.termsCheck);
        Screens.tap(consent.findViewById(R.id.termsCheck));
        Screens.tap(consent.findViewById(R.id.postive));
        assertTrue("no OTP dialog", Screens.await(() -> dialogHas(R.id.otp)));
        assertTrue(Screens.await(() -> {
            try {
                return CpStore.state().getJSONObject("otps").has("sendCPFOTP:1001");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        String otp = CpStore.state().getJSONObject("otps").getString("sendCPFOTP:1001");
        Dialog otpDialog = dialogWith(R.id.otp);

        String wrong = otp.substring(0, 5) + (otp.charAt(5) == '9' ? '0' : (char) (otp.charAt(5) + 1));
        Screens.type(otpDialog.findViewById(R.id.otp), wrong);
        Screens.tap(otpDialog.findViewById(R.id.postive));
        Screens.settle(2000);
        assertFalse("CONSENT_ACCEPTED".equals(consentOf1001()));
        assertTrue(otpDialog.isShowing());

        Screens.type(otpDialog.findViewById(R.id.otp), otp);
        Screens.tap(otpDialog.findViewById(R.id.postive));
        assertTrue(Screens.await(() -> {
            try {
                return "CONSENT_ACCEPTED".equals(consentOf1001());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        assertTrue(Screens.await(() -> !otpDialog.isShowing()));

        // then the bank account, confirmed by the OTP sent for it; the last step shows what was saved
        assertTrue("no bank account dialog", Screens.await(() -> dialogHas(R.id.beneficiaryName)));
        Dialog account = dialogWith(R.id.beneficiaryName);
        Screens.type(account.findViewById(R.id.beneficiaryName), "Asha Rao");
        Screens.type(account.findViewById(R.id.phoneNumber), "9812345670");
        Screens.tap(account.findViewById(R.id.verifyNumber));
        assertTrue(Screens.await(() -> {
            try {
                return CpStore.state().getJSONObject("otps").has("sendCPAOTP:1001");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        Screens.type(account.findViewById(R.id.otp), CpStore.state().getJSONObject("otps").getString("sendCPAOTP:1001"));
        Screens.tap(account.findViewById(R.id.postive));
        assertTrue("no confirmation", Screens.await(() -> dialogHas(R.id.subTitle)));
        Dialog done = dialogWith(R.id.subTitle);
        assertTrue(Screens.texts(done.getWindow().getDecorView()).containsAll(
                List.of("Bank account 9812345670 is saved", "Payouts go to Asha Rao")));
    }
}
