/*
 * Runs the dashboard's requests for module and course lists, notifications, media and logout, and
 * hands their results to the UI as observable LiveData. Each public method starts a coroutine in
 * viewModelScope and passes the matching MutableLiveData field, plus its arguments, to
 * DashboardRepository. Results therefore reach screens through that field rather than a return
 * value. No state is kept besides the fields themselves.
 */
package com.zalmevex.agile.learning.view.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.NotificationCountBaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.common.TokenBaseResponse
import com.zalmevex.agile.learning.models.dashboard.CourseData
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.models.profile.FileData
import com.zalmevex.agile.learning.models.profile.FilePath
import com.zalmevex.agile.learning.view.comman.BaseViewModel
import com.zalmevex.agile.learning.view.notification.NotificationCount
import com.zalmevex.agile.learning.view.notification.ResponceTokenId
import com.zalmevex.agile.learning.view.notification.TokenId

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * The repository is the only collaborator, and each public method here calls a different
 * repository method.
 */
class DashboardViewModel(private val repoRepository: DashboardRepository) : BaseViewModel() {

    /**
     * Five fields share this module-list type. Each is a separate instance, so the prime, latest,
     * in-progress, course-module and all-module results never overwrite one another.
     */
    var moduleData: MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>? =
        MutableLiveData()

    var latestData: MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>? =
        MutableLiveData()

    var inProgressData: MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>? =
        MutableLiveData()

    var coursesData: MutableLiveData<ResponseResource<BaseResponse<ArrayList<CourseData>>>>? =
        MutableLiveData()

    var coursesModuleData: MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>? =
        MutableLiveData()

    var allModuleData: MutableLiveData<ResponseResource<BaseResponse<ArrayList<ModuleData>>>>? =
        MutableLiveData()

    var mediaPath: MutableLiveData<ResponseResource<FilePath>>? = MutableLiveData()

    var uploadData: MutableLiveData<ResponseResource<ResponseBody>>? = MutableLiveData()

    var failureCount: MutableLiveData<Int>? = MutableLiveData()

    /**
     * The fields are nullable vars and each method dereferences its field with !!. A field set to
     * null makes the matching call throw, and a field replaced with a new instance leaves
     * observers of the old one without further results.
     */
    var responceTokenId: MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>? =
        MutableLiveData()

    var responceNotificationCount: MutableLiveData<ResponseResource<NotificationCountBaseResponse<NotificationCount>>>? =
        MutableLiveData()

    /**
     * Tray reads and list reads use separate instances even though both carry the same token
     * response type, so an observer of one does not see replies to the other.
     */
    var responceReadFromTray: MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>? =
        MutableLiveData()

    var responceReadFromList: MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>? =
        MutableLiveData()

    var logoutUser: MutableLiveData<ResponseResource<TokenBaseResponse<ResponceTokenId>>>? =
        MutableLiveData()


    fun getNotificationCount(userId: String) {
        viewModelScope.launch {
            // userId is passed through unchanged; nothing here checks it for an empty value.
            repoRepository.getNotificationCount(responceNotificationCount!!, userId)
        }
    }

    fun getPrimeData(primeParam: Map<String, Int>) {
        viewModelScope.launch {
            // Each call starts a new coroutine, so two overlapping calls both write to moduleData
            // and observers keep whichever result is set last.
            repoRepository.getPrimeContent(moduleData!!, primeParam)
        }
    }

    fun logoutUserAPI() {
        viewModelScope.launch {
            repoRepository.logoutUserAPI(logoutUser!!)
        }
    }

    fun readFromList(param: String) {
        viewModelScope.launch {
            repoRepository.readFromList(responceReadFromList!!, param)
        }
    }

    fun readFromTray(param: Map<String, String>) {
        viewModelScope.launch {
            repoRepository.readFromTray(responceReadFromTray!!, param)
        }
    }

    fun reserveMediaUrl(filePath: FileData) {
        // viewModelScope is tied to this ViewModel: the reservation is cancelled when the
        // screen's ViewModel is cleared and no longer writes to mediaPath.
        viewModelScope.launch {
            repoRepository.reserveMediaUrl(mediaPath!!, filePath)
        }
    }
    fun updateTokenData(tokenId: TokenId) {
        viewModelScope.launch {
            repoRepository.updateToken(responceTokenId!!, tokenId)
        }
    }

    fun uploadMediaUrl(filePath: String, param: MultipartBody.Part) {
        // Runs in viewModelScope, so the upload is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            // filePath and the multipart part are passed through together; the part must already
            // be built by the caller.
            repoRepository.uploadAttachement(uploadData!!, filePath, param)
        }
    }


    fun getAllModuleData(courseParam: Map<String, Int>) {
        // viewModelScope here, like getCoursesData; this request is cancelled with the ViewModel.
        viewModelScope.launch {
            repoRepository.getAllModule(allModuleData!!, courseParam)
        }
    }

    fun getCoursesData(courseParam: Map<String, Int>) {
        viewModelScope.launch {
            // Unlike the module-list fields, coursesData carries CourseData lists.
            repoRepository.getCoursesContent(coursesData!!, courseParam)
        }
    }

    fun getCoursesModuleData(courseParam: Map<String, Int>) {
        // viewModelScope here as well; the course module request is cancelled with the ViewModel.
        viewModelScope.launch {
            repoRepository.getCoursesModule(coursesModuleData!!, courseParam)
        }
    }

    fun getInProgressData(progressParam: Map<String, Int>) {
        viewModelScope.launch {
            repoRepository.getInProgressContent(inProgressData!!, progressParam)
        }
    }

    fun getLatestData(latestParam: Map<String, Int>) {
        viewModelScope.launch {
            // Like every method here, this returns before the request finishes, and the result
            // arrives only through latestData.
            repoRepository.getLatestContent(latestData!!, latestParam)
        }
    }



}
