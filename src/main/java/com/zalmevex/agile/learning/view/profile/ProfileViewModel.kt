/*
 * Each public function launches a coroutine in viewModelScope, which is cancelled when the view
 * model is cleared, and hands the repository a lazily created LiveData for the outcome. The UI
 * observes these properties instead of receiving return values.
 */
package com.zalmevex.agile.learning.view.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.profile.ChangePassword
import com.zalmevex.agile.learning.models.profile.ProfileData
import com.zalmevex.agile.learning.view.comman.BaseViewModel
import kotlinx.coroutines.launch

class ProfileViewModel(private val profileRepository: ProfileRepository) :
    BaseViewModel() {


    /**
     * Both changePassword and editProfile pass this same holder to the repository, so observers
     * must tell the two outcomes apart themselves.
     */
    val changePassword by lazy {
        MutableLiveData<ResponseResource<BaseResponse<String>>>()
    }


    /**
     * Repeated calls start independent requests, and nothing here cancels or deduplicates an
     * earlier one.
     */
    fun changePassword(param: ChangePassword) {
        viewModelScope.launch {
            profileRepository.changePassword(changePassword, param)
        }
    }

    // The edit result is reported through the changePassword live data.
    fun editProfile(param: ProfileData) {
        viewModelScope.launch {
            profileRepository.editProfile(changePassword, param)

        }
    }


    val profileData by lazy {
        MutableLiveData<ResponseResource<ProfileData>>()
    }

    fun getProfileData() {
        viewModelScope.launch {
            profileRepository.getProfileData(profileData)
        }
    }


    val userScore by lazy {
        MutableLiveData<ResponseResource<String>>()
    }

    fun getUserScore() {

        viewModelScope.launch {
            profileRepository.getScore(userScore)
        }

    }

}
