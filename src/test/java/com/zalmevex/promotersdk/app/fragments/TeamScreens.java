package com.zalmevex.promotersdk.app.fragments;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.util.HashMap;

/**
 * The team jobs' start: the host signs its user in through the SDK and the main screen opens as the
 * role routing opens it, and taps the drawer entries of its menu; plus plain calls through FactoryMain for what other users did before.
 */
public final class TeamScreens {
    private TeamScreens() {
    }

    /** What reached an OnResponse listener. */
    static class Result implements OnResponse {
        volatile Object success, error;
        volatile String tokenStatus;

        public void onError(Object t) { error = t; }
        public void onSuccess(Object t) { success = t; }
        public void onTokenInvalid(boolean isTokenInvalid, String status) { tokenStatus = status; }

        boolean done() { return success != null || error != null || tokenStatus != null; }
    }

    static Result call(ClientCommonVo request) throws Exception {
        Result result = new Result();
        FactoryMain.newInstance().request(result, request);
        assertTrue("no reply from the backend", Screens.await(result::done));
        return result;
    }

    static LoginVO.LoginBody login(String userName, String password) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();   // HostExample, which initialised the SDK
        Screens.waitForBackend();
        return (LoginVO.LoginBody) call(GatewayConstants.getLoginRequestParams(app, "authenticateUser", userName, password,
                LoginVO.LoginBody.class)).success;
    }

    /** The reply's JSON to a request of the signed-in user, sent as the screens send theirs (PromoterBodyRequest). */
    static org.json.JSONObject request(LoginVO.LoginBody who, int method, Object body, String service) throws Exception {
        Object[] reply = new Object[1];
        com.zalmevex.promotersdk.app.network.VolleySingleton.getInstance().getRequestQueue().add(
                new com.zalmevex.promotersdk.app.network.PromoterBodyRequest<org.json.JSONObject>(
                        GatewayConstants.getRequest(PayloadType.BODY, method, "application/json", body, who.getAccessToken(),
                                who.getUserDetail().getUserID(), null, service, 0), r -> reply[0] = r, e -> reply[0] = e));
        assertTrue("no reply from the backend", Screens.await(() -> reply[0] != null));
        if (reply[0] instanceof Exception) throw (Exception) reply[0];
        return (org.json.JSONObject) reply[0];
    }

    /** A promoter marks the day's attendance, which gives the manager a pending attendance task. */
    public static void markAttendance(String userName, String password) throws Exception {
        HashMap<String, Object> mark = new HashMap<>();
        mark.put("latitude", "28.6139");
        mark.put("longitude", "77.2090");
        request(login(userName, password), Request.Method.POST, mark, "markUserAttandance/LOGIN");
    }

    /** The main screen of the user the host signs in with that number, as the SDK's sign-in and role routing open it, GPS on. */
    static MainControler mainScreen(String mobileNumber) throws Exception {
        android.location.LocationManager location = (android.location.LocationManager) Screens.app().getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        com.zalmevex.promotersdk.app.commonutils.PreferenceManager.setLogin(Screens.app(), false);   // an earlier user signed out
        return MainScreen.open(mobileNumber);
    }

    /** Closes the main screen opened last, so that its screens leave the shared bus. */
    static void close() {
        MainScreen.close();
    }

    /** Opens a menu's screen by tapping its drawer entry. */
    static <F extends Fragment> F menu(MainControler main, String name, Class<F> type) throws Exception {
        MainScreen.tap(main, name);
        F screen = shown(main, type);
        assertTrue(Screens.await(() -> screen.getView() != null));
        return screen;
    }

    /** Taps the row of a list under root where it shows that text, once it is listed. */
    static void tapRow(android.view.View root, String text) throws Exception {
        android.widget.TextView[] row = new android.widget.TextView[1];
        assertTrue(text + " not listed", Screens.await(() -> (row[0] = withText(root, text)) != null));
        Screens.tap(row[0]);
    }

    /** The screen in the main screen's content frame once it is of that type. */
    static <F extends Fragment> F shown(MainControler main, Class<F> type) throws Exception {
        Fragment[] found = new Fragment[1];
        assertTrue("no " + type.getSimpleName() + " shown", Screens.await(() -> type.isInstance(
                found[0] = main.getSupportFragmentManager().findFragmentById(com.zalmevex.promotersdk.app.R.id.content_frame))));
        return type.cast(found[0]);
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

    /** Waits until the condition, which asks the backend, holds. */
    static boolean awaitBackend(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        return Screens.await(() -> {
            try {
                return condition.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
