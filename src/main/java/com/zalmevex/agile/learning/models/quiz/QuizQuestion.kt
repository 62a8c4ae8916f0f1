/*
 * Models one quiz question with its options, positive and negative scores, and a time value.
 */
package com.zalmevex.agile.learning.models.quiz

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuizQuestion(
    val correctOption: ArrayList<String>?,
    val id: Int,
    val mainQuestionLanguage: String?,
    val negativeScore: Int,
    val options: ArrayList<Option>,
    val positiveScore: Int,
    val question: String,
    val questionType: String,
    val time: Int,
    var questionNumber: Int
) : Parcelable
