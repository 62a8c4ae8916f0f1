package com.zalmevex.agile.learning.data.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells the screens whether a network connection is up before they send a request.
 */
class NetworkInterceptor(private val context: Context) {

    /**
     * No ConnectivityManager or no active network gives false.
     */
    fun isConnectionOn(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
