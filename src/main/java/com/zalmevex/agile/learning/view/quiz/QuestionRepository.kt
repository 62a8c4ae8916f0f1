/*
 * Tracks a user's option choices for one quiz question and scores them. selectAnswer and
 * unSelectAnswer update the shared list of selected names and post (index, checked) pairs that
 * tell observers which option to tick or untick. generateQuizReport then compares that list with
 * the correct answer. The last single-answer pick and the start time are kept on the instance.
 */
package com.zalmevex.agile.learning.view.quiz

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.quiz.Option
import com.zalmevex.agile.learning.models.quiz.QuizQuestion
import com.zalmevex.agile.learning.models.quiz.QuizReport
import com.zalmevex.agile.learning.network.BaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class QuestionRepository : BaseRepository() {

    private var previousSelected = -1
    /**
     * Set when the repository is built, so the reported time counts from construction, not from
     * the first tap.
     */
    private var startTime = System.currentTimeMillis()


    suspend fun generateQuizReport(quizReport: MutableLiveData<QuizReport>, optionsSelected : MutableLiveData<ArrayList<String>>, quizQuestion: QuizQuestion){
        return withContext(Dispatchers.IO) {
            val quizSuccess = quizQuestion.correctOption == (optionsSelected.value)
            val selectedOptions = optionsSelected.value
            val score = if(quizSuccess) quizQuestion.positiveScore else quizQuestion.negativeScore
            // Whole seconds elapsed: for example, 12,500 ms gives 12.
            val time = (System.currentTimeMillis() - startTime)/1000
            val quizReportLocal = QuizReport(quizQuestion, quizSuccess, time, selectedOptions, userScore = score)
            quizReport.postValue(quizReportLocal)
        }
    }


    suspend fun selectAnswer(
        checkUncheckOption: MutableLiveData<Pair<Int, Boolean>>,
        optionsSelected: MutableLiveData<ArrayList<String>>,
        option: Option,
        quizQuestion: QuizQuestion
    ) {
        return withContext(Dispatchers.Main) {
            var selectedOptions = optionsSelected.value ?: ArrayList()
            // Single-answer questions keep only one name, so the list is cleared and the earlier
            // pick is unticked before the new pick is recorded.
            if(quizQuestion.questionType == "SINGLE_ANSWER_MCQ"){
                selectedOptions.clear()
                if(previousSelected!=-1){
                    checkUncheckOption.postValue(Pair(previousSelected, false))
                }
                previousSelected = quizQuestion.options.indexOf(option)
                selectedOptions.add(option.optionName!!)
                // LiveData delivers only the latest value posted before the main thread runs, so
                // this pause keeps the untick pair from being replaced by the tick pair.
                delay(50)
                checkUncheckOption.postValue(Pair(previousSelected, true))
            }else{
                if(option.optionName!=null){
                    selectedOptions.add(option.optionName!!)
                    // Keeps names in alphabetical order, whatever order the user tapped them in.
                    selectedOptions.sort()
                    checkUncheckOption.postValue(Pair(quizQuestion.options.indexOf(option), true))
                }
            }
            optionsSelected.postValue(selectedOptions)
        }
    }


    suspend fun unSelectAnswer(
        checkUncheckOption: MutableLiveData<Pair<Int, Boolean>>,
        optionsSelected : MutableLiveData<ArrayList<String>>,
        option: Option,
        quizQuestion: QuizQuestion
    ){
        return withContext(Dispatchers.Main) {
            val selectedOptions = optionsSelected.value ?: ArrayList()
            if(quizQuestion.questionType == "SINGLE_ANSWER_MCQ"){
                // Reset so the next single-answer selection has no earlier pick to untick.
                previousSelected = -1
                checkUncheckOption.postValue(Pair(quizQuestion.options.indexOf(option), false))
                selectedOptions.clear()
            }else{
                checkUncheckOption.postValue(Pair(quizQuestion.options.indexOf(option), false))
                // remove drops only the first entry equal to the option's name.
                selectedOptions.remove(option.optionName)
                selectedOptions.sort()
            }
            optionsSelected.postValue(selectedOptions)
        }
    }
}
