/*
 * Drives the learner's drawer, profile page and avatar upload inside the host through Robolectric,
 * then checks the result on the learning server itself through ModuleQuizTest.server, using the
 * app token SharedPrefs holds after SdkLoginTest.openHome. Every test signs in the same learner,
 * reaches the drawer through openDrawer and works on that learner's one server record, so each
 * test puts back what it changes: the password test changes the password back, and the birth-date
 * test clears gender and birth date in a finally block. openDrawer and pickAvatar are shared
 * steps, and closeTheHost runs after every test.
 */
package com.zalmevex.agile;

import static com.zalmevex.agile.SdkLoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zalmevex.agile.learning.R;
import com.zalmevex.agile.learning.data.db.SharedPrefs;
import com.zalmevex.agile.learning.view.dashboard.MainActivity;
import com.zalmevex.agile.learning.view.profile.ChangePasswordFragement;
import com.zalmevex.agile.learning.view.profile.ProfileActivity;
import com.zalmevex.agile.learning.view.profile.ProfileFragement;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The drawer (the More tab) and its profile page, its one-time edit of gender and birth date, the
 * password change, and the avatar the drawer's header uploads, for promoter 1001 (learner L1001) from
 * the host's menu 199.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class ProfileTest {

    /**
     * JUnit runs this after each test, whether it passed or failed, so the host screen opened by
     * openHome is closed every time.
     */
    @After
    public void closeTheHost() {
        MainScreen.close();
    }

    /** The More tab opens the drawer at the end side (its slide moves as the screen is drawn). */
    static void openDrawer(MainActivity main) {
        LearningHomeTest.selectTab(main, 3);
        View screen = main.getWindow().getDecorView();
        // The canvas is as large as the decor view, so each draw call covers the whole screen,
        // drawer included.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty frames of 50 ms give the drawer's slide one second of main-looper time, with a
        // full draw after each step.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(canvas);
        }
        // Fails here if the end-side drawer is still not open after that second.
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void profileIsEditedAndPasswordChanged() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        String token = new SharedPrefs(main).getAppToken();
        openDrawer(main);
        // The menu row is found by its label, and tapping it starts ProfileActivity only as a
        // recorded intent. That is why the next two lines read the intent and build the activity
        // by hand.
        Screens.tapRow(main.findViewById(com.google.android.material.R.id.design_navigation_view), "Profile");
        Intent opened = shadowOf(main).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, opened).setup().get();
        View view = SdkLoginTest.page(profile, ProfileFragement.class);
        // Polls until the loaded profile fills in the user id. The mobile number is read only
        // after that.
        await(() -> "L1001".equals(((TextView) view.findViewById(R.id.user_id)).getText().toString()));
        assertEquals("9990001001", ((TextView) view.findViewById(R.id.mobile_number)).getText().toString());

        Screens.pick(view.findViewById(R.id.spinner), "Male");
        Screens.tap(view.findViewById(R.id.dob));
        // The latest dialog is the date picker that the tap on the birth-date field just opened.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Screens.reach(date.getDatePicker());
        // DatePicker months are zero-based, so month 0 is January and comes back from the server
        // as "01" in the day/month/year string checked below.
        date.getDatePicker().updateDate(1990, 0, 15);
        Screens.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.tap(view.findViewById(R.id.submit));
        // The submit button turning GONE is taken as the sign that the save has finished. The
        // check then reads the server's copy, not the screen.
        await(() -> view.findViewById(R.id.submit).getVisibility() == View.GONE);
        String saved = ModuleQuizTest.server("GET", "lp-oauth/learner/user/profile", token, null);
        assertTrue(saved, saved.contains("\"gender\":\"Male\"") && saved.contains("\"dob\":\"15/01/1990\""));

        Screens.tap(view.findViewById(R.id.changePassword));
        // Idling the main looper lets the fragment change run before the page lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        View form = SdkLoginTest.page(profile, ChangePasswordFragement.class);
        Screens.type(form.findViewById(R.id.oldPasssword), "Learn@123");
        Screens.type(form.findViewById(R.id.newPassword), "Fresh1234x");
        Screens.type(form.findViewById(R.id.confirmPassword), "Fresh1234x");
        Screens.tap(form.findViewById(R.id.submit));
        // The cleared old-password field is the sign that the change was accepted.
        await(() -> ((TextView) form.findViewById(R.id.oldPasssword)).getText().length() == 0);
        // the server now takes the new password as the old one
        String back = ModuleQuizTest.server("POST", "lp-oauth/learner/user/changePassword", token,
                "{\"oldPassword\":\"Fresh1234x\",\"newPassword\":\"Learn@123\"}");
        // Changing the password back to its first value returns the learner's password to where
        // the test found it.
        assertTrue(back, back.contains("\"statusCode\":\"success\""));
    }

    /** A birth date given before, with no gender yet, stays when the learner picks a gender and submits. */
    @Test
    public void birthDateGivenBeforeStaysWhenOnlyTheGenderIsPicked() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        String token = new SharedPrefs(main).getAppToken();
        // Waits until the app has kept its own profile copy before the server edit below, so that
        // copy can be cleared afterwards.
        await(() -> new SharedPrefs(main).getProfileData() != null);
        ModuleQuizTest.server("POST", "lp-oauth/learner/user/edit/profile", token, "{\"gender\":null,\"dob\":\"15/01/1990\"}");
        // The kept copy no longer holds the profile as it was before the server edit.
        new SharedPrefs(main).setProfileData(null);
        try {
            openDrawer(main);
            Screens.tapRow(main.findViewById(com.google.android.material.R.id.design_navigation_view), "Profile");
            ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            View view = SdkLoginTest.page(profile, ProfileFragement.class);
            // The page showing the server's birth date proves it loaded the edited record.
            await(() -> "15/01/1990".equals(((TextView) view.findViewById(R.id.dob)).getText().toString()));
            Screens.pick(view.findViewById(R.id.spinner), "Female");
            Screens.tap(view.findViewById(R.id.submit));
            await(() -> view.findViewById(R.id.submit).getVisibility() == View.GONE);
            String saved = ModuleQuizTest.server("GET", "lp-oauth/learner/user/profile", token, null);
            // Both fields are checked: the new gender is saved and the earlier birth date is kept.
            assertTrue(saved, saved.contains("\"gender\":\"Female\"") && saved.contains("\"dob\":\"15/01/1990\""));
        } finally {
            // Runs whether the test passed or failed and leaves the shared learner record with no
            // gender and no birth date.
            ModuleQuizTest.server("POST", "lp-oauth/learner/user/edit/profile", token, "{\"gender\":null,\"dob\":null}");
        }
    }

    /** The learner picks a picture from the gallery for the drawer's avatar; the crop screen writes its square, or (cropped false) nothing. */
    static void pickAvatar(MainActivity main, boolean cropped) throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openDrawer(main);
        Screens.tap(((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.iv_edit_user_img));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.tapRow(choice.getListView(), "Choose from Gallery");

        // A 64×64 PNG in the cache directory stands as the gallery's picked file.
        File picture = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric only records the gallery intent. Delivering RESULT_OK with the file's Uri as
        // data is what makes the app start the crop screen read on the next line.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // With cropped true, a JPEG is written to the path the crop intent names in EXTRA_OUTPUT.
        // With false, nothing is written, so the upload has no file to send.
        if (cropped) try (FileOutputStream out = new FileOutputStream(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with an empty intent is sent either way; the picture reaches the app only
        // through the output file.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void avatarFromTheGalleryIsStoredUnderItsServerName() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        String token = new SharedPrefs(main).getAppToken();
        pickAvatar(main, true);
        // A one-element array lets the polling lambda keep the last server answer for the message
        // and match below.
        String[] saved = new String[1];
        // Polls the backend until the profile's image is no longer null.
        assertTrue(Screens.awaitBackend(() -> !(saved[0] = ModuleQuizTest.server("GET", "lp-oauth/learner/user/profile", token, null)).contains("\"image\":null")));
        // the address the media server reserved for the picture, not ".../files/null"
        assertTrue(saved[0], saved[0].matches(".*\"image\":\"https://[^\"]*/lp-media/learner/files/[0-9a-f-]{36}-[^\"/]+\".*"));
    }

    /** A picture whose upload fails (the crop left no file to send) is not put on the profile; the learner is told to try again. */
    @Test
    public void avatarWhoseUploadFailsLeavesTheProfileAlone() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        String token = new SharedPrefs(main).getAppToken();
        // Keeps only the image field, up to the next comma or brace. For example, a profile
        // holding "image":null gives before = "image":null, and the last line then requires the
        // later profile to hold that same text.
        String before = ModuleQuizTest.server("GET", "lp-oauth/learner/user/profile", token, null).replaceFirst(".*(\"image\":[^,}]*).*", "$1");
        pickAvatar(main, false);
        // Searches the whole decor view for any TextView showing the retry message, polling until
        // one appears.
        assertTrue(Screens.await(() -> Screens.find(main.getWindow().getDecorView(),
                v -> v instanceof TextView && "Please try again".contentEquals(((TextView) v).getText())) != null));
        String after = ModuleQuizTest.server("GET", "lp-oauth/learner/user/profile", token, null);
        assertTrue(after, after.contains(before));
    }
}
