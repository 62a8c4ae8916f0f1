/*
 * Supplies view models to a ViewModelProvider: whatever class is asked for, create returns a new
 * DashboardViewModel built on the given repository, cast unchecked to the requested type.
 */
package com.zalmevex.agile.learning.view.coures

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.agile.learning.view.dashboard.DashboardRepository
import com.zalmevex.agile.learning.view.dashboard.DashboardViewModel

class CommanFactory(private val dashboardRepository: DashboardRepository) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DashboardViewModel(dashboardRepository) as T
    }
}
