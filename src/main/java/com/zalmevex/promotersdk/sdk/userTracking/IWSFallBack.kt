package com.zalmevex.promotersdk.sdk.userTracking

/**
 * What the tracking socket reports back to its user.
 */
interface IWSFallBack {
    fun onMessageReceived(msg: String?)
    fun onWSClose()
    fun onWSError(ex: Exception?)
    fun onWSOpen()
}
