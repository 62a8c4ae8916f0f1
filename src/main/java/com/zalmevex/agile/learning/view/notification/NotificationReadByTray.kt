/*
 * Pairs a nullable user id with a nullable creation timestamp.
 */
package com.zalmevex.agile.learning.view.notification

data class NotificationReadByTray(
    val userId: String?,
    val createdDate: Long?
)
