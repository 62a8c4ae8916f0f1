package com.zalmevex.promotersdk.example;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.UserSelectionActivity;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.util.HashMap;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/**
 * Test support for the jobs started from the main screen: the host signs its user in through the
 * SDK, which stores the login and the user's menu and routes the user to the main screen (a DG
 * promoter only once the day's attendance is marked); the jobs are then opened by tapping the
 * drawer entries the menu gave. Plus requests through the project's network layer, for what other
 * users did before (a day's attendance marked, a sale) and what the backend then holds.
 */
public final class MainScreen {
    private MainScreen() {
    }

    /** The host signs its user in: the SDK's login screen, opened with the host's extras, signs the user in. */
    public static ActivityController<LoginActivity> signIn(String mobileNumber) throws Exception {
        Screens.waitForBackend();
        Screens.grantRequestedPermissions();
        Screens.forgetFileRoots();   // an earlier test's file dirs, which the camera's file URIs would miss
        PreferenceManager.setLogin(Screens.app(), false);   // an earlier user of the test signed out
        // the login screen's location check answers once in 500 ms (CustomLocationPermissionHandler,
        // static), and the login screen of the test before may just have asked
        Screens.settle(600);
        HostExample.signIn(Screens.app(), mobileNumber);
        Intent login = started();
        assertNotNull("the SDK opened no login", login);
        return Robolectric.buildActivity(LoginActivity.class, login).setup();
    }

    public static MainControler open(String mobileNumber) throws Exception {
        signIn(mobileNumber);
        Intent next = started();
        assertNotNull("no screen after the sign-in", next);
        assertTrue("the sign-in opened " + next.getComponent(), next.getComponent().getClassName().equals(MainControler.class.getName()));
        opened = Robolectric.buildActivity(MainControler.class, next).setup();
        return answer(opened.get());
    }

    /**
     * The user answers what a screen shows as it starts (or as the main screen's menu comes anew), top first, till nothing
     * more comes for half a second: Allow on the overlay permission (the setting that opens, turned on there), X on the
     * consent, OK on a message.
     */
    public static <A extends Activity> A answer(A main) throws Exception {
        for (int quiet = 0, answers = 0; quiet < 5 && answers < 20; quiet++) {
            Dialog top = Screens.dialog();
            View button = top == null ? null : top.findViewById(R.id.termsCheck) != null ? top.findViewById(R.id.close) : ok(top);
            if (button == null) {
                if (Screens.waiting()) quiet = Screens.await(() -> !Screens.waiting()) ? -1 : 5;   // a wait on top is no quiet: it ends first (one that never does stays on top)
                else Screens.settle(100);
                continue;
            }
            Screens.tap(button);
            quiet = -1;
            answers++;
            if (button instanceof TextView && "Allow".contentEquals(((TextView) button).getText())) {
                Intent settings = shadowOf(main).getNextStartedActivity();
                shadowOf(main).getNextStartedActivityForResult();
                ShadowSettings.setCanDrawOverlays(true);
                shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
            }
        }
        return main;
    }

    /** The OK shown on a message (an alert's positive button, the project's messages' confirm or positive button), or null. */
    public static View ok(Dialog message) {
        for (int id : new int[]{android.R.id.button1, R.id.confirm_button, R.id.postive})
            if (message.findViewById(id) != null && message.findViewById(id).isShown()) return message.findViewById(id);
        return null;
    }

    /** A team leader of both user types signs in and, asked which type to work as, picks this one. */
    public static MainControler open(String mobileNumber, String userType) throws Exception {
        signIn(mobileNumber);
        Activity selection = Screens.nextScreen();
        assertTrue("the sign-in opened " + selection, selection instanceof UserSelectionActivity);
        Screens.tapRow(selection.findViewById(R.id.mUserSelectionRecyler), userType);
        Intent next = started();
        assertTrue("no main screen after picking " + userType, next != null && next.getComponent().getClassName().equals(MainControler.class.getName()));
        opened = Robolectric.buildActivity(MainControler.class, next).setup();
        return answer(opened.get());
    }

    private static ActivityController<MainControler> opened;

    /** Closes the main screen opened last and the screens the program opened, so that they leave the shared bus before the next test. */
    public static void close() {
        if (opened != null) opened.pause().stop().destroy();
        opened = null;
        Screens.closeScreens();
    }

    /** What reached an OnResponse listener. */
    public static class Result implements OnResponse {
        public volatile Object success, error;
        public volatile String tokenStatus;

        public void onError(Object t) { error = t; }
        public void onSuccess(Object t) { success = t; }
        public void onTokenInvalid(boolean isTokenInvalid, String status) { tokenStatus = status; }
    }

    /** What came back for a request sent through the project's network layer (FactoryMain). */
    public static Result reply(ClientCommonVo request) throws Exception {
        Result result = new Result();
        FactoryMain.newInstance().request(result, request);
        assertTrue("no reply from the backend", Screens.await(() -> result.success != null || result.error != null || result.tokenStatus != null));
        return result;
    }

    /** The user's login, as the sign-in asks for it. */
    public static LoginVO.LoginBody login(String userName, String password) throws Exception {
        Screens.waitForBackend();
        Result login = reply(GatewayConstants.getLoginRequestParams(Screens.app(), "authenticateUser", userName, password, LoginVO.LoginBody.class));
        assertTrue(login.error + " " + login.tokenStatus, login.success instanceof LoginVO.LoginBody);
        return (LoginVO.LoginBody) login.success;
    }

    /** The reply's JSON to a request, sent as the screens send theirs (PromoterBodyRequest). */
    public static JSONObject request(ClientCommonVo request) throws Exception {
        Object[] reply = new Object[1];
        VolleySingleton.getInstance().getRequestQueue().add(new PromoterBodyRequest<JSONObject>(request, r -> reply[0] = r, e -> reply[0] = e));
        assertTrue("no reply from the backend", Screens.await(() -> reply[0] != null));
        if (reply[0] instanceof Exception) throw (Exception) reply[0];
        return (JSONObject) reply[0];
    }

    /** The reply's JSON to a request of that user. */
    public static JSONObject request(LoginVO.LoginBody who, int method, Object body, String service) throws Exception {
        return request(GatewayConstants.getRequest(PayloadType.BODY, method, "application/json", body, who.getAccessToken(),
                who.getUserDetail().getUserID(), null, service, 0));
    }

    /**
     * The user's day-start attendance at the store, sent as the attendance screen sends it, so that the next sign-in goes
     * on to the main screen (and its manager has a pending attendance task).
     */
    public static void markAttendance(String userName, String password) throws Exception {
        HashMap<String, Object> mark = new HashMap<>();
        mark.put("latitude", "28.6139");
        mark.put("longitude", "77.2090");
        request(login(userName, password), Request.Method.POST, mark, "markUserAttandance/LOGIN");
    }

    /** The user signs out from the drawer (Logout, then OK), so that another can sign in. */
    public static void logout(MainControler main) throws Exception {
        // the day-out attendance that the logout of a promoter sends is taken at the store
        ShadowFusedLocation.lastLocation = ShadowFusedLocation.location(28.6139, 77.2090, System.currentTimeMillis());
        tap(main, "Logout");
        Screens.tap(((android.app.AlertDialog) Screens.dialog()).getButton(Dialog.BUTTON_POSITIVE));
        assertTrue("the session did not end", Screens.await(() -> !PreferenceManager.isUserLoggedIn(main)));
    }

    /** Taps the drawer entry with this name; an entry under a group is tapped after its group, which opens it. */
    public static void tap(MainControler main, String name) throws Exception {
        tap(main, name, 0);
    }

    /** Taps the drawer entry with this name that follows that many others of the same name. */
    public static void tap(MainControler main, String name, int after) throws Exception {
        tap((ExpandableListView) main.findViewById(R.id.mExpendableListView), name, after);
    }

    /**
     * Taps the entry of a list with this name that follows that many others of the same name, as a
     * finger does: its drawer opened, its group open and the list scrolled to it.
     */
    public static void tap(ExpandableListView list, String name, int after) throws Exception {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        int skip = after;
        for (int group = 0; adapter != null && group < adapter.getGroupCount(); group++) {
            for (int child = -1; child < adapter.getChildrenCount(group); child++) {
                View item = child < 0 ? adapter.getGroupView(group, false, null, list) : adapter.getChildView(group, child, false, null, list);
                if (!Screens.texts(item).contains(name) || after-- > 0) continue;
                Screens.frames(list);   // what the screen still slides (a drawer shut meanwhile) ends first, as a finger waits for it
                openDrawer(list);
                boolean shut = child >= 0 && !list.isGroupExpanded(group);   // its group is tapped open first
                int position = list.getFlatListPosition(child < 0 || shut ? ExpandableListView.getPackedPositionForGroup(group)
                        : ExpandableListView.getPackedPositionForChild(group, child));
                list.setSelection(position);
                Screens.settle(100);
                Screens.reach(list);   // its layout pass, which puts the entry's row among its children
                if (list.getExpandableListAdapter() != adapter) {   // a menu that came again meanwhile filled the list anew
                    tap(list, name, skip);
                    return;
                }
                Screens.tap(list.getChildAt(position - list.getFirstVisiblePosition()));
                Screens.settle(300);
                Screens.frames(list);   // the drawer the tap closed slides shut, the group the tap opened scrolls to its entries
                if (shut && list.isGroupExpanded(group)) tap(list, name, skip);
                else if (shut) throw new AssertionError("the group of " + name + " did not open");
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /**
     * Opens the shut drawer that holds the view (if one does) as a finger does: by the drawer button of its screen's
     * toolbar (which, while it shows a back arrow, first goes back), or, where the toolbar shows an up arrow that
     * does nothing, by a swipe from the screen's edge.
     */
    public static void openDrawer(View inDrawer) {
        View drawer = inDrawer, screen = inDrawer.getRootView();
        String open = screen.getResources().getString(R.string.promoter_navigation_drawer_open);
        while (drawer.getParent() instanceof View && !(drawer.getParent() instanceof DrawerLayout)) drawer = (View) drawer.getParent();
        if (!(drawer.getParent() instanceof DrawerLayout) || ((DrawerLayout.LayoutParams) drawer.getLayoutParams()).gravity == Gravity.NO_GRAVITY) return;
        for (int taps = 0; taps < 5 && !((DrawerLayout) drawer.getParent()).isDrawerOpen(drawer); taps++) {
            View button = Screens.find(screen, v -> v.isShown() && (open.equals(String.valueOf(v.getContentDescription())) || v.getId() == R.id.home));
            if (button == null) Screens.swipe(screen, 1, screen.getHeight() / 2f, screen.getWidth() * 0.8f, screen.getHeight() / 2f);
            else Screens.tap(button);
            Screens.frames(screen);   // the drawer slides open
        }
    }

    /** The next activity started, waited for; null when none in about 30 s. */
    public static Intent started() throws Exception {
        Intent[] next = new Intent[1];
        Screens.await(() -> next[0] != null || (next[0] = shadowOf(Screens.app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens a menu's screen by tapping its drawer entry. */
    public static <F extends Fragment> F menu(MainControler main, String name, Class<F> type) throws Exception {
        tap(main, name);
        return content(main, type);
    }

    /** The screen in the activity's content frame once it is of that type and has its view. */
    public static <F extends Fragment> F content(Activity activity, Class<F> type) throws Exception {
        return content(activity, R.id.content_frame, type);
    }

    /** The screen in that frame of the activity once it is of that type and has its view. */
    public static <F extends Fragment> F content(Activity activity, int frame, Class<F> type) throws Exception {
        Fragment[] shown = new Fragment[1];
        Screens.await(() -> type.isInstance(shown[0] = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(frame))
                && shown[0].getView() != null);
        assertTrue("the content is " + shown[0], type.isInstance(shown[0]) && shown[0].getView() != null);
        return type.cast(shown[0]);
    }

    public static boolean shows(Activity activity, String text) {
        return Screens.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }
}
