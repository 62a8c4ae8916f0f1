/*
 * Holds login form state: setting userId or passsword reruns a check that posts a Boolean to
 * _isValidData or _isValidPassword, which the screen reads through isValidate and isValidatePass.
 * Login and forgot requests run in coroutines that pass lazily created LiveData holders to
 * LoginRepository, which fills them with results. Call isValidate with the field type before
 * setting userId, because the check reads typeID.
 */
package com.zalmevex.agile.sdk.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.forgot.ForgotData
import com.zalmevex.agile.learning.models.login.LoginData
import com.zalmevex.agile.learning.models.login.LoginSdkParam

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SdkLoginViewModel(private val repoRepository: LoginRepository) : ViewModel() {
    fun checkActiveUser() {
        GlobalScope.launch {
            repoRepository.checkActiveUser()
        }

    }


    val liveData: MutableLiveData<ResponseResource<LoginData>>? by lazy {
        MutableLiveData<ResponseResource<LoginData>>()
    }

    fun doSdkLogin(loginParam: LoginSdkParam) {
        GlobalScope.launch {
            repoRepository.doLogin(liveData!!, loginParam)

        }

    }

    val forgotLiveData: MutableLiveData<ResponseResource<ForgotData>>? by lazy {
        MutableLiveData<ResponseResource<ForgotData>>()
    }

    fun forgotSdkUser(mobile: String) {
        GlobalScope.launch {
            repoRepository.forgotSdkUser(forgotLiveData!!, mobile)

        }
    }

    var typeID: Int = 0

    fun isValidate(type: Int): LiveData<Boolean> {
        typeID = type
        return _isValidData
    }

    fun isValidatePass(): LiveData<Boolean> {
        return _isValidPassword
    }

    private fun validatePassword() {
        // Six or more characters pass, so "abc123" posts true and "abc12" posts false.
        if (passsword.length >= 6)
            _isValidPassword.postValue(true)
        else _isValidPassword.postValue(false)
    }

    private fun validateUserId() {
        // Checks run in order: a mobile number needs exactly 10 characters, a user name at least
        // 4, and an olm id exactly 8 including a capital B. For example, "AB123456" under olmId
        // posts true, and any other type posts false.
        if (typeID == R.id.mobNumber && userId.length == 10) _isValidData.postValue(true)
        else if (typeID == R.id.userName && userId.length >= 4) _isValidData.postValue(true)
        else if (typeID == R.id.olmId && userId.contains("B") && userId.length == 8) _isValidData.postValue(
            true
        )
        else _isValidData.postValue(false)
    }

    var userId: String = ""
        set(value) {
            field = value
            validateUserId()
        }

    var passsword: String = ""
        set(value) {
            field = value
            validatePassword()
        }

    val _isValidData: MutableLiveData<Boolean> = MutableLiveData()
    val _isValidPassword: MutableLiveData<Boolean> = MutableLiveData()

}
