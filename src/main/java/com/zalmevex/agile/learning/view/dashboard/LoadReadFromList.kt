/*
 * Sends the readByList request with a single string through doNetworkCall. The caller's LiveData
 * is first kept in readFromListResponse. The NetworkResult that comes back is then posted there as
 * a success or error ResponseResource.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData

import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.common.TokenBaseResponse
import com.zalmevex.agile.learning.network.NetworkResult
import com.zalmevex.agile.learning.view.notification.ResponceTokenId

suspend fun DashboardRepository.loadReadFromList(data: MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>, s: String) {
    readFromListResponse = data
    // The request runs before the try, so anything doNetworkCall throws reaches the caller; only
    // errors while matching and posting are swallowed.
    val response = doNetworkCall {apiService.apiService.readByList(s)}
    try {
        when (response) {
            is NetworkResult.Success -> {
                // postValue lets this suspend function deliver from a background thread; observers
                // receive the value later on the main thread.
                readFromListResponse.postValue(ResponseResource.success(response.data))
            }
            is NetworkResult.Failure -> {
                readFromListResponse.postValue(
                    ResponseResource.error(
                        response.errorMessage,
                        response.errorCode
                    )
                )
            }
            is NetworkResult.HttpFailure -> {
                readFromListResponse.postValue(
                    ResponseResource.error(
                        response.message,
                        response.errorCode
                    )
                )
            }
        }
    } catch (e: Exception) {
        // failures while posting are ignored
    }
}
