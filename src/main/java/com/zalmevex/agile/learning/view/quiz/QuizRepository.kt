/*
 * Loads a quiz, loads a past quiz result with a selected/correct flag on each option, and submits
 * a report of the user's answers. Each method runs on the IO dispatcher and makes its request
 * through doNetworkCall from BaseRepository. Results are not returned; they are delivered with
 * postValue to a LiveData the caller passes in, so callers must observe that LiveData. Network and
 * HTTP failures become a BaseResponse whose Status holds the error text and no result.
 */
package com.zalmevex.agile.learning.view.quiz

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.Status
import com.zalmevex.agile.learning.models.quiz.QuizReport
import com.zalmevex.agile.learning.models.quiz.QuizResultRequest
import com.zalmevex.agile.learning.models.quiz.QuizResultResponse
import com.zalmevex.agile.learning.models.quiz.ResultData
import com.zalmevex.agile.learning.models.quiz.UserQuizReport
import com.zalmevex.agile.learning.network.BaseRepository
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * apiService is a NetworkModule, and its own apiService property makes the endpoint calls, which
 * is why calls go through apiService twice.
 */
class QuizRepository(

    var apiService: NetworkModule,


    ) : BaseRepository() {


    /**
     * hashMap is sent unchanged as the request parameters, and a success posts the server body as
     * it is. If quizData is null, the request still runs but its outcome is discarded.
     */
    suspend fun getQuiz(
        quizData: MutableLiveData<BaseResponse<ResultData>>?,
        hashMap: Map<String, String>
    ) {
        // The result is posted with postValue because this block runs off the main thread, where
        // LiveData.setValue would throw.
        withContext(Dispatchers.IO) {
            val response = doNetworkCall {
                apiService.apiService.getQuiz(hashMap)
            }
            when (response) {
                is NetworkResult.Success -> {
                    quizData?.postValue(response.data)
                }
                is NetworkResult.Failure -> quizData?.postValue(
                    BaseResponse(
                        status = Status(
                            "failure",
                            response.errorMessage
                        )
                    )
                )
                is NetworkResult.HttpFailure -> {
                    quizData?.postValue(
                        BaseResponse(
                            status = Status(
                                "failure",
                                response.message
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * This differs from getQuiz only in that it changes the returned report before posting it.
     */
    suspend fun getViewQuiz(
        quizData: MutableLiveData<BaseResponse<QuizResultResponse>>?,
        hashMap: Map<String, String>
    ) {
        withContext(Dispatchers.IO) {
            val response = doNetworkCall {
                apiService.apiService.getViewQuiz(hashMap)
            }
            when (response) {
                is NetworkResult.Success -> {


                    // Mark each option as selected by the user and/or correct
                    response.data?.result?.resultData?.userQuizReport?.quizReportList?.forEach { report ->
                        report.quizQuestion.options.forEach { option ->
                            if(report.userAnswer?.contains(option.optionName) == true){
                                // selected is only ever set to true here and is never cleared, so
                                // an option already marked selected in the response stays
                                // selected.
                                option.selected=true
                            }

                            // correct is overwritten for every option, and a null correctOption
                            // gives false. For example, if userAnswer holds B and correctOption
                            // holds C, option B ends with selected true and correct false, and
                            // option C ends with correct true.
                            option.correct=report.quizQuestion.correctOption?.contains(option.optionName) ?: false

                        }

                    }
                   // The flags are set before posting, so observers receive the report with its
                   // flags already in place.
                   quizData?.postValue(response.data)

                }
                is NetworkResult.Failure -> quizData?.postValue(
                    BaseResponse(
                        status = Status(
                            "failure",
                            response.errorMessage
                        )
                    )
                )
                is NetworkResult.HttpFailure -> {
                    quizData?.postValue(
                        BaseResponse(
                            status = Status(
                                "failure",
                                response.message
                            )
                        )
                    )
                }
            }
        }
    }

    suspend fun sendResult(
        quizResultData: MutableLiveData<BaseResponse<QuizResultResponse>>,
        activityId: String,
        moduleId: String,
        questionsQuizReport: ArrayList<QuizReport>,
        resultData: ResultData
    ) {
        withContext(Dispatchers.IO) {
            // Posting null clears any earlier result before the request starts, so observers of
            // quizResultData must accept null.
            quizResultData.postValue(null)

            var sumOfTime = 0L;
            var countCorrectQuestions = 0;
            var score = 0;

            // Example: three reports with isCorrect true, false, true, userScore 5, 0, 5 and
            // timeTaken 10, 20, 15 give countCorrectQuestions 2, score 10 and sumOfTime 45. An
            // empty list sends all three as zero.
            questionsQuizReport.forEach { quizModelData ->

                if (quizModelData.isCorrect) {
                    countCorrectQuestions++
                }

                score += quizModelData.userScore
                sumOfTime += quizModelData.timeTaken
            }

            // maxScore and the quiz id come from the loaded quiz, not from the answered questions.
            val maxScore = resultData.maxScore
            val quizId = resultData.id
            val userQuizReport = UserQuizReport(questionsQuizReport)

            // The arguments are positional, so their order must match the QuizResultRequest
            // constructor.
            val quizResultRequest = QuizResultRequest(
                activityId,
                countCorrectQuestions,
                maxScore,
                moduleId,
                quizId,
                sumOfTime,
                userQuizReport,
                score
            )
            val response = doNetworkCall {
                apiService.apiService.sendQuizReport(quizResultRequest)
            }
            // On Failure, this method uses the numeric error code as the status text, while the
            // other branches and methods use "failure".
            when (response) {
                is NetworkResult.Success -> {
                    quizResultData.postValue(response.data)
                }
                is NetworkResult.Failure -> quizResultData.postValue(
                    BaseResponse(
                        status = Status(
                            response.errorCode.toString(),
                            response.errorMessage
                        ), result = null
                    )
                )

                is NetworkResult.HttpFailure -> {
                    quizResultData.postValue(
                        BaseResponse(
                            status = Status(
                                "failure",
                                response.message
                            )
                        )
                    )
                }
            }
        }
    }
}
