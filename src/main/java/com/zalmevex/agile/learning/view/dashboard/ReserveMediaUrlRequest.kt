/*
 * Sends the reserve-media-URL request and reports the outcome through a LiveData the caller
 * supplies, either as a success holding the FilePath or as an error holding the failure message.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.profile.FileData
import com.zalmevex.agile.learning.models.profile.FilePath
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.coroutineScope

/**
 * The result is posted, so this may run on any thread.
 */
suspend fun DashboardRepository.loadReserveMediaUrl(liveData: MutableLiveData<ResponseResource<FilePath>>, requestBody : FileData){
    coroutineScope {
        // The caller's LiveData replaces mediaResponse first, and every branch below posts through
        // that field.
        mediaResponse = liveData
        // Result types other than the three matched below post nothing, so the LiveData keeps its
        // previous value.
        when(val response = doNetworkCall {reserveMediaUrlCall(requestBody)}){
            is NetworkResult.Success ->{
                mediaResponse.postValue(ResponseResource.success(response.data))
            }
            is NetworkResult.Failure ->{
                mediaResponse.postValue(ResponseResource.error(response.errorMessage, null, 0))

            }

            is NetworkResult.HttpFailure ->{
                mediaResponse.postValue(ResponseResource.error(response.message, null, 0))
            }
            else -> {}
        }
    }
}
