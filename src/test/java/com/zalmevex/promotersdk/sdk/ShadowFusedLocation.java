package com.zalmevex.promotersdk.sdk;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadows for the fused location provider, which needs Google Play services: the last
 * location is the one a test sets, updates go to the callback a test can drive, and location
 * settings always pass. Use with instrumentedPackages = "com.google.android.gms.location".
 */
public class ShadowFusedLocation {
    public static Location lastLocation;
    public static LocationCallback callback;

    public static Location location(double latitude, double longitude, long time) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(time);
        return location;
    }

    @Implements(FusedLocationProviderClient.class)
    public static class Client {
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        public Task<Location> getLastLocation() {
            return Tasks.forResult(lastLocation);
        }

        @Implementation
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback locationCallback, Looper looper) {
            callback = locationCallback;
            return Tasks.forResult(null);
        }

        @Implementation
        public Task<Void> removeLocationUpdates(LocationCallback locationCallback) {
            callback = null;
            return Tasks.forResult(null);
        }
    }

    @Implements(SettingsClient.class)
    public static class Settings {
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            return Tasks.forResult(null);
        }
    }
}
