/*
 * Loads the notification count for a user and posts it into the given LiveData, which, unlike the
 * content loaders, is used directly without being stored on the repository.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.NotificationCountBaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.network.NetworkResult
import com.zalmevex.agile.learning.view.notification.NotificationCount

/**
 * Responsible to load the notification count
 */
internal suspend fun DashboardRepository.loadNotificationCount(
    data: MutableLiveData<ResponseResource<NotificationCountBaseResponse<NotificationCount>>>,
    userId: String
) {

    when (val result = doNetworkCall { apiService.apiService.getNotificationCount(userId) }) {

        is NetworkResult.Success -> {
            // A success whose data is null posts nothing, so observers keep their previous value
            // instead of receiving an empty success; both failure cases always post an error.
            result.data?.let { dashboardResponse ->
                data.postValue(ResponseResource.success(dashboardResponse))
            }
        }

        is NetworkResult.HttpFailure -> data.postValue(ResponseResource.error(result.message, result.errorCode))

        is NetworkResult.Failure -> data.postValue(ResponseResource.error(result.errorMessage, result.errorCode))
    }
}
