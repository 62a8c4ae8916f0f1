package com.zalmevex.promotersdk.app.gps;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.location_tracking.PermissionUtil;

import java.util.List;

/**
 * Listener that keeps the latest fix from the network or GPS provider; latitude, longitude and
 * accuracy stay 0 until a fix is read.
 */
public class GPSTracker implements LocationListener {

    private final Context mContext;
    // flag for GPS status
    public boolean gpsEnabled = false;
    // flag for whether any location provider is enabled
    public boolean locationAvailable = false;
    public Location lastLocation; // location
    // The minimum distance to change Updates in meters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 5; // 5 Meters

    @SuppressLint("MissingPermission")
    public Location getLocation() {
        try {
            // The manager is kept in a field so that stopUsingGPS can unregister this listener
            // later.
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // getting GPS status
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // getting network status
            boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With both providers off, lastLocation keeps whatever an earlier call stored.
            if (!gpsEnabled && !network_enabled) {
                // no network provider is enabled
                locationAvailable = false;

            } else {
                locationAvailable = true;
                // First get location from Network Provider
                if (network_enabled) {
                    // Once registered, this object gets onLocationChanged calls at most every 5
                    // seconds or 5 meters moved, until stopUsingGPS is called.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled) {
                    // GPS is only consulted when the network provider gave no cached fix.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        if (locationManager != null) {
                            // This picks the most accurate cached fix among all enabled providers,
                            // not only GPS.
                            lastLocation = getLastKnownLocation();
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // can throw exception for showing user for permission grant
        }

        // Every exception, including a missing permission, is swallowed, so null means no fix or
        // no permission.
        return lastLocation;
    }

    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation() {
        // Returns the cached fix with the smallest accuracy radius, skipping providers with no
        // cached fix; null if none has one.
        Location bestLocation = null;
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller getAccuracy() is a tighter radius, so a 12 m fix replaces a 40 m one.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * Stop using GPS listener
     * Calling this function will stop using GPS in your app
     */
    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(GPSTracker.this);
        }
    }

    /**
     * Function to get latitude
     */
    public double getLatitude() {
        // Once lastLocation is set it overwrites the field; onLocationChanged keeps lastLocation
        // current.
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }
        return latitude;
    }

    /**
     * Function to get accuracy
     */
    public float getAccuracy() {
        if (lastLocation != null) {
            accuracy = lastLocation.getAccuracy();
        }
        return accuracy;
    }

    /**
     * Function to get longitude
     */
    public double getLongitude() {
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }
        return longitude;
    }

    public String getPinCode() {
        return pinCode;
    }

    private String pinCode;

    /**
     * Function to check if best network provider
     *
     * @return boolean
     */
    public boolean canGetLocation() {
        // Reflects provider state from the last getLocation run; false if it never ran or threw
        // first.
        return this.locationAvailable;
    }

    /**
     * Function to show settings alert dialog
     * On pressing Settings button will launch Settings Options
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        // Setting Dialog Title
        alertDialog.setTitle(mContext.getResources().getString(R.string.promoter_dialog_gps_on_header));

        // Setting Dialog Message
        alertDialog.setMessage(mContext.getResources().getString(R.string.promoter_dialog_gps_on_body));

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getContext(GPSTracker.this).startActivity(intent);
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * 5 * 1000 ms gives the 5 second minimum interval between updates.
     */
    private static final long MIN_TIME_BW_UPDATES = 5 * 1000; // 5 seconds
    private static final int REQUEST_LOCATION = 1;

    public GPSTracker(Context context) {
        this.mContext = context;
        try {
            // Location is read only if permission is already held; after a later grant,
            // getLocation must be called again.
            if (PermissionUtil.isLocationPermissionGranted(context)) {
                getLocation();
            } else {
                PermissionUtil.getLocationPermission(context);
            }

            // The GPS check runs whatever the permission result was.
            if (!PermissionUtil.isGPSEnabled(context)) {

                PermissionUtil.showGPSPermissionDialog(context);
            }
        } catch (Exception e) {

        }


    }

    public static Context getContext(GPSTracker tracker) {
        return tracker.mContext;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The new fix replaces lastLocation, so the getters return its coordinates and accuracy.
        if (location != null) {
            lastLocation = location;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    // Declaring a Location Manager
    public LocationManager locationManager;

    public float accuracy = 0;

    // latitude
    public double latitude = 0;

    // longitude
    public double longitude = 0;

}
