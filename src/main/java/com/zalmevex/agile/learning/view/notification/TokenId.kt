/*
 * Bundles four required string fields into one immutable data class value.
 */
package com.zalmevex.agile.learning.view.notification

data class TokenId(
    val fcmId: String,
    val userId: String,
    val application: String,
    val platForm: String
)
