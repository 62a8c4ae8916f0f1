package com.zalmevex.promotersdk.v2.feature.cp_activities;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.v2.feature.mapnotification.MapViewnotificationsFragment;
import com.zalmevex.promotersdk.v2.util.ApiResponseListener;
import com.zalmevex.promotersdk.v2.util.ResponseResource;

/** Test support for the manager's camping lists (menus 56, 57: MapViewnotificationsFragment). */
final class MapViews {
    private MapViews() {
    }

    static Fragment shown(MainControler main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The list of the map view screen once it is shown. */
    static ListView list(MainControler main) throws Exception {
        assertTrue(Screens.await(() -> shown(main) instanceof MapViewnotificationsFragment
                && shown(main).getView() != null));
        return shown(main).getView().findViewById(R.id.notification_list);
    }

    /** The position of the entry whose message holds the text, once listed. */
    static int await(ListView list, String text) throws Exception {
        int[] at = {-1};
        boolean listed = Screens.await(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
                if (((PendingTaskVO) list.getAdapter().getItem(i)).getTxtMsg().contains(text)) at[0] = i;
            return at[0] >= 0;
        });
        assertTrue(text + " not listed", listed);
        return at[0];
    }

    /** Whether the backend still lists that task among the manager's open camping tasks of this status. */
    static boolean open(MainControler main, int status, long taskId) {
        Object[] reply = new Object[1];
        VolleySingleton.getInstance().getRequestQueue().add(new PromoterBodyRequest<>(GatewayConstants.getRequest(main, Request.Method.GET,
                null, JsonObject.class, "getAllMapViewNotification/" + main.getUserId_2() + "/1/MAP_VIEW/" + status), new ApiResponseListener() {
            public void onSuccess(ResponseResource r) { reply[0] = r.data; }
            public void onError(ResponseResource r) { reply[0] = new AssertionError(r.message); }
        }));
        try {
            assertTrue(Screens.await(() -> reply[0] != null));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (reply[0] instanceof AssertionError) throw (AssertionError) reply[0];
        for (JsonElement task : ((JsonObject) reply[0]).getAsJsonObject("body").getAsJsonArray("list"))
            if (task.getAsJsonObject().get("pendingTaskId").getAsLong() == taskId) return true;
        return false;
    }
}
