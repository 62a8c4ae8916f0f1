/*
 * Runs the signup-related API calls (account creation, OTP request, user-existence check, OTP
 * validation and password reset) and reports each outcome through a LiveData the caller supplies.
 * Each suspend method stores that LiveData in a field, switches to the IO dispatcher, performs the
 * request through doNetworkCall and maps the returned NetworkResult onto ResponseResource states.
 * The caller observes the LiveData it passed in. The stored fields are shared per endpoint, and
 * checkUserExit and getOtp both write the same one.
 */
package com.zalmevex.agile.learning.view.signup

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.signup.Mobile
import com.zalmevex.agile.learning.models.signup.OlmId
import com.zalmevex.agile.learning.models.signup.UserData
import com.zalmevex.agile.learning.models.signup.ValidateOtp
import com.zalmevex.agile.learning.network.BaseRepository
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Relies on BaseRepository for doNetworkCall and on the NetworkModule's apiService property for
 * the endpoint calls. It keeps no state apart from the most recently supplied LiveData for each
 * endpoint.
 */
class SignupRepository(var apiService: NetworkModule) : BaseRepository() {

    /**
     * These lateinit fields hold no value until the matching method runs. Reading one before that
     * throws UninitializedPropertyAccessException, and each call replaces the stored reference
     * with the caller's LiveData.
     */
    lateinit var signupResponse: MutableLiveData<ResponseResource<BaseResponse<String>>>
    lateinit var otpResponse: MutableLiveData<ResponseResource<BaseResponse<String>>>
    /**
     * This is the only field whose success payload is an OlmId rather than a String, matching
     * validateOtp's response type.
     */
    lateinit var validateOtpResponse: MutableLiveData<ResponseResource<BaseResponse<OlmId>>>
    lateinit var forgotPassword: MutableLiveData<ResponseResource<BaseResponse<String>>>

    suspend fun signup(
        liveData: MutableLiveData<ResponseResource<BaseResponse<String>>>,
        userData: UserData
    ) {
        // The call and the result mapping both run off the main thread. postValue can be called
        // from a background thread, so no switch back to the main thread is needed here.
        withContext(Dispatchers.IO) {
            signupResponse = liveData
            val responseResource =
                doNetworkCall { apiService.apiService.signup(userData) }
            when (responseResource) {
                is NetworkResult.Success -> {
                    // Each branch posts loading and then its final state. postValue delivers on
                    // the main thread, and when two posts are queued before delivery, observers
                    // receive only the later value.
                    signupResponse.postValue(ResponseResource.loading(null))
                    signupResponse.postValue(ResponseResource.success(responseResource.data))
                }
                is NetworkResult.Failure -> {
                    signupResponse.postValue(ResponseResource.loading(null))
                    // A NetworkResult.Failure supplies errorMessage and uses the two-argument
                    // error overload.
                    signupResponse.postValue(ResponseResource.error(responseResource.errorMessage, null))
                }
                is NetworkResult.HttpFailure -> {
                    signupResponse.postValue(ResponseResource.loading(null))
                    // A NetworkResult.HttpFailure supplies message and uses the three-argument
                    // error overload. The other arguments are null here, as in the Failure branch.
                    signupResponse.postValue(ResponseResource.error(responseResource.message, null, null))
                }
            }
        }
    }

    suspend fun getOtp(
        liveData: MutableLiveData<ResponseResource<BaseResponse<String>>>,
        mobileNum: Mobile
    ) {
        withContext(Dispatchers.IO) {
            // Remembers the caller's LiveData for OTP generation, the same field that
            // checkUserExit overwrites.
            otpResponse = liveData
            val responseResource =
                doNetworkCall { apiService.apiService.generateOtp(mobileNum) }
            when (responseResource) {
                is NetworkResult.Success -> {
                    otpResponse.postValue(ResponseResource.loading(null))
                    otpResponse.postValue(ResponseResource.success(responseResource.data))
                }
                is NetworkResult.Failure -> {
                    otpResponse.postValue(ResponseResource.loading(null))
                    otpResponse.postValue(ResponseResource.error(responseResource.errorMessage, null))
                }
                is NetworkResult.HttpFailure -> {
                    otpResponse.postValue(ResponseResource.loading(null))
                    otpResponse.postValue(ResponseResource.error(responseResource.message, null, null))
                }
            }
        }
    }

    suspend fun checkUserExit(
        liveData: MutableLiveData<ResponseResource<BaseResponse<String>>>,
        userName: Map<String, String>
    ) {
        withContext(Dispatchers.IO) {
            // Stores into otpResponse rather than a field of its own. A later getOtp call or this
            // call therefore replaces the reference the other one left.
            otpResponse = liveData
            val responseResource =
                doNetworkCall { apiService.apiService.checkUserExit(userName) }
            when (responseResource) {
                is NetworkResult.Success -> {
                    otpResponse.postValue(ResponseResource.loading(null))
                    otpResponse.postValue(ResponseResource.success(responseResource.data))
                }
                is NetworkResult.Failure -> {
                    otpResponse.postValue(ResponseResource.loading(null))
                    otpResponse.postValue(ResponseResource.error(responseResource.errorMessage, null))
                }
                is NetworkResult.HttpFailure -> {
                    otpResponse.postValue(ResponseResource.loading(null))
                    otpResponse.postValue(ResponseResource.error(responseResource.message, null, null))
                }
            }
        }
    }

    suspend fun validateOtp(
        liveData: MutableLiveData<ResponseResource<BaseResponse<OlmId>>>,
        otp: ValidateOtp
    ) {
        withContext(Dispatchers.IO) {
            // Keeps the LiveData whose success value wraps an OlmId returned by the OTP check.
            validateOtpResponse = liveData
            val responseResource =
                doNetworkCall { apiService.apiService.validateOtp(otp) }
            when (responseResource) {
                is NetworkResult.Success -> {
                    validateOtpResponse.postValue(ResponseResource.loading(null))
                    validateOtpResponse.postValue(ResponseResource.success(responseResource.data))
                }
                is NetworkResult.Failure -> {
                    validateOtpResponse.postValue(ResponseResource.loading(null))
                    validateOtpResponse.postValue(ResponseResource.error(responseResource.errorMessage, null))
                }
                is NetworkResult.HttpFailure -> {
                    validateOtpResponse.postValue(ResponseResource.loading(null))
                    validateOtpResponse.postValue(ResponseResource.error(responseResource.message, null, null))
                }
            }
        }
    }

    suspend fun forgotPassword(
        liveData: MutableLiveData<ResponseResource<BaseResponse<String>>>,
        userData: UserData
    ) {
        withContext(Dispatchers.IO) {
            // The field shares its name with this method. Kotlin keeps properties and functions
            // apart, so the assignment targets the property.
            forgotPassword = liveData
            val responseResource =
                doNetworkCall { apiService.apiService.forgotPassword(userData) }
            when (responseResource) {
                is NetworkResult.Success -> {
                    forgotPassword.postValue(ResponseResource.loading(null))
                    forgotPassword.postValue(ResponseResource.success(responseResource.data))
                }
                is NetworkResult.Failure -> {
                    forgotPassword.postValue(ResponseResource.loading(null))
                    forgotPassword.postValue(ResponseResource.error(responseResource.errorMessage, null))
                }
                is NetworkResult.HttpFailure -> {
                    forgotPassword.postValue(ResponseResource.loading(null))
                    forgotPassword.postValue(ResponseResource.error(responseResource.message, null, null))
                }
            }
        }
    }
}
