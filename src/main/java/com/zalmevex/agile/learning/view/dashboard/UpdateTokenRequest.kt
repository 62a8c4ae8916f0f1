/*
 * Sends a TokenId through updateToken on the repository's API service and reports the result to
 * the given LiveData as a success or an error.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.common.TokenBaseResponse
import com.zalmevex.agile.learning.network.NetworkResult
import com.zalmevex.agile.learning.view.notification.ResponceTokenId
import com.zalmevex.agile.learning.view.notification.TokenId
import kotlinx.coroutines.coroutineScope

/**
 * coroutineScope makes this suspend until the request and the post finish, and postValue lets the
 * post come from any thread.
 */
suspend fun DashboardRepository.loadUpdateToken(liveData: MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>, requestBody : TokenId){
    coroutineScope {
        // tokenResponse is set to the caller's LiveData before the request, so every outcome below
        // is posted there.
        tokenResponse = liveData
        when(val response = doNetworkCall {apiService.apiService.updateToken(requestBody)}){
            is NetworkResult.Success ->{
                tokenResponse.postValue(ResponseResource.success(response.data))
            }
            is NetworkResult.Failure ->{
                tokenResponse.postValue(ResponseResource.error(response.errorMessage, null, 0))

            }

            is NetworkResult.HttpFailure ->{
                tokenResponse.postValue(ResponseResource.error(response.message, null, 0))
            }
            else -> {}
        }
    }
}
