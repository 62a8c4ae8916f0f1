/*
 * Reduces the active network to one of three codes, and to a yes/no answer for callers that only
 * need to know whether any connection is up.
 */
package com.zalmevex.promotersdk.app.location_tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity of the device for the location sync: 0 none, 1 Wi-Fi, 2 mobile data.
 */
public class NetworkUtilWrapper {

    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, so both cases
        // give TYPE_NOT_CONNECTED instead of failing.
        NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
        if (active == null || !active.isConnected()) {
            return TYPE_NOT_CONNECTED;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as TYPE_MOBILE.
        return active.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }

    public static boolean getConnectivityStatusBoolean(Context context) {
        return getConnectivityStatus(context) != TYPE_NOT_CONNECTED;
    }
}
