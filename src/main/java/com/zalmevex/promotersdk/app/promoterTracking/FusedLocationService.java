/*
 * A foreground service starts on ACTION_START_FOREGROUND, or on a null intent when the system
 * restarts it. Either case shows the notification and requests updates at the interval stored in
 * preferences. Each fix arrives on the main looper and passes through onNewLocation. There the
 * authorisation check comes first and may stop the service; otherwise the log write, the sync and
 * the socket send follow, each guarded on its own. onDestroy removes the update request through
 * the same callback object.
 */
package com.zalmevex.promotersdk.app.promoterTracking;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.location_tracking.NetworkUtilWrapper;
import com.zalmevex.promotersdk.app.location_tracking.TrackUtils;
import com.zalmevex.promotersdk.app.security.AesUtil;
import com.zalmevex.promotersdk.sdk.network.tracking.TrackingDataImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.zalmevex.promotersdk.sdk.util.LocationRequestUtilKt.getLocationRequest;

/**
 * Foreground service that captures the signed-in user's location while tracking is on. Each fix is
 * added to the offline location log (DCIM/.promoterLogs/.promoter.text, encrypted, read by
 * DBDumpWrapper), the log is synced when the device is online, and the fix is sent through the
 * Airtel Works tracking socket.
 */
public class FusedLocationService extends Service {

    /**
     * Callers must put this action on the start intent. Any other non-null action starts nothing,
     * although the service still returns START_STICKY.
     */
    public static final String ACTION_START_FOREGROUND = "com.zalmevex.promoter.app.promoterTracking.action.startforeground";
    private static final String TAG = "FusedLocationService";
    private static final String CHANNEL_ID = "promoter_location_tracking";
    /**
     * The fixed id of the single ongoing notification; posting another notification with this id
     * in the app would replace it.
     */
    private static final int NOTIFICATION_ID = 1101;
    /** Capture interval while the ping configuration gives none. */
    private static final long DEFAULT_INTERVAL = 60000L;

    private FusedLocationProviderClient fusedClient;
    /**
     * Created once as a field, so the same object goes to requestLocationUpdates and
     * removeLocationUpdates; a different instance would not unregister the updates.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            // One result can carry several batched fixes; they are handled in order, so a single
            // result can trigger several syncs and sends.
            for (Location location : result.getLocations()) {
                onNewLocation(location);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it recreates a START_STICKY service after killing
        // it, so tracking resumes without a new start call.
        if (intent == null || ACTION_START_FOREGROUND.equals(intent.getAction())) {
            // If the service was started with startForegroundService, the platform requires this
            // call within a few seconds, so it runs before the location request.
            startForeground(NOTIFICATION_ID, buildNotification());
            // Each qualifying start command requests again with the same callback, which replaces
            // the earlier request for that callback.
            requestLocationUpdates();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (fusedClient != null) {
            fusedClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        long interval = PreferenceManager.getPingCaptureInterval(this);
        // A stored interval of zero or less falls back to the default; for example, a stored 0
        // becomes 60000 ms, and 30000 ms is passed as the second value.
        if (interval <= 0) {
            interval = DEFAULT_INTERVAL;
        }
        LocationRequest request = getLocationRequest(interval, interval / 2, LocationRequest.PRIORITY_HIGH_ACCURACY);
        // A SecurityException from a missing permission is a RuntimeException, so it is logged
        // here, and the service stays in the foreground without updates.
        try {
            fusedClient = LocationServices.getFusedLocationProviderClient(this);
            // The main looper delivers the callbacks, so onNewLocation runs on the main thread,
            // one fix at a time.
            fusedClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        } catch (RuntimeException e) {
            LogUtils.logE(TAG, e.getMessage());
        }
    }

    private Notification buildNotification() {
        // Notification channels exist only from Android 8; creating a channel with an existing id
        // does not create a duplicate, so repeated starts are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Low importance shows the notification without sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Location tracking", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle("Location tracking is on")
                .setOngoing(true)
                .build();
    }

    /**
     * Stops itself once the user is no longer tracked; otherwise the fix is logged, the log synced
     * when online, and the fix sent to the tracking socket.
     */
    void onNewLocation(Location location) {
        // Checked on every fix, so signing out or the tracking block ends the service at the next
        // fix rather than at once.
        if (!TrackUtils.isAuthrisedUser(this)) {
            stopSelf();
            return;
        }
        // Each step has its own try, so a failed log write does not prevent the sync or the socket
        // send.
        try {
            appendToLog(location);
        } catch (Exception e) {
            LogUtils.logE(TAG, e.getMessage());
        }
        if (NetworkUtilWrapper.getConnectivityStatusBoolean(this)) {
            TrackUtils.syncTrackData(this);
        }
        try {
            TrackingDataImpl.sendTrackingData(this, location);
        } catch (Exception e) {
            LogUtils.logE(TAG, e.getMessage());
        }
    }

    /**
     * The log opens with "<yyyyMMdd>-<userId>-" and holds one "*userId,lat,lon,accuracy,time"
     * record per fix; a log of another day or user is started again.
     */
    private void appendToLog(Location location) throws Exception {
        String userId = PreferenceManager.getUserId(this);
        // Locale.US keeps the date digits ASCII whatever the device language; the date is the
        // device's local date.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String header = today + "-" + userId + "-";
        // The app-specific external folder needs no storage permission and is removed with the
        // app.
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM) + "/.promoterLogs/");
        if (!dir.exists()) {
            // If the folder cannot be made, the write below throws, and onNewLocation logs it.
            dir.mkdirs();
        }
        File log = new File(dir, ".promoter.text");
        AesUtil aes = new AesUtil();
        String plain = header;
        if (log.exists()) {
            // The whole file is read, decrypted, extended and encrypted again on every fix, so
            // each write grows with the number of records of the day.
            String old = aes.decrypt(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
            // For example, with userId u1 the header is "<date>-u1-"; a log from an earlier day or
            // another user fails this test, and only the bare header is kept, dropping the old
            // records.
            if (old != null && old.startsWith(header)) {
                plain = old;
            }
        }
        // Example record: "*u1,12.5,77.25,10.0,<time>", where the time is the fix time in epoch
        // milliseconds; records have no terminator, and each begins with "*".
        plain += "*" + userId + "," + location.getLatitude() + "," + location.getLongitude() + ","
                + location.getAccuracy() + "," + location.getTime();
        // The whole file is overwritten with the new ciphertext as UTF-8 bytes.
        Files.write(log.toPath(), aes.encrypt(plain).getBytes(StandardCharsets.UTF_8));
    }
}
