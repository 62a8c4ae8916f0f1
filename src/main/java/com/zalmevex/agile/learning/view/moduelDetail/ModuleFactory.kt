package com.zalmevex.agile.learning.view.moduelDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for creating for already defined ViewModel in {@link ModuleDetailViewModel}
 */
class ModuleFactory(private val moduleDetailRepository: ModuleDetailRepository):ViewModelProvider.Factory{

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds ModuleDetailViewModel. Because the cast is
        // unchecked, asking for another class fails where the caller uses the result.
        return ModuleDetailViewModel(moduleDetailRepository) as T
    }
}
