/*
 * Loads the modules of a course and reports them through the caller's LiveData. That LiveData is
 * held in coursesModuleResponse while fetchCoursesModule runs inside doNetworkCall. The
 * NetworkResult is then posted as exactly one ResponseResource, with the data on success and a
 * message and code on either failure.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.network.NetworkResult
import java.util.ArrayList

suspend fun DashboardRepository.loadCoursesModule(
    data: MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>, map: Map<String, Int>
) {

    // Set first because the branches below post through coursesModuleResponse, which must already
    // point at the caller's LiveData.
    coursesModuleResponse = data

    val result = doNetworkCall {
        fetchCoursesModule(map)
    }
    when (result) {
        is NetworkResult.Success -> {
            // postValue allows posting from a background thread, and observers get the value on
            // the main thread.
            coursesModuleResponse.postValue(
                ResponseResource.success(result.data)
            )
        }

        is NetworkResult.Failure -> {
            coursesModuleResponse.postValue(
                ResponseResource.error(result.errorMessage, result.errorCode)
            )
        }

        is NetworkResult.HttpFailure -> {
            // HttpFailure names its text message rather than errorMessage, but it maps to the same
            // error resource.
            coursesModuleResponse.postValue(
                ResponseResource.error(result.message, result.errorCode)
            )
        }
    }
}
