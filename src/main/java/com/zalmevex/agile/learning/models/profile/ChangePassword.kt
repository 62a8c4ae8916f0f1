/*
 * Immutable pair of the current and replacement password strings.
 */
package com.zalmevex.agile.learning.models.profile

data class ChangePassword(
    val oldPassword: String,
    val newPassword: String
)
