/*
 * One test walks FileInsuranceFragment's claim wizard page by page, typing into each page's fields
 * and pressing the wizard's next button. It then polls the backend until the claim is marked
 * filled and compares one field from each page with what was typed. Next it opens a team leader's
 * wizard and checks that the promoter picked from the team fills the first page. The fields wizard
 * and pager hold the wizard under test and must be set before page or next is called. page finds a
 * page's view by polling the wizard's child fragments, and next reports the pager index after a
 * tap, so each step asserts which page it reached.
 */
package com.zalmevex.promotersdk.app.fragments;

import static com.zalmevex.promotersdk.example.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the main screen: an insurance claim filed through the wizard (menu 15); a missing required field holds the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class TeamInsuranceTest {

    /**
     * Reassigned when the leader's wizard opens. page and next both read it, so it must point at
     * the wizard currently shown.
     */
    private FileInsuranceFragment wizard;
    private ViewPager pager;

    /** The wizard page of that type, once it is shown. */
    private View page(Class<? extends Fragment> type) throws Exception {
        // A one-element array lets the lambda pass the found view out, since a lambda can only
        // capture effectively final locals.
        View[] found = new View[1];
        assertTrue("no " + type.getSimpleName(), Screens.await(() -> {
            // The resumed check skips fragments of that type that exist but are not resumed. If
            // several match, the last one in the list wins.
            for (Fragment f : wizard.getChildFragmentManager().getFragments())
                if (type.isInstance(f) && f.isResumed()) found[0] = f.getView();
            return found[0] != null;
        }));
        return found[0];
    }

    /**
     * Returns the pager's index after the tap. An unchanged index means validation held the page.
     */
    private int next() throws Exception {
        Screens.tap(wizard.getView().findViewById(R.id.next_button));
        // The pager's frames run and the screen settles before the index is read, so a page change
        // is counted.
        Screens.frames(pager);
        Screens.settle(200);
        return pager.getCurrentItem();
    }

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void aClaimIsFiledAndAMissingFieldHoldsItsPage() throws Exception {
        MainScreen.markAttendance("dgpromoter", "Dg@12345");
        MainControler main = TeamScreens.mainScreen("9990001006");
        wizard = MainScreen.menu(main, "File Insurance Claim", FileInsuranceFragment.class);
        pager = wizard.getView().findViewById(R.id.pager);

        View user = page(FileInsuranceUserDetailFragment.class);
        type(user, R.id.et_promoter_name, "dgpromoter");
        type(user, R.id.et_lapu_number, "9990001006");
        type(user, R.id.et_alter_mob_num, "9876543210");
        // The email is left empty, so next must stay on page 0, and the email field must then
        // carry an error.
        assertEquals("went on without an email", 0, next());
        assertNotNull(((EditText) user.findViewById(R.id.et_email_id)).getError());
        type(user, R.id.et_email_id, "dg@example.com");
        assertEquals(1, next());

        View address = page(FileInsuranceTMnAddDetailFragment.class);
        type(address, R.id.et_comm_address, "12 Connaught Place, New Delhi");
        type(address, R.id.et_pin_code, "110001");
        type(address, R.id.et_state, "Delhi");
        type(address, R.id.et_tm_name, "tm1");
        type(address, R.id.et_tm_mob_num, "9990001004");
        type(address, R.id.et_tm_email_id, "tm1@example.com");
        assertEquals(2, next());

        // The date picker dialog must be confirmed before the policy page is looked up and typed
        // into.
        Screens.tap(MainScreen.ok(Screens.dialogWith(R.id.date_picker)));   // the page asks the loss's date and time first: now
        type(page(FileInsurancePolicyDetailFragment.class), R.id.et_loss_location, "Connaught Place");
        assertEquals(3, next());

        View submission = page(FileInsuranceSubmissionFragment.class);
        type(submission, R.id.et_loss_nature, "Phone lost");
        type(submission, R.id.et_brief_narration, "Phone snatched at the store");
        type(submission, R.id.et_nominee_name, "Asha");
        type(submission, R.id.et_nominee_ph_no, "9876500000");
        // The relation is chosen by the spinner item's text.
        Screens.pick(submission.findViewById(R.id.spinner_nominee_relation), "Father");
        assertEquals(4, next());

        View fir = page(FileFirDetailFragment.class);
        type(fir, R.id.et_fir_no, "FIR1234");
        type(fir, R.id.et_police_sttn_name, "Connaught Place PS");
        // The last tap submits the claim, so no page index is checked afterwards.
        Screens.tap(wizard.getView().findViewById(R.id.next_button));

        // The array keeps the last body fetched inside the lambda, so the asserts below read the
        // claim that passed the wait.
        JSONObject[] claim = new JSONObject[1];
        // awaitBackend polls the insurance record, logging in again on each try, until
        // claimDetailsFilled is true.
        assertTrue("the claim was not filed", Screens.awaitBackend(() -> (claim[0] = MainScreen.request(MainScreen.login("dgpromoter", "Dg@12345"),
                Request.Method.GET, null, "users/1006/insurance").getJSONObject("body")).getBoolean("claimDetailsFilled")));
        // Each field comes from a different wizard page, so a page whose input was lost shows up
        // here.
        assertEquals("dgpromoter", claim[0].getString("promoterName"));
        assertEquals("110001", claim[0].getString("pinCode"));
        assertEquals("Connaught Place", claim[0].getString("lossLocation"));
        assertEquals("Asha", claim[0].getString("nomineeName"));
        assertEquals("Phone lost", claim[0].getString("natureAndExtentOfloss"));
        assertEquals("FIR1234", claim[0].getString("firNumber"));
        // the wizard starts again for the next claim
        assertTrue(Screens.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FileInsuranceFragment
                && main.getSupportFragmentManager().findFragmentById(R.id.content_frame) != wizard));

        // a team leader's wizard (menu 151) takes the details of the promoter picked from the team
        MainScreen.close();
        MainScreen.markAttendance("tl2", "Lead@1234");
        // The leader's main screen is opened with MainScreen.open and its extra argument, not
        // through TeamScreens.mainScreen.
        MainControler leader = MainScreen.open("9990001017", "DG");
        wizard = MainScreen.menu(leader, "File Insurance Claim", FileInsuranceFragment.class);
        View picked = page(FileInsuranceUserDetailFragment.class);
        // The select-user layout starts PromotersFilterListActivity for a result. As with the
        // dashboard's filter, it is built by hand from the started intent.
        Screens.tap(picked.findViewById(R.id.layoutSelectUser));
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(leader).getNextStartedActivityForResult().intent;
        android.app.Activity team = org.robolectric.Robolectric.buildActivity(com.zalmevex.promotersdk.app.PromotersFilterListActivity.class, pick).setup().get();
        Screens.tapRow(team.getWindow().getDecorView(), "cppromoter1");
        // Handing back the list's result is what makes the wizard fill in the picked promoter's
        // details.
        org.robolectric.Shadows.shadowOf(leader).receiveResult(pick, org.robolectric.Shadows.shadowOf(team).getResultCode(), org.robolectric.Shadows.shadowOf(team).getResultIntent());
        // The picked promoter's number has to appear in the first page's LAPU field.
        assertTrue(Screens.await(() -> "9990001018".equals(((EditText) picked.findViewById(R.id.et_lapu_number)).getText().toString())));
    }
}
