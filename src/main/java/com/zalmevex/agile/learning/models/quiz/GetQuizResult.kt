/*
 * Pairs a ResultData payload with a message and type, both typed as Any.
 */
package com.zalmevex.agile.learning.models.quiz

data class GetQuizResult(
    val message: Any,
    val resultData: ResultData,
    val type: Any
)
