/*
 * Builds SplashViewModel from the two use cases for ViewModelProviders. It ignores modelClass and
 * always returns a SplashViewModel cast to the requested type.
 */
package com.zalmevex.promotersdk.v2.feature.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.promotersdk.v2.usecase.AppDetailUseCase
import com.zalmevex.promotersdk.v2.usecase.PromoterConfigUseCase

class SplashFactory(
    private val usercase: AppDetailUseCase,
    private val promoterConfig: PromoterConfigUseCase
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SplashViewModel(
            usercase,
            promoterConfig
        ) as T
    }
}
