/*
 * Sealed screen state with loading, success and failure variants. The companion provides shared
 * LOADING and SUCCESS instances with default messages.
 */
package com.zalmevex.promotersdk.v2.model

import com.zalmevex.promotersdk.v2.exception.Failure

sealed class ViewStatus {
    data class LOADING(val message: String) : ViewStatus()
    data class SUCCESS(val message: String) : ViewStatus()
    data class FAIL(val failure: Failure) : ViewStatus()

    companion object {
        val LOADING = LOADING("loading......")
        val SUCCESS = SUCCESS("SUCCESS")
    }
}
