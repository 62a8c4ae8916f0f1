/*
 * Runs the login network call on the IO dispatcher and reports its outcome through a LiveData
 * supplied by the caller. doLogin stores that LiveData in loginResponse, calls the login endpoint
 * through doNetworkCall, and then posts a success or error ResponseResource.
 */
package com.zalmevex.agile.learning.view.login

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.login.LoginData
import com.zalmevex.agile.learning.models.login.LoginParam
import com.zalmevex.agile.learning.network.BaseRepository
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository(var apiService: NetworkModule) : BaseRepository() {

    /**
     * Holds the LiveData passed to the most recent doLogin call; it stays unset until doLogin
     * first runs, so reading it earlier throws.
     */
    internal lateinit var loginResponse: MutableLiveData<ResponseResource<LoginData>>

    suspend fun doLogin(
        liveData: MutableLiveData<ResponseResource<LoginData>>,
        loginParam: LoginParam
    ) {
        // postValue is used below because this block runs on an IO thread rather than the main
        // thread.
        withContext(Dispatchers.IO) {
            loginResponse = liveData
            val result = doNetworkCall { apiService.apiService.doLogin(loginParam) }

            // Each outcome is posted to loginResponse; the two failures carry their message and
            // code.
            when (result) {
                is NetworkResult.Success -> loginResponse.postValue(ResponseResource.success(result.data))
                is NetworkResult.Failure -> loginResponse.postValue(ResponseResource.error(result.errorMessage, result.errorCode))
                is NetworkResult.HttpFailure ->
                    loginResponse.postValue(ResponseResource.error(result.message, result.errorCode))
            }
        }
    }
}
