/*
 * Supplies QuizResultViewModel instances built around one repository; create returns that type
 * whatever class is requested, cast to T.
 */
package com.zalmevex.agile.learning.view.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class QuizResultFactory(private val quizResultRepository: QuizResultRepository) :
    ViewModelProvider.Factory {


    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return QuizResultViewModel(quizResultRepository) as T
    }
}
