package com.zalmevex.promotersdk.v2.feature.mainControler;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.LocalPersistence;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.pattern.LoginNavigationHandler;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule;
import com.zalmevex.promotersdk.v2.repository.impl.UserRepositoryImpl;
import com.zalmevex.promotersdk.v2.usecase.UserMenuUseCase;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/**
 * Test support: the main screen as the sign-in leaves it. The user signs in and gets the menu
 * through the project's network layer from the stand-in backend, the sign-in's stored state is
 * written as LoginFragment writes it, and the role routing (LoginNavigationHandler) starts the
 * screen with the bundle the sign-in builds.
 */
public final class MainScreens {
    private MainScreens() {
    }

    static Object request(ClientCommonVo request) throws Exception {
        Object[] result = new Object[1];
        FactoryMain.newInstance().request(new OnResponse() {
            public void onSuccess(Object t) { result[0] = t; }
            public void onError(Object t) { result[0] = new AssertionError(t); }
            public void onTokenInvalid(boolean invalid, String status) { result[0] = new AssertionError(status); }
        }, request);
        assertTrue("no reply from the backend", Screens.await(() -> result[0] != null));
        if (result[0] instanceof AssertionError) throw (AssertionError) result[0];
        return result[0];
    }

    public static MainControler signIn(String userName, String password) throws Exception {
        Screens.waitForBackend();
        Screens.grantRequestedPermissions();
        Context app = Screens.app();
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        LoginVO.LoginBody login = (LoginVO.LoginBody) request(GatewayConstants.getLoginRequestParams(app,
                "authenticateUser", userName, password, LoginVO.LoginBody.class));
        LoginVO.LoginBody.UserDetails user = login.getUserDetail();
        PreferenceManager.setLogin(app, true);
        LocalPersistence.witeObjectToFile(app, login, "loginVo");
        PreferenceManager.storeUserIdenfier(app, userName);
        PreferenceManager.setUserId(app, user.getUserID());
        PreferenceManager.setVerificationToken(app, login.getAccessToken());
        List<?> menus = new UserMenuUseCase(new UserRepositoryImpl(app, new UpdateNetworkModule(app)))
                .run(new UserMenuUseCase.Param(user.getUserID())).blockingFirst().getList();
        LocalPersistence.witeObjectToFile(app, new ArrayList<>(menus), "UserMenuDetails");

        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_login_vo", login);
        FragmentActivity signIn = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginNavigationHandler.navigateToNextScreen(signIn, user.getLob(), user.getRole(), bundle, user);
        Activity main = Screens.nextScreen();
        assertTrue(String.valueOf(main), main instanceof MainControler);
        return (MainControler) main;
    }

    static ExpandableListView drawer(MainControler main) {
        return main.findViewById(R.id.mExpendableListView);
    }

    static List<String> drawerItems(MainControler main) {
        ExpandableListAdapter adapter = drawer(main).getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++)
            names.add(((android.widget.TextView) adapter.getGroupView(i, false, null, drawer(main)).findViewById(R.id.lblListHeader)).getText().toString());
        return names;
    }

    /** Taps the drawer item with this name. */
    public static void tap(MainControler main, String name) throws Exception {
        ExpandableListView list = drawer(main);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            View item = adapter.getGroupView(i, false, null, list);
            if (Screens.texts(item).contains(name)) {
                list.performItemClick(item, i, list.getItemIdAtPosition(i));
                Screens.settle(300);
                return;
            }
        }
        throw new AssertionError("no drawer item " + name + " in " + drawerItems(main));
    }

    /** The screen in the content frame once it is of this type. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T content(MainControler main, Class<T> type) throws Exception {
        Fragment[] shown = new Fragment[1];
        Screens.await(() -> type.isInstance(shown[0] = main.getSupportFragmentManager().findFragmentById(R.id.content_frame))
                && shown[0].getView() != null);
        assertTrue("content is " + shown[0], type.isInstance(shown[0]));
        return (T) shown[0];
    }

    /** The main store of the stand-in backend (stubs/backend/MainBackend.java). */
    static JSONObject store() throws Exception {
        try (InputStream in = new URL("http://" + System.getProperty("promoter.track.host") + ":8080/stand-in/main").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Ends the user's session on the server, as a sign-out elsewhere does. */
    static void endSession(String userId) throws Exception {
        Context app = Screens.app();
        request(GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json",
                new HashMap<>(), PreferenceManager.getVerificationToken(app), userId, null, "userLogout/" + userId, RequestIds.ID_LOGOUT));
    }

    static void assertShown(View root, String text) throws Exception {
        assertNotNull(root);
        assertTrue(text + " not in " + Screens.texts(root), Screens.await(() -> String.join(" | ", Screens.texts(root)).contains(text)));
    }
}
