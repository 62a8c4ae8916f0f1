/*
 * Drives Contact us from IHelpSdk.initialize to a raised complaint: openForm initializes the SDK
 * with fixed user data and a callback that stores its answer in reply or failure, then builds the
 * complaint form that initialize started. complainAt fills that form, builds the feedback page it
 * starts, enters the address and submits, then runs the main looper until the test's condition
 * holds. The tests then read reply, failure, the latest toast or dialog. JUnit makes a new
 * instance for each test, so both fields start null every time.
 */
package com.zalmevex.ihelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.zalmevex.ihelp.activity.GenieActivity;
import com.zalmevex.ihelp.activity.GenieFeeedbackActivity;
import com.zalmevex.ihelp.dao.UserData;
import com.zalmevex.ihelp.dao.submit.SubmitRequest;
import com.zalmevex.ihelp.delegates.SdkInitializeCallback;
import com.zalmevex.promotersdk.example.Screens;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Contact us (menu 64): IHelpSdk.initialize -> complaint form -> feedback page -> address geocoded -> raised complaint, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // a sandbox of its own, so Retrofit is first set up below
public class IHelpSdkTest {

    /**
     * Set only by the OnSuccess callback; it stays null until the SDK answers, which lets the
     * tests wait for it and tell "no complaint" from "not yet".
     */
    private SubmitRequest reply;
    /**
     * Set only by the onFailure callback; every test expects it to stay null.
     */
    private String failure;

    /** Retrofit hands replies to the main thread, as on a device, only when it sees Android's VM name. */
    @Before
    public void retrofitRepliesOnMainThread() throws Exception {
        Screens.retrofitRepliesOnMainThread();
    }

    /** The user data as the main menu's Contact us passes it. */
    private static UserData userData() {
        UserData data = new UserData();
        data.setToken("access-token-1");
        data.setAppId("P1");
        data.setAppVersion("8.43");
        data.setApplication("Promoter");
        data.setUserAgent("Android");
        data.setUserIdentifier("PR1001");
        data.setDeviceId("device-1");
        data.setUserName("Asha");
        data.setUserMobile("9812345678");
        data.setDebug(false);
        data.setClientId("client-1");
        data.setClientSecret("secret-1");
        return data;
    }

    /**
     * A plain Activity stands as the main menu that calls initialize, and resetSdk runs first so
     * each test's initialize follows a reset.
     */
    private GenieActivity openForm() {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        IHelpSdk.resetSdk();
        IHelpSdk.initialize(menu, userData(), new SdkInitializeCallback() {
            @Override
            public void OnSuccess(SubmitRequest request) {
                reply = request;
            }

            @Override
            public void onFailure(String errMsg) {
                failure = errMsg;
            }
        });
        // Robolectric records the started intent without opening the screen, so the form is built
        // by hand from that very intent and its extras.
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(GenieActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(GenieActivity.class, started).setup().get();
    }

    /** Fills the form, then the feedback page with the problem's address, submits, and runs the looper until the condition holds. */
    private void complainAt(String address, BooleanSupplier until) throws Exception {
        GenieActivity form = openForm();
        Screens.type(form.findViewById(R.id.et_support), "9876543210");
        Screens.pick(form.findViewById(R.id.spinner_issue), "Call Drop");
        Screens.pick(form.findViewById(R.id.spinner_sub_type), "At a single location");
        Screens.pick(form.findViewById(R.id.issue_place_spinner), "Home");
        Screens.tap(form.findViewById(R.id.submit_button));

        // Submit starts the feedback page for a result, so it is read with
        // getNextStartedActivityForResult, not getNextStartedActivity.
        Intent next = shadowOf(form).getNextStartedActivityForResult().intent;
        GenieFeeedbackActivity feedback = Robolectric.buildActivity(GenieFeeedbackActivity.class, next).setup().get();
        // Runs the work the new page posted to the main looper before its texts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(feedback.getWindow().getDecorView()).contains(feedback.getString(R.string.genie_title)));
        Screens.pick(feedback.findViewById(R.id.issue_age), "<30 Days");
        Screens.pick(feedback.findViewById(R.id.address_type), "No");
        Screens.type(feedback.findViewById(R.id.address), address);
        Screens.tap(feedback.findViewById(R.id.submit_button));

        // token, geocode, then raise/ftr: the replies come back on the main looper
        Screens.await(until);
    }

    @Test
    public void contactUsRaisesComplaintAndShowsItsNumber() throws Exception {
        // The wait ends as soon as either callback has fired, so a failure shows up through
        // assertNull rather than a timeout.
        complainAt("12 MG Road, Bengaluru 560001", () -> reply != null || failure != null);
        assertNull(failure);
        assertNotNull(reply);
        assertEquals("200", reply.getStatus());
        String tagId = reply.getResult().getResult().getTagId();
        // The tag id is "FTR" followed by exactly 11 digits, and the reply's message carries the
        // support number typed on the form.
        assertTrue(tagId, tagId.matches("FTR\\d{11}"));
        assertTrue(reply.getResult().getResult().getMessage().contains("9876543210"));
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(shown).getMessage().toString().contains(tagId));
    }

    @Test
    public void anAddressTheGeocoderDoesNotKnowRaisesNothing() throws Exception {
        // No callback fires for an address that finds no place, so the wait is on the toast
        // instead.
        complainAt("7 Nowhere Lane, Atlantis", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No place found for 7 Nowhere Lane, Atlantis", ShadowToast.getTextOfLatestToast());
        // Half a second more with the looper idled gives any late reply time to arrive, so the
        // null checks show nothing was raised.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(reply);
        assertNull(failure);
    }

    @Test
    public void wrongMobileNumberIsRefusedOnTheForm() throws Exception {
        GenieActivity form = openForm();
        Screens.type(form.findViewById(R.id.et_support), "1234567890");
        Screens.pick(form.findViewById(R.id.spinner_issue), "Call Drop");
        Screens.tap(form.findViewById(R.id.submit_button));

        // "1234567890" is refused with the invalid-number toast, and no feedback page is started.
        assertEquals(form.getString(R.string.invalid_mob_num), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
