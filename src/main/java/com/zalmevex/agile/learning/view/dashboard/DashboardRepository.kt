/*
 * Runs dashboard, module, media, notification and token requests off the main thread and hands
 * each one the LiveData supplied by the caller. Each public method is a suspend function that
 * switches to Dispatchers.IO. All but the logout call then pass the caller's LiveData and
 * parameters unchanged to a matching load helper. The logout call makes the request inline, keeps
 * the caller's LiveData in a field and maps each NetworkResult case to a ResponseResource itself.
 * Callers must invoke these methods from a coroutine.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.NotificationCountBaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.common.TokenBaseResponse
import com.zalmevex.agile.learning.models.dashboard.CourseData
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.models.profile.FileData
import com.zalmevex.agile.learning.models.profile.FilePath
import com.zalmevex.agile.learning.network.BaseRepository
import com.zalmevex.agile.learning.network.NetworkResult
import com.zalmevex.agile.learning.view.notification.NotificationCount
import com.zalmevex.agile.learning.view.notification.ResponceTokenId
import com.zalmevex.agile.learning.view.notification.TokenId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.ResponseBody

class DashboardRepository constructor(var apiService : NetworkModule) : BaseRepository() {


    lateinit var coursesResponse : MutableLiveData<ResponseResource<BaseResponse<ArrayList<CourseData>>>>
    lateinit var latestResponse : MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>
    lateinit var mediaResponse : MutableLiveData<ResponseResource<FilePath>>
    lateinit var inProgressResponse : MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>
    lateinit var coursesModuleResponse : MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>
    lateinit var uploadResponse : MutableLiveData<ResponseResource<ResponseBody>>
    /**
     * Reassigned on every logoutUserAPI call, so after several calls it refers to the LiveData of
     * the most recent caller.
     */
    lateinit var logoutResponse : MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>
    lateinit var tokenResponse : MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>
    lateinit var moduleResponse : MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>
    lateinit var allModuleResponse : MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>
    lateinit var readFromtrayResponse : MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>
    lateinit var readFromListResponse : MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>


    suspend fun getAllModule(liveData : MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>,
                             latestParam : Map<String,Int>) {
        // The helper's result is not returned, so this call completes with Unit once loading has
        // finished on the IO dispatcher.
        withContext(Dispatchers.IO) {
            loadAllModule(liveData,latestParam)
        }

    }

    suspend fun getNotificationCount(notificationResponse: MutableLiveData<ResponseResource<NotificationCountBaseResponse<NotificationCount>>>,
                                     userId : String) : Any? {
        // Unlike the other getters, this passes back whatever loadNotificationCount returns.
        // Because the declared type is Any?, callers must cast the result before using it.
        return withContext(Dispatchers.IO) {
            loadNotificationCount(notificationResponse,userId)
        }

    }

    /**
     * This is the only getter whose LiveData carries CourseData items; the other content getters
     * use ModuleData lists.
     */
    suspend fun getCoursesContent(liveData : MutableLiveData<ResponseResource<BaseResponse<ArrayList<CourseData>>>>,
                                  courseParam : Map<String,Int>) {
        withContext(Dispatchers.IO) {
            loadCoursesContent(liveData,courseParam)
        }

    }

    suspend fun getLatestContent(liveData : MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>,
                                 latestParam : Map<String,Int>) {
        withContext(Dispatchers.IO) {
            loadLatestContent(liveData,latestParam)
        }

    }

    suspend fun getInProgressContent(liveData : MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>,
                                     progressParam : Map<String,Int>) {
        withContext(Dispatchers.IO) {
            loadInProgressContent(liveData, progressParam)
        }

    }
    suspend fun getPrimeContent(liveData : MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>,
                                primeParam : Map<String,Int>) {
        withContext(Dispatchers.IO) {
            loadPrimeContent(liveData, primeParam)
        }

    }

    suspend fun getCoursesModule(liveData : MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>,
                                 courseParam : Map<String,Int>) {
        withContext(Dispatchers.IO) {
            loadCoursesModule(liveData, courseParam)
        }

    }

    /**
     * The LiveData for this call holds a FilePath directly rather than the BaseResponse wrapper
     * used by the content calls.
     */
    suspend fun reserveMediaUrl(livePath : MutableLiveData<ResponseResource<FilePath>>,param : FileData) {
        withContext(Dispatchers.IO) {
            loadReserveMediaUrl(livePath,param)
        }
    }

    /**
     * This takes a map of String values, while readFromList takes a single String. Both share the
     * TokenBaseResponse<ResponceTokenId> result shape.
     */
    suspend fun readFromTray(liveData: MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>, param: Map<String, String>) {
        withContext(Dispatchers.IO) {
            loadReadFromTray(liveData,param)
        }
    }

    suspend fun readFromList(liveData: MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>, param: String) {
        withContext(Dispatchers.IO) {
            loadReadFromList(liveData,param)
        }
    }


    /**
     * The url and multipart part are forwarded unchanged, and the LiveData is typed to a raw
     * ResponseBody rather than a parsed model.
     */
    suspend fun uploadAttachement(livePath : MutableLiveData<ResponseResource<ResponseBody>>,url : String,param : MultipartBody.Part) {
        withContext(Dispatchers.IO) {
            loadUploadAttachment(livePath,url,param)
        }
    }

    suspend fun logoutUserAPI(liveData : MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>){
        withContext(Dispatchers.IO) {
            logoutResponse = liveData
            // doNetworkCall produces one of the NetworkResult cases handled below. It runs before
            // the try block, so an exception thrown by it is not caught here.
            val apiResponse : NetworkResult<TokenBaseResponse<ResponceTokenId>> = doNetworkCall{ logoutUserCall() }
            try {
                when (apiResponse) {
                    is NetworkResult.Success -> {
                        // postValue is needed because this block runs on an IO thread, and
                        // LiveData.setValue may only be called from the main thread.
                        logoutResponse.postValue(ResponseResource.success(apiResponse.data))

                    }
                    is NetworkResult.Failure -> {
                        // If errorCode is null, the let yields null, so observers receive a null
                        // value instead of an error resource.
                        logoutResponse.postValue(apiResponse.errorCode?.let { ResponseResource.error(apiResponse.errorMessage, it) })
                    }
                    is NetworkResult.HttpFailure -> {
                        // HttpFailure carries its text in message rather than errorMessage; a null
                        // errorCode likewise posts null.
                        logoutResponse.postValue(apiResponse.errorCode?.let { ResponseResource.error(apiResponse.message, it) })
                    }
                }
            } catch (e: Exception) {
                // failures while publishing the result are ignored
            }

        }
    }

    /**
     * The TokenId is forwarded unchanged, and the result uses the same
     * TokenBaseResponse<ResponceTokenId> shape as the logout and read calls.
     */
    suspend fun updateToken(liveData: MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>, tokenId: TokenId) {
        withContext(Dispatchers.IO) {
            loadUpdateToken(liveData,tokenId)
        }
    }

}
