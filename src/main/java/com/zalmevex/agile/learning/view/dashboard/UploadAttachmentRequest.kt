/*
 * Uploads one multipart file part under a file name and reports either the raw response body or
 * the failure message through a LiveData the caller supplies.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.coroutineScope
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * The result is posted once the upload returns, so this may run on any thread.
 */
suspend fun DashboardRepository.loadUploadAttachment(
    liveData: MutableLiveData<ResponseResource<ResponseBody>>,
    fileName: String, requestBody: MultipartBody.Part
) {
    coroutineScope {
        // Assigning uploadResponse first makes the caller's LiveData the target of every post
        // below.
        uploadResponse = liveData
        when(val responce = doNetworkCall {
            apiService.apiService.uploadAttachment(fileName,requestBody)
        }){
            is NetworkResult.Success ->{
                uploadResponse.postValue(ResponseResource.success(responce.data))
            }
            is NetworkResult.Failure ->{
                // Both failure kinds post an error with null data and 0, where Failure uses
                // errorMessage and HttpFailure uses message.
                uploadResponse.postValue(ResponseResource.error(responce.errorMessage, null, 0))
            }
            is NetworkResult.HttpFailure ->{
                uploadResponse.postValue(ResponseResource.error(responce.message, null, 0))
            }
            else ->{}
        }
    }

}
