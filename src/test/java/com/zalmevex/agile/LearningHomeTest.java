package com.zalmevex.agile;

import static com.zalmevex.agile.SdkLoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.zalmevex.agile.learning.R;
import com.zalmevex.agile.learning.data.db.SharedPrefs;
import com.zalmevex.agile.learning.models.dashboard.ModuleData;
import com.zalmevex.agile.learning.view.dashboard.HomeFragement;
import com.zalmevex.agile.learning.view.dashboard.MainActivity;
import com.zalmevex.agile.learning.view.moduelDetail.ModuleDetailActivity;
import com.zalmevex.agile.learning.view.notification.NotificationFragement;
import com.zalmevex.agile.learning.view.notification.NotificationModuleData;
import com.zalmevex.agile.learning.view.performance.PerformanceFragment;
import com.zalmevex.agile.learning.view.search.SearchFragement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * L3 home lists, L4 search, L5 notifications, L9 performance pie and L10 logout, from the home screen
 * the SDK sign-in opens, against the stand-in learning server (learner L1001, whose progress no test
 * changes: modules 1 and 2 not started, 3 expired).
 */
@RunWith(RobolectricTestRunner.class)
public class LearningHomeTest {

    @BeforeClass
    public static void waitForBackend() throws Exception {
        SdkLoginTest.waitForBackend();
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.lnd_base_main_container);
    }

    static void selectTab(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int count(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void homeShowsPrimeLatestInProgressAndCourses() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        HomeFragement home = (HomeFragement) shown(main);
        View view = home.requireView();
        ViewPager prime = view.findViewById(R.id.pager);
        await(() -> prime.getAdapter() != null && count(view, R.id.latestList) >= 0
                && count(view, R.id.progressList) >= 0 && count(view, R.id.courseList) >= 0);
        assertEquals(2, prime.getAdapter().getCount());            // the prime modules 1 and 3
        assertEquals(3, count(view, R.id.latestList));
        assertEquals(0, count(view, R.id.progressList));
        assertEquals(2, count(view, R.id.courseList));              // two courses
        assertEquals(View.GONE, view.findViewById(R.id.retry).getVisibility());
    }

    @Test
    public void searchNeedsThreeLettersThenFindsByNameOrTag() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        selectTab(main, 1);
        SearchFragement search = (SearchFragement) shown(main);
        search.onQueryTextSubmit("sc");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(search.getSearchViewModel().getSearchData().getValue());
        assertEquals(-1, count(search.requireView(), R.id.searchlist));

        search.onQueryTextSubmit("scrum");
        await(() -> count(search.requireView(), R.id.searchlist) >= 0);
        assertEquals(2, search.getSearchData().size());            // "Scrum roles" by name, "Agile basics" by tag
        assertEquals("Agile basics", search.getSearchData().get(0).getModuleName());
    }

    @Test
    public void notificationOpensItsModule() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        selectTab(main, 2);
        NotificationFragement notifications = (NotificationFragement) shown(main);
        RecyclerView list = notifications.requireView().findViewById(R.id.recyclerView);
        await(() -> notifications.getNotificationData().size() == 2);
        int position = "MODULE_CONTENT".equals(notifications.getNotificationData().get(0).getType()) ? 0 : 1;
        NotificationModuleData tapped = notifications.getNotificationData().get(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ModuleDetailActivity.class.getName(), opened.getComponent().getClassName());
        ModuleData module = opened.getParcelableExtra("data");
        assertEquals(Integer.valueOf(2), module.getModuleId());
        assertEquals("Scrum roles", module.getModuleName());
        assertTrue(tapped.getRead());
    }

    @Test
    public void performancePieCountsModulesByStatus() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        shown(main).requireView().findViewById(R.id.actionPerformance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PerformanceFragment performance = (PerformanceFragment) shown(main);
        PieChart pie = performance.requireView().findViewById(R.id.performanceBar);
        await(() -> pie.getData() != null);
        assertEquals(2, pie.getData().getDataSet().getEntries().size()); // not started and expired slices
        assertEquals(3f, pie.getData().getYValueSum(), 0f);
    }

    @Test
    public void backOnRootTabLogsOutOnConfirm() throws Exception {
        MainActivity main = SdkLoginTest.openHome("9990001001");
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(main::isFinishing);
        SharedPrefs prefs = new SharedPrefs(main);
        assertNull(prefs.getAppToken());
        assertNull(prefs.getLoginUserID());
    }
}
