/*
 * Passes network-change broadcasts on to one listener shared by all instances, but only when the
 * device is connected, the shared 15 s window has expired and the user is logged in. A broadcast
 * for lost connectivity never reaches the listener, so the listener only ever receives true.
 */
package com.zalmevex.promotersdk.v2.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.location_tracking.NetworkUtilWrapper

class ConnectivityReceiver() : BroadcastReceiver() {
    var CONNECTION_TYPE = "android.net.conn.CONNECTIVITY_CHANGE"

    /**
     * Writes the shared companion counter, so it changes skip for every instance, not just this
     * one.
     */
    constructor(initilize: Int) : this() {
        skip = initilize
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    /**
     * Returns true when the window has expired and restarts it. For example, at t=100000 ms with
     * mNextSyncTime 0 it returns true and sets 115000; a broadcast at 110000 gets false; one at
     * 116000 gets true again. skip is raised only if it was already at least 1, so it stays 0
     * unless set through the constructor.
     */
    fun avoidCallback(): Boolean {
            val currentTime = System.currentTimeMillis()
            val timeLimit = mNextSyncTime
            if (timeLimit < currentTime) {
                mNextSyncTime = System.currentTimeMillis() + 15000 //after call the network state only for 15 sec
                if (skip >= 1) {
                    skip += 1
                }
                return true
            }
        return false
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (CONNECTION_TYPE == action) {
            val currentNetworkInfo: Boolean = NetworkUtilWrapper.getConnectivityStatusBoolean(context)
            if (connectivityReceiverListener != null) {
                // mNextSyncTime lives in the companion, so all instances share one 15 s window.
                // The first connected broadcast always passes because the value starts at 0.
                if (currentNetworkInfo && avoidCallback()) {
                    // The window is already used up by avoidCallback before this login check, so a
                    // broadcast while logged out still blocks callbacks for the next 15 s.
                    if (PreferenceManager.isUserLoggedIn(context) && currentNetworkInfo)
                        connectivityReceiverListener?.onNetworkConnectionChanged(currentNetworkInfo)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        var connectivityReceiverListener: ConnectivityReceiver.ConnectivityReceiverListener? = null
        var mNextSyncTime: Long = 0
        @JvmStatic
        var skip = 0
    }
}
