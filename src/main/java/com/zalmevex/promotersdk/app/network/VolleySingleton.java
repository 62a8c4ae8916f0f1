package com.zalmevex.promotersdk.app.network;

import com.zalmevex.promotersdk.sdk.PromoterSdk;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley queue of the SDK, made on first use with the application context that
 * PromoterSdk holds.
 */
public class VolleySingleton {
    private static VolleySingleton instance;
    private RequestQueue requestQueue;

    private VolleySingleton() {
    }

    public static synchronized VolleySingleton getInstance() {
        if (instance == null) {
            instance = new VolleySingleton();
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(PromoterSdk.getPromoterApplicationInstance());
        }
        return requestQueue;
    }

    /**
     * 70 s for the first attempt and one retry, longer than the 50 s the OTP tasks set.
     */
    public static RetryPolicy getLongRetryPolicy() {
        return new DefaultRetryPolicy(70000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }
}
