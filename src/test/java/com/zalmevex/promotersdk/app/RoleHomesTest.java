package com.zalmevex.promotersdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.soundcloud.android.crop.CropImageActivity;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.CENewCustomerFragment;
import com.zalmevex.promotersdk.app.FSEDashboard.DashboardDetailFragment;
import com.zalmevex.promotersdk.app.FSEDashboard.DashboardHistoryFragment;
import com.zalmevex.promotersdk.app.admin.AddNewCEOActivity;
import com.zalmevex.promotersdk.app.commonutils.LocalPersistence;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.AESProfileFragment;
import com.zalmevex.promotersdk.app.fragments.AESRegisterListingFragment;
import com.zalmevex.promotersdk.app.fragments.AESUpdateFragment;
import com.zalmevex.promotersdk.app.fragments.AESWhitelistedListFragment;
import com.zalmevex.promotersdk.app.fragments.DetailviewProfileApproval;
import com.zalmevex.promotersdk.app.fragments.NewAccountRequestFragment;
import com.zalmevex.promotersdk.app.fragments.TMListFragment;
import com.zalmevex.promotersdk.app.navigationDrawer.NavigationMainActivity;
import com.zalmevex.promotersdk.app.tmAbove.AccountVisit;
import com.zalmevex.promotersdk.app.tmAbove.HeirachyFragment;
import com.zalmevex.promotersdk.app.vo.UserActiveCampingLocationDataVO;
import com.zalmevex.promotersdk.app.vo.DrawerItemsVO;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/**
 * The other role homes, each reached as its user does: the host signs the user in, the program
 * routes by role (7 AES TM, 9 FSE, 14 CEO, 15 admin), and the test taps and types in the screens
 * that open, the drawer entries by their names. A second user signs in after the first has
 * logged out from its drawer. Also the troubleshooting sheet of DGNavigation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn: the legacy mode's lines are twice as tall
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class RoleHomesTest {

    /** The host signs the user in; the offer an FSE's sign-in shows, its picture arrived, is tapped through; the screen the role is routed to. */
    private static Activity signIn(String mobile, boolean offer) throws Exception {
        ActivityController<LoginActivity> login = MainScreen.signIn(mobile);
        if (offer) {
            Intent shown = MainScreen.started();
            Activity fullScreen = OffersPagesTest.offerShown(shown);
            Screens.tap(fullScreen.findViewById(R.id.container));
            assertEquals(Activity.RESULT_OK, shadowOf(fullScreen).getResultCode());
            shadowOf(login.get()).receiveResult(shown, Activity.RESULT_OK, null);
        }
        Activity next = Screens.nextScreen();
        assertNotNull("no screen after the sign-in", next);
        return next;
    }

    /** After a tap on Logout: the session ends and the app's login screen opens. */
    private static void loggedOut(Activity home) throws Exception {
        assertTrue("the session did not end", Screens.await(() -> !PreferenceManager.isUserLoggedIn(home)));
        assertEquals(LoginActivity.class.getName(), MainScreen.started().getComponent().getClassName());
    }

    private static ExpandableListView tmDrawer(AESTMNavigationActivity tm) {
        return tm.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer).getView().findViewById(R.id.lvExp);
    }

    /** Taps OK on the message on top, once one is. */
    private static void tapOk() throws Exception {
        View[] ok = new View[1];
        assertTrue("no message on top", Screens.await(() -> Screens.dialog() != null && (ok[0] = MainScreen.ok(Screens.dialog())) != null));
        Screens.tap(ok[0]);
    }

    /** The backend's record of the latest pending task of that activity, open or answered. */
    private static JSONObject lastTask(String activity) throws Exception {
        JSONObject tasks = Screens.store("GET", "main").getJSONObject("tasks"), last = null;
        for (Iterator<String> ids = tasks.keys(); ids.hasNext(); ) {
            JSONObject t = tasks.getJSONObject(ids.next());
            if (activity.equals(t.optString("activity")) && (last == null || t.getLong("pendingTaskId") > last.getLong("pendingTaskId"))) last = t;
        }
        return last;
    }

    /** The first AES TM signs in; its home tells that no task waits for it, and the TM taps the message away. */
    private static AESTMNavigationActivity firstTm() throws Exception {
        AESTMNavigationActivity tm = (AESTMNavigationActivity) signIn("9990001003", false);
        Screens.dialogWith("No Pending Notification");
        tapOk();
        return tm;
    }

    @Test
    public void anAesTmWhitelistsANumberOnceOnly() throws Exception {
        AESTMNavigationActivity tm = firstTm();
        MainScreen.tap(tmDrawer(tm), "Whitelist Number", 0);
        EditText number = tm.findViewById(R.id.et_mobile_no_to_be_whitelisted);
        Screens.pick(tm.findViewById(R.id.spinner_channel_partner), "CP101");
        Screens.pick(tm.findViewById(R.id.spinner_account), "Galaxy Mobiles");
        Screens.type(number, "9990002002");
        assertTrue(Screens.await(() -> Screens.dialog() == null));
        Screens.tap(tm.findViewById(R.id.btn_add_account));
        // City Telecom, added by mistake, is taken off on View accounts
        Screens.pick(tm.findViewById(R.id.spinner_account), "City Telecom");
        Screens.tap(tm.findViewById(R.id.btn_add_account));
        Screens.tap(tm.findViewById(R.id.btn_view_accounts));
        RecyclerView added = tm.findViewById(R.id.recycler_view);
        Screens.tap(Screens.row(added, 1).findViewById(R.id.rl_delete));
        assertTrue(Screens.await(() -> Screens.texts(added).contains("Galaxy Mobiles") && !Screens.texts(added).contains("City Telecom")));
        Screens.tap(tm.findViewById(R.id.btn_submit));
        Screens.dialogWith("9990002002 whitelisted");
        assertEquals("", number.getText().toString());
        tapOk();

        Screens.type(number, "9990002002");
        Screens.dialogWith("already whitelisted");
        tapOk();

        // the number is among the TM's whitelisted FSEs; its registered FSE is in the other list
        MainScreen.tap(tmDrawer(tm), "AES Whitelisted", 0);
        MainScreen.content(tm, AESWhitelistedListFragment.class);
        assertTrue(Screens.await(() -> MainScreen.shows(tm, "9990002002")));
        // its row shows the TM's channel partner picked; deleted from its update screen, the number leaves the list
        assertTrue(MainScreen.shows(tm, "Sector Traders"));
        Screens.tapRow(tm.findViewById(R.id.recycler_view), "9990002002");
        MainScreen.content(tm, AESUpdateFragment.class);
        Screens.tap(tm.findViewById(R.id.delete_menu));
        Screens.tap(Screens.dialogWith(R.id.dialog_delete_bt_delete).findViewById(R.id.dialog_delete_bt_delete));
        Screens.dialogWith("No FSE found");   // the list asked again: none left
        tapOk();
        MainScreen.tap(tmDrawer(tm), "AES Registered", 0);
        MainScreen.content(tm, AESRegisterListingFragment.class);
        assertTrue(Screens.await(() -> MainScreen.shows(tm, "fse1") && !MainScreen.shows(tm, "9990002002")));
        // the FSE's accounts, as its TM gave them when it whitelisted its number, on its update screen
        Screens.tapRow(tm.findViewById(R.id.recycler_view), "fse1");
        Screens.tap(tm.findViewById(R.id.btn_view_accounts));
        View update = MainScreen.content(tm, AESUpdateFragment.class).getView();
        assertTrue(Screens.await(() -> Screens.texts(update.findViewById(R.id.recycler_view)).containsAll(Arrays.asList("Galaxy Mobiles", "Sector 18", "City Telecom"))));
        // the TM takes City Telecom off the FSE: once submitted, the FSE's accounts are Galaxy Mobiles alone
        Screens.tap(Screens.row(update, "City Telecom").findViewById(R.id.rl_delete));
        Screens.tap(update.findViewById(R.id.btn_submit));
        assertTrue("the update screen stays", Screens.await(() -> !update.isAttachedToWindow()));   // it closes once the submit is answered
        Screens.tap(tm.findViewById(R.id.btn_view_accounts));
        View updated = MainScreen.content(tm, AESUpdateFragment.class).getView();
        assertTrue(Screens.await(() -> updated != update && Screens.texts(updated.findViewById(R.id.recycler_view)).contains("Galaxy Mobiles")));
        assertFalse(Screens.texts(updated.findViewById(R.id.recycler_view)).contains("City Telecom"));
        // the FSE's profile, opened again, counts the one account left
        MainScreen.tap(tmDrawer(tm), "AES Registered", 0);
        Screens.tapRow(tm.findViewById(R.id.recycler_view), "fse1");
        TextView accounts = MainScreen.content(tm, AESProfileFragment.class).getView().findViewById(R.id.txtAccCount);
        assertTrue(Screens.await(() -> "1".contentEquals(accounts.getText())));

        // another number, whitelisted with two accounts, registers from the host's sign-in: its TM and those accounts shown
        whitelist(tm, "9990002003", "Galaxy Mobiles", "City Telecom");
        CreateProfileActivity fse = CreateProfileActivityTest.verified("9990002003");
        assertTrue(Screens.await(() -> fse.pageFlipper.getDisplayedChild() == 1 && MainScreen.shows(fse, "Name : aestm1")));
        CreateProfileActivityTest.personalPage(fse, "Ravi", "Kumar");
        List<String> given = Arrays.asList("Galaxy Mobiles", "City Telecom", "Sector 18");
        assertTrue(Screens.texts(fse.findViewById(R.id.recycler_view)).containsAll(given) && MainScreen.shows(fse, "Channel Partner : North Channel"));
        Screens.tap(fse.findViewById(R.id.btn_next));
        Screens.dialogWith("Profile has been successfully created.");
        // the photo's crop and, before it, its camera; no other screen
        assertEquals(List.of(CropImageActivity.class.getName(), MediaStore.ACTION_IMAGE_CAPTURE), Screens.started());
        // the TM opens the registration from its notifications: View accounts lists them, Close hides them; approved, the FSE is registered
        AESTMNavigationActivity approver = (AESTMNavigationActivity) signIn("9990001003", false);
        Screens.tapRow(approver.findViewById(R.id.notification_list), "Ravi Kumar asks for approval");
        View detail = MainScreen.content(approver, DetailviewProfileApproval.class).getView();
        assertTrue(MainScreen.shows(approver, "Ravi") && MainScreen.shows(approver, "Accounts: 2") && MainScreen.shows(approver, "Location: 1"));
        Screens.tap(detail.findViewById(R.id.btn_view_accounts));
        assertTrue(Screens.texts(detail.findViewById(R.id.recycler_view)).containsAll(given));
        Screens.tap(detail.findViewById(R.id.btn_close));
        assertFalse(detail.findViewById(R.id.recycler_view).isShown());
        Screens.tap(detail.findViewById(R.id.btn_approve));
        assertTrue("the detail stays", Screens.await(() -> !detail.isAttachedToWindow()));
        // the FSE is listed under the name it registered with; deleted from its profile (Delete AES), it leaves the list
        MainScreen.tap(tmDrawer(approver), "AES Registered", 0);
        assertTrue(Screens.await(() -> MainScreen.shows(approver, "Ravi Kumar")));
        Screens.tapRow(approver.findViewById(R.id.recycler_view), "Ravi Kumar");
        View profile = MainScreen.content(approver, AESProfileFragment.class).getView();
        assertTrue(Screens.await(() -> approver.findViewById(R.id.delete_menu) != null && approver.findViewById(R.id.delete_menu).isShown()));
        Screens.tap(approver.findViewById(R.id.delete_menu));
        Screens.tap(Screens.dialogWith(R.id.dialog_delete_bt_delete).findViewById(R.id.dialog_delete_bt_delete));
        assertTrue("the profile stays", Screens.await(() -> !profile.isAttachedToWindow()));
        MainScreen.tap(tmDrawer(approver), "AES Registered", 0);
        assertTrue(Screens.await(() -> MainScreen.shows(approver, "fse1") && !MainScreen.shows(approver, "Ravi Kumar")));
    }

    /** The AES TM whitelists the number under CP100 with those accounts (Whitelist Number), then logs out. */
    private static void whitelist(AESTMNavigationActivity tm, String number, String... accounts) throws Exception {
        MainScreen.tap(tmDrawer(tm), "Whitelist Number", 0);
        Screens.pick(tm.findViewById(R.id.spinner_channel_partner), "CP100");
        Screens.type(tm.findViewById(R.id.et_mobile_no_to_be_whitelisted), number);
        assertTrue(Screens.await(() -> Screens.dialog() == null));
        for (String account : accounts) {
            Screens.pick(tm.findViewById(R.id.spinner_account), account);
            Screens.tap(tm.findViewById(R.id.btn_add_account));
        }
        Screens.tap(tm.findViewById(R.id.btn_submit));
        Screens.dialogWith(number + " whitelisted");
        tapOk();
        MainScreen.tap(tmDrawer(tm), "Logout", 0);
        loggedOut(tm);
    }

    @Test
    public void anAesTmRejectsAnFsesRegistrationWithARemark() throws Exception {
        AESTMNavigationActivity tm = firstTm();
        whitelist(tm, "9990002004", "Galaxy Mobiles");
        CreateProfileActivity fse = CreateProfileActivityTest.verified("9990002004");
        assertTrue(Screens.await(() -> fse.pageFlipper.getDisplayedChild() == 1));
        CreateProfileActivityTest.personalPage(fse, "Asha", "Rao");
        Screens.tap(fse.findViewById(R.id.btn_next));
        Screens.dialogWith("Profile has been successfully created.");
        assertEquals(List.of(CropImageActivity.class.getName(), MediaStore.ACTION_IMAGE_CAPTURE), Screens.started());
        // the TM rejects the registration with a remark: the remark dialog and the detail close
        AESTMNavigationActivity approver = (AESTMNavigationActivity) signIn("9990001003", false);
        Screens.tapRow(approver.findViewById(R.id.notification_list), "Asha Rao asks for approval");
        View detail = MainScreen.content(approver, DetailviewProfileApproval.class).getView();
        Screens.tap(detail.findViewById(R.id.btn_reject));
        Dialog remark = Screens.dialogWith(R.id.et_remark);
        Screens.type(remark.findViewById(R.id.et_remark), "Wrong store given");
        Screens.tap(remark.findViewById(R.id.submit_btn));
        assertTrue("the remark dialog stays", Screens.await(() -> !remark.isShowing() && !detail.isAttachedToWindow()));
        // the number, still not registered, is taken off the TM's whitelist
        MainScreen.tap(tmDrawer(approver), "AES Whitelisted", 0);
        Screens.tapRow(approver.findViewById(R.id.recycler_view), "9990002004");
        MainScreen.content(approver, AESUpdateFragment.class);
        Screens.tap(approver.findViewById(R.id.delete_menu));
        Screens.tap(Screens.dialogWith(R.id.dialog_delete_bt_delete).findViewById(R.id.dialog_delete_bt_delete));
        Screens.dialogWith("No FSE found");
    }

    @Test
    public void anAesTmAsksAnotherTmToTakeOverAnAccount() throws Exception {
        AESTMNavigationActivity tm = firstTm();
        MainScreen.tap(tmDrawer(tm), "Accounts", 1);   // the entry, after the dashboard of that name
        assertTrue(Screens.await(() -> MainScreen.shows(tm, "Connaught Place")));
        MainScreen.tap(MainScreen.content(tm, Fragment.class).getView().findViewById(R.id.lvExp), "Connaught Place", 0);
        Screens.tap(tm.findViewById(R.id.btn_transfer));
        // the AES TMs of the circle; the other one takes it, with its FSEs
        MainScreen.content(tm, TMListFragment.class);
        Screens.tapRow(tm.findViewById(R.id.recycler_view), "aestm2");
        Screens.tap(tm.findViewById(R.id.btn_submit));
        Screens.tap(Screens.dialogWith(R.id.dialog_btn_with_fse).findViewById(R.id.dialog_btn_with_fse));
        Screens.tap(((android.app.AlertDialog) Screens.dialogWith("Are you sure you want to transfer Account with FSE?")).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.tap(Screens.dialogWith("Transfer Request Submitted").findViewById(R.id.dialog_btn_proceed_to_accounts));
        MainScreen.tap(tmDrawer(tm), "Logout", 0);
        loggedOut(tm);

        // the other TM finds the request among its notifications and opens the account
        AESTMNavigationActivity other = (AESTMNavigationActivity) signIn("9990001009", false);
        ListView inbox = other.findViewById(R.id.notification_list);
        Screens.tapRow(inbox, "take over Connaught Place");
        MainScreen.content(other, NewAccountRequestFragment.class);
        assertTrue(Screens.await(() -> MainScreen.shows(other, "Connaught Place :C1 : TM aestm1") && MainScreen.shows(other, "Metro Phones")));
        // it accepts, assigning one of its channel partners: the backend has the task approved with that partner
        Screens.tap(other.findViewById(R.id.btn_new_account_request_accept));
        Dialog partner = Screens.dialogWith(R.id.spinner_tm);
        Screens.pick(partner.findViewById(R.id.spinner_tm), "CP200");
        Screens.tap(partner.findViewById(R.id.dialog_bt_tm_Change));
        assertTrue(Screens.awaitBackend(() -> lastTask("ACCOUNT_TRANSFER_WITH_FSE").optBoolean("isCompleted")));
        JSONObject transfer = lastTask("ACCOUNT_TRANSFER_WITH_FSE");
        assertEquals("APPROVED", transfer.getString("status"));
        assertEquals("21", transfer.getString("tmcpId"));
    }

    @Test
    public void anAesTmAsksAnotherTmToTakeAnFseWhoRefuses() throws Exception {
        AESTMNavigationActivity tm = firstTm();
        MainScreen.tap(tmDrawer(tm), "AES Registered", 0);
        Screens.tapRow(tm.findViewById(R.id.recycler_view), "fse1");
        // the TM's own FSE: a change of TM offered, nothing to accept or reject
        assertTrue(Screens.await(() -> tm.findViewById(R.id.btn_tm_change) != null && tm.findViewById(R.id.btn_tm_change).isShown()));
        assertFalse(tm.findViewById(R.id.btn_aes_accept).isShown() || tm.findViewById(R.id.btn_aes_reject).isShown());
        Screens.tap(tm.findViewById(R.id.btn_tm_change));
        Dialog change = Screens.dialogWith(R.id.spinner_tm);
        Screens.pick(change.findViewById(R.id.spinner_tm), "aestm2");
        Screens.tap(change.findViewById(R.id.dialog_bt_tm_Change));
        Screens.tap(((android.app.AlertDialog) Screens.dialogWith("Are you sure you want to transfer this FSE?")).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.await(() -> MainScreen.shows(tm, "TM Change") && !tm.findViewById(R.id.btn_tm_change).isShown()));
        MainScreen.tap(tmDrawer(tm), "Logout", 0);
        loggedOut(tm);

        // the other TM is asked, sees the FSE with the answers to give, and refuses
        AESTMNavigationActivity other = (AESTMNavigationActivity) signIn("9990001009", false);
        Screens.tapRow(other.findViewById(R.id.notification_list), "asks to move to you");
        assertTrue(Screens.await(() -> other.findViewById(R.id.btn_aes_reject) != null && other.findViewById(R.id.btn_aes_reject).isShown()
                && MainScreen.shows(other, "fse1")));
        assertFalse(other.findViewById(R.id.btn_tm_change).isShown());
        Screens.tap(other.findViewById(R.id.btn_aes_reject));
        assertTrue(Screens.await(() -> MainScreen.shows(other, "Reject") && !other.findViewById(R.id.btn_aes_reject).isShown()));
        assertFalse(other.findViewById(R.id.btn_aes_accept).isShown());
        assertEquals("the backend did not have the move rejected", "REJECTED", lastTask("FSE_TRANSFER_ACROSS_TM").getString("status"));
    }

    @Test
    public void anFseChecksInAtAnAccountAndItsTmSeesTheVisit() throws Exception {
        // the phone has a location fix before the visit screen opens
        Screens.deviceAt(28.57, 77.32);
        assertEquals("BannerSplashActivity", signIn("9990001002", true).getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the splash shows for 2 s
        Intent checkIn = MainScreen.started();
        assertEquals(AccountsVisitActivity.class.getName(), checkIn.getComponent().getClassName());
        ActivityController<AccountsVisitActivity> visitScreen = Robolectric.buildActivity(AccountsVisitActivity.class, checkIn).setup();
        Activity visit = visitScreen.get();
        // the accounts of fse1's TM where the TM put fse1 when it whitelisted its number, then a new one
        Spinner places = visit.findViewById(R.id.spinner_location);
        assertTrue(Screens.await(() -> places.getAdapter() != null && places.getAdapter().getCount() > 0));
        assertEquals(Arrays.asList("Sector 18", "Other/New Location"), Arrays.asList(places.getAdapter().getItem(0), places.getAdapter().getItem(places.getAdapter().getCount() - 1)));
        assertEquals(2, places.getAdapter().getCount());
        Screens.pick(visit.findViewById(R.id.spinner_account), "Galaxy Mobiles");
        // a camera app; the photo and then its crop come back to the screen that started them
        Screens.installApp(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "com.example.camera", "Camera");
        Screens.tap(visit.findViewById(R.id.btn_take_pic));
        Intent shot = shadowOf(visit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        shadowOf(visit).receiveResult(shot, Activity.RESULT_OK, null);
        Intent crop = shadowOf(visit).getNextStartedActivity();
        assertNotNull("the crop opens", crop);
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(visit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Screens.tap(visit.findViewById(R.id.btn_continue));
        AESNavigationActivity fse = (AESNavigationActivity) Screens.nextScreen();
        assertTrue("the check-in screen stays open", visit.isFinishing());
        visitScreen.pause().stop().destroy();   // as a device destroys a finished screen
        assertEquals("Customer Engagement", fse.getHeader().getText().toString());
        ExpandableListView drawer = fse.findViewById(R.id.left_drawer);
        // the drawer opens from the home's drawer button
        Screens.tap(fse.findViewById(R.id.home));
        MainScreen.tap(drawer, "Dashboard", 0);
        assertTrue(Screens.await(() -> MainScreen.shows(fse, "Account Visits")));
        // the visit by location in the history
        MainScreen.tap(drawer, "History", 0);
        assertTrue(Screens.await(() -> MainScreen.shows(fse, "Galaxy Mobiles")));
        // the history tab's months, its accounts and locations with them, write out as a Serializable
        DashboardDetailFragment detail = MainScreen.content(fse, DashboardDetailFragment.class);
        Screens.tap(((TabLayout) detail.getView().findViewById(R.id.tabLandingScreen)).getTabAt(1).view);
        DashboardHistoryFragment months = (DashboardHistoryFragment) detail.getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof DashboardHistoryFragment).findFirst().get();
        assertTrue(Screens.await(() -> months.currentHistory != null && months.currentHistory.getAccountsList().length > 0));
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(months.currentHistory);
        // a new account at a new location, both typed, checks in from the drawer; the photo taken is shown before it is sent
        MainScreen.tap(drawer, "Account Visit", 0);
        Screens.pick(fse.findViewById(R.id.spinner_account), "Other/New Account");
        Screens.type(fse.findViewById(R.id.et_other_loc_name), "Sector 62");
        Screens.type(fse.findViewById(R.id.et_other_acc_name), "Asha Stores");
        Screens.tap(fse.findViewById(R.id.btn_take_pic));
        shot = shadowOf(fse).getNextStartedActivity();
        shadowOf(fse).receiveResult(shot, Activity.RESULT_OK, null);
        crop = shadowOf(fse).getNextStartedActivity();
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(fse).receiveResult(crop, Activity.RESULT_OK, new Intent());
        ImageView photo = fse.findViewById(R.id.img_v_profile_pic);
        assertTrue("the photo is not shown", photo.isShown() && photo.getDrawable() != null);
        Screens.tap(fse.findViewById(R.id.btn_continue));
        assertTrue(Screens.await(() -> "Customer Engagement".contentEquals(fse.getHeader().getText())));
        assertEquals("a screen opened after the check-in", null, shadowOf(Screens.app()).getNextStartedActivity());

        // a mistyped email keeps the customer on the form
        MainScreen.tap(drawer, "Engagement", 0);
        Screens.type(fse.findViewById(R.id.custName), "Asha");
        Screens.type(fse.findViewById(R.id.msisdnId), "9990001001");
        Screens.type(fse.findViewById(R.id.emaiId), "asha@mail");
        Screens.tap(fse.findViewById(R.id.btnCENext));
        assertEquals(fse.getString(R.string.promoter_not_valid_email),
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) fse.findViewById(R.id.txtInputLayoutEmail)).getError()));

        // a customer already with the operator gets the plans recommended
        MainScreen.tap(drawer, "Engagement", 0);
        Screens.type(fse.findViewById(R.id.custName), "Asha");
        Screens.type(fse.findViewById(R.id.msisdnId), "9990001001");
        Screens.tap(fse.findViewById(R.id.btnCENext));
        assertTrue(Screens.await(() -> MainScreen.shows(fse, "Unlimited 299")));
        // one ticked is saved for the customer
        Screens.tap(Screens.row((ViewGroup) fse.findViewById(R.id.rvExistingCustomerOffers), "Unlimited 479").findViewById(R.id.chk_offer));
        Screens.tap(fse.findViewById(R.id.btnSavePlan));
        Screens.dialogWith("Selected Offer has been Captured Successfully");
        tapOk();

        // a new customer is shown the plans; its order of a connection type goes to the ECAF app, whose CAF number is saved
        String customer = "98765" + String.format("%05d", System.nanoTime() % 100000);
        MainScreen.tap(drawer, "Engagement", 0);
        Screens.type(fse.findViewById(R.id.custName), "Ravi");
        Screens.type(fse.findViewById(R.id.msisdnId), customer);
        Screens.tap(fse.findViewById(R.id.btnCENext));
        View order = MainScreen.content(fse, CENewCustomerFragment.class).getView();
        // the plans as banners, their pictures served
        RecyclerView banners = order.findViewById(R.id.rvBannerNational);
        assertTrue(Screens.await(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() == 3));
        assertTrue("no banner picture", Screens.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // frames, before whose drawing Picasso fits the picture to its view
            return banners.getChildCount() > 0
                    && "PicassoDrawable".equals(((ImageView) banners.getChildAt(0).findViewById(R.id.ivBanner)).getDrawable().getClass().getSimpleName());
        }));
        String ecafApp = "com.example.eactivation";
        Screens.installApp(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ecafApp), ecafApp, "Ecaf");
        Screens.tap(order.findViewById(R.id.btnECAF));
        java.util.ArrayList<View> prepaid = new java.util.ArrayList<>();
        Screens.dialogWith("Prepaid").getWindow().getDecorView().findViewsWithText(prepaid, "Prepaid", View.FIND_VIEWS_WITH_TEXT);
        Screens.tap(prepaid.get(0));
        Intent ecaf = MainScreen.started();
        assertEquals("the ECAF app not opened", ecafApp, ecaf == null ? null : ecaf.getComponent().getPackageName());
        shadowOf(fse).receiveResult(ecaf, Activity.RESULT_OK,
                new Intent().putExtra("cafResponse", "{\"status\":{\"statusCode\":\"Success\"},\"result\":{\"cafNumber\":\"CAF7001\"}}"));
        assertTrue("the CAF not saved", Screens.await(() -> ShadowToast.showedToast("ECAF Saved Succesffully")));
        // the order's activation status: placed, and the customer verified by its CAF
        MainScreen.tap(drawer, "Activation Status", 0);
        Screens.type(fse.findViewById(R.id.et_mobile_no), customer);
        Screens.tap(fse.findViewById(R.id.btn_check_in));
        assertTrue(Screens.await(() -> String.join(" ", Screens.texts(fse.findViewById(R.id.recycler_view))).contains("Customer verification : Positive")));
        MainScreen.tap(drawer, "Logout", 0);
        loggedOut(fse);

        // the FSE's TM sees the visit in its channel partner dashboard and in the row's detail
        AESTMNavigationActivity tm = firstTm();
        MainScreen.tap(tmDrawer(tm), "Channel Partner", 0);
        Screens.pick(tm.findViewById(R.id.spinner_location), "CP100");
        Screens.tapRow(tm.findViewById(R.id.recycler_view), "fse1");
        assertTrue(Screens.await(() -> MainScreen.shows(tm, "Galaxy Mobiles") && MainScreen.shows(tm, "Asha Stores") && MainScreen.shows(tm, "Varience 98 mtrs")));   // metres from the account
    }

    @Test
    public void aCeoSeesItsDashboardsAndItsTree() throws Exception {
        NavigationMainActivity ceo = (NavigationMainActivity) signIn("9990001014", false);
        // only entries that open a screen of their own: the hierarchy opens from Level View
        assertEquals(Arrays.asList("Dashboard", "Key Metrics", "Account Visit", "Open Network", "Logout"),
                ceo.drawerItems.stream().map(DrawerItemsVO::getParentName).collect(Collectors.toList()));
        ExpandableListView drawer = ceo.findViewById(R.id.left_drawer);
        MainScreen.tap(drawer, "Key Metrics", 0);
        assertTrue(Screens.await(() -> MainScreen.shows(ceo, "Account Visits") && MainScreen.shows(ceo, "Customer Engagements")));
        // the visits by location of the accounts below
        MainScreen.tap(drawer, "Account Visit", 0);
        View visits = MainScreen.content(ceo, AccountVisit.class).getView();
        assertTrue(Screens.await(() -> Screens.texts(visits).contains("Galaxy Mobiles")));
        Screens.tap(ceo.findViewById(R.id.btn_levelView));
        // the CEO's own tree of the store's users
        assertTrue(Screens.await(() -> "Level View".contentEquals(ceo.getHeader().getText()) && MainScreen.shows(ceo, "zbm1")));
    }

    @Test
    public void aCeoOpensItsZbmsVisitsAndGoesBackByThePath() throws Exception {
        NavigationMainActivity ceo = (NavigationMainActivity) signIn("9990001014", false);
        MainScreen.tap((ExpandableListView) ceo.findViewById(R.id.left_drawer), "Account Visit", 0);
        AccountVisit own = MainScreen.content(ceo, AccountVisit.class);
        assertTrue(Screens.await(() -> Screens.texts(own.getView()).contains("Galaxy Mobiles")));
        // the ZBM picked in the CEO's tree
        Screens.tap(ceo.findViewById(R.id.btn_levelView));
        View tree = MainScreen.content(ceo, HeirachyFragment.class).getView();
        Screens.tapRow(tree, "zbm1");
        Screens.tap(tree.findViewById(R.id.rl_dashboard));
        Fragment[] zbm = new Fragment[1];
        assertTrue(Screens.await(() -> (zbm[0] = ceo.getSupportFragmentManager().findFragmentById(R.id.content_frame)) instanceof AccountVisit
                && zbm[0] != own && zbm[0].getView() != null));
        // its visits show under the path from the CEO, whose entry goes back to the CEO's own
        RecyclerView path = zbm[0].getView().findViewById(R.id.recycler_view_bread_crum);
        TextView current = zbm[0].getView().findViewById(R.id.txt_current_user);
        assertTrue(Screens.await(() -> Screens.texts(path).equals(Arrays.asList("ceo1 - CEO", "zbm1 - ZBM"))
                && "zbm1 - ZBM".contentEquals(current.getText())));
        Screens.tapRow(path, "ceo1 - CEO");
        assertTrue(Screens.await(() -> Screens.texts(path).equals(Arrays.asList("ceo1 - CEO")) && "ceo1 - CEO".contentEquals(current.getText())
                && Screens.texts(zbm[0].getView()).contains("Galaxy Mobiles")));
    }

    /** The admin types a CEO with the OLM id B0012345 and submits it. */
    private static void addCeo(AddNewCEOActivity admin, String firstName, String lastName, String mobile) {
        View form = admin.getWindow().getDecorView();
        Screens.type(form, R.id.et_f_name, firstName);
        Screens.type(form, R.id.et_l_name, lastName);
        Screens.type(form, R.id.et_olm_id, "B0012345");
        Screens.type(form, R.id.et_mobile_no, mobile);
        Screens.tap(admin.findViewById(R.id.btn_submit));
    }

    @Test
    public void anAdminAddsACeoAndDeletesIt() throws Exception {
        AddNewCEOActivity admin = (AddNewCEOActivity) signIn("9990001015", false);
        addCeo(admin, "Asha", "Rao", "9990003001");
        assertTrue(Screens.await(() -> MainScreen.shows(admin, "CEO Successfully added")));
        // a second CEO with that OLM id is refused, and the refusal is read
        addCeo(admin, "Ravi", "Kumar", "9990003002");
        Screens.dialogWith("CEO with this OLM id or number already exists");
        tapOk();
        // the store's CEOs: the one added is deleted
        Screens.tap(admin.findViewById(R.id.txt_view_ceo));
        assertTrue(Screens.await(() -> MainScreen.shows(admin, "ceo1")));
        Screens.tap(Screens.row((ViewGroup) admin.findViewById(R.id.recycler_view), "Asha Rao").findViewById(R.id.img_delete));
        assertTrue(Screens.await(() -> Screens.dialog() instanceof android.app.AlertDialog));
        Screens.tap(((android.app.AlertDialog) Screens.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // the list closes once the server has deleted the CEO, who is then no longer listed
        assertTrue(Screens.await(() -> admin.getSupportFragmentManager().getBackStackEntryCount() == 0));
        Screens.tap(admin.findViewById(R.id.txt_view_ceo));
        assertTrue(Screens.await(() -> MainScreen.shows(admin, "ceo1") && !MainScreen.shows(admin, "Asha Rao") && !MainScreen.shows(admin, "Ravi Kumar")));
        // Logout is in the toolbar's overflow
        ArrayList<View> more = new ArrayList<>();
        admin.findViewById(R.id.toolbar).findViewsWithText(more, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Screens.tap(more.get(0));
        Screens.tapRow((ViewGroup) shadowOf(Screens.app()).getLatestPopupWindow().getContentView(), "Logout");
        loggedOut(admin);
    }

    /** The admin's search of the store's CEOs by first name: a text no CEO's name holds leaves none listed. */
    @Test
    public void anAdminsCeoSearchMatchingNoneListsNone() throws Exception {
        AddNewCEOActivity admin = (AddNewCEOActivity) signIn("9990001015", false);
        Screens.tap(admin.findViewById(R.id.txt_view_ceo));
        assertTrue(Screens.await(() -> MainScreen.shows(admin, "ceo1")));
        Screens.tap(admin.findViewById(R.id.search_menu));
        Screens.type((EditText) admin.findViewById(androidx.appcompat.R.id.search_src_text), "zzz");
        assertTrue("CEOs listed for a text none of them holds", Screens.await(() -> !MainScreen.shows(admin, "ceo1")));
    }

    /** DGNavigation (nothing starts it), opened with the login the SDK kept, shows the troubleshooting sheet on a phone of a listed maker. */
    @Test
    public void aListedMakersPhoneIsShownTheTroubleshootingSheet() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        MainScreen.signIn("9990001006");
        Object[] kept = new Object[1];
        assertTrue(Screens.await(() -> (kept[0] = LocalPersistence.readObjectFromFile(Screens.app(), "loginVo")) != null));
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_login_vo", (LoginVO.LoginBody) kept[0]);
        Robolectric.buildActivity(DGNavigation.class, new Intent(Screens.app(), DGNavigation.class).putExtra("bundle", bundle)).setup();
        Screens.dialogWith("Keep location tracking running");
        Screens.dialogWith("GPS settings");
    }

    /** The finish-all broadcast closes the FSE's check-in screen. */
    @Test
    public void theFinishAllBroadcastClosesTheCheckInScreen() throws Exception {
        assertEquals("BannerSplashActivity", signIn("9990001002", true).getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the splash shows for 2 s
        ActivityController<AccountsVisitActivity> visitScreen = Robolectric.buildActivity(AccountsVisitActivity.class, MainScreen.started()).setup();
        Screens.app().sendBroadcast(new Intent(AppBaseActivity.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        boolean finished = visitScreen.get().isFinishing();
        visitScreen.pause().stop().destroy();   // its screen off the bus, which later check-ins post to
        assertTrue("the check-in screen stays open", finished);
    }

    /** DGNavigation of a camping CP promoter: asked whether to end the camping, the promoter can say no, which closes the question. */
    @Test
    public void aCampingPromoterSaysNoToEndingTheCamping() throws Exception {
        MainScreen.signIn("9990001018");
        Object[] kept = new Object[1];
        assertTrue(Screens.await(() -> (kept[0] = LocalPersistence.readObjectFromFile(Screens.app(), "loginVo")) != null));
        UserActiveCampingLocationDataVO camping = new UserActiveCampingLocationDataVO();
        camping.setCampingLocationActive(true);
        camping.setUserCampingKey("C1018");
        ((LoginVO.LoginBody) kept[0]).setCampingLocationDataVO(camping);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_login_vo", (LoginVO.LoginBody) kept[0]);
        ActivityController<DGNavigation> dgScreen = Robolectric.buildActivity(DGNavigation.class, new Intent(Screens.app(), DGNavigation.class).putExtra("bundle", bundle)).setup();
        MainScreen.tap((ExpandableListView) dgScreen.get().findViewById(R.id.left_drawer), "End Camping", 0);
        android.app.AlertDialog end = (android.app.AlertDialog) Screens.dialogWith("Do you want to end Camping ?");
        Button no = end.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue("the question cannot be answered no", no.isShown());
        Screens.tap(no);
        boolean asked = end.isShowing();
        dgScreen.pause().stop().destroy();   // its screen off the bus
        assertFalse("the question stays", asked);
    }
}
