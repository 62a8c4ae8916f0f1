/*
 * Runs profile network requests off the main thread and reports each outcome into a LiveData that
 * the caller passes in. Each suspend method switches to Dispatchers.IO, wraps its request in
 * doNetworkCall from BaseRepository, and maps the three NetworkResult cases to a ResponseResource
 * success or error. postValue is used because the posting happens on a background thread.
 * changePassword and editProfile also store the caller's LiveData in a shared field before
 * posting, so that field refers to whichever of them ran last.
 */
package com.zalmevex.agile.learning.view.profile

import androidx.lifecycle.MutableLiveData

import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.profile.ChangePassword
import com.zalmevex.agile.learning.models.profile.ProfileData
import com.zalmevex.agile.learning.network.BaseRepository
import com.zalmevex.agile.learning.network.NetworkResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileRepository(var apiService: NetworkModule) : BaseRepository() {
    /**
     * Set only inside changePassword and editProfile; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var changePasswordData: MutableLiveData<ResponseResource<BaseResponse<String>>>

    suspend fun changePassword(
        liveData: MutableLiveData<ResponseResource<BaseResponse<String>>>,
        password: ChangePassword
    ) {
        withContext(Dispatchers.IO) {
            changePasswordData = liveData
            // On Success the whole BaseResponse wrapper is posted rather than an inner field, so
            // observers read the string payload out of it themselves.
            when (val result = doNetworkCall { apiService.apiService.changePassword(password) }) {
                is NetworkResult.Success -> {
                    changePasswordData.postValue(ResponseResource.success(result.data))
                }
                is NetworkResult.Failure -> {
                    // Failure and HttpFailure both become an error with null data; the only
                    // difference is where the text comes from, errorMessage here and message for
                    // HttpFailure.
                    changePasswordData.postValue(
                        ResponseResource.error(
                            result.errorMessage,
                            null
                        )
                    )
                }

                is NetworkResult.HttpFailure -> {
                    changePasswordData.postValue(ResponseResource.error(result.message, null))
                }

            }
        }
    }

    suspend fun editProfile(
        liveData: MutableLiveData<ResponseResource<BaseResponse<String>>>,
        profileData: ProfileData
    ) {
        withContext(Dispatchers.IO) {
            // Uses the same field as changePassword, now pointing it at this call's LiveData.
            changePasswordData = liveData
            when (val result =
                doNetworkCall { apiService.apiService.editProfile(profileData) }) {
                is NetworkResult.Success -> {
                    changePasswordData.postValue(ResponseResource.success(result.data))
                }

                is NetworkResult.Failure -> {
                    changePasswordData.postValue(
                        ResponseResource.error(
                            result.errorMessage,
                            null
                        )
                    )
                }

                is NetworkResult.HttpFailure -> {
                    changePasswordData.postValue(ResponseResource.error(result.message, null))
                }

            }
        }
    }

    suspend fun getProfileData(
        liveData: MutableLiveData<ResponseResource<ProfileData>>
    ) {
        withContext(Dispatchers.IO) {
            when (val result = doNetworkCall { apiService.apiService.getProfile() }) {
                is NetworkResult.Success -> {
                    // Because of the safe calls, a success whose body or nested result is null
                    // still posts a success, carrying null data.
                    liveData.postValue(ResponseResource.success(result.data?.result?.resultData))
                }

                is NetworkResult.Failure -> {

                    liveData.postValue(
                        ResponseResource.error(
                            result.errorMessage,
                            null
                        )
                    )
                }

                is NetworkResult.HttpFailure -> {
                    liveData.postValue(ResponseResource.error(result.message, null))
                }

            }
        }
    }

    suspend fun getScore(
        liveData: MutableLiveData<ResponseResource<String>>
    ) {
        withContext(Dispatchers.IO) {
            when (val result = doNetworkCall { apiService.apiService.getScore() }) {
                is NetworkResult.Success -> {
                    // Unwraps the response the same way as getProfileData and posts the inner
                    // string as the success data; it may be null.
                    liveData.postValue(ResponseResource.success(result.data?.result?.resultData))
                }

                is NetworkResult.Failure -> {
                    liveData.postValue(
                        ResponseResource.error(
                            result.errorMessage,
                            null
                        )
                    )
                }

                is NetworkResult.HttpFailure -> {
                    liveData.postValue(ResponseResource.error(result.message, null))

                }

            }
        }
    }
}
