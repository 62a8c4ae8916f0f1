package com.zalmevex.promotersdk.app.commonutils;

import android.util.Log;

/**
 * Debug and error logging for the promoter screens. A null message is logged as "null" instead of
 * making android.util.Log throw.
 */
public class LogUtils {

    public static void logD(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logE(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
