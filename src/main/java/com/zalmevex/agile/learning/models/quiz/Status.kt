/*
 * Pairs a status code with its message, both plain strings.
 */
package com.zalmevex.agile.learning.models.quiz

data class Status(
        val statusCode: String,
        val statusMessage: String
)
