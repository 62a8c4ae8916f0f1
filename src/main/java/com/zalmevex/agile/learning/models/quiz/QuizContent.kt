/*
 * Holds the ordered list of questions that make up a quiz.
 */
package com.zalmevex.agile.learning.models.quiz

import java.util.ArrayList

data class QuizContent(
    val quizQuestionList: ArrayList<QuizQuestion>
)
