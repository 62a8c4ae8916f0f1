/*
 * Hands ViewModelProvider a new DashboardViewModel built on the repository this factory holds, for
 * each create call.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeFactory(private val dashboardRepository: DashboardRepository):ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return DashboardViewModel(dashboardRepository) as T
    }
}
