package com.zalmevex.promotersdk.v2.util

/**
 * One request's outcome. taskName is the response class name the request was started with, so
 * a listener shared by several requests can tell them apart; code is set on errors only.
 */
class ResponseResource private constructor(
    @JvmField val data: Any?,
    @JvmField val message: String?,
    @JvmField val code: Int?,
    @JvmField val taskName: String?
) {
    companion object {
        @JvmStatic
        fun success(data: Any?, taskName: String?) = ResponseResource(data, null, null, taskName)

        @JvmStatic
        fun error(message: String?, code: Int?, taskName: String?) = ResponseResource(null, message, code, taskName)
    }
}
