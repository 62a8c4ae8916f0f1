package com.zalmevex.promotersdk.app.network;

import com.android.volley.VolleyError;

/**
 * The text shown for a failed Volley request; NetworkExceptionHandler chooses it by error type.
 */
public class VolleyErrorHelper {

    public static String getMessage(VolleyError error) {
        return new NetworkExceptionHandler(error).getMessageText();
    }
}
