/*
 * Holds a quiz result for display, derives the score text and pass state from it, and hands
 * progress updates to the repository, which posts the outcome into learnerActivityProgressData.
 */
package com.zalmevex.agile.learning.view.quiz

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.dashboard.LearnerActivityProgress
import com.zalmevex.agile.learning.models.quiz.QuizResultResponse
import com.zalmevex.agile.learning.view.comman.BaseViewModel
import kotlinx.coroutines.launch

class QuizResultViewModel(private val repoRepository: QuizResultRepository) : BaseViewModel() {
    var result: QuizResultResponse? = null

    var successDrawable: Int = R.drawable.lnd_circle_success
    var failureDrawable: Int = R.drawable.lnd_circle_failure

    var successColor: Int = Color.GREEN
    var failureColor: Int = Color.RED

    /**
     * With no result this reads "0% Score"; otherwise it is displayScore converted to text as it
     * stands.
     */
    val scoreText: String
        get() = result.let { if (it == null) "0% Score" else it.displayScore.toString() }

    /**
     * Case-sensitive match on "pass"; a null result or a null result field gives false.
     */
    val isPassed: Boolean
        get() = result?.result.equals("pass")

    val learnerActivityProgressData: MutableLiveData<BaseResponse<String>> = MutableLiveData()
    /**
     * Launched in viewModelScope, so the request is cancelled if the ViewModel is cleared first.
     */
    fun updateLearnerActivityProgress(learnerActivityProgress: LearnerActivityProgress) {
        viewModelScope.launch {
            repoRepository.updateLearnerProgress(learnerActivityProgress,learnerActivityProgressData)
        }
    }

}
