/*
 * Checks and requests the location permission and checks whether the GPS provider is on. It offers
 * the user two routes out: a dialog leading to the system location settings, and the app's own
 * settings page. The request and the dialog need an Activity and do nothing for any other context.
 * The request's result comes back to that activity under MY_PERMISSIONS_REQUEST_LOCATION.
 */
package com.zalmevex.promotersdk.app.location_tracking;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Location permission and GPS checks of the tracking screens.
 */
public class PermissionUtil {

    /**
     * The activity's onRequestPermissionsResult receives this code back, so it must not clash with
     * other request codes used by the same activity.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Only the fine permission is checked, so a user who granted just coarse location counts as
     * not granted; a null context also gives false.
     */
    public static boolean isLocationPermissionGranted(Context context) {
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the location permission; only a screen can ask. */
    public static void getLocationPermission(Context context) {
        if (context instanceof Activity) {
            // Fine and coarse are requested together under one request code, so the result
            // callback receives both.
            ActivityCompat.requestPermissions((Activity) context, LOCATION_PERMISSIONS, MY_PERMISSIONS_REQUEST_LOCATION);
        }
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity) {
        // This is false both before the first request and after a denial with "don't ask again";
        // in the second case the settings page is the only place left to grant the permission.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean isGPSEnabled(Context context) {
        LocationManager manager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Asks the user to switch GPS on; the button opens the location settings. */
    public static void showGPSPermissionDialog(final Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        new android.app.AlertDialog.Builder(context)
                .setTitle("GPS")
                .setMessage("Please switch on GPS to continue.")
                .setCancelable(false)
                .setPositiveButton("Settings", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .show();
    }

    /** Opens this app's settings page, where a permanently denied permission can be granted. */
    public static void openLocationPermissionPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; without
        // it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
