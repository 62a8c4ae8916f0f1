/*
 * Returns a QuizViewModel backed by the given repository, whatever model class is requested.
 */
package com.zalmevex.agile.learning.view.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class QuizQuestionFactory(private val quizRepository: QuizRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return QuizViewModel(quizRepository) as T
    }
}
