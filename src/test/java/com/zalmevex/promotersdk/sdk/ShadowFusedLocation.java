/*
 * Replaces LocationServices' static factories under Robolectric, so the location and settings
 * clients are java.lang.reflect.Proxy fakes rather than Play services objects. A test sets the
 * static lastLocation, often built with location(), and the fakes return it for last-location and
 * current-location requests. A requestLocationUpdates call stores its LocationCallback in the
 * static callback for the test to drive, and removeLocationUpdates clears it. Both fields are
 * shared by every fake and persist across tests, so each test sets or resets them itself.
 */
package com.zalmevex.promotersdk.sdk;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow for the fused location provider, which needs Google Play services. In
 * play-services-location 21 the clients are interfaces made by LocationServices, so the shadow
 * hands out fakes: the last location is the one a test sets, updates go to the callback a test can
 * drive, and location settings always pass. Use with instrumentedPackages =
 * "com.google.android.gms.location".
 */
@Implements(LocationServices.class)
public class ShadowFusedLocation {
    /**
     * Returned inside an already completed Task by getLastLocation and getCurrentLocation; while
     * null, those Tasks complete with a null result.
     */
    public static Location lastLocation;
    /**
     * The callback from the latest requestLocationUpdates call, or null after
     * removeLocationUpdates; a test invokes it to push updates.
     */
    public static LocationCallback callback;

    /**
     * Builds a "fused" provider location with 5 m accuracy and the given time in milliseconds, for
     * example location(28.6139, 77.2090, now).
     */
    public static Location location(double latitude, double longitude, long time) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(time);
        return location;
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        // Each factory call makes a new fake; fakes share state only through the static fields.
        return (FusedLocationProviderClient) fake(FusedLocationProviderClient.class);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return (FusedLocationProviderClient) fake(FusedLocationProviderClient.class);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return (SettingsClient) fake(SettingsClient.class);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return (SettingsClient) fake(SettingsClient.class);
    }

    private static Object fake(Class<?> type) {
        // One handler serves every interface method by switching on its name, so all overloads
        // sharing a name take the same branch.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getLastLocation":
                case "getCurrentLocation":
                    return Tasks.forResult(lastLocation);
                case "requestLocationUpdates":
                    // Scans all arguments because the overloads put the callback at different
                    // positions; a call without a LocationCallback leaves callback unchanged.
                    for (Object arg : args) {
                        if (arg instanceof LocationCallback) callback = (LocationCallback) arg;
                    }
                    return Tasks.forResult(null);
                case "removeLocationUpdates":
                    callback = null;
                    return Tasks.forResult(null);
                case "checkLocationSettings":
                    // Completes with a null response, so any settings check succeeds.
                    return Tasks.forResult(null);
                // Object methods reach the handler too; identity-based answers let fakes be
                // hashed, compared and printed without throwing.
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return type.getSimpleName() + " fake";
                // Any method not listed throws, so a call the fake does not model fails loudly.
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        });
    }
}
