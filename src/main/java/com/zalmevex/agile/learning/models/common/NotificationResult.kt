/*
 * Holds a nullable total count next to nullable typed data.
 */
package com.zalmevex.agile.learning.models.common

data class NotificationResult<T>(val totalcount: Int?, val data: T?)
