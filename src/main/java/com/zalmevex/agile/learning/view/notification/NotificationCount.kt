/*
 * Holds read and unread notification counts, both of which may be null.
 */
package com.zalmevex.agile.learning.view.notification

data class NotificationCount(val readCount: Int?, val unReadCount: Int?)
