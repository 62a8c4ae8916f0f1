package com.zalmevex.agile.learning.view.dashboard

import androidx.constraintlayout.core.motion.key.a_2
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.network.NetworkResult

/**
 * Response for Latest Content is being fetched
 */
internal suspend fun DashboardRepository.getLatestContent(
    data: MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>,
    urlParams: Map<String, String>
) {

    // Stored before the call; each branch below passes this field, so starting another load
    // redirects where this result goes.
    latestResponse = data

    // Unlike the in-progress content, the API is called directly here.
    when (val result = doNetworkCall { apiService.apiService.getLatest(urlParams) }) {

        is NetworkResult.Success -> a_2.x(result, ResponseResource.Companion, latestResponse)

        is NetworkResult.Failure -> a_2.v(result, ResponseResource.Companion, result.errorMessage, latestResponse)

        is NetworkResult.HttpFailure -> a_2.w(result, ResponseResource.Companion, result.message, latestResponse)
    }


}
