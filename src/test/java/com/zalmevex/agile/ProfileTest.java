package com.zalmevex.agile;

import static com.zalmevex.agile.SdkLoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.zalmevex.agile.learning.R;
import com.zalmevex.agile.learning.data.db.SharedPrefs;
import com.zalmevex.agile.learning.view.dashboard.MainActivity;
import com.zalmevex.agile.learning.view.profile.ChangePasswordFragement;
import com.zalmevex.agile.learning.view.profile.ProfileActivity;
import com.zalmevex.agile.learning.view.profile.ProfileFragement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L8: the drawer's profile page, its one-time edit of gender and birth date, and the password change. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void waitForBackend() throws Exception {
        SdkLoginTest.waitForBackend();
    }

    static Fragment shown(ProfileActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.lnd_base_main_container);
    }

    @Test
    public void profileIsEditedAndPasswordChanged() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001006");
        String token = new SharedPrefs(main).getAppToken();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.profile));
        Intent opened = shadowOf(main).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, opened).setup().get();
        ProfileFragement page = (ProfileFragement) shown(profile);
        View view = page.requireView();
        await(() -> "L1006".equals(((TextView) view.findViewById(R.id.user_id)).getText().toString()));
        assertEquals("9990001006", ((TextView) view.findViewById(R.id.mobile_number)).getText().toString());

        Spinner gender = view.findViewById(R.id.spinner);
        // what the spinner reports when "Male" is picked (Robolectric's setSelection passes no view)
        gender.getOnItemSelectedListener().onItemSelected(gender, gender.getAdapter().getView(1, null, gender), 1, 1);
        page.onDateSet(new DatePicker(profile), 1990, 0, 15);
        view.findViewById(R.id.submit).performClick();
        await(() -> view.findViewById(R.id.submit).getVisibility() == View.GONE);
        String saved = ModuleQuizTest.server("GET", "lp-oauth/learner/user/profile", token, null);
        assertTrue(saved, saved.contains("\"gender\":\"Male\"") && saved.contains("\"dob\":\"15/01/1990\""));

        view.findViewById(R.id.changePassword).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChangePasswordFragement change = (ChangePasswordFragement) shown(profile);
        View form = change.requireView();
        ((EditText) form.findViewById(R.id.oldPasssword)).setText("Learn@123");
        ((EditText) form.findViewById(R.id.newPassword)).setText("Fresh1234x");
        ((EditText) form.findViewById(R.id.confirmPassword)).setText("Fresh1234x");
        form.findViewById(R.id.submit).performClick();
        await(() -> ((EditText) form.findViewById(R.id.oldPasssword)).getText().length() == 0);
        // the server now takes the new password as the old one
        String back = ModuleQuizTest.server("POST", "lp-oauth/learner/user/changePassword", token,
                "{\"oldPassword\":\"Fresh1234x\",\"newPassword\":\"Learn@123\"}");
        assertTrue(back, back.contains("\"statusCode\":\"success\""));
    }
}
