package com.zalmevex.promotersdk.v2.util

/**
 * This class store the current location data
 */
object CurrentLocation {
    /**
     * Null until a caller stores a location, so readers must handle null.
     */
    var currentLocation: AppLocationManager.LocationData? = null
}
