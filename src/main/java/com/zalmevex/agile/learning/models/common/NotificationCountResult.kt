/*
 * Holds nullable read and unread counts parsed from a count response.
 */
package com.zalmevex.agile.learning.models.common

data class NotificationCountResult<T>(val readCount: Int?, val unReadCount:Int?)
