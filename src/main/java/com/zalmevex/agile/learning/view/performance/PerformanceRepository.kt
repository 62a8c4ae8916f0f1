/*
 * Fetches performance progress from the API service on the IO dispatcher and reports the outcome
 * through the caller's LiveData. The NetworkResult from doNetworkCall is mapped to a
 * ResponseResource: success carries the nested result data, and both failure kinds carry a message
 * and an error code.
 */
package com.zalmevex.agile.learning.view.performance

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.PerformanceProgress
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.network.BaseRepository
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PerformanceRepository(var apiService: NetworkModule) : BaseRepository() {

    suspend fun getProgressData(mutableLiveData: MutableLiveData<ResponseResource<PerformanceProgress>>) {
        // postValue is used because this block runs off the main thread, and setValue would need
        // the main thread.
        withContext(Dispatchers.IO) {
            when (val response = doNetworkCall { apiService.apiService.getPerformanceProgress() }) {
                is NetworkResult.Success -> {
                    // If response.data, result or resultData is null, the success resource carries
                    // null.
                    mutableLiveData.postValue(
                        ResponseResource.success(
                            response.data?.result?.resultData
                        )
                    )
                }
                is NetworkResult.Failure -> {
                    mutableLiveData.postValue(
                        ResponseResource.error(response.errorMessage, response.errorCode)
                    )
                }
                is NetworkResult.HttpFailure -> {
                    // HttpFailure exposes its text as message, while Failure exposes errorMessage.
                    mutableLiveData.postValue(
                        ResponseResource.error(response.message, response.errorCode)
                    )
                }
            }
        }
    }
}
