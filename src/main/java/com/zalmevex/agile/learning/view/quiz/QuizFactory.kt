/*
 * Supplies a ViewModelProvider factory that builds a QuestionViewModel around the given question
 * repository and casts it to whatever type is requested.
 */
package com.zalmevex.agile.learning.view.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class QuizFactory(
        private val questionRepository: QuestionRepository) :
        ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return QuestionViewModel(questionRepository) as T
    }
}
