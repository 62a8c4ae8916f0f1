package com.zalmevex.promotersdk.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zalmevex.promotersdk.app.commonutils.LocalPersistence;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * P33: a team leader of type BOTH, routed here after the sign-in with the login bundle and the
 * user's menus stored, picks one user type and goes on to the main screen as that type.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSelectionActivityTest {

    private static MenuDetailsDisplay menus(String userType) {
        MenuDetailsDisplay display = new MenuDetailsDisplay();
        display.userType = userType;
        display.menuDetailVOList = new ArrayList<>();
        return display;
    }

    @Test
    public void aBothTeamLeaderChoosesATypeAndReachesTheMainScreen() {
        Context app = ApplicationProvider.getApplicationContext();
        List<MenuDetailsDisplay> stored = new ArrayList<>();
        stored.add(menus("DG"));
        stored.add(menus("UP"));
        LocalPersistence.witeObjectToFile(app, stored, "UserMenuDetails");
        LoginVO.LoginBody login = new LoginVO.LoginBody();
        LoginVO.LoginBody.UserDetails user = login.new UserDetails();
        user.setMobileNum("9990001016");
        user.setfName("tl1");
        user.setPromoterType("BOTH");
        login.setUserDetail(user);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_login_vo", login);

        Activity selection = Robolectric.buildActivity(UserSelectionActivity.class,
                new Intent(app, UserSelectionActivity.class).putExtra("bundle", bundle)).setup().get();
        RecyclerView types = selection.findViewById(R.id.mUserSelectionRecyler);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        types.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("UP", PreferenceManager.getUserSelection(app));
        Intent next = shadowOf(selection).getNextStartedActivity();
        assertEquals(MainControler.class.getName(), next.getComponent().getClassName());
        assertEquals("BOTH",
                ((LoginVO.LoginBody) next.getBundleExtra("bundle").getSerializable("bundle_login_vo")).getUserDetail().getPromoterType());
    }
}
