package com.zalmevex.promotersdk.sdk.network.tracking

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.sdk.userTracking.PromoterTrackingDataModel
import com.zalmevex.promotersdk.sdk.userTracking.StompSocketConnection2

/**
 * Hands the Airtel Works user's locations to the tracking socket, which checks that the SDK
 * session still runs and keeps to the capture interval.
 */
object TrackingDataImpl {

    /**
     * Sends the device's last known location; nothing is sent while there is none.
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getAirtelWorkSDKTrackingData(context: Context) {
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) sendTrackingData(context, location)
            }
    }

    /**
     * The user is the MSISDN the host app signed in with.
     */
    @JvmStatic
    fun sendTrackingData(context: Context, location: Location) {
        StompSocketConnection2.send(
            PromoterTrackingDataModel(
                PreferenceManager.getString(context, "SDK_MSISDN_KEY"),
                location.latitude, location.longitude, location.accuracy, location.time
            )
        )
    }
}
