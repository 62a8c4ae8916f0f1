/*
 * Signup credentials: the user id is lowercased on every read, and password assignment enforces a
 * length check.
 */
package com.zalmevex.agile.learning.models.signup

import java.util.Locale

class Signup (userId: String, pwd: String){
    var userId: String = userId
    get() {
        return field.lowercase(Locale.getDefault())
    }
    var password: String = pwd
    set(value) {
        // Length six or less throws: "abcdef" fails, "abcdefg" is stored.
        if (value.length <= 6) {
            throw IllegalArgumentException("Passwords is too small")
        }
        field = value}
}
