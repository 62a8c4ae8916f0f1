package com.zalmevex.agile.learning.view.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agile.learning.models.common.NotificationBaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.view.comman.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The NotificationViewModel, view model class for Notification Screen.
 */
class NotificationViewModel(
    private val notificationRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Built on first access, then the same instance lives as long as the ViewModel, so observers
     * and the repository share it.
     */
    val notificationData by lazy { MutableLiveData<ResponseResource<NotificationBaseResponse<ArrayList<NotificationModuleData>>>>() }

    /**
     * getNotificationData Method use to trigger view model
     * notification response modules data
     * @param param
     */

    fun getNotificationData(param: Map<String, String>) {
        // viewModelScope is cancelled when the ViewModel is cleared, which cancels a pending
        // request with it.
        viewModelScope.launch {
            notificationRepository.getNotificationData(notificationData, param)
        }
    }
}
