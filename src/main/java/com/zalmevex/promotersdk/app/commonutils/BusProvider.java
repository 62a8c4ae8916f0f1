package com.zalmevex.promotersdk.app.commonutils;

import com.squareup.otto.Bus;

/**
 * The one Otto bus the tasks post their replies on and the screens subscribe to.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
