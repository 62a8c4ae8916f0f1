/*
 * Bundles quiz reports into one Parcelable list.
 */
package com.zalmevex.agile.learning.models.quiz

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserQuizReport(
        val quizReportList: ArrayList<QuizReport>
) : Parcelable
