/*
 * Records how a user did on one question: correctness, time taken, answers given and score.
 */
package com.zalmevex.agile.learning.models.quiz

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuizReport(
    val quizQuestion: QuizQuestion,
    val isCorrect: Boolean,
    val timeTaken: Long,
    val userAnswer: List<String>?,
    val userScore: Int
) : Parcelable
