package com.zalmevex.cprecovery;

import android.util.Log;

import java.util.HashMap;

/**
 * Static helpers of the screens: exception logging and one-entry maps that the caller then
 * fills (request parameters, form fields, headers).
 */
public class VisibilityClickListener {

    /** Logs message, exception text and stack trace under the tag. */
    public static void logException(String message, Throwable e, String tag) {
        Log.e(tag, message + (e == null ? "null" : e.getMessage()), e);
    }

    public static <K, V> HashMap<K, V> hashMapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, String> createMap(String key, String value) {
        return hashMapOf(key, value);
    }

    public static HashMap<String, String> createParams(String key, String value) {
        return hashMapOf(key, value);
    }

    public static HashMap<String, String> createHeaderMap(String key, String value) {
        return hashMapOf(key, value);
    }
}
