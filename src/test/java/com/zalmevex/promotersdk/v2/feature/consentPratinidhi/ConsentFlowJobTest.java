/*
 * Drives the main screen through a promoter's first consent and its bank account setup, and checks
 * the outcome in the backend store the test reads through Screens. The promoter signs in, ticks
 * the terms and confirms, and the OTP dialog then opens. A wrong OTP must leave consent unaccepted
 * and the dialog open, and the OTP the backend sent must accept it. The account dialog then
 * confirms the phone with a second OTP and ends on a summary of what was saved. The main screen is
 * closed after each test.
 */
package com.zalmevex.promotersdk.v2.feature.consentPratinidhi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On the main screen a promoter with no consent accepts the terms, and only the OTP sent confirms it; then its bank account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class)
public class ConsentFlowJobTest {

    /**
     * Reads the backend's stored consent status for user 1001, so a missing entry never equals
     * CONSENT_ACCEPTED.
     */
    private static String consentOf1001() throws Exception {
        return Screens.store("GET", "cp").getJSONObject("consent").optString("1001");
    }

    @After
    public void closeMainScreen() {
        // Closes the main screen so the next test signs in from a fresh screen.
        MainScreen.close();
    }

    @Test
    public void consentAcceptedWithTheOtpAndAWrongOtpRefused() throws Exception {
        MainScreen.signIn("9990001001");
        Screens.nextScreen();   // the main screen, whose consent the user answers
        Dialog consent = Screens.dialogWith(R.id.termsCheck);
        Screens.tap(consent.findViewById(R.id.termsCheck));
        Screens.tap(consent.findViewById(R.id.postive));
        Dialog otpDialog = Screens.dialogWith(R.id.otp);
        // The OTP the backend recorded for the consent send of user 1001, read from its store
        // rather than from an SMS.
        String otp = Screens.otp("cp", "sendCPFOTP:1001");

        // Keeps the first five characters and shifts the sixth by one, wrapping 9 to 0, so
        // "123456" becomes "123457" and "123459" becomes "123450"; this expects an OTP of at least
        // six characters.
        String wrong = otp.substring(0, 5) + (otp.charAt(5) == '9' ? '0' : (char) (otp.charAt(5) + 1));
        Screens.type(otpDialog.findViewById(R.id.otp), wrong);
        Screens.tap(otpDialog.findViewById(R.id.postive));
        // Gives the backend time to answer the wrong OTP before checking that nothing was
        // accepted.
        Screens.settle(2000);
        assertFalse("CONSENT_ACCEPTED".equals(consentOf1001()));
        assertTrue(otpDialog.isShowing());

        Screens.type(otpDialog.findViewById(R.id.otp), otp);
        Screens.tap(otpDialog.findViewById(R.id.postive));
        // Polls the backend store until the right OTP has taken effect.
        assertTrue(Screens.awaitBackend(() -> "CONSENT_ACCEPTED".equals(consentOf1001())));
        assertTrue(Screens.await(() -> !otpDialog.isShowing()));

        // then the bank account, confirmed by the OTP sent for it; the last step shows what was saved
        Dialog account = Screens.dialogWith(R.id.beneficiaryName);
        Screens.type(account.findViewById(R.id.beneficiaryName), "Asha Rao");
        Screens.type(account.findViewById(R.id.phoneNumber), "9812345670");
        // Asks for the account OTP, which the next line reads back under its own send key.
        Screens.tap(account.findViewById(R.id.verifyNumber));
        Screens.type(account.findViewById(R.id.otp), Screens.otp("cp", "sendCPAOTP:1001"));
        Screens.tap(account.findViewById(R.id.postive));
        Dialog done = Screens.dialogWith(R.id.subTitle);
        assertTrue(Screens.texts(done.getWindow().getDecorView()).containsAll(
                List.of("Bank account 9812345670 is saved", "Payouts go to Asha Rao")));
    }
}
