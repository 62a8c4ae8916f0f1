package com.zalmevex.promotersdk.app.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.squareup.otto.Subscribe;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusProviderTest {

    public static class Subscriber {
        final List<TokenValidationEvent> received = new ArrayList<>();

        @Subscribe
        public void onTokenExpired(TokenValidationEvent event) {
            received.add(event);
        }
    }

    @Test
    public void registeredSubscriberReceivesPostedEvent() {
        Subscriber subscriber = new Subscriber();
        BusProvider.getInstance().register(subscriber);
        TokenValidationEvent event = new TokenValidationEvent(true, "ERR_TOKEN_EXPIRED");
        try {
            BusProvider.getInstance().post(event);
        } finally {
            BusProvider.getInstance().unregister(subscriber);
        }
        assertEquals(1, subscriber.received.size());
        assertSame(event, subscriber.received.get(0));

        BusProvider.getInstance().post(new TokenValidationEvent(false, "x"));
        assertEquals(1, subscriber.received.size());
    }
}
