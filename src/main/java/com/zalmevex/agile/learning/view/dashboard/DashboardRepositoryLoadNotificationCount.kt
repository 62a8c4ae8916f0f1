package com.zalmevex.agile.learning.view.dashboard

import androidx.constraintlayout.core.motion.key.a_2
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.NotificationCountBaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.network.NetworkResult
import com.zalmevex.agile.learning.view.notification.NotificationCount

/**
 * Responsible to load the notification count
 */
internal suspend fun DashboardRepository.getNotificationCount(
    data: MutableLiveData<ResponseResource<NotificationCountBaseResponse<NotificationCount>>>,
    userId: String
) {

    // Unlike the other loaders, data is not kept on the repository; every branch writes to it
    // directly.
    when (val result = doNetworkCall { apiService.apiService.getNotificationCount(userId) }) {

        is NetworkResult.Success -> {
            // A success with a null body posts nothing, so observers keep their previous value.
            result.data?.let { dashboardResponse ->
                data.postValue(ResponseResource.success(dashboardResponse))
            }
        }

        is NetworkResult.HttpFailure -> a_2.w(result, ResponseResource.Companion, result.message, data)

        is NetworkResult.Failure -> a_2.v(result, ResponseResource.Companion, result.errorMessage, data)
    }
}
