/*
 * Returns a new PerformanceViewModel built with the given use case for any requested modelClass,
 * using an unchecked cast to T.
 */
package com.zalmevex.promotersdk.v2.feature.performance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.promotersdk.v2.usecase.PerformanceUseCase

class PromoterPerformanceFactory(private val performanceUseCase: PerformanceUseCase):
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PerformanceViewModel(performanceUseCase) as T
}
