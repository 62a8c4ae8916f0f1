package com.zalmevex.promotersdk.v2.feature.mainControler

/**
 * Accepts a Throwable and drops it, so errors end silently here.
 */
internal object UpdateAWALogoutAttendanceIgnoreError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {

    }
}
