package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.profile.FileData
import com.zalmevex.agile.learning.models.profile.FilePath
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.coroutineScope

/**
 * Call on the main thread only: the result is set with LiveData.value, which rejects other
 * threads.
 */
suspend fun DashboardRepository.reserveMediaUrl(liveData: MutableLiveData<ResponseResource<FilePath>>, requestBody : FileData){
    coroutineScope {
        mediaResponse = liveData
        when(val response = doNetworkCall {apiService.apiService.reserveMediaUrlResponse(requestBody)}){
            is NetworkResult.Success ->{
                mediaResponse.value = ResponseResource.success(response.body)
            }
            is NetworkResult.Failure ->{
                // Failures carry error code 0 and no data; any other result leaves the LiveData
                // unchanged.
                mediaResponse.value = ResponseResource.error(response.errorMessage, 0, null)

            }

            is NetworkResult.HttpFailure ->{
                mediaResponse.value = ResponseResource.error(response.message, 0, null)
            }
            else -> {}
        }
    }
}
