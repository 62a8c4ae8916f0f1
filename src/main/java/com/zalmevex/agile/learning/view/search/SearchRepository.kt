/*
 * Fetches search results for a map of query parameters and reports them through LiveData rather
 * than by return value. The request runs on the IO dispatcher, and its outcome, a NetworkResult,
 * is matched into three cases. A success posts the unwrapped result list, while both failure kinds
 * post an error carrying a message and code. The caller supplies and observes the LiveData.
 */
package com.zalmevex.agile.learning.view.search

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.network.BaseRepository
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRepository(var apiService: NetworkModule) : BaseRepository() {

    suspend fun getSearchData(
        performanceProgress: MutableLiveData<ResponseResource<ArrayList<ModuleData>?>>,param: MutableMap<String, String>
    ) = withContext(Dispatchers.IO) {
        // postValue is used in every branch because this block runs off the main thread.
        when (val user = doNetworkCall {
            apiService.apiService.getSearchTag(param)
        }) {
            is NetworkResult.Success -> {
                val baseResponse = user.data as BaseResponse<ArrayList<ModuleData>>?
                val resultData = baseResponse?.result?.resultData
                performanceProgress.postValue(ResponseResource.success(resultData))
                resultData
            }
            is NetworkResult.Failure -> {
                performanceProgress.postValue(ResponseResource.error(user.errorMessage, user.errorCode))
            }

            is NetworkResult.HttpFailure -> {
                performanceProgress.postValue(ResponseResource.error(user.message, user.errorCode))
            }
        }


    }
}
