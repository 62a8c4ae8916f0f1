/*
 * Holds performance progress as LiveData for observers; getProgressData launches a coroutine that
 * hands that LiveData itself to the repository to fill, instead of taking a returned value.
 */
package com.zalmevex.agile.learning.view.performance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agile.learning.models.PerformanceProgress
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.view.comman.BaseViewModel
import kotlinx.coroutines.launch

class PerformanceViewModel(private val performanceRepository: PerformanceRepository) : BaseViewModel() {

        val performanceProgress: MutableLiveData<ResponseResource<PerformanceProgress>> by lazy {
            MutableLiveData<ResponseResource<PerformanceProgress>>()
        }

    fun getProgressData() {
        // Runs in viewModelScope, so the call is cancelled once this view model is cleared.
        viewModelScope.launch{
      performanceRepository.getProgressData(performanceProgress)
}
    }

}
