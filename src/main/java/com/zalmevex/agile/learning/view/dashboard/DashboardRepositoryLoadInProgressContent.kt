/*
 * Fetches in-progress content through fetchInProgress inside doNetworkCall and posts the outcome
 * into the caller's LiveData as a success or error resource.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.network.NetworkResult

/**
 * Response for In Progress Content is being fetched
 */
internal suspend fun DashboardRepository.loadInProgressContent(
    data: MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>,
    urlParams: Map<String, Int>
) {
    // The result is later posted through this repository field rather than the parameter, so it
    // lands in whichever LiveData was assigned last.
    inProgressResponse = data

    // Both failure kinds become error resources carrying the error code; Failure supplies
    // errorMessage while HttpFailure supplies message.
    when (val result = doNetworkCall {
        fetchInProgress(urlParams)
    }) {

        is NetworkResult.Success -> inProgressResponse.postValue(ResponseResource.success(result.data))

        is NetworkResult.Failure -> inProgressResponse.postValue(ResponseResource.error(result.errorMessage, result.errorCode))

        is NetworkResult.HttpFailure -> inProgressResponse.postValue(ResponseResource.error(result.message, result.errorCode))
    }

}
