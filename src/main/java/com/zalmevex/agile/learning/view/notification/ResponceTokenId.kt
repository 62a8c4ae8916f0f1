/*
 * Wraps a single success string in a data class with value equality.
 */
package com.zalmevex.agile.learning.view.notification

data class ResponceTokenId(
    val success: String
)
