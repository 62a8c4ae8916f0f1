/*
 * Gets the device location through the fused location provider, either as one last-known fix sent
 * to an RxJava Observable or as a stream of updates sent to a listener. Both entry points follow
 * the same chain. They store a start routine in location, which checks the fine-location
 * permission (showing a rationale dialog when it is missing), assigns the matching fetch routine
 * to fetchLocation, then checks location settings and runs fetchLocation on success. The two
 * lambdas are shared state, so whichever entry point ran last decides what permissionGranted and
 * fetchLocationAgain re-run. Calling either of those before any entry point throws, because the
 * lateinit fields are still unset.
 */
package com.zalmevex.promotersdk.v2.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Handler

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.zalmevex.promotersdk.sdk.util.getLocationRequest
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class AppLocationManager(
    private val context: Context,
    private val handler: Handler
) {
    /**
     * Created on first use from the constructor context and reused for both one-shot reads and
     * update registrations.
     */
    internal val fusedLocation: FusedLocationProviderClient by lazy {

        LocationServices.getFusedLocationProviderClient(context)
    }

    private var retry: Int = 0
    /**
     * Holds the single active update registration so that a later start can remove it before
     * registering a new one.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Start routine saved by the latest entry point; permissionGranted replays it in full.
     */
    private lateinit var location: () -> Unit
    /**
     * Fetch routine chosen by the start routine; run by checkLocationSettings on success and
     * directly by fetchLocationAgain.
     */
    internal lateinit var fetchLocation: () -> Unit

    companion object {
        /**
         * Request codes handed to the activity for the settings resolution and the permission
         * request, so its result callbacks can tell the two apart.
         */
        const val REQUEST_CHECK_SETTINGS = 1002
        const val REQUEST_LOCATION_PERMISSION = 1034
        const val RETRY_TIME = 10000L
    }

    /**
     * Checks the device location settings against the same request used for fetching. On success
     * fetchLocation runs. On a resolvable failure with an activity present, the system settings
     * dialog is started and its outcome arrives at that activity under REQUEST_CHECK_SETTINGS.
     * With a null activity, or a failure that cannot be resolved, nothing further happens and no
     * location is fetched.
     */
    internal fun checkLocationSettings(baseActivity: BaseActivity<*>?) {
        val locationRequest = locationRequest()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(context)
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener { fetchLocation() }
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                if (baseActivity != null) {
                    try {
                        exception.startResolutionForResult(
                            baseActivity, REQUEST_CHECK_SETTINGS
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // the settings dialog could not be shown; nothing else to do
                    }
                }
            }
        }
    }

    /**
     * Returns true when fine location is already granted, or when the device is below API 23,
     * where no runtime check is made. Otherwise it shows a non-cancelable rationale dialog and
     * returns false at once. The request itself only goes out when OK is tapped and baseActivity
     * is not null, so with null the dialog appears but asks for nothing.
     */
    internal fun checkPermission(baseActivity: BaseActivity<*>?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the OK button asks for fine location only, and from API 31 the message
            // also asks for precise location.
            if (ContextCompat.checkSelfPermission(
                    this.context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // request permission
                val message =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        "This app collects location data to track your promotional activities when the app is closed or not in use.\n\n Select “Allow all the time“ permission.\n Enable “Precise Location “ permission."
                    else "This app collects location data to track your promotional activities when the app is closed or not in use.\n\n Select “Allow all the time“ permission."
                val permissionDialog = AlertDialog.Builder(this.context)
                    .setTitle("Please allow us to access this device's location.")
                    .setMessage(message)
                    .setPositiveButton("Ok") { dialog, which ->
                        baseActivity?.requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ), REQUEST_LOCATION_PERMISSION
                        )
                    }
                    .setCancelable(false)
                    .show()
                // False stops the caller's chain here; it resumes only when permissionGranted is
                // called.
                return false
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 to 28 the same check runs, but OK asks for fine and coarse location
            // together.
            if (ContextCompat.checkSelfPermission(
                    this.context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // request permission
                val permissionDialog = AlertDialog.Builder(this.context)
                    .setTitle("Please allow us to access this device's location.")
                    .setMessage("This app collects location data to track your promotional activities when the app is closed or not in use.")
                    .setPositiveButton("Ok") { dialog, which ->
                        baseActivity?.requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ), REQUEST_LOCATION_PERMISSION
                        )
                    }
                    .setCancelable(false)
                    .show()
                return false
            }
        }
        return true
    }

    /**
     * Builds the one-shot fetch for an Observable subscription: it reads the provider's last known
     * location, emits it, then completes. If that location is null or the subscriber has already
     * disposed, nothing is emitted and the stream stays open without completing.
     */
    @SuppressLint("MissingPermission")
    internal fun currentLocation(emitter: ObservableEmitter<LocationData>): (() -> Unit) {
        return {
            fusedLocation.lastLocation.addOnSuccessListener { location: Location? ->
                if (!emitter.isDisposed && location != null) {
                    emitter.onNext(
                        LocationData(
                            location.latitude,
                            location.longitude,
                            System.currentTimeMillis(),
                            location.accuracy,
                            location
                        )
                    )
                    emitter.onComplete()
                }

            }
        }
    }

    /**
     * Builds the continuous fetch. Each run drops any earlier callback and then registers a new
     * one with the shared request, so repeated runs keep a single registration. Every result with
     * a non-null last location is stored in CurrentLocation.currentLocation before it is passed to
     * the listener.
     */
    @SuppressLint("MissingPermission")
    private fun currentLocationUpdates(locationChangedListener: LocationChangedListener): (() -> Unit) {
        return {
            locationCallback?.let {
                fusedLocation.removeLocationUpdates(it)
            }
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(it: LocationResult) {
                    if (it.lastLocation != null) {
                        val locationData = LocationData(
                            it.lastLocation!!.latitude,
                            it.lastLocation!!.longitude,
                            System.currentTimeMillis(),
                            it.lastLocation!!.accuracy,
                            it.lastLocation!!
                        )
                        CurrentLocation.currentLocation = locationData
                        locationChangedListener.onLocationChanged(locationData)
                    }
                }
            }
            fusedLocation.requestLocationUpdates(locationRequest(), locationCallback!!, null)
        }
    }

    /**
     * The settings check and the update registration both use this, so the settings checked match
     * the request later made.
     */
    private fun locationRequest(): LocationRequest {
        return getLocationRequest(60000, 60000, Priority.PRIORITY_HIGH_ACCURACY)
    }

    /**
     * Skips the permission and settings checks and runs only the stored fetch routine.
     */
    fun fetchLocationAgain() {
        fetchLocation()
    }

    /**
     * Replays the whole start routine, permission and settings checks included.
     */
    fun permissionGranted() {
        location()
    }

    /**
     * Passes no activity, so a missing permission only shows the dialog, and a settings failure
     * ends the flow without a resolution dialog.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates(locationChangedListener: LocationChangedListener) {
        location = fun() {
            if (checkPermission(null)) {
                fetchLocation = currentLocationUpdates(locationChangedListener)
                checkLocationSettings(null)
            }
        }
        location()
    }

    /**
     * Cold Observable: each subscription installs its own emitter into the shared routines,
     * replacing whatever an earlier subscription or startLocationUpdates set.
     */
    fun subsribeCurrentLocation(baseActivity: BaseActivity<*>): Observable<LocationData> {
        return Observable.create<LocationData> { emitter ->
            location = fun() {
                if (checkPermission(baseActivity)) {
                    fetchLocation = currentLocation(emitter)
                    checkLocationSettings(baseActivity)
                }
            }
            location()
        }
    }

    /**
     * timeInMilli is the wall-clock time when this object was built, not the time of the fix.
     */
    data class LocationData(
        var lat: Double,
        var long: Double,
        var timeInMilli: Long,
        var accuracy: Float,
        var location: Location
    )

    interface LocationChangedListener {
        fun onLocationChanged(locationData: LocationData)
    }

}
