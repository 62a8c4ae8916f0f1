package com.zalmevex.promotersdk.v2.util

object Constants {
    /**
     * Local broadcast action carrying the outcome of a re-login (see LoginStatusBroadCast).
     */
    const val PRATH_RECAP_LOGIN = "LOGIN_STATUS"
}
