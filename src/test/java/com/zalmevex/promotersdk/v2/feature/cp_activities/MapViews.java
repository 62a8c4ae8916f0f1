package com.zalmevex.promotersdk.v2.feature.cp_activities;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.fragments.TeamScreens;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.v2.feature.mapnotification.CPMApapprovalFragment;
import com.zalmevex.promotersdk.v2.feature.mapnotification.MapViewnotificationsFragment;
import com.zalmevex.promotersdk.v2.model.cp_activities.AddLocationRequestModel;
import com.zalmevex.promotersdk.v2.model.cp_activities.UserCampingLocationVO;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/** Test support for the manager's camping lists (menus 56, 57: MapViewnotificationsFragment). */
final class MapViews {
    private MapViews() {
    }

    /**
     * Opens the task of the camping list shown whose message holds that text; its detail shows these texts, and its
     * Accept takes the task off the manager's open tasks of that status.
     */
    static void approve(MainControler main, String message, int status, String... details) throws Exception {
        MapViewnotificationsFragment tracks = MainScreen.content(main, MapViewnotificationsFragment.class);
        ListView list = tracks.getView().findViewById(R.id.notification_list);
        long[] task = {-1};
        assertTrue(message + " not listed", Screens.await(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
                if (((PendingTaskVO) list.getAdapter().getItem(i)).getTxtMsg().contains(message)) task[0] = ((PendingTaskVO) list.getAdapter().getItem(i)).getPendingTaskId();
            return task[0] >= 0;
        }));
        TeamScreens.tapTask(tracks, task[0]);
        CPMApapprovalFragment detail = MainScreen.content(main, CPMApapprovalFragment.class);
        for (String text : details) assertTrue(text + " not shown", Screens.await(() -> MainScreen.shows(main, text)));
        Screens.reach(Screens.deviceMap(detail.getView().findViewById(R.id.map_page)));   // a device's map takes all the height its container offers
        Screens.tap(detail.getView().findViewById(R.id.btn_accept));
        assertTrue(Screens.awaitBackend(() -> !open(main, status, task[0])));
    }

    /** Plans a camping of that user at Market gate on that date (yyyy-MM-dd), as the location assignment screen sends it. */
    static void plan(MainControler main, long userId, String date) throws Exception {
        AddLocationRequestModel plan = new AddLocationRequestModel();
        plan.setUserCampingLocationVO(new UserCampingLocationVO("Market gate", 1000, "28.6139", "Market", "77.209", "23:59:59", "00:00:00", userId));
        plan.setCampingKeys(Collections.emptyList());
        plan.setDates(Collections.singletonList(date));
        plan.setOperationType("ADD");
        MainScreen.request(GatewayConstants.getRequest(main, Request.Method.POST, plan, null, "users/campingLocations/addOrUpdate"));
    }

    /** The camping location of that user today (of that type, when one is given), as the backend holds it. */
    static JSONObject campingToday(long userId, String type) throws Exception {
        JSONObject camping = Screens.store("GET", "cp").getJSONObject("camping");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (Iterator<String> keys = camping.keys(); keys.hasNext(); ) {
            JSONObject c = camping.getJSONObject(keys.next());
            if (c.optLong("userId") == userId && today.equals(c.optString("proposedDate"))
                    && (type == null || type.equals(c.optString("locationType")))) return c;
        }
        return null;
    }

    /** Whether the backend still lists that task among the manager's open camping tasks of this status. */
    private static boolean open(MainControler main, int status, long taskId) throws Exception {
        JSONArray open = MainScreen.request(GatewayConstants.getRequest(main, Request.Method.GET, null, null,
                "getAllMapViewNotification/" + main.getUserId_2() + "/1/MAP_VIEW/" + status)).getJSONObject("body").getJSONArray("list");
        for (int i = 0; i < open.length(); i++)
            if (open.getJSONObject(i).getLong("pendingTaskId") == taskId) return true;
        return false;
    }
}
