/*
 * Static-style String helpers: an empty-string value and a null-or-empty test.
 */
package com.telvatro.alarmlocationtracker.util

fun String.Companion.empty(): String {
    return ""
}

fun String.Companion.isEmpty(text: String?): Boolean {
    // Null short-circuits to true before isEmpty is reached.
    return text == null || text.isEmpty()
}
