/*
 * Gives log calls a fixed tag, LMS. The tagged overloads that every call ends in have empty
 * bodies, so nothing is written anywhere.
 */
package com.zalmevex.agile.learning.util

object Logger {
    private val TAG: String = "LMS"
    fun debug(message: String) {
        debug(TAG, message)
    }

    fun error(message: String) {
        error(TAG, message)
    }

    fun verbose(message: String) {
        verbose(TAG, message)
    }

    fun warning(message: String) {
        warning(TAG, message)
    }

    /**
     * The body is empty, so both the tag and the message are discarded.
     */
    fun debug(tag: String?, message: String?) {
    }

    fun error(tag: String?, message: String?) {
    }

    fun verbose(tag: String?, message: String?) {
    }

    fun warning(tag: String?, message: String?) {
    }

    private fun getTag(tag: String?): String? {
        return tag
    }
}
