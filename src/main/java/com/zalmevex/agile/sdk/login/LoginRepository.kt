/*
 * Sends login, password-recovery and active-user requests through the injected network module and
 * delivers the results to LiveData supplied by the caller. Each public method switches to the IO
 * dispatcher and runs its call through the inherited doNetworkCall. It then maps the returned
 * NetworkResult to a ResponseResource: success carries the response data, and the two failure
 * kinds carry an error message. The LiveData passed in is stored in a field and updated with
 * postValue, which is required because the work runs off the main thread.
 */
package com.zalmevex.agile.sdk.login

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.forgot.ForgotData
import com.zalmevex.agile.learning.models.login.LoginData
import com.zalmevex.agile.learning.models.login.LoginSdkParam
import com.zalmevex.agile.learning.network.BaseRepository
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository(var apiService: NetworkModule) : BaseRepository() {

    /**
     * Assigned at the start of doLogin, so it holds the LiveData of the most recent login call;
     * reading it before any login call throws.
     */
    private lateinit var loginResponse: MutableLiveData<ResponseResource<LoginData>>
    /**
     * Follows the same rule as loginResponse, but is assigned by forgotSdkUser.
     */
    private lateinit var forgotResponse: MutableLiveData<ResponseResource<ForgotData>>

    suspend fun checkActiveUser() {
        withContext(Dispatchers.IO) {
            // The outcome of the call is not acted upon.
            when (doNetworkCall { apiService.apiService.checkActiveUser() }) {
                is NetworkResult.Success -> {
                }
                is NetworkResult.Failure -> {

                }
                is NetworkResult.HttpFailure -> {

                }
                else -> {

                }
            }
        }
    }

    suspend fun doLogin(
        liveData: MutableLiveData<ResponseResource<LoginData>>,
        loginParam: LoginSdkParam
    ) {
        // Keeps the network work off the caller's thread; the function returns once postValue has
        // been called.
        withContext(Dispatchers.IO) {
            this@LoginRepository.loginResponse = liveData
            // Success, Failure and HttpFailure are handled. Any other result falls to the else
            // branch, which posts nothing, so observers keep their previous value.
            when (val apiResult = doNetworkCall { apiService.apiService.doSdkLogin(loginParam) }) {
                is NetworkResult.Success -> {
                    this@LoginRepository.loginResponse.postValue(
                        ResponseResource.success(apiResult.data)
                    )
                }

                is NetworkResult.Failure -> {
                    // Failure supplies errorMessage with explicit null data, while HttpFailure
                    // below supplies only message.
                    this@LoginRepository.loginResponse.postValue(
                        ResponseResource.error(apiResult.errorMessage, null)
                    )
                }

                is NetworkResult.HttpFailure -> {
                    this@LoginRepository.loginResponse.postValue(
                        ResponseResource.error(apiResult.message)
                    )
                }

                else -> {

                }
            }
        }
    }

    suspend fun forgotSdkUser(liveData: MutableLiveData<ResponseResource<ForgotData>>, mobileNumber: String) {
        withContext(Dispatchers.IO) {
            this@LoginRepository.forgotResponse = liveData
            // Mirrors doLogin with the mobile number as the only input; the same three result
            // kinds map to success or error in the same way.
            when (val apiResult = doNetworkCall { apiService.apiService.forgotSdkUser(mobileNumber) }) {
                is NetworkResult.Success -> {
                    this@LoginRepository.forgotResponse.postValue(
                        ResponseResource.success(apiResult.data)
                    )
                }

                is NetworkResult.Failure -> {
                    this@LoginRepository.forgotResponse.postValue(
                        ResponseResource.error(apiResult.errorMessage, null)
                    )
                }

                is NetworkResult.HttpFailure -> {
                    this@LoginRepository.forgotResponse.postValue(
                        ResponseResource.error(apiResult.message)
                    )
                }

                else -> {

                }
            }
        }
    }
}
