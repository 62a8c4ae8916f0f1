package com.zalmevex.agile.learning.view.quiz

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.quiz.Option
import com.zalmevex.agile.learning.models.quiz.QuizQuestion
import com.zalmevex.agile.learning.models.quiz.QuizReport
import com.zalmevex.agile.learning.view.comman.BaseViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Passes UI actions to QuestionRepository, which posts the results into these LiveData fields.
 */
internal class QuestionViewModel(private val questionRepository: QuestionRepository) : BaseViewModel() {


    /**
     * Must be set before any method below runs, or the lateinit access throws.
     */
    lateinit var quizQuestion: QuizQuestion
    //the obj can store the type of data ArrayList<String> as user can select more than one option
    var optionsSelected = MutableLiveData<ArrayList<String>>()
    var quizReport = MutableLiveData<QuizReport>()
    /**
     * The option index and whether it should appear checked.
     */
    var checkUncheckOption = MutableLiveData<Pair<Int, Boolean>>()


    fun generateQuizReport() {
        // Runs in GlobalScope, so the work is not cancelled when this ViewModel is cleared.
        GlobalScope.launch { questionRepository.generateQuizReport(quizReport, optionsSelected, quizQuestion)}
    }



    /**
     * select answer of the question
     * @param option option
     */
    fun selectAnswer(option: Option) {
        GlobalScope.launch {
            questionRepository.selectAnswer(checkUncheckOption, optionsSelected, option, quizQuestion)
        }
    }

    /**
     * unselect answer of the question
     * @param option option
     */
    fun unSelectAnswer(option: Option) {
        GlobalScope.launch { questionRepository.unSelectAnswer(checkUncheckOption, optionsSelected, option, quizQuestion)}
    }
}
