/*
 * Robolectric test of the offer path: it signs in through the host, waits for the home's banner
 * pager to fill, and taps the image on the page shown. It then checks that the full-screen offer
 * shows its picture, and that a tap on it opens the web page screen at the URL the offer carried.
 * offerShown is also used by RoleHomesTest's sign-in, which taps an FSE's offer through. The
 * @After hook closes the main screen between tests.
 */
package com.zalmevex.promotersdk.app;

import static org.junit.Assert.assertEquals;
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
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The offers, full screen with the picture the server gives: a home banner's offer leads to its
 * web page when tapped; the offer shown at fse1's sign-in leads on to its screen (RoleHomesTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class)
public class OffersPagesTest {

    @After
    public void closeMainScreen() {
        // JUnit runs this after every test, failed ones included, so no test inherits the previous
        // test's main screen.
        MainScreen.close();
    }

    /** The offer screen opened by that intent, once its picture has arrived. */
    static Activity offerShown(Intent offer) throws Exception {
        // The intent must name the full-screen offer activity before it is built from that intent.
        assertEquals(AirtelThanksFullScreenActivity.class.getName(), offer.getComponent().getClassName());
        Activity fullScreen = Robolectric.buildActivity(AirtelThanksFullScreenActivity.class, offer).setup().get();
        ImageView picture = fullScreen.findViewById(R.id.img);
        // The picture counts as arrived only when the image has a drawable and the
        // click-to-proceed view is GONE.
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
        Screens.tap(Screens.shownPage(banners).findViewById(R.id.image));

        Activity fullScreen = offerShown(MainScreen.started());
        Screens.tap(fullScreen.findViewById(R.id.container));
        // Robolectric's shadow hands back the intent that the container tap started.
        Intent next = shadowOf(fullScreen).getNextStartedActivity();
        assertEquals(AirtelThanksWebViewActivity.class.getName(), next.getComponent().getClassName());
        Activity webPage = Robolectric.buildActivity(AirtelThanksWebViewActivity.class, next).setup().get();
        WebView webView = webPage.findViewById(R.id.webview);
        // The web view must have loaded exactly the webViewUrl extra that the offer intent
        // carried.
        assertEquals(fullScreen.getIntent().getStringExtra("webViewUrl"), shadowOf(webView).getLastLoadedUrl());
    }
}
