/*
 * Groups the username, password, grant type and client fields of a login request.
 */
package com.zalmevex.agile.learning.models.login

data class LoginParam(
    val username: String,
    val password: String,
    val grant_type: String,
    val client_id: String,
    val client_type: String
)
