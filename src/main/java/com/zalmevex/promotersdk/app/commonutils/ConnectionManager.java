/*
 * One lazily created shared instance reads the active network from the system connectivity service
 * and reports a connection only when that network exists and is connected.
 */
package com.zalmevex.promotersdk.app.commonutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device has a connected network before a request is sent.
 */
public class ConnectionManager {

    private static ConnectionManager singletonInstance;

    private ConnectionManager() {
    }

    /**
     * Synchronized, so concurrent first calls share one instance instead of each creating their
     * own.
     */
    public static synchronized ConnectionManager getSingletonInstance() {
        if (singletonInstance == null) {
            singletonInstance = new ConnectionManager();
        }
        return singletonInstance;
    }

    public boolean isConnectingToInternet(Context context) {
        // A null context, a missing service or no active network each return false rather than
        // throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
