package com.zalmevex.agile.learning.view.dashboard

import androidx.constraintlayout.core.motion.key.a_2
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.network.NetworkResult

/**
 * Response for In Progress Content is being fetched
 */
internal suspend fun DashboardRepository.getInProgressContent(
    data: MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>,
    urlParams: Map<String, String>
) {
    // Stored before the call; the branches below read this field, so a later call swaps which
    // LiveData receives this result.
    inProgressResponse = data

    // Failure carries errorMessage, while HttpFailure carries message.
    when (val result = doNetworkCall {
        fetchInProgressResponse(urlParams)
    }) {

        is NetworkResult.Success -> a_2.x(result, ResponseResource.Companion, inProgressResponse)

        is NetworkResult.Failure -> a_2.v(result, ResponseResource.Companion, result.errorMessage, inProgressResponse)

        is NetworkResult.HttpFailure -> a_2.w(result, ResponseResource.Companion, result.message, inProgressResponse)
    }

}
