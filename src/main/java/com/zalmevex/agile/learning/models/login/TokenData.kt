/*
 * Mutable data holder pairing a user id with role and lob lists.
 */
package com.zalmevex.agile.learning.models.login

data class TokenData(
    var userId: String,
    var roles: ArrayList<String>,
    var lob: ArrayList<String>,
    var mobileNumber: String,
    var systemUserIdField: String
)
