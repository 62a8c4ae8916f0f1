package com.zalmevex.promotersdk.app.fragments;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.json.JSONArray;

/**
 * The team jobs' start: the host signs its user in through the SDK and the main screen opens as the
 * role routing opens it; the rows and tasks of its lists, tapped where they show.
 */
public final class TeamScreens {
    private TeamScreens() {
    }

    /** The main screen of the user the host signs in with that number, as the SDK's sign-in and role routing open it, GPS on. */
    static MainControler mainScreen(String mobileNumber) throws Exception {
        android.location.LocationManager location = (android.location.LocationManager) Screens.app().getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        return MainScreen.open(mobileNumber);
    }

    /** The ids of the manager's pending tasks of that kind (and what follows it in the service's path), as the backend lists them. */
    public static java.util.List<Long> pending(LoginVO.LoginBody manager, String kind) throws Exception {
        JSONArray list = MainScreen.request(manager, Request.Method.GET, null,
                "getAllPendingTaskTillNow/" + manager.getUserDetail().getUserID() + "/1/" + kind).getJSONObject("body").getJSONArray("list");
        java.util.List<Long> ids = new java.util.ArrayList<>();
        for (int i = 0; i < list.length(); i++) ids.add(list.getJSONObject(i).getLong("pendingTaskId"));
        return ids;
    }

    /** Taps the row of a list under root where it shows that text, once it is listed. */
    static void tapRow(android.view.View root, String text) throws Exception {
        android.widget.TextView[] row = new android.widget.TextView[1];
        assertTrue(text + " not listed", Screens.await(() -> (row[0] = withText(root, text)) != null));
        Screens.tap(row[0]);
    }

    /** Taps the row of a list in a tab (a fragment of that type) of a screen where it shows that text, once it is listed. */
    static void tapRow(androidx.fragment.app.FragmentManager tabs, Class<? extends Fragment> type, String text) throws Exception {
        android.widget.TextView[] row = new android.widget.TextView[1];
        assertTrue(text + " not listed", Screens.await(() -> {
            for (Fragment tab : tabs.getFragments())
                if (type.isInstance(tab) && tab.getView() != null && row[0] == null) row[0] = withText(tab.getView(), text);
            return row[0] != null;
        }));
        Screens.tap(row[0]);
    }

    /** Taps the row of that pending task in the screen's task list (R.id.notification_list) once it is listed, the list scrolled to it. */
    public static void tapTask(Fragment screen, long taskId) throws Exception {
        android.widget.ListView[] list = new android.widget.ListView[1];
        int[] row = {-1};
        assertTrue("task " + taskId + " not listed", Screens.await(() -> {
            list[0] = screen.getView() == null ? null : screen.getView().findViewById(com.zalmevex.promotersdk.app.R.id.notification_list);
            if (list[0] == null || list[0].getAdapter() == null) return false;
            for (int i = 0; i < list[0].getAdapter().getCount(); i++)
                if (((com.zalmevex.promotersdk.app.vo.PendingTaskVO) list[0].getAdapter().getItem(i)).getPendingTaskId() == taskId) row[0] = i;
            return row[0] >= 0;
        }));
        list[0].setSelection(row[0]);
        Screens.reach(list[0]);   // its layout pass, which puts the task's row among its children
        Screens.tap(list[0].getChildAt(row[0] - list[0].getFirstVisiblePosition()));
    }

    /** The shown text view under root whose whole text is that text, or null. */
    static android.widget.TextView withText(android.view.View root, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v : found)
            if (v.isShown() && v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text))
                return (android.widget.TextView) v;
        return null;
    }
}
