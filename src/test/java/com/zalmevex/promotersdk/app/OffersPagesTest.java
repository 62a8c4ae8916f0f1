package com.zalmevex.promotersdk.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * P36: an acquisition offer, opened full screen the way the home banners open it, leads to its web
 * page when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersPagesTest {

    @Test
    public void anAcquisitionOfferOpensItsWebPage() {
        String page = "https://gateway.example:8443/offers/rc199.html";
        Intent offer = new Intent(ApplicationProvider.getApplicationContext(), AirtelThanksFullScreenActivity.class)
                .putExtra("fullImageURL", "https://media.example/offers/rc199.png")
                .putExtra("webViewUrl", page)
                .putExtra("type", "acquisition");
        Activity fullScreen = Robolectric.buildActivity(AirtelThanksFullScreenActivity.class, offer).setup().get();

        fullScreen.findViewById(R.id.container).performClick();

        Intent next = shadowOf(fullScreen).getNextStartedActivity();
        assertEquals(AirtelThanksWebViewActivity.class.getName(), next.getComponent().getClassName());
        Activity webPage = Robolectric.buildActivity(AirtelThanksWebViewActivity.class, next).setup().get();
        WebView webView = webPage.findViewById(R.id.webview);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }
}
