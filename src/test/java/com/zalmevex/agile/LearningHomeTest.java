/*
 * Robolectric tests of the learning home reached through the SDK sign-in in the host example app,
 * run against a live learning server whose data every assertion counts on. Each test opens the
 * home through SdkLoginTest.openHome and drives tabs, lists, dialogs and menus with the Screens
 * helpers. It waits with await, or by idling the main looper, for asynchronous loads. The static
 * helpers select tabs, count rows, pick sort or filter options, read module names and tap
 * notifications by type.
 */
package com.zalmevex.agile;

import static com.zalmevex.agile.SdkLoginTest.await;
import static com.zalmevex.agile.SdkLoginTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.zalmevex.agile.learning.R;
import com.zalmevex.agile.learning.data.db.SharedPrefs;
import com.zalmevex.agile.learning.models.dashboard.ModuleData;
import com.zalmevex.agile.learning.view.coures.CommanModuleFragement;
import com.zalmevex.agile.learning.view.dashboard.HomeFragement;
import com.zalmevex.agile.learning.view.dashboard.MainActivity;
import com.zalmevex.agile.learning.view.moduelDetail.ModuleDetailActivity;
import com.zalmevex.agile.learning.view.notification.NotificationActivity;
import com.zalmevex.agile.learning.view.notification.NotificationFragement;
import com.zalmevex.agile.learning.view.notification.NotificationModuleData;
import com.zalmevex.agile.learning.view.performance.PerformanceFragment;
import com.zalmevex.agile.learning.view.search.SearchFragement;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.util.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Home lists and their "View all" page, search, notifications (tab and bell, a broadcast message and its OK), performance
 * pie and logout, from the home screen that the SDK sign-in opens when promoter 1001 taps the
 * host's menu 199, against the stand-in learning server (learner L1001, whose progress no test
 * changes: modules 1 and 2 not started, 3 expired).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class LearningHomeTest {

    /**
     * Runs after every test, including failed ones, so a test that stops midway still closes the
     * host screen.
     */
    @After
    public void closeTheHost() {
        MainScreen.close();
    }

    static void selectTab(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        Screens.tap(tabs.getTabAt(position).view);
        // Idling the main looper runs the work queued by the tap, so the selected tab's fragment
        // is shown before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int count(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Returns -1 when the list has no adapter yet, unlike 0 for an adapter with no rows.
        // Callers wait for >= 0 before asserting counts.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void homeShowsPrimeLatestInProgressAndCourses() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        HomeFragement home = (HomeFragement) shown(main);
        View view = home.requireView();
        ViewPager prime = view.findViewById(R.id.pager);
        // The pager and the three lists load separately, so this waits until the pager has an
        // adapter and every list count is at least 0 before checking any of them.
        await(() -> prime.getAdapter() != null && count(view, R.id.latestList) >= 0
                && count(view, R.id.progressList) >= 0 && count(view, R.id.courseList) >= 0);
        assertEquals(2, prime.getAdapter().getCount());            // the prime modules 1 and 3
        assertEquals(3, count(view, R.id.latestList));
        assertEquals(0, count(view, R.id.progressList));
        assertEquals(2, count(view, R.id.courseList));              // two courses
        assertEquals(View.GONE, view.findViewById(R.id.retry).getVisibility());
        View row = Screens.row((RecyclerView) view.findViewById(R.id.latestList), 0), page = Screens.shownPage(prime);
        // Compared in pixels: the page's title height plus its image height must equal the whole
        // pager height.
        assertEquals(prime.getHeight(), page.findViewById(R.id.title).getHeight() + page.findViewById(R.id.imageView).getHeight()); // the picture fills its page
        await(() -> ((ImageView) page.findViewById(R.id.imageView)).getDrawable().getIntrinsicWidth() == page.getWidth()); // the picture is decoded at its page's width, not stretched
        // 120dp is converted with the screen density and compared within 1px to allow for
        // rounding.
        assertEquals(120 * main.getResources().getDisplayMetrics().density, row.findViewById(R.id.imageView).getHeight(), 1);     // a Latest row's stays 120dp
    }

    /** Picks an option of the sort or filter dialog by its word and applies it. */
    static void pick(MainActivity main, int button, String option) throws Exception {
        Screens.tap(((CommanModuleFragement) shown(main)).requireView().findViewById(button));
        shadowOf(Looper.getMainLooper()).idle();
        // The sort and filter dialog is found by its fragment tag once the looper has run the
        // transaction that shows it.
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FilterAndSortFragment");
        View dialog = sheet.requireView();
        RadioGroup options = dialog.findViewById(R.id.radioGroup);
        // Taps each radio button whose text matches exactly. An option that is not present leaves
        // the choice unchanged, and apply still runs.
        for (int i = 0; i < options.getChildCount(); i++)
            if (((RadioButton) options.getChildAt(i)).getText().toString().equals(option)) Screens.tap(options.getChildAt(i));
        Screens.tap(dialog.findViewById(R.id.apply));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> rows(MainActivity main) {
        List<String> names = new ArrayList<>();
        // Reads names from the fragment's sorted list rather than the RecyclerView, so the
        // asserted order is the data order after the sort and filter.
        for (ModuleData m : ((CommanModuleFragement) shown(main)).getSortedList()) names.add(m.getModuleName());
        return names;
    }

    @Test
    public void viewAllLatestLoadsMoreThenFiltersAndSorts() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        View home = shown(main).requireView();
        await(() -> count(home, R.id.latestList) == 3);
        Screens.tap(home.findViewById(R.id.view_latest_module));
        shadowOf(Looper.getMainLooper()).idle();
        CommanModuleFragement all = (CommanModuleFragement) shown(main);
        RecyclerView list = all.requireView().findViewById(R.id.list);
        await(() -> count(all.requireView(), R.id.list) == 3);
        assertEquals(Arrays.asList("Kanban flow", "Scrum roles", "Agile basics"), rows(main)); // newest assignment first
        // the end of the list is in sight: the next page is asked for and comes back empty
        Screens.row(list, 2);
        // An offset of 10 shows that the next-page request was made. The test then waits for the
        // load-more view to be hidden once the empty reply is handled.
        await(() -> all.getOffSet() == 10);
        await(() -> all.requireView().findViewById(R.id.loadMoreView).getVisibility() != View.VISIBLE);

        // Filtering to Not Started drops the expired Kanban flow and keeps the other two in
        // assignment order.
        pick(main, R.id.filterClick, "Not Started");
        assertEquals(Arrays.asList("Scrum roles", "Agile basics"), rows(main));
        // Oldest First brings back all three modules, so picking a sort replaces the earlier
        // filter rather than adding to it.
        pick(main, R.id.sortClick, "Oldest First");
        assertEquals(Arrays.asList("Agile basics", "Scrum roles", "Kanban flow"), rows(main));
    }

    @Test
    public void searchNeedsThreeLettersThenFindsByNameOrTag() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        selectTab(main, 1);
        SearchFragement search = (SearchFragement) shown(main);
        Screens.tap(main.findViewById(R.id.action_search));
        await(() -> main.findViewById(androidx.appcompat.R.id.search_src_text) != null);
        SearchView.SearchAutoComplete field = main.findViewById(androidx.appcompat.R.id.search_src_text);
        // Two letters are below the minimum. No search data is set and the list keeps no adapter,
        // which count reports as -1.
        Screens.type(field, "sc");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Sleeps half a second and then idles the looper, so a delayed search gets the chance to
        // run before the test asserts that none happened.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(search.getSearchViewModel().getSearchData().getValue());
        assertEquals(-1, count(search.requireView(), R.id.searchlist));

        Screens.type(field, "scrum");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> count(search.requireView(), R.id.searchlist) >= 0);
        assertEquals(2, search.getSearchData().size());            // "Scrum roles" by name, "Agile basics" by tag
        assertEquals("Agile basics", search.getSearchData().get(0).getModuleName());
    }

    /** Taps the notification of that type, once the three are listed. */
    static NotificationModuleData tapNotification(NotificationFragement notifications, String type) throws Exception {
        // Waits until all three notifications are listed before scanning by type. A type not in
        // the list runs past the end and throws IndexOutOfBoundsException.
        await(() -> notifications.getNotificationData().size() == 3);
        int position = 0;
        while (!type.equals(notifications.getNotificationData().get(position).getType())) position++;
        NotificationModuleData tapped = notifications.getNotificationData().get(position);
        Screens.tapRow((RecyclerView) notifications.requireView().findViewById(R.id.recyclerView), position);
        return tapped;
    }

    /** The module whose detail screen opened. */
    static ModuleData moduleOpened(android.app.Activity screen) {
        // Consumes the next started activity, so it serves one tap per call. It fails unless that
        // activity is the module detail screen.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ModuleDetailActivity.class.getName(), opened.getComponent().getClassName());
        return opened.getParcelableExtra("data");
    }

    @Test
    public void notificationOpensItsModule() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        // Tab 2 holds the notifications, and tab 1 holds search.
        selectTab(main, 2);
        NotificationModuleData tapped = tapNotification((NotificationFragement) shown(main), "MODULE_CONTENT");
        ModuleData module = moduleOpened(main);
        assertEquals(Integer.valueOf(2), module.getModuleId());
        assertEquals("Scrum roles", module.getModuleName());
        // Tapping the notification sets read on the object the list holds.
        assertTrue(tapped.getRead());

        tapNotification((NotificationFragement) shown(main), "BROADCAST");
        // The broadcast notification's message appears in a dialog, and its OK button must close
        // that dialog.
        Dialog broadcast = Screens.dialogWith("The sales meet starts at ten");
        TextView ok = (TextView) MainScreen.ok(broadcast);
        assertEquals(main.getColor(R.color.lnd_red), ok.getCurrentTextColor());   // red on the white dialog
        Screens.tap(ok);
        assertFalse(broadcast.isShowing());
    }

    @Test
    public void bellOpensNotificationsOnTheirOwnScreen() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        Screens.tap(shown(main).requireView().findViewById(R.id.notification));
        Intent bell = shadowOf(main).getNextStartedActivity();
        // The bell only starts NotificationActivity, so the test builds that activity from the
        // started intent itself.
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, bell).setup().get();
        String id = tapNotification((NotificationFragement) shown(screen), "MODULE_EXPIRING").getId();
        assertEquals("Agile basics", moduleOpened(screen).getModuleName());
        String token = new SharedPrefs(main).getAppToken();
        // Read is checked on the server. The learner's notifications are fetched with the app
        // token until the entry with this id has read set to true, and the [^}]* in the regex
        // keeps the match inside that one entry.
        assertTrue(Screens.awaitBackend(() ->
                ModuleQuizTest.server("GET", "lp-notification/notifications", token, null).matches(".*\"id\":\"" + id + "\"[^}]*\"read\":true.*")));
    }

    @Test
    public void performancePieCountsModulesByStatus() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        // Performance is opened from the home's action rather than a tab. The fragment is read
        // after the looper has run the switch.
        Screens.tap(shown(main).requireView().findViewById(R.id.actionPerformance));
        shadowOf(Looper.getMainLooper()).idle();
        PerformanceFragment performance = (PerformanceFragment) shown(main);
        PieChart pie = performance.requireView().findViewById(R.id.performanceBar);
        await(() -> pie.getData() != null);
        assertEquals(2, pie.getData().getDataSet().getEntries().size()); // not started and expired slices
        // The slice values add up to the module count: 2 not started plus 1 expired makes 3.
        assertEquals(3f, pie.getData().getYValueSum(), 0f);
    }

    @Test
    public void backOnRootTabLogsOutOnConfirm() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        // Back on the home's root tab opens an exit confirmation instead of closing the screen.
        Screens.back();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.tap(exit.getButton(DialogInterface.BUTTON_POSITIVE));
        await(main::isFinishing);
        SharedPrefs prefs = new SharedPrefs(main);
        // Confirming clears both the token and the user id from SharedPrefs.
        assertNull(prefs.getAppToken());
        assertNull(prefs.getLoginUserID());
    }

    /** A session the server has ended logs the learner out on the next call, and the host hears the status on the action it listens on. */
    @Test
    public void expiredSessionTellsTheHostOfTheLogout() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        List<String> heard = new ArrayList<>();
        // The receiver is registered before the session is ended, so the logout broadcast cannot
        // arrive before it is listening.
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("status"));
            }
        }, new IntentFilter(Constants.PRATH_RECAP_LOGIN));
        // Ends the session on the server directly with the current token, so the app learns of it
        // only when a later request is refused.
        ModuleQuizTest.server("POST", "lp-oauth/learner/user/logout", new SharedPrefs(main).getAppToken(), null);
        Screens.tap(shown(main).requireView().findViewById(R.id.actionPerformance));   // its request is refused (401)
        // The refused request makes the app finish the home activity, and the test waits for that
        // before idling.
        await(main::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();   // the broadcast's delivery
        assertEquals(Arrays.asList("false"), heard);
    }
}
