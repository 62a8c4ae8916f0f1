package com.zalmevex.agile.learning.util

/**
 * This interface is used for communicating between App and the Interface
 */
interface CallBackListner {
    /**
     * to send the success data to caller
     */
    fun <T> onSuccess(dataResponse: T)

    /**
     * to send the error response data to caller
     */
    fun onFailure(errorResponse: Throwable)
}
