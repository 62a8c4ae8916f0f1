/*
 * Holds the quiz screen's state and connects it to QuizRepository. Each fetch method launches a
 * coroutine that passes the repository a LiveData to fill with the response. Navigation events are
 * pushed as (quizId, moduleId) pairs. Answers collect in questionsQuizReport, and sendResult posts
 * them, so activityId and moduleId must be set and getQuiz must have filled quizData first.
 */
package com.zalmevex.agile.learning.view.quiz

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.quiz.QuizQuestion
import com.zalmevex.agile.learning.models.quiz.QuizReport
import com.zalmevex.agile.learning.models.quiz.QuizResultResponse
import com.zalmevex.agile.learning.models.quiz.ResultData
import com.zalmevex.agile.learning.view.comman.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QuizViewModel(private val repoRepository: QuizRepository) : BaseViewModel() {
    /**
     * Must be assigned before nextQuestion is called, or the lateinit access throws.
     */
    lateinit var quizQuestionList: ArrayList<QuizQuestion>
    var activityId: String? = null
    var moduleId: String? = null
    /**
     * Starts at -1 so the first nextQuestion call moves to index 0.
     */
    var questionNo = -1
    var quizName: String? = null
    var reAttempt: Boolean? = null
    var quizData: MutableLiveData<BaseResponse<ResultData>> = MutableLiveData()
    var quizViewData: MutableLiveData<BaseResponse<QuizResultResponse>> = MutableLiveData()
    var quizStateData: MutableLiveData<BaseResponse<QuizResultResponse>> = MutableLiveData()
    var quizResultData: MutableLiveData<BaseResponse<QuizResultResponse>> = MutableLiveData()
    var openViewQuiz: MutableLiveData<Pair<String, String>> = MutableLiveData()
    var reAttemptQuiz: MutableLiveData<Pair<String, String>> = MutableLiveData()
    var startQuiz: MutableLiveData<Pair<String, String>> = MutableLiveData()
    var nextQuestion: MutableLiveData<Boolean> = MutableLiveData()
    var questionsQuizReport: ArrayList<QuizReport> = arrayListOf()

    fun augmentQuizReport(quizReport: QuizReport){
        questionsQuizReport.add(quizReport)
    }

    fun getQuiz(activityId: String) {
        viewModelScope.launch {
            repoRepository.getQuiz(
                quizData, mapOf("activityId" to activityId)
            )
        }
    }

    /**
     * Uses the same repository call as getViewQuiz but fills quizStateData, so state and view
     * observers are notified separately.
     */
    fun getQuizState(activityId: String) {
        viewModelScope.launch {
            repoRepository.getViewQuiz(
                quizStateData, mapOf("activityId" to activityId)
            )
        }
    }

    fun getViewQuiz(activityId: String) {
        viewModelScope.launch {
            repoRepository.getViewQuiz(
                quizViewData, mapOf("activityId" to activityId)
            )
        }
    }

    /**
     * With 3 questions, the first three calls emit true for indexes 0 to 2, and every later call
     * emits false while the counter keeps rising.
     */
    fun nextQuestion() {
        questionNo++
        if (questionNo <= quizQuestionList.size - 1) {
            nextQuestion.value = true
        } else {
            nextQuestion.value = false
        }
    }

    fun openViewQuiz(quizId: String, moduleId: String) {
        openViewQuiz.value = Pair(quizId, moduleId)
    }

    fun reAttemptQuiz(quizId: String, moduleId: String) {
        reAttemptQuiz.value = Pair(quizId, moduleId)
    }

    fun sendResult() {

        // Runs in GlobalScope, so it is not cancelled when viewModelScope is. Any missing id or
        // result data throws inside the coroutine.
        GlobalScope.launch {
            repoRepository.sendResult(
                quizResultData,
                this@QuizViewModel.activityId!!,
                this@QuizViewModel.moduleId!!,
                this@QuizViewModel.questionsQuizReport,
                this@QuizViewModel.quizData.value?.result?.resultData!!
            )
        }
    }

    fun startQuiz(quizId: String, moduleId: String) {
        startQuiz.value = Pair(quizId, moduleId)
    }

}
