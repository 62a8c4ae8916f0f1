/*
 * Sends the fetchPrimeResponse request with the given map through doNetworkCall and posts the
 * outcome to the caller's LiveData as a success or error ResponseResource.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData

import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.network.NetworkResult

 suspend fun DashboardRepository.loadPrimeContent(data: MutableLiveData<ResponseResource<BaseResponse<java.util.ArrayList<ModuleData>>>>, map:Map<String,Int>) {
    // Storing the LiveData in moduleResponse first makes each post below land in the caller's
    // object.
    moduleResponse = data
    when (val response = doNetworkCall {fetchPrimeResponse(map)}) {
        is NetworkResult.Success -> {
            moduleResponse.postValue(ResponseResource.success(response.data))
        }
        is NetworkResult.Failure -> {
            moduleResponse.postValue(ResponseResource.error(response.errorMessage,response.errorCode))
        }
        is NetworkResult.HttpFailure -> {
            // HttpFailure carries its text in message, not in errorMessage as Failure does.
            moduleResponse.postValue(ResponseResource.error(response.message,response.errorCode))
        }
    }
}
