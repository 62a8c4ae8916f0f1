package com.zalmevex.promotersdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.v2.feature.login.LoginActivity;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * P36: the offers, full screen with the picture the server gives: a home banner's offer leads to its
 * web page when tapped; the offer shown at a sign-in leads on to the user's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class)
public class OffersPagesTest {

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    /** The offer screen opened by that intent, once its picture has arrived. */
    private static Activity offerShown(Intent offer) throws Exception {
        assertEquals(AirtelThanksFullScreenActivity.class.getName(), offer.getComponent().getClassName());
        Activity fullScreen = Robolectric.buildActivity(AirtelThanksFullScreenActivity.class, offer).setup().get();
        ImageView picture = fullScreen.findViewById(R.id.img);
        assertTrue("the offer's picture did not arrive", Screens.await(() -> picture.getDrawable() != null
                && fullScreen.findViewById(R.id.clicktoproceed).getVisibility() == View.GONE));
        return fullScreen;
    }

    @Test
    public void aHomeBannerOpensItsOfferAndItsWebPage() throws Exception {
        MainControler main = MainScreen.open("9990001001");
        ViewPager banners = main.findViewById(R.id.viewPagerHomeFragment);
        assertTrue(Screens.await(() -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0));
        Screens.settle(500);
        View shown = null;   // the page the pager shows
        for (int i = 0; i < banners.getChildCount(); i++)
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) shown = banners.getChildAt(i);
        Screens.tap(shown.findViewById(R.id.image));

        Activity fullScreen = offerShown(MainScreen.started());
        Screens.tap(fullScreen.findViewById(R.id.container));
        Intent next = shadowOf(fullScreen).getNextStartedActivity();
        assertEquals(AirtelThanksWebViewActivity.class.getName(), next.getComponent().getClassName());
        Activity webPage = Robolectric.buildActivity(AirtelThanksWebViewActivity.class, next).setup().get();
        WebView webView = webPage.findViewById(R.id.webview);
        assertEquals(fullScreen.getIntent().getStringExtra("webViewUrl"), shadowOf(webView).getLastLoadedUrl());
    }

    /** fse1's sign-in shows an offer first; tapping it goes on to the FSE's screen. */
    @Test
    public void theOfferAtSignInLeadsOnToTheUsersScreen() throws Exception {
        ActivityController<LoginActivity> login = MainScreen.signIn("9990001002");
        Intent offer = MainScreen.started();
        Activity fullScreen = offerShown(offer);
        Screens.tap(fullScreen.findViewById(R.id.container));
        assertEquals(Activity.RESULT_OK, shadowOf(fullScreen).getResultCode());
        shadowOf(login.get()).receiveResult(offer, Activity.RESULT_OK, null);
        Intent next = MainScreen.started();
        assertNotEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
