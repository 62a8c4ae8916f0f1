/*
 * Wraps a result in a StatusType state with optional data, message and code, so callers can branch
 * on the state. Companion factories build each state, and the error overloads chain down to one
 * that sets all four fields.
 */
package com.zalmevex.agile.learning.models.common

import com.zalmevex.agile.learning.enums.StatusType

class ResponseResource<T> @JvmOverloads constructor(val status: StatusType,val data: T?, val message: String?, val code:Int? = null) {

    companion object {

        fun <T> success(data: T?): ResponseResource<T> {
            return ResponseResource(StatusType.SUCCESS, data, null)
        }

        /**
         * Passes null for both data and code through the chain.
         */
        fun <T> error(msg: String): ResponseResource<T> {
            return error(msg, null)
        }

        /**
         * Passes null data to the four-argument form and keeps the given code.
         */
        fun <T> error(msg: String?,code:Int?): ResponseResource<T> {
            return error(msg, null,code)
        }
        fun <T> error(msg: String?, data: T?,code:Int?): ResponseResource<T> {
            return ResponseResource(StatusType.ERROR, data, msg,code)
        }
        fun <T> loading(data: T?): ResponseResource<T> {
            return ResponseResource(StatusType.LOADING, data, null)
        }

        fun <T> forceUpdate(msg: String?, data: T?): ResponseResource<T> {
            return ResponseResource(StatusType.FORCE_UPDATE, data, msg)
        }

        fun <T> logout(msg: String, data: T?,code: Int?): ResponseResource<T> {
            return ResponseResource(StatusType.LOGOUT, data, msg,code)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || javaClass != other.javaClass) return false

        val that = other as ResponseResource<*>

        if (status !== that.status) return false
        // Messages match when both are null or both are equal, and code is never compared, so two
        // errors that differ only in code are equal.
        if (if (message != null) message != that.message else that.message != null) return false
        return if (data != null) data == that.data else that.data == null

    }

    /**
     * Mixes status, message and data with the 31 multiplier and leaves out code, matching equals.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResponseResource{" +
                "status=" + status +
                ", message='" + message + '\''.toString() +
                ", data=" + data +
                '}'.toString()
    }
}
