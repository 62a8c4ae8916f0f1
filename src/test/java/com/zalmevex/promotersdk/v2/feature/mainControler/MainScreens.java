/*
 * Helpers for the main-screen tests in this package. drawerItems reads the drawer's captions.
 * endSession builds the app's logout request for a user and passes it to MainScreen.reply with the
 * token PreferenceManager still holds. assertShown waits for a text to appear under a view.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Test support for the main screen the sign-in leaves (MainScreen.open): its drawer's entries, a
 * session ended elsewhere, and what a screen shows.
 */
public final class MainScreens {
    private MainScreens() {
    }

    static ExpandableListView drawer(MainControler main) {
        return main.findViewById(R.id.mExpendableListView);
    }

    public static List<String> drawerItems(MainControler main) {
        ExpandableListAdapter adapter = drawer(main).getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        // Captions come from building each group's header view through the adapter, not from the
        // list's attached children, so groups scrolled off screen are included; a drawer with no
        // adapter yet gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++)
            names.add(((android.widget.TextView) adapter.getGroupView(i, false, null, drawer(main)).findViewById(R.id.lblListHeader)).getText().toString());
        return names;
    }

    /** Ends the user's session on the server, as a sign-out elsewhere does. */
    static void endSession(String userId) throws Exception {
        Context app = Screens.app();
        MainScreen.reply(GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json",
                new HashMap<>(), PreferenceManager.getVerificationToken(app), userId, null, "userLogout/" + userId, RequestIds.ID_LOGOUT));
    }

    static void assertShown(View root, String text) throws Exception {
        assertNotNull(root);
        // Texts are joined with " | " and searched as one string, so a match can span two views,
        // as "9990001001 | " does; the failure message lists every text found.
        assertTrue(text + " not in " + Screens.texts(root), Screens.await(() -> String.join(" | ", Screens.texts(root)).contains(text)));
    }
}
