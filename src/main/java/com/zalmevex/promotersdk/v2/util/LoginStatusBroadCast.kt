package com.zalmevex.promotersdk.v2.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hears the re-login outcome sent as a local broadcast (action Constants.PRATH_RECAP_LOGIN):
 * extra "status" is SUCCESS, FAILURE or CLIENT_VERSION_ERROR, the last with a "message" to show.
 */
class LoginStatusBroadCast : BroadcastReceiver() {

    interface LoginStatusCallBack {
        fun onLoginSucess()
        fun onLoginFailure()
        fun onClientVersionError(message: String)
    }

    private var loginCallBack: LoginStatusCallBack? = null

    fun setLoginCallBack(callBack: LoginStatusCallBack) {
        loginCallBack = callBack
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.getStringExtra(EXTRA_STATUS)) {
            STATUS_SUCCESS -> loginCallBack?.onLoginSucess()
            STATUS_FAILURE -> loginCallBack?.onLoginFailure()
            STATUS_CLIENT_VERSION_ERROR -> loginCallBack?.onClientVersionError(intent.getStringExtra(EXTRA_MESSAGE) ?: "")
        }
    }

    companion object {
        const val EXTRA_STATUS = "status"
        const val EXTRA_MESSAGE = "message"
        const val STATUS_SUCCESS = "SUCCESS"
        const val STATUS_FAILURE = "FAILURE"
        const val STATUS_CLIENT_VERSION_ERROR = "CLIENT_VERSION_ERROR"
    }
}
