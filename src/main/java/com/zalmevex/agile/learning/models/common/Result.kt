/*
 * Wraps a nullable typed payload with optional update URL, type and message strings.
 */
package com.zalmevex.agile.learning.models.common

data class Result<T>(
    val updateUrl: String?,
    val type: String?,
    val resultData: T?,
    val message: String?
)
