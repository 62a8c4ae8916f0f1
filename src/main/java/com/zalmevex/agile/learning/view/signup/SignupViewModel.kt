/*
 * Backs a signup screen by sending account requests to the repository and exposing the results as
 * LiveData. Each request method launches a coroutine in viewModelScope and passes the repository
 * both its input and a holder to fill with the response. checkUserExit and getOtp share
 * getOtpData, while forgotPassword and signup share signupData. Setting mobileNumber reruns
 * validation, and the result is published through isFormValid.
 */
package com.zalmevex.agile.learning.view.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.signup.Mobile
import com.zalmevex.agile.learning.models.signup.OlmId
import com.zalmevex.agile.learning.models.signup.UserData
import com.zalmevex.agile.learning.models.signup.ValidateOtp
import com.zalmevex.agile.learning.view.comman.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SignupViewModel(private val repoRepository: SignupRepository) : BaseViewModel() {
    /**
     * These holders must stay non-null, because every request method dereferences them with !!.
     */
    var getOtpData: MutableLiveData<ResponseResource<BaseResponse<String>>>? = MutableLiveData()
    var validateOtpData: MutableLiveData<ResponseResource<BaseResponse<OlmId>>>? = MutableLiveData()
    var signupData: MutableLiveData<ResponseResource<BaseResponse<String>>>? = MutableLiveData()

    var mobileNumber: String = ""
        set(value) {
            field = value
            // Runs after the assignment so that the check sees the new number.
            validateForm()
        }

    private val _isFormValid = MutableLiveData<Boolean>()
    val isFormValid: LiveData<Boolean> get() = _isFormValid

    private fun validateForm() {
        // a mobile number is valid when it has exactly 10 characters
        val isValid = mobileNumber.length == 10

        // postValue hands the value to the main thread later, so the setter may run on any thread.
        _isFormValid.postValue(isValid)
    }

    /**
     * The result lands in getOtpData, the same holder that getOtp fills.
     */
    fun checkUserExit(userName: Map<String, String>) {
        viewModelScope.launch {
            repoRepository.checkUserExit(getOtpData!!, userName)
        }
    }

    fun forgotPassword(userData: UserData) {
        viewModelScope.launch {
            repoRepository.forgotPassword(signupData!!, userData)
        }
    }

    fun getOtp(mobileNum: Mobile) {
        viewModelScope.launch {
            repoRepository.getOtp(getOtpData!!, mobileNum)
        }
    }

    fun signup(userData: UserData) {
        viewModelScope.launch {
            repoRepository.signup(signupData!!, userData)
        }
    }

    fun validateOtp(validateOtp: ValidateOtp) {
        viewModelScope.launch {
            repoRepository.validateOtp(validateOtpData!!, validateOtp)
        }
    }
}
