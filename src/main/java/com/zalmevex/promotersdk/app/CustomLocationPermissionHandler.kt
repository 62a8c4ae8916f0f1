/*
 * Drives a location permission flow for an AppCompatActivity. handleLocationPermissionPopup drops
 * repeated calls, checks the current grants, and either reports granted at once or shows a
 * non-cancelable explanation dialog whose Ok button starts the runtime request. The activity must
 * pass its permission result to handlePermissionResults, which turns the grant array and rationale
 * flags into one of three listener callbacks. The listener is stored by the popup method, so that
 * method must have run before any result arrives. The throttle timestamp and the denial counter
 * live in the companion object, so every instance shares them.
 */
package com.zalmevex.promotersdk.app

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

@Suppress("DEPRECATION", "UNCHECKED_CAST", "OVERRIDE_DEPRECATION")
class CustomLocationPermissionHandler {
    /**
     * Set only inside handleLocationPermissionPopup once the throttle passes; a result handled
     * before that reaches an uninitialised lateinit, which the catch in handlePermissionResults
     * absorbs.
     */
    private lateinit var onLocationPermissionListener: OnLocationPermissionChangedListener
    var alert: AlertDialog.Builder? = null

    interface OnLocationPermissionChangedListener {
        fun onLocationPermissionGranted()
        fun onLocationPermissionDenied()
        fun onLocationPermissionPermanentlyDenied()
    }

    companion object {
        /**
         * Request code passed to every requestPermissions call here; handlePermissionResults
         * ignores results carrying any other code.
         */
        const val REQUEST_LOCATION_PERMISSIONS = 101

        /**
         * Epoch-millisecond time before which calls are rejected; both throttle methods read and
         * advance this one shared value.
         */
        private var avoidcallback: Long = 0
        private const val DELAY = 60000
        private const val DELAY_PLACE = 500

        /**
         * Counts consecutive denied results on Q and above; reset to 0 on a full grant and when
         * permanent denial is reported.
         */
        private var ignoreCount = 0
    }

    /**
     * Below M, location needs no runtime grant, so it counts as granted. From M to P only fine
     * location is required. From Q it also needs background location, so fine location alone still
     * returns false and leads to the dialog.
     */
    private fun checkPermissions(context: Context): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            else -> true
        }
    }

    /**
     * The "Allow all the time" hint is appended only when fine location is already granted, that
     * is, when the next request will be for background location.
     */
    private fun getPermissionDescription(activity: AppCompatActivity): String {
        var description ="This app collects location data to track your promotional activities when the app is closed or not in use."
        if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
        } else {
            description += "\n\n Select “Allow all the time“ permission."
        }
        return description
    }
    private fun getPermissionDescriptionForAndroidS(activity: AppCompatActivity): String {
        var description ="This app collects location data to track your promotional activities when the app is closed or not in use."
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
        } else {
            description += "\n\n Select “Allow all the time“ permission.\n Enable “Precise Location “ permission."
        }
        return description
    }

    /**
     * On Q and above, one permission is asked at a time: fine location first, then background on a
     * later pass once fine is held. When both are already granted, no request is made and no
     * result callback follows. From M to P fine and coarse are asked together, and below M nothing
     * is requested.
     */
    private fun requestPermissions(activity: AppCompatActivity) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {

                if (ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        activity, arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        ), REQUEST_LOCATION_PERMISSIONS
                    )
                } else if (ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        activity, arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), REQUEST_LOCATION_PERMISSIONS
                    )

                } else if (ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Background location is asked alone, after fine location is already held.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), REQUEST_LOCATION_PERMISSIONS
                    )
                }
            }
            // Fine location is first in this array, which is why the pre-Q result branch checks
            // only grantResults[0].
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                REQUEST_LOCATION_PERMISSIONS
            )
        }
    }

    /**
     * Lets one call through per 500 ms. Example: with the stored time at 0, a call at t=1000
     * returns true and stores 1500; a call at 1400 returns false; a call at exactly 1500 also
     * returns false because the test is strict; a call at 1501 passes.
     */
    fun avoidcallBack(): Boolean {
        val currentTimeStamp = System.currentTimeMillis()
        return if (currentTimeStamp > avoidcallback) {
            avoidcallback = currentTimeStamp + DELAY_PLACE
            true
        } else {
            false
        }
    }

    /**
     * Same gate as avoidcallBack but sets the next allowed time 60000 ms ahead, using the same
     * shared timestamp.
     */
    fun avoidcallback(): Boolean {
        val currentTimeStamp = System.currentTimeMillis()
        return if (currentTimeStamp > avoidcallback) {
            avoidcallback = currentTimeStamp + DELAY
            true
        } else {
            false
        }
    }

    fun handleLocationPermissionPopup(
        activity: AppCompatActivity, listener: OnLocationPermissionChangedListener
    ) {
        // A rejected call is dropped silently: the listener is not updated and no callback fires.
        if (avoidcallBack()) {
            this.onLocationPermissionListener = listener
            if (!checkPermissions(activity)) {
                // From S the text also asks for precise location; below Q the fixed base text is
                // used without the fine-location check.
                val message: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    getPermissionDescriptionForAndroidS(activity)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getPermissionDescription(activity)
                } else {
                    "This app collects location data to track your promotional activities when the app is closed or not in use."
                }
                // The dialog can't be cancelled, so the only way out is Ok, which starts the
                // request.
                AlertDialog.Builder(activity)
                    .setTitle("Please allow us to access this device's location.")
                    .setMessage(message)
                    .setPositiveButton("Ok") { _, _ -> requestPermissions(activity) }
                    .setCancelable(false)
                    .show()

            } else {
                this.onLocationPermissionListener.onLocationPermissionGranted()
            }
        }
    }

    fun handlePermissionResults(
        requestCode: Int, grantResults: IntArray, activity: AppCompatActivity
    ) {
        // Expects the request code, results and activity from the activity's permission-result
        // callback.
        if (requestCode == REQUEST_LOCATION_PERMISSIONS) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Stays true only if the array is non-empty and every entry is granted; an
                    // empty array, as from an interrupted request, counts as a denial.
                    var gotPermission = false
                    for (grantResult in grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            gotPermission = false
                            break
                        } else {
                            gotPermission = true
                        }
                    }
                    if (gotPermission) {
                        ignoreCount = 0
                        if (ContextCompat.checkSelfPermission(
                                activity, Manifest.permission.ACCESS_FINE_LOCATION
                            )
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            // With fine location granted but background still missing, the first
                            // step of the two-step Q request has succeeded, yet this reports
                            // Denied.
                            if (ContextCompat.checkSelfPermission(
                                    activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                )
                                != PackageManager.PERMISSION_GRANTED
                            ) {
                                onLocationPermissionListener.onLocationPermissionDenied()


                            } else {
                                onLocationPermissionListener.onLocationPermissionGranted()
                            }
                        } else {
                            onLocationPermissionListener.onLocationPermissionGranted()
                        }

                    } else {
                        ignoreCount++;
                        // Reads as (no rationale for fine and no rationale for background) or
                        // ignoreCount >= 2. Example: a denial with rationale shown makes the count
                        // 1 and reports Denied; a second denial makes it 2 and reports permanent
                        // denial, resetting the count to 0.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                            && !ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            ) || ignoreCount >= 2
                        ) {
                            ignoreCount = 0
                            onLocationPermissionListener.onLocationPermissionPermanentlyDenied()

                        } else {
                            onLocationPermissionListener.onLocationPermissionDenied()

                        }
                    }

                } else {
                    // for all other API versions
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Before Q only the first result is checked. A denial with rationale still
                        // available reports Denied, and without it reports permanent denial.
                        onLocationPermissionListener.onLocationPermissionGranted()

                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity, Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        onLocationPermissionListener.onLocationPermissionDenied()

                    } else {
                        onLocationPermissionListener.onLocationPermissionPermanentlyDenied()

                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
