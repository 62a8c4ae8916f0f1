/*
 * Wraps a FirebaseAnalytics instance taken from the context and sends one named event per method.
 * Each event method starts from base(), which stamps the stored user id and the current time, then
 * adds its own parameters and passes the bundle to log. getBasicDetails also sets the Analytics
 * user id and user properties before logging its event.
 */
package com.zalmevex.promotersdk.app.commonutils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports the SDK's events (app open and usage, attendance, campaigns, bubble, worker and socket
 * state) to Firebase Analytics. Each event carries the stored user id and the time.
 */
public class FirebaseAnalytic {

    private final Context context;
    /**
     * Obtained once in the constructor. FirebaseAnalytics.getInstance returns one shared instance
     * per process, so several FirebaseAnalytic objects report to the same place.
     */
    private final FirebaseAnalytics analytics;

    public FirebaseAnalytic(Context context) {
        this.context = context;
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The user id is read fresh for every event, so events sent after it changes carry the new
     * value. An id that was never stored is sent as the empty string.
     */
    private Bundle base() {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", PreferenceManager.getUserId(context));
        bundle.putLong("time", System.currentTimeMillis());
        return bundle;
    }

    private void log(String event, Bundle bundle) {
        analytics.logEvent(event, bundle);
    }

    /** Sets the user and device as user properties and logs a login event. */
    public void getBasicDetails() {
        // setUserId ties later events to this user. A null promoter type passed to setUserProperty
        // removes that property, because Firebase treats null as removal.
        analytics.setUserId(PreferenceManager.getUserId(context));
        analytics.setUserProperty("device_model", Build.MANUFACTURER + " " + Build.MODEL);
        analytics.setUserProperty("os_version", Build.VERSION.RELEASE);
        analytics.setUserProperty("user_type", PreferenceManager.getPromoterType(context));
        log("user_login", base());
    }

    public void uploadAppOpen() {
        log("app_open", base());
    }

    public void uploadnewAppOpen() {
        log("new_app_open", base());
    }

    public void uploadAppKilled() {
        log("app_killed", base());
    }

    public void uploadAppUsage(long startTime, long endTime) {
        Bundle bundle = base();
        bundle.putLong("start_time", startTime);
        bundle.putLong("end_time", endTime);
        // The duration is the difference of the two given times: start 1000 and end 4000 give
        // 3000. It is negative if end comes before start.
        bundle.putLong("duration_ms", endTime - startTime);
        log("app_usage", bundle);
    }

    public void uploadAttendence(String status, String latitude, String longitude, String distance) {
        Bundle bundle = base();
        bundle.putString("status", status);
        bundle.putString("latitude", latitude);
        bundle.putString("longitude", longitude);
        bundle.putString("distance", distance);
        log("attendance", bundle);
    }

    public void uploadCampaignEnd(String status, String message) {
        Bundle bundle = base();
        bundle.putString("status", status);
        bundle.putString("message", message);
        log("campaign_end", bundle);
    }

    public void upload_Bubble_Permison(String status) {
        Bundle bundle = base();
        bundle.putString("status", status);
        log("bubble_permission", bundle);
    }

    public void uploadBubbleStarted(String from, int count) {
        Bundle bundle = base();
        bundle.putString("from", from);
        bundle.putInt("count", count);
        log("bubble_started", bundle);
    }

    public void uploadWorkerStarted(String worker) {
        Bundle bundle = base();
        bundle.putString("worker", worker);
        log("worker_started", bundle);
    }

    public void uploadDeviceStatus(String status) {
        Bundle bundle = base();
        bundle.putString("status", status);
        log("device_status", bundle);
    }

    /**
     * xuid and source are passed through unchanged. socketClose sends the same pair under a
     * different event name, so opens and closes can be matched.
     */
    public void socketOpen(String xuid, String source) {
        Bundle bundle = base();
        bundle.putString("xuid", xuid);
        bundle.putString("source", source);
        log("socket_open", bundle);
    }

    public void socketClose(String xuid, String source) {
        Bundle bundle = base();
        bundle.putString("xuid", xuid);
        bundle.putString("source", source);
        log("socket_close", bundle);
    }
}
