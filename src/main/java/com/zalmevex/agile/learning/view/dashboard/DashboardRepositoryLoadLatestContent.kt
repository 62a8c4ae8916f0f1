/*
 * Fetches latest content by calling getLatest directly inside doNetworkCall, then maps each
 * NetworkResult case onto a success or error resource posted to LiveData.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.network.NetworkResult

/**
 * Response for Latest Content is being fetched
 */
internal suspend fun DashboardRepository.loadLatestContent(
    data: MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>,
    urlParams: Map<String, Int>
) {

    // Posting goes through this shared field, so the caller's LiveData must be stored here before
    // the network call.
    latestResponse = data

    // postValue is used for every outcome, so the result can be delivered from a background
    // coroutine.
    when (val result = doNetworkCall { apiService.apiService.getLatest(urlParams) }) {

        is NetworkResult.Success -> latestResponse.postValue(ResponseResource.success(result.data))

        is NetworkResult.Failure -> latestResponse.postValue(ResponseResource.error(result.errorMessage, result.errorCode))

        is NetworkResult.HttpFailure -> latestResponse.postValue(ResponseResource.error(result.message, result.errorCode))
    }


}
