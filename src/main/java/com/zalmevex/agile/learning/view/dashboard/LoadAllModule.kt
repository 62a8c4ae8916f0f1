/*
 * Loads every module for the dashboard and reports the outcome through LiveData. The caller's
 * LiveData is stored in the repository field allModuleResponse. fetchAllModule then runs inside
 * doNetworkCall, and the NetworkResult it yields becomes one ResponseResource posted on that
 * field.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.network.NetworkResult
import java.util.ArrayList

suspend fun DashboardRepository.loadAllModule(data:
                                              MutableLiveData<ResponseResource<BaseResponse<
                                                      ArrayList<ModuleData>>>>,map: Map<String, Int>) {

    // Must run before the call, because every branch below posts through this shared field, which
    // is read again only after the call returns.
    allModuleResponse = data

    val result = doNetworkCall {
        fetchAllModule(map)
    }
    when(result) {
        is NetworkResult.Success -> {
            // postValue can be called off the main thread, and observers receive the value on the
            // main thread.
            allModuleResponse.postValue(
                    ResponseResource.success(result.data)
            )
        }

        is NetworkResult.Failure -> {
            allModuleResponse.postValue(
                    ResponseResource.error(result.errorMessage, result.errorCode)
            )
        }

        is NetworkResult.HttpFailure -> {
            // HttpFailure exposes its text as message, not errorMessage, yet it ends in the same
            // error shape as Failure.
            allModuleResponse.postValue(
                    ResponseResource.error(result.message, result.errorCode)
            )
        }
    }
}
