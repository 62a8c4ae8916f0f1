/*
 * Lets ViewModelProvider build a NotificationViewModel, which needs a NotificationRepository
 * argument.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agile.learning.view.notification.NotificationRepository
import com.zalmevex.agile.learning.view.notification.NotificationViewModel

class NotificationFactory(private val notificationRepository: NotificationRepository) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so every call returns a new NotificationViewModel that shares
        // this factory's repository.
        return NotificationViewModel(notificationRepository) as T
    }
}
