package com.zalmevex.promotersdk.sdk.util

import com.google.android.gms.location.LocationRequest

/**
 * Location request with the given update interval, fastest interval (both ms) and priority.
 */
fun getLocationRequest(interval: Long, fastestInterval: Long, priority: Int): LocationRequest =
    LocationRequest.create()
        .setInterval(interval)
        .setFastestInterval(fastestInterval)
        .setPriority(priority)
