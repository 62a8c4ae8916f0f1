package com.zalmevex.agile.learning.models.quiz

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Take the quiz result response here as a model class
 */
@Parcelize
data class QuizResultResponse(
    val activityId: Int,
    val allowCorrectAnswerView: Boolean,
    val attemptCount: Int,
    val completionDate: String,
    val correctAnswers: Int,
    val id: Int,
    val learnerUserId: String,
    val maxScore: Int,
    val moduleId: Int,
    val quizId: Int,
    val reattemptAllowed: Boolean = false,
    val result: String?,
    val totalTimeTaken: Int,
    val userQuizReport: UserQuizReport,
    val userScore: Int,
    val displayScore: String
): Parcelable
