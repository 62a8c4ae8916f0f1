/*
 * Builds a PerformanceViewModel over the given repository for whatever modelClass is requested, so
 * the unchecked cast only holds when that class is asked for.
 */
package com.zalmevex.agile.learning.view.performance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class PerformanceFactory(private val performanceRepository: PerformanceRepository) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PerformanceViewModel(performanceRepository) as T
    }
}
