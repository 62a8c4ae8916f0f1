/*
 * Repository that sends module-detail requests through doNetworkCall from BaseRepository and
 * reports each outcome by posting into a LiveData the caller supplies. getModuleActivity wraps the
 * reply in a ResponseResource through three private helpers. updateLearnerProgress edits the
 * caller's current ActivityLocalProgress and reposts it. checkMimeType downloads media and reads
 * its content type. The LiveData given to checkMimeType and getModuleActivity is kept in a
 * lateinit field, so that field can be read only after the matching call has run.
 */
package com.zalmevex.agile.learning.view.moduelDetail

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.dashboard.ActivityData
import com.zalmevex.agile.learning.models.dashboard.ActivityLocalProgress
import com.zalmevex.agile.learning.models.dashboard.LearnerActivityProgress
import com.zalmevex.agile.learning.network.BaseRepository
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModuleDetailRepository(var apiService: NetworkModule) : BaseRepository() {
    lateinit var moduleActivity: MutableLiveData<ResponseResource<BaseResponse<ArrayList<ActivityData>>>>
    lateinit var mediaType: MutableLiveData<String>


    /**
     * Stores the given LiveData in mediaType, then requests the media at url with contentLengthEnd
     * and, on success, reads the top-level part of the response's content type.
     */
    suspend fun checkMimeType(mediaType: MutableLiveData<String>, url:String,contentLengthEnd :String ){
        this.mediaType = mediaType

        when (val result = doNetworkCall{ apiService.apiService.downloadMedia(contentLengthEnd,url)}) {
            is NetworkResult.Success ->{
               val type = result.data?.contentType()?.type

            }
            is NetworkResult.Failure -> {
            }
            is NetworkResult.HttpFailure ->{
            }
        }

    }

    /**
     * Runs on Dispatchers.IO, which is why every update goes out through postValue. Success writes
     * the response status code into apiResponse, using an empty string when the body or status is
     * missing. Both failure kinds write the error code into apiCode.
     */
    suspend fun updateLearnerProgress(learnerActivityProgress: LearnerActivityProgress,mutableLiveData: MutableLiveData<ActivityLocalProgress>?) = withContext(Dispatchers.IO) {


        when (val result = doNetworkCall { apiService.apiService.postLearnerActivityProgress(learnerActivityProgress) }) {
            is NetworkResult.Success -> {
              // The object already held by the LiveData is changed in place and then reposted. If
              // the LiveData or its value is null, nothing is changed.
              val progress = mutableLiveData?.value
              progress?.apiResponse = result.data?.status?.statusCode ?: ""
             mutableLiveData?.postValue(progress)

            }
            is NetworkResult.Failure -> {
                val progress = mutableLiveData?.value
                progress?.apiCode = result.errorCode
                mutableLiveData?.postValue(progress)
            }
            is NetworkResult.HttpFailure -> {
                val progress = mutableLiveData?.value
                progress?.apiCode = result.errorCode
                mutableLiveData?.postValue(progress)
            }
        }
    }


    /**
     * Keeps liveData in moduleActivity, sends loginParam to the module activity endpoint and posts
     * either a success or an error ResponseResource.
     */
    suspend fun getModuleActivity(liveData: MutableLiveData<ResponseResource<BaseResponse<ArrayList<ActivityData>>>>, loginParam: Map<String, Int>) =
        withContext(Dispatchers.IO) {
            moduleActivity = liveData
            when (val result = doNetworkCall { apiService.apiService.getModuleActivity(loginParam) }) {

                is NetworkResult.Success -> handleSuccess(result, moduleActivity)
                is NetworkResult.Failure -> handleFailure(result, result.errorMessage, moduleActivity)
                is NetworkResult.HttpFailure -> handleHttpFailure(result, result.message, moduleActivity)
            }
        }

    private fun <T : Any> handleSuccess(result: NetworkResult.Success<T>, liveData: MutableLiveData<ResponseResource<T>>) {
        liveData.postValue(ResponseResource.success(result.data))
    }

    /**
     * Failure passes its nullable errorMessage, while HttpFailure below passes a non-null message.
     * Both forward the result's errorCode.
     */
    private fun <T> handleFailure(result: NetworkResult.Failure, message: String?, liveData: MutableLiveData<ResponseResource<T>>) {
        liveData.postValue(ResponseResource.error(message, result.errorCode))
    }

    private fun <T> handleHttpFailure(result: NetworkResult.HttpFailure, message: String, liveData: MutableLiveData<ResponseResource<T>>) {
        liveData.postValue(ResponseResource.error(message, result.errorCode))
    }
}
