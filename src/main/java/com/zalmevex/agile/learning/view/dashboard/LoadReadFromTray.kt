/*
 * Sends the readByTray request with a string-to-string parameter map. It follows the same path as
 * the list variant: doNetworkCall, then a success or error ResponseResource posted to the LiveData
 * saved in readFromtrayResponse.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData

import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.common.TokenBaseResponse
import com.zalmevex.agile.learning.network.NetworkResult
import com.zalmevex.agile.learning.view.notification.ResponceTokenId

suspend fun DashboardRepository.loadReadFromTray(
    data: MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>,
    params: Map<String, String>
) {
    readFromtrayResponse = data
    // The request sits outside the try, so its exceptions propagate to the caller; the catch
    // covers only the result mapping and posting.
    val response = doNetworkCall {apiService.apiService.readByTray(params)}
    try{
        when (response) {
            is NetworkResult.Success -> {
                readFromtrayResponse.postValue(ResponseResource.success(response.data))
            }
            is NetworkResult.Failure -> {
                // Failure and HttpFailure both become error results, taking errorMessage and
                // message respectively along with errorCode.
                readFromtrayResponse.postValue(
                    ResponseResource.error(
                        response.errorMessage,
                        response.errorCode
                    )
                )
            }
            is NetworkResult.HttpFailure -> {
                readFromtrayResponse.postValue(
                    ResponseResource.error(
                        response.message,
                        response.errorCode
                    )
                )
            }
        }
    }catch (e: Exception) {
        // failures while posting are ignored
    }
}
