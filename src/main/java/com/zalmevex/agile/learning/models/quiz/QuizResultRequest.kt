/*
 * Immutable holder for one quiz attempt's outcome: its identifiers, correct answers, scores, total
 * time taken and the user's quiz report.
 */
package com.zalmevex.agile.learning.models.quiz

data class QuizResultRequest(

    val activityId: String,

    val correctAnswers: Int,

    val maxScore: Int,

    val moduleId: String,

    val quizId: Int,

    val totalTimeTaken: Long,

    val userQuizReport: UserQuizReport,

    val userScore: Int,

    )
