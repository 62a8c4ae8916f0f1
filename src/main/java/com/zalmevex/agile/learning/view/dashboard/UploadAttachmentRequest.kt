package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.coroutineScope
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Call on the main thread only, since LiveData.value is set directly once the upload returns.
 */
suspend fun DashboardRepository.uploadAttachement(
    liveData: MutableLiveData<ResponseResource<ResponseBody>>,
    fileName: String, requestBody: MultipartBody.Part
) {
    coroutineScope {
        uploadResponse = liveData
        when(val responce = doNetworkCall {
            apiService.apiService.uploadAttachment(fileName,requestBody)
        }){
            is NetworkResult.Success ->{
                uploadResponse.value = ResponseResource.success(responce.body)
            }
            is NetworkResult.Failure ->{
                uploadResponse.value = ResponseResource.error(responce.errorMessage, 0, null)
            }
            is NetworkResult.HttpFailure ->{
                // Network and HTTP failures both give error code 0 with null data.
                uploadResponse.value = ResponseResource.error(responce.message, 0, null)
            }
            else ->{}
        }
    }

}
