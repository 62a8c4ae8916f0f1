package com.zalmevex.promotersdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * P33: a team leader of type BOTH with the day's attendance, signed in by the host, is asked which
 * user type to work as, picks one and reaches the main screen with that type's menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class UserSelectionActivityTest {

    @Test
    public void aBothTeamLeaderChoosesATypeAndReachesItsMenu() throws Exception {
        MainScreen.markAttendance("tl2", "Lead@1234");
        MainScreen.signIn("9990001017");
        Activity selection = Screens.nextScreen();
        assertTrue(String.valueOf(selection), selection instanceof UserSelectionActivity);
        RecyclerView types = selection.findViewById(R.id.mUserSelectionRecyler);
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 1080, 1920);
        Screens.settle(200);
        assertEquals(2, types.getAdapter().getItemCount());
        View dg = types.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(Screens.texts(dg).contains("DG"));
        dg.performClick();

        assertEquals("DG", PreferenceManager.getUserSelection(selection));
        Activity main = Screens.nextScreen();
        assertTrue(String.valueOf(main), main instanceof MainControler);
        MainScreen.tap((MainControler) main, "Promoters");   // an entry of the DG team menu, not of the CP one
        assertTrue(Screens.await(() -> ((MainControler) main).getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof com.zalmevex.promotersdk.app.fragments.DGUsersListFragment));
    }
}
