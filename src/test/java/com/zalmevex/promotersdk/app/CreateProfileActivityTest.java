package com.zalmevex.promotersdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zalmevex.promotersdk.app.fragments.DetailviewProfileApproval;
import com.zalmevex.promotersdk.app.fragments.TMApprovalListFragment;
import com.zalmevex.promotersdk.app.progressDialog.AlertDialog;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.attendance.ImageCaptureHandler;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * P5 against the stand-in backend: a new promoter, whom the host signs in and the sign-in sends
 * here, verifies the OTP, fills the personal page with a cropped photo, the store page (the store
 * of the LAPU number the user was given), insurance and nominee, and is registered with the photo
 * uploaded; its team manager sees what it typed and approves it (P23), and its next sign-in reaches the
 * main screen; a wrong OTP is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class CreateProfileActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("gateway.example", 8443)) {
                break;
            } catch (Exception e) {
                if (i > 120) throw e;
                Thread.sleep(500);
            }
        }
        String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(requested);
        LocationManager locations = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(28.61);
        here.setLongitude(77.21);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
    }

    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    private static String alertText() {
        StringBuilder texts = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof AlertDialog && dialog.isShowing()) texts.append(((AlertDialog) dialog).getContentText()).append(" | ");
        return texts.toString();
    }

    private static JSONObject standIn(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("promoter.track.host") + ":8080" + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The host signs the user in; the sign-in sends an unregistered promoter to the profile pages. */
    private CreateProfileActivity open(String mobileNumber) throws Exception {
        ShadowFusedLocation.lastLocation = ShadowFusedLocation.location(28.61, 77.21, System.currentTimeMillis());
        MainScreen.signIn(mobileNumber);
        android.app.Activity profile = Screens.nextScreen();
        assertTrue(String.valueOf(profile), profile instanceof CreateProfileActivity);
        return (CreateProfileActivity) profile;
    }

    private void set(CreateProfileActivity a, int id, String text) {
        Screens.type(a.findViewById(id), text);
    }

    /** Sends the OTP to the prefilled number and enters the one sent, or another one. */
    private void enterOtp(CreateProfileActivity a, String mobileNumber, boolean theOneSent) throws Exception {
        Screens.tap(a.findViewById(R.id.btn_send_otp));
        assertTrue(await(() -> a.otpSentView.getText().length() > 0));
        String otp = standIn("/stand-in/otp?number=" + mobileNumber).getString("otp");
        set(a, R.id.et_otp, theOneSent ? otp : (otp.charAt(0) == '1' ? "2" : "1") + otp.substring(1));
        Screens.tap(a.findViewById(R.id.btn_verify_otp));
    }

    private void writePicture(Uri target) throws Exception {
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        File file = new File(target.getPath());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void aNewPromoterRegistersThroughThePages() throws Exception {
        String number = "9990001005";
        CreateProfileActivity a = open(number);
        enterOtp(a, number, true);
        assertTrue(await(() -> a.otpVerified));
        set(a, R.id.et_new_pass, "Smart@123");
        set(a, R.id.et_cnf_pass, "Smart@123");
        Screens.tap(a.findViewById(R.id.btn_next));
        assertEquals(1, a.pageFlipper.getDisplayedChild());

        // the photo: camera, then crop
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new android.content.pm.ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(camera, cameraApp);
        Screens.tap(a.profileImageView);
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        writePicture(new ImageCaptureHandler(a).getCapturedImage("create_Profile"));
        shadowOf(a).receiveResult(shot.intent, android.app.Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        writePicture((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(a).receiveResult(crop.intent, android.app.Activity.RESULT_OK, new Intent());

        set(a, R.id.et_first_name, "Asha");
        set(a, R.id.et_last_name, "Verma");
        set(a, R.id.et_dd, "05");
        set(a, R.id.et_mm, "Mar");
        set(a, R.id.et_yyyy, "1995");
        Screens.tap(a.findViewById(R.id.radioFemale));
        Screens.tap(a.findViewById(R.id.btn_next));
        assertEquals(2, a.pageFlipper.getDisplayedChild());

        assertEquals("9990002001", ((TextView) a.findViewById(R.id.et_lapu_number)).getText().toString());
        assertTrue(await(() -> a.userVo != null));
        assertEquals("Sector 5 Mobile Store", ((TextView) a.findViewById(R.id.et_outlet_address)).getText().toString());
        Screens.tap(a.findViewById(R.id.btn_next));
        assertEquals(4, a.pageFlipper.getDisplayedChild());

        set(a, R.id.et_alternt_contact, "9990003002");
        set(a, R.id.et_email_id, "asha@example.com");
        set(a, R.id.et_comm_address, "12 Park Street");
        set(a, R.id.et_pin_code, "110001");
        set(a, R.id.et_state, "Delhi");
        Screens.tap(a.findViewById(R.id.btn_next));
        assertEquals(5, a.pageFlipper.getDisplayedChild());

        set(a, R.id.et_nominee_name, "Ravi Verma");
        Spinner relation = a.findViewById(R.id.spinner_nominee_relation);
        Screens.reach(relation);
        relation.setSelection(1);
        set(a, R.id.et_nominee_contact, "9990003003");
        Screens.tap(a.findViewById(R.id.btn_next));

        assertTrue("showing: " + alertText(), await(() -> alertText().contains("Profile has been successfully created.")));
        JSONObject registered = null;
        JSONObject all = standIn("/stand-in/register");
        for (java.util.Iterator<String> ids = all.keys(); ids.hasNext(); ) {
            JSONObject r = all.getJSONObject(ids.next());
            if (number.equals(r.getString("mobileNum"))) registered = r;
        }
        assertEquals("Asha Verma", registered.getString("name"));
        assertEquals("9990002001", registered.getString("lapuNumber"));
        assertTrue(registered.getInt("imageBytes") > 0);

        // the team manager opens the registration among its profile approvals: what was typed, and approves it
        shadowOf(app).clearNextStartedActivities();   // the camera and crop of the photo
        MainControler manager = MainScreen.open("9990001004");
        MainScreen.tap(manager, "Profile Approval");
        assertTrue(await(() -> manager.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TMApprovalListFragment
                && manager.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView() != null));
        ListView tasks = manager.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.notification_list);
        int[] row = {-1};
        assertTrue("the registration not listed", await(() -> {
            for (int i = 0; tasks.getAdapter() != null && i < tasks.getAdapter().getCount(); i++)
                if (number.equals(((PendingTaskVO) tasks.getAdapter().getItem(i)).getUserNumber())) row[0] = i;
            return row[0] >= 0;
        }));
        tasks.setSelection(row[0]);
        Screens.tap(tasks.getChildAt(row[0] - tasks.getFirstVisiblePosition()));
        assertTrue(await(() -> manager.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DetailviewProfileApproval));
        android.view.View detail = manager.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        assertEquals("Asha", ((TextView) detail.findViewById(R.id.textfirstName)).getText().toString());
        assertEquals("05-03-1995", ((TextView) detail.findViewById(R.id.textDOB)).getText().toString());
        assertEquals("Female", ((TextView) detail.findViewById(R.id.txtGender)).getText().toString());
        assertEquals("12 Park Street", ((TextView) detail.findViewById(R.id.txtOutlet)).getText().toString());
        Screens.tap(detail.findViewById(R.id.btn_approve));
        assertTrue("not approved", await(() -> manager.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TMApprovalListFragment));
        MainScreen.close();
        // registered, the promoter's next sign-in (the manager signed out) goes on to the main screen
        com.zalmevex.promotersdk.app.commonutils.PreferenceManager.setLogin(app, false);
        MainScreen.open(number);
        MainScreen.close();
    }

    @Test
    public void aWrongOtpIsRefused() throws Exception {
        String number = "9990001021";
        CreateProfileActivity a = open(number);
        enterOtp(a, number, false);
        assertTrue("showing: " + alertText(), await(() -> alertText().contains("Wrong OTP")));
        assertFalse(a.otpVerified);
        Screens.tap(a.findViewById(R.id.btn_next));
        assertEquals(0, a.pageFlipper.getDisplayedChild());
    }
}
