package com.zalmevex.promotersdk.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.android.material.tabs.TabLayout;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.attendance.AttendanceJobsTest;
import com.zalmevex.promotersdk.v2.feature.attendance.AttendenceActivity;
import com.zalmevex.promotersdk.v2.feature.attendance.ShadowFileImageView;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntFunction;
import java.util.stream.IntStream;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the main screen: the day-in list (menu 16), an entry marked on the attendance screens opened with its place and
 * selfie and rejected with a remark, which then does not count as present (its promoter marks again at sign-in), another approved, a day-out shown; the day-in status (148) and calendar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = {ShadowFusedLocation.class, ShadowFileImageView.class}, instrumentedPackages = "com.google.android.gms.location")
public class TeamAttendanceTest {

    /** The ids of the day-in entries awaiting the manager, as the backend lists them. */
    private static List<Long> pending(LoginVO.LoginBody manager) throws Exception {
        return pending(manager, "ATTENDANCE_LOGIN");
    }

    private static List<Long> pending(LoginVO.LoginBody manager, String activity) throws Exception {
        JSONArray body = MainScreen.request(manager, Request.Method.GET, null,
                "getAllAttendance/" + manager.getUserDetail().getUserID() + "/0/ATTENDANCE/" + activity).getJSONArray("body");
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < body.length(); i++) ids.add(body.getJSONObject(i).getLong("pendingTaskId"));
        return ids;
    }

    /** Opens the day-in list from the menu, taps that tab (0 DayIN, 1 DayOUT) and taps the entry of that task. */
    private static void openEntry(MainControler main, long taskId, int tab) throws Exception {
        AttendanceInOutetailFragment tabs = MainScreen.menu(main, "Attendance Marked", AttendanceInOutetailFragment.class);
        assertTrue(Screens.await(() -> tabs.getChildFragmentManager().getFragments().size() > tab));
        Screens.tap(tabs.tabLayout.getTabAt(tab).view);
        TeamScreens.tapTask(tabs.getChildFragmentManager().getFragments().get(tab), taskId);
    }

    /** The count the drawer shows on that entry under a group, 0 when it shows none. */
    private static int drawerCount(MainControler main, String name) {
        ExpandableListView list = main.findViewById(R.id.mExpendableListView);
        for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++)
            for (int child = 0; child < list.getExpandableListAdapter().getChildrenCount(group); child++) {
                View item = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
                TextView count = item.findViewById(R.id.tv_count);
                if (Screens.texts(item).contains(name)) return count.getVisibility() == View.VISIBLE ? Integer.parseInt(count.getText().toString()) : 0;
            }
        throw new AssertionError("no drawer entry " + name);
    }

    /** The promoter's logout sends its day-out, at the store. */
    private static void dayOut() throws Exception {
        MainScreen.request(MainScreen.login("dgpromoter", "Dg@12345"), Request.Method.POST,
                new HashMap<>(Map.of("latitude", "28.6139", "longitude", "77.2090")), "markUserAttandance/LOGOUT");
    }

    /** The promoter's day-in and day-out marked, its manager's day-in and day-out tabs (menu 16), once both list their entries. */
    private static AttendanceInOutetailFragment listed() throws Exception {
        MainScreen.markAttendance("dgpromoter", "Dg@12345");
        dayOut();
        AttendanceInOutetailFragment tabs = MainScreen.menu(TeamScreens.mainScreen("9990001004"), "Attendance Marked", AttendanceInOutetailFragment.class);
        assertTrue(Screens.await(() -> tabs.getChildFragmentManager().getFragments().size() > 1
                && !TeamScreens.rows(tabs.getChildFragmentManager().getFragments().get(0)).isEmpty() && !TeamScreens.rows(tabs.getChildFragmentManager().getFragments().get(1)).isEmpty()));
        return tabs;
    }

    /** The search field of the main screen's search (its toolbar's search item, tapped). */
    private static EditText search(MainControler main) {
        Screens.tap(Screens.find(main.getWindow().getDecorView(), v -> v instanceof ActionMenuItemView && v.isShown()
                && ((ActionMenuItemView) v).getItemData().getItemId() == R.id.search_menu));
        return main.findViewById(androidx.appcompat.R.id.search_src_text);
    }

    /** The day-in tab's search, left without a word, and the tab's close hook show the day-ins again, not other lists. */
    @Test
    public void theDayInTabShowsItsDayInsAfterItsSearch() throws Exception {
        AttendanceInOutetailFragment tabs = listed();
        MainControler main = (MainControler) tabs.requireActivity();
        DGAttendaceDayInFragment dayIn = (DGAttendaceDayInFragment) tabs.getChildFragmentManager().getFragments().get(0);
        Set<Long> dayIns = TeamScreens.rows(dayIn);
        EditText field = search(main);
        assertTrue(field.hasFocus());
        field.clearFocus();
        assertEquals(dayIns, TeamScreens.rows(dayIn));
        dayIn.setOnClosedListener();
        assertEquals(dayIns, TeamScreens.rows(dayIn));
    }

    /** The day-in and day-out tabs' search, its word taken back to three letters, shows again the entries those three find. */
    @Test
    public void eachTabsSearchWidensAgainWhenALetterIsDeleted() throws Exception {
        AttendanceInOutetailFragment tabs = listed();
        MainControler main = (MainControler) tabs.requireActivity();
        for (int tab = 0; tab < 2; tab++) {   // the day-in tab, then the day-out tab, the same steps
            if (tab > 0) Screens.tap(tabs.tabLayout.getTabAt(tab).view);
            Fragment shown = tabs.getChildFragmentManager().getFragments().get(tab);
            Set<Long> entries = TeamScreens.rows(shown);   // each "... marked attendance" or "... marked day out"
            EditText field = search(main);
            Screens.type(field, "marx");
            assertTrue(TeamScreens.rows(shown).isEmpty());
            Screens.type(field, "mar");
            assertEquals(entries, TeamScreens.rows(shown));
        }
    }

    /** Pulled, the day-in and day-out tabs list a new day-in and day-out; back on the tabs from an entry, each tab counts all its entries. */
    @Test
    public void eachTabsCountTakesItsPulledEntryOnReturn() throws Exception {
        AttendanceInOutetailFragment tabs = listed();
        MainControler main = (MainControler) tabs.requireActivity();
        DGAttendaceDayInFragment dayIn = (DGAttendaceDayInFragment) tabs.getChildFragmentManager().getFragments().get(0);
        DGAttendaceDayOutFragment dayOut = (DGAttendaceDayOutFragment) tabs.getChildFragmentManager().getFragments().get(1);
        MainScreen.markAttendance("dgpromoter", "Dg@12345");
        dayOut();
        List<Long> dayIns = pending(MainScreen.login("tm1", "Tm@12345"));
        List<Long> dayOuts = pending(MainScreen.login("tm1", "Tm@12345"), "ATTENDANCE_LOGOUT");
        dayIn.onRefresh();   // as the pull calls it
        dayOut.onRefresh();
        assertTrue(Screens.await(() -> TeamScreens.rows(dayIn).containsAll(dayIns) && TeamScreens.rows(dayOut).containsAll(dayOuts)));
        TeamScreens.tapTask(dayIn, dayIns.get(0));
        MainScreen.content(main, PromoterAttendanceApproval.class);
        Screens.back();
        IntFunction<String> count = tab -> tabs.getView() == null || tabs.tabLayout.getTabAt(tab).getCustomView() == null ? null
                : ((TextView) tabs.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tabText1)).getText().toString();
        Screens.await(() -> String.valueOf(dayIns.size()).equals(count.apply(0)) && String.valueOf(dayOuts.size()).equals(count.apply(1)));
        assertEquals(String.valueOf(dayIns.size()), count.apply(0));
        assertEquals(String.valueOf(dayOuts.size()), count.apply(1));
    }

    /** Pulled, the day-out tab keeps the day-outs it showed and adds the one the next page brings. */
    @Test
    public void aPulledDayOutTabKeepsItsDayOuts() throws Exception {
        AttendanceInOutetailFragment tabs = listed();
        Screens.tap(tabs.tabLayout.getTabAt(1).view);
        DGAttendaceDayOutFragment tab = (DGAttendaceDayOutFragment) tabs.getChildFragmentManager().getFragments().get(1);
        Set<Long> shown = TeamScreens.rows(tab);
        dayOut();
        List<Long> dayOuts = pending(MainScreen.login("tm1", "Tm@12345"), "ATTENDANCE_LOGOUT");
        tab.onRefresh();   // as the pull calls it once its spinner has come down, which Robolectric does not animate
        assertTrue(Screens.await(() -> TeamScreens.rows(tab).contains(dayOuts.get(dayOuts.size() - 1))));
        assertTrue(TeamScreens.rows(tab).containsAll(shown));
    }

    /** Pulled and left at once, the day-in and day-out tabs take their late replies without a crash. */
    @Test
    public void pulledTabsLeftBeforeTheirRepliesTakeThem() throws Exception {
        AttendanceInOutetailFragment tabs = listed();
        ((DGAttendaceDayInFragment) tabs.getChildFragmentManager().getFragments().get(0)).onRefresh();
        ((DGAttendaceDayOutFragment) tabs.getChildFragmentManager().getFragments().get(1)).onRefresh();
        MainScreen.close();
        Screens.settle(2000);
    }

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    public void aDayInEntryIsApprovedAndAnotherRejectedWithARemark() throws Exception {
        // a promoter marks its day-in on the attendance screens, some 100 m from its store; another's comes after
        AttendenceActivity selfie = AttendanceJobsTest.markOnTheMap(AttendanceJobsTest.signInToTheMap("9990001020", 28.6148));
        assertTrue("the day-in not sent", Screens.await(selfie::isFinishing));
        // the promoter's main screen, no other
        assertEquals(List.of(MainControler.class.getName()), Screens.started());
        MainScreen.markAttendance("dgpromoter", "Dg@12345");
        MainScreen.request(MainScreen.login("dgpromoter", "Dg@12345"), Request.Method.POST,   // the day-out the promoter's logout sends
                new HashMap<>(Map.of("latitude", "28.6139", "longitude", "77.2090")), "markUserAttandance/LOGOUT");
        MainControler main = TeamScreens.mainScreen("9990001004");
        LoginVO.LoginBody manager = MainScreen.login("tm1", "Tm@12345");
        List<Long> before = pending(manager);
        long rejected = before.get(before.size() - 2), approved = before.get(before.size() - 1);

        openEntry(main, rejected, 0);
        PromoterAttendanceApproval detail = MainScreen.content(main, PromoterAttendanceApproval.class);
        // the time of the promoter's own mark, and the map filling its box
        assertTrue(((TextView) detail.getView().findViewById(R.id.tv_attendance_time)).getText().toString()
                .startsWith(new SimpleDateFormat("dd-MM-yyyy").format(new Date())));
        View map = detail.getView().findViewById(R.id.map_page), box = detail.getView().findViewById(R.id.relative);
        assertTrue(Screens.await(() -> map.getHeight() > 0 && map.getHeight() == box.getHeight()));
        ImageView photo = detail.getView().findViewById(R.id.imgAvatar);
        // the selfie sent with it (a 640x480 picture), not the grey square shown without one
        assertTrue("the selfie not shown", Screens.await(() -> photo.getDrawable() instanceof BitmapDrawable && photo.getWidth() > photo.getHeight()));
        Screens.tap(detail.getView().findViewById(R.id.btn_reject));
        assertTrue(Screens.await(() -> main.getSupportFragmentManager().findFragmentByTag("rejectFragment") != null));
        DialogFragment remark = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("rejectFragment");
        EditText text = remark.getDialog().findViewById(R.id.et_remark);
        Screens.type(text, "too short");
        Screens.tap(remark.getDialog().findViewById(R.id.submit_btn));
        assertEquals("a remark under 10 characters is refused at the field", "You must have min 10 characters in Remark", String.valueOf(text.getError()));
        Screens.type(text, "Not at the store at 9");
        Screens.tap(remark.getDialog().findViewById(R.id.submit_btn));
        assertTrue(Screens.awaitBackend(() -> !pending(manager).contains(rejected)));
        // its promoter, whose only day-in was rejected, is listed absent today (148)
        View status = MainScreen.menu(main, "Attendance Status", AttendanceStatusFragment.class).getView();
        TabLayout tabs = status.findViewById(R.id.sliding_tabs);
        assertTrue(Screens.await(() -> tabs.getTabCount() == 2));
        Screens.tap(tabs.getTabAt(1).view);
        Screens.frames(status);   // the Absent page slides in
        RecyclerView absent = Screens.shownPage(status.findViewById(R.id.viewpager)).findViewById(R.id.recycler_view);
        assertTrue(IntStream.range(0, absent.getAdapter().getItemCount()).anyMatch(row -> Screens.texts(Screens.row(absent, row)).contains("dgpromoter4")));

        openEntry(main, approved, 0);
        Screens.tap(MainScreen.content(main, PromoterAttendanceApproval.class).getView().findViewById(R.id.btn_accept));
        assertTrue(Screens.awaitBackend(() -> !pending(manager).contains(approved)));
        // the approval asks for the drawer's counts again: the day-out still awaits the manager's attendance approval (52)
        assertTrue("no count on the drawer", Screens.await(() -> drawerCount(main, "Attendance Approval") > 0));

        List<Long> dayOuts = pending(manager, "ATTENDANCE_LOGOUT");
        openEntry(main, dayOuts.get(dayOuts.size() - 1), 1);
        TextView dayOut = MainScreen.content(main, PromoterAttendanceApproval.class).getView().findViewById(R.id.tv_attendance_time);
        assertTrue(Screens.await(() -> dayOut.getText().toString().startsWith(new SimpleDateFormat("dd-MM-yyyy").format(new Date()))));
        // the promoter whose only day-in was rejected is sent to mark it again at its next sign-in
        MainScreen.close();
        AttendanceJobsTest.signInToTheMap("9990001020", 28.6148);
    }

    /** The team's day-ins today (menu 148) list the promoter who marked one; the promoter's calendar counts the day. */
    @Test
    public void aPromotersDayInShowsInTheTeamsStatusAndCalendar() throws Exception {
        MainScreen.markAttendance("dgpromoter", "Dg@12345");
        MainControler main = TeamScreens.mainScreen("9990001004");
        AttendanceStatusFragment status = MainScreen.menu(main, "Attendance Status", AttendanceStatusFragment.class);
        Screens.tapRow(status.getView(), "dgpromoter");
        View calendar = MainScreen.content(main, CalendarViewFragment.class).getView();
        TextView month = calendar.findViewById(R.id.tv_curr_mnth_atdnc);
        assertTrue(Screens.await(() -> ("1/" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).equals(month.getText().toString())));
    }
}
