/*
 * Immutable, non-null user ID, with latitude and longitude held as strings.
 */
package com.zalmevex.promotersdk.v2.api.request

data class UpdateStoreRequest(
    val userId: String,
    val latitude: String,
    val longitude: String,
)
