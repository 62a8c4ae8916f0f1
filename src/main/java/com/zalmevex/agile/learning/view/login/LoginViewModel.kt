/*
 * Holds the login form state, checks the user ID and password whenever they are set, and starts
 * the login request. Callers should call isValidate with the chosen ID type before setting userId,
 * because validateUserId reads typeID, and observe _isValidData and _isValidPassword for the
 * results. doLogin launches in viewModelScope, and the repository posts its result to liveData.
 */
package com.zalmevex.agile.learning.view.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.login.LoginData
import com.zalmevex.agile.learning.models.login.LoginParam
import kotlinx.coroutines.launch

/**
 * ViewModel for login
 */
class LoginViewModel(private val repoRepository: LoginRepository) : ViewModel() {

    val liveData: MutableLiveData<ResponseResource<LoginData>>? by lazy {
        MutableLiveData<ResponseResource<LoginData>>()
    }
    var typeID: Int = 0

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

    val _isValidData = MutableLiveData<Boolean>()
    val _isValidPassword = MutableLiveData<Boolean>()


    private fun validatePassword() {
        // Six characters is the minimum: "abc123" posts true and "abc12" posts false.
        if (passsword.length>=6){
            _isValidPassword.postValue(true)
        }else{
            _isValidPassword.postValue(false)
        }
    }


    fun doLogin(f: LoginParam) {
      viewModelScope.launch {
          repoRepository.doLogin(liveData!!, f)
      }
    }

    fun isValidate(type: Int): LiveData<Boolean> {
        this.typeID = type
        return _isValidData
    }

    private fun validateUserId() {
        // With typeID set to R.id.mobNumber, "9876543210" (10 characters) posts true and "98765"
        // posts false. A typeID that matches no branch, such as the initial 0, posts false.
        if (typeID == R.id.mobNumber && userId.length == 10) {
            _isValidData.postValue(true)
        } else if (typeID == R.id.userName && userId.length >= 4) {
            _isValidData.postValue(true)
        } else if (typeID == R.id.olmId && userId.startsWith("B") && userId.length == 8) {
            _isValidData.postValue(true)
        } else {
            _isValidData.postValue(false)
        }
    }

    fun isValidatePass(): LiveData<Boolean> {
        return _isValidPassword
    }
}
