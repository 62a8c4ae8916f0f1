package com.zalmevex.promotersdk.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.TLPromoterTABActivity;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** P25 from the main screen: the team's dashboard (menu 152) loaded, then filtered to one promoter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class TeamDashboardTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @After
    public void closeMainScreen() {
        TeamScreens.close();
    }

    @Test
    public void theDashboardIsLoadedAndFilteredToOnePromoter() throws Exception {
        MainControler main = TeamScreens.mainScreen("9990001004");
        MainScreen.tap(main, "Dashboard");
        DashboardTMandPromoter dashboard = TeamScreens.shown(main, DashboardTMandPromoter.class);
        View view = dashboard.getView();
        assertTrue("team sales not shown", Screens.await(() -> "30".equals(text(view, R.id.tv_store_sale))));
        assertTrue(Screens.texts(dashboard.recyclerView).containsAll(java.util.List.of("Handset Sales", "30", "29")));

        view.findViewById(R.id.tv_selection_count).performClick();
        Intent filter = shadowOf(main).getNextStartedActivityForResult().intent;
        TLPromoterTABActivity picker = Robolectric.buildActivity(TLPromoterTABActivity.class, filter).setup().get();
        TextView[] row = new TextView[1];
        assertTrue("dgpromoter not offered", Screens.await(() -> {
            for (Fragment tab : picker.getSupportFragmentManager().getFragments())
                if (tab instanceof DGRegisterdTabPromoterFragment && tab.getView() != null) row[0] = TeamScreens.withText(tab.getView(), "dgpromoter");
            return row[0] != null;
        }));
        View item = row[0];
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        item.findViewById(R.id.cv).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(filter, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertTrue("the promoter's sales not shown", Screens.await(() -> "18".equals(text(view, R.id.tv_store_sale))));
        assertEquals("Promoter(s) : dgpromoter", text(view, R.id.tv_selection_count));
        assertTrue(Screens.texts(dashboard.recyclerView).containsAll(java.util.List.of("Handset Sales", "18", "20")));
    }
}
