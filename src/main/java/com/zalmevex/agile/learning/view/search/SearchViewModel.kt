/*
 * Each getSearchData call starts the repository request in viewModelScope, so it is cancelled when
 * the ViewModel is cleared; results arrive through searchData.
 */
package com.zalmevex.agile.learning.view.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.view.comman.BaseViewModel
import kotlinx.coroutines.launch

class SearchViewModel(private val performanceRepository: SearchRepository) : BaseViewModel() {
    var query: String? = null
    /**
     * Created once on first access and reused, so every request posts to the same observed stream.
     */
    val searchData: MutableLiveData<ResponseResource<ArrayList<ModuleData>?>> by lazy {
        MutableLiveData()
    }

    fun getSearchData(param: MutableMap<String, String>) {
        viewModelScope.launch {
            performanceRepository.getSearchData(searchData,param)
        }

    }


}
