/*
 * Gives Volley a success callback and an error callback in one object, both with empty bodies, so
 * a subclass overrides only the one it handles.
 */
package com.zalmevex.promotersdk.app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BaseVolleyResponseListener<T> implements Response.Listener<T>, Response.ErrorListener {

    private static final String LOG_TAG = "BASE_VOLLEY_RESPONSE_LISTENER";

    @Override
    public void onResponse(T response) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
