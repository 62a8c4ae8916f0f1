/*
 * Posts a learner's activity progress to the network API and reports the outcome through a
 * LiveData passed in by the caller. The call runs on the IO dispatcher inside doNetworkCall, and
 * each NetworkResult branch posts one BaseResponse: the server's own response on success, or a
 * "failure" status with a null payload on either failure kind.
 */
package com.zalmevex.agile.learning.view.quiz

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.Status
import com.zalmevex.agile.learning.models.dashboard.LearnerActivityProgress
import com.zalmevex.agile.learning.network.BaseRepository
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuizResultRepository(var apiService: NetworkModule) : BaseRepository() {

    suspend fun updateLearnerProgress(learnerActivityProgress: LearnerActivityProgress,
                                      mutableLiveData: MutableLiveData<BaseResponse<String>>){
        withContext(Dispatchers.IO) {
            when (val response = doNetworkCall { apiService.apiService.postLearnerActivityProgress(learnerActivityProgress) }) {
                is NetworkResult.Success -> {
                    mutableLiveData.postValue(response.data)
                }
                is NetworkResult.Failure -> {
                    // postValue is used because this block runs on an IO thread, where setValue is
                    // not allowed.
                    mutableLiveData.postValue(
                        BaseResponse(Status("failure", response.errorMessage), null)
                    )
                }
                is NetworkResult.HttpFailure -> {
                    mutableLiveData.postValue(
                        BaseResponse(Status("failure", response.message), null)
                    )
                }
            }
        }
    }

}
