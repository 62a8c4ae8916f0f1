/*
 * Holds the state of a module detail screen and runs each repository request in a viewModelScope
 * coroutine, so the request is cancelled when the ViewModel is cleared. No call returns a result.
 * Instead the LiveData holders (moduleDetailData, mediaType, learnerActivityProgressData) are
 * handed to the repository calls, and the screen observes them, two of them through read-only
 * getters. activityList, currentPosition, moduleStatus and moduleData are plain mutable fields
 * that callers set and read.
 */
package com.zalmevex.agile.learning.view.moduelDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.dashboard.ActivityData
import com.zalmevex.agile.learning.models.dashboard.ActivityLocalProgress
import com.zalmevex.agile.learning.models.dashboard.LearnerActivityProgress
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.view.comman.BaseViewModel
import kotlinx.coroutines.launch

class ModuleDetailViewModel(private val repoRepository: ModuleDetailRepository) : BaseViewModel() {

    var activityList: ArrayList<ActivityData>? = null
    /**
     * Declared nullable but created eagerly; getModuleActivity dereferences it with !!, so
     * assigning null here makes that call throw.
     */
    var moduleDetailData: MutableLiveData<ResponseResource<BaseResponse<ArrayList<ActivityData>>>>? = MutableLiveData()
    var currentPosition: Int = 0
    var moduleStatus: String? = null
    /**
     * Created lazily on first access, so the holder exists only once something reads or observes
     * it.
     */
    val currentDuration by lazy { MutableLiveData<Int>() }
    private val mediaType by lazy { MutableLiveData<String>() }

    var moduleData : ModuleData? = null

    /**
     * To get the mime type of the content assigned to the activity
     */
    fun checkMimeType(url: String) {
        viewModelScope.launch {
            // The URL and the range string are passed as given, together with the private
            // mediaType holder that observeMediaType exposes.
            repoRepository.checkMimeType(mediaType, url, "bytes 0-10/*")
        }
    }

    /**This function is for the API call for getting the module activities*/
    fun getModuleActivity(primeParam: Map<String, Int>) {
        viewModelScope.launch {
            // Throws NullPointerException if moduleDetailData has been set to null.
            repoRepository.getModuleActivity(moduleDetailData!!, primeParam)
        }
    }


    /**
     * To update Learner activity with Progress
     */

    fun markLearnerActivityComplete(learnerActivityProgress: LearnerActivityProgress){

        viewModelScope.launch {
            // Passes null in place of a progress holder, so unlike updateLearnerActivityProgress
            // this call exposes no progress data to observers.
            repoRepository.updateLearnerProgress(learnerActivityProgress,null)
        }
    }

    /**
     * Returned as LiveData so observers cannot set values on it.
     */
    fun observeMediaType(): LiveData<String> {
        return mediaType
    }

    /**
     * Fetching learner activity progress data
     */
    val learnerActivityProgressData by lazy { MutableLiveData<ActivityLocalProgress>() }

    fun observeLearnerActivityProgressData() : LiveData<ActivityLocalProgress> {
        return learnerActivityProgressData
    }

    fun updateLearnerActivityProgress(learnerActivityProgress: LearnerActivityProgress){

        viewModelScope.launch {
            // Hands over learnerActivityProgressData, which observers read through
            // observeLearnerActivityProgressData.
            repoRepository.updateLearnerProgress(learnerActivityProgress,learnerActivityProgressData)
        }
    }

}
