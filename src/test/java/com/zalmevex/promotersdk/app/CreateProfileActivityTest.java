package com.zalmevex.promotersdk.app;

import static com.zalmevex.promotersdk.example.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soundcloud.android.crop.CropImageActivity;
import com.zalmevex.promotersdk.app.fragments.DetailviewProfileApproval;
import com.zalmevex.promotersdk.app.fragments.TMApprovalListFragment;
import com.zalmevex.promotersdk.app.fragments.TeamScreens;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.attendance.ImageCaptureHandler;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Against the stand-in backend: a new promoter, whom the host signs in and the sign-in sends
 * here, verifies the OTP, fills the personal page with a cropped photo, the store page (the store
 * of the LAPU number the user was given), insurance and nominee, and is registered with the photo
 * uploaded; its team manager sees what it typed and approves it, and its next sign-in reaches the
 * main screen; a wrong OTP is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class CreateProfileActivityTest {
    /** The host signs the user in; the sign-in sends an unregistered promoter to the profile pages. */
    private static CreateProfileActivity open(String mobileNumber) throws Exception {
        Screens.deviceAt(28.61, 77.21);
        MainScreen.signIn(mobileNumber);
        Activity profile = Screens.nextScreen();
        assertTrue(String.valueOf(profile), profile instanceof CreateProfileActivity);
        return (CreateProfileActivity) profile;
    }

    /** Sends the OTP to the prefilled number and enters the one sent, or another one. */
    private static void enterOtp(CreateProfileActivity a, String mobileNumber, boolean theOneSent) throws Exception {
        Screens.tap(a.findViewById(R.id.btn_send_otp));
        assertTrue(Screens.await(() -> a.otpSentView.getText().length() > 0));
        String otp = Screens.store("GET", "otp?number=" + mobileNumber).getString("otp");
        type(a.pageFlipper, R.id.et_otp, theOneSent ? otp : (otp.charAt(0) == '1' ? "2" : "1") + otp.substring(1));
        Screens.tap(a.findViewById(R.id.btn_verify_otp));
    }

    private static void writePicture(Uri target) throws Exception {
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        File file = new File(target.getPath());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The host signs the new user in, who verifies the OTP sent, types a password and taps Next. */
    static CreateProfileActivity verified(String mobileNumber) throws Exception {
        CreateProfileActivity a = open(mobileNumber);
        enterOtp(a, mobileNumber, true);
        assertTrue(Screens.await(() -> a.otpVerified));
        type(a.pageFlipper, R.id.et_new_pass, "Smart@123");
        type(a.pageFlipper, R.id.et_cnf_pass, "Smart@123");
        Screens.tap(a.findViewById(R.id.btn_next));
        return a;
    }

    /** The personal page: a photo from the camera, cropped, the name, born 05 Mar 1995, female; then Next. */
    static void personalPage(CreateProfileActivity a, String firstName, String lastName) throws Exception {
        personalPage(a, firstName, lastName, true);
    }

    static void personalPage(CreateProfileActivity a, String firstName, String lastName, boolean female) throws Exception {
        View form = a.pageFlipper;
        Screens.installApp(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "com.example.camera", "Camera");
        Screens.tap(a.profileImageView);
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        writePicture(new ImageCaptureHandler(a).getCapturedImage("create_Profile"));
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        writePicture((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        type(form, R.id.et_first_name, firstName);
        type(form, R.id.et_last_name, lastName);
        type(form, R.id.et_dd, "05");
        type(form, R.id.et_mm, "Mar");
        type(form, R.id.et_yyyy, "1995");
        if (female) Screens.tap(a.findViewById(R.id.radioFemale));
        Screens.tap(a.findViewById(R.id.btn_next));
    }

    @Test
    public void aNewPromoterRegistersThroughThePages() throws Exception {
        String number = "9990001005";
        CreateProfileActivity a = verified(number);
        View form = a.pageFlipper;
        assertEquals(1, a.pageFlipper.getDisplayedChild());
        personalPage(a, "Asha", "Verma");
        assertEquals(2, a.pageFlipper.getDisplayedChild());

        assertEquals("9990002001", ((TextView) a.findViewById(R.id.et_lapu_number)).getText().toString());
        assertTrue(Screens.await(() -> a.userVo != null));
        assertEquals("Sector 5 Mobile Store", ((TextView) a.findViewById(R.id.et_outlet_address)).getText().toString());
        Screens.tap(a.findViewById(R.id.btn_next));
        assertEquals(4, a.pageFlipper.getDisplayedChild());

        type(form, R.id.et_alternt_contact, "9990003002");
        type(form, R.id.et_email_id, "asha@example.com");
        type(form, R.id.et_comm_address, "12 Park Street");
        type(form, R.id.et_pin_code, "110001");
        type(form, R.id.et_state, "Delhi");
        Screens.tap(a.findViewById(R.id.btn_next));
        assertEquals(5, a.pageFlipper.getDisplayedChild());

        type(form, R.id.et_nominee_name, "Ravi Verma");
        Screens.pick(a.findViewById(R.id.spinner_nominee_relation), "Father");
        type(form, R.id.et_nominee_contact, "9990003003");
        Screens.tap(a.findViewById(R.id.btn_next));

        Screens.dialogWith("Profile has been successfully created.");
        // the photo's crop, then its camera; no other screen
        assertEquals(List.of(CropImageActivity.class.getName(), MediaStore.ACTION_IMAGE_CAPTURE), Screens.started());
        JSONObject registered = null;
        JSONObject all = Screens.store("GET", "register");
        for (Iterator<String> ids = all.keys(); ids.hasNext(); ) {
            JSONObject r = all.getJSONObject(ids.next());
            if (number.equals(r.getString("mobileNum"))) registered = r;
        }
        assertEquals("Asha Verma", registered.getString("name"));
        assertEquals("9990002001", registered.getString("lapuNumber"));
        assertTrue(registered.getInt("imageBytes") > 0);

        // the team manager opens the registration among its profile approvals: what was typed, and approves it
        LoginVO.LoginBody tm = MainScreen.login("tm1", "Tm@12345");
        long task = Collections.max(TeamScreens.pending(tm, "REGISTRATION/"));   // the registration just sent
        MainControler manager = MainScreen.open("9990001004");
        TeamScreens.tapTask(MainScreen.menu(manager, "Profile Approval", TMApprovalListFragment.class), task);
        View detail = MainScreen.content(manager, DetailviewProfileApproval.class).getView();
        assertEquals("Asha", ((TextView) detail.findViewById(R.id.textfirstName)).getText().toString());
        assertEquals("05-03-1995", ((TextView) detail.findViewById(R.id.textDOB)).getText().toString());
        assertEquals("Female", ((TextView) detail.findViewById(R.id.txtGender)).getText().toString());
        assertEquals("12 Park Street", ((TextView) detail.findViewById(R.id.txtOutlet)).getText().toString());
        // the photo uploaded
        ImageView photo = detail.findViewById(R.id.imgAvatar);
        assertTrue("the photo not shown", Screens.await(() -> photo.getDrawable() instanceof BitmapDrawable));
        Screens.tap(detail.findViewById(R.id.btn_approve));
        assertTrue("not approved", Screens.awaitBackend(() -> !TeamScreens.pending(tm, "REGISTRATION/").contains(task)));
        MainScreen.content(manager, TMApprovalListFragment.class);
        MainScreen.close();
        // registered, the promoter's next sign-in (the manager signed out) goes on to the main screen
        MainScreen.open(number);
        MainScreen.close();
    }

    /** Next on the personal page with no gender picked asks for one, and the page stays. */
    @Test
    public void aMissingGenderIsAskedFor() throws Exception {
        CreateProfileActivity a = verified("9990001021");
        personalPage(a, "Meena", "Rao", false);
        Screens.dialogWith("Please select the gender");
        assertEquals(1, a.pageFlipper.getDisplayedChild());
    }

    @Test
    public void aWrongOtpIsRefused() throws Exception {
        String number = "9990001021";
        CreateProfileActivity a = open(number);
        enterOtp(a, number, false);
        Screens.tap(MainScreen.ok(Screens.dialogWith("Wrong OTP")));
        assertFalse(a.otpVerified);
        Screens.tap(a.findViewById(R.id.btn_next));
        assertEquals(0, a.pageFlipper.getDisplayedChild());
    }
}
