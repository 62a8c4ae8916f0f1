package com.zalmevex.promotersdk.app.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
        LocationManager location = (LocationManager) Screens.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return MainScreen.open(mobileNumber);
    }

    /** The ids of the manager's pending tasks of that kind (and what follows it in the service's path), as the backend lists them. */
    public static List<Long> pending(LoginVO.LoginBody manager, String kind) throws Exception {
        JSONArray list = MainScreen.request(manager, Request.Method.GET, null,
                "getAllPendingTaskTillNow/" + manager.getUserDetail().getUserID() + "/1/" + kind).getJSONObject("body").getJSONArray("list");
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) ids.add(list.getJSONObject(i).getLong("pendingTaskId"));
        return ids;
    }

    /** The ids of the pending tasks a screen's task list (R.id.notification_list) shows. */
    static Set<Long> rows(Fragment screen) {
        Set<Long> ids = new HashSet<>();
        ListView list = screen.getView() == null ? null : screen.getView().findViewById(R.id.notification_list);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            ids.add(((PendingTaskVO) list.getAdapter().getItem(i)).getPendingTaskId());
        return ids;
    }

    /** Taps the row of that pending task in the screen's task list (R.id.notification_list) once it is listed, the list scrolled to it. */
    public static void tapTask(Fragment screen, long taskId) throws Exception {
        ListView[] list = new ListView[1];
        int[] row = {-1};
        assertTrue("task " + taskId + " not listed", Screens.await(() -> {
            list[0] = screen.getView() == null ? null : screen.getView().findViewById(R.id.notification_list);
            if (list[0] == null || list[0].getAdapter() == null) return false;
            for (int i = 0; i < list[0].getAdapter().getCount(); i++)
                if (((PendingTaskVO) list[0].getAdapter().getItem(i)).getPendingTaskId() == taskId) row[0] = i;
            return row[0] >= 0;
        }));
        list[0].setSelection(row[0]);
        Screens.reach(list[0]);   // its layout pass, which puts the task's row among its children
        Screens.tap(list[0].getChildAt(row[0] - list[0].getFirstVisiblePosition()));
    }
}
