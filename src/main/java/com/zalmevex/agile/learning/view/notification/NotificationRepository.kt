package com.zalmevex.agile.learning.view.notification

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.common.NotificationBaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.network.BaseRepository
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The NotificationRepository class is responsible for retrieving data from API service to other methods
 * in the rest of the application.
 *
 * constructor param  apiService
 */
class NotificationRepository(
    var apiService: NetworkModule
) : BaseRepository() {
    /**
     * Holds the LiveData passed to the latest getNotificationData call. It is assigned only inside
     * the network call block, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moduleResponse: MutableLiveData<ResponseResource<NotificationBaseResponse<ArrayList<NotificationModuleData>>>>
    /**
     * Fetches the notification data on the IO dispatcher and posts the result to moduleResponse.
     * @param param
     */

    suspend fun getNotificationData(
        notificationResponse: MutableLiveData<ResponseResource<NotificationBaseResponse<ArrayList<NotificationModuleData>>>>,
        param: Map<String, String>
    ) {
        // Runs the request and posting on an IO thread. The caller suspends until a result has
        // been posted.
        return withContext(Dispatchers.IO) {
            val response = doNetworkCall {
                moduleResponse = notificationResponse
                apiService.apiService.getNotificationTag(param)
            }
            when (response) {
                is NetworkResult.Success -> {
                    // postValue is needed because this runs off the main thread. If several values
                    // are posted before the main thread runs, observers see only the last.
                    moduleResponse.postValue(ResponseResource.success(response.data))
                }
                is NetworkResult.HttpFailure -> {
                    moduleResponse.postValue(ResponseResource.error(response.message, response.errorCode))
                }
                is NetworkResult.Failure -> {
                    moduleResponse.postValue(ResponseResource.error(response.errorMessage, response.errorCode))
                }
            }
        }
    }
}
