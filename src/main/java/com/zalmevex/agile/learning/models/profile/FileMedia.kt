/*
 * Immutable wrapper for one href string, nested under MediaPath.self.
 */
package com.zalmevex.agile.learning.models.profile

data class FileMedia(
    val href: String
)
