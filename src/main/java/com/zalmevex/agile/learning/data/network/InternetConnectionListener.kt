/*
 * Callback reporting connectivity: true when available, false when lost.
 */
package com.zalmevex.agile.learning.data.network

interface InternetConnectionListener {
    fun onInternetConnectionChange(isAvailable: Boolean)
}
