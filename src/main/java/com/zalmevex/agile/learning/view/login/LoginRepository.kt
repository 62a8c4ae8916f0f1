package com.zalmevex.agile.learning.view.login

import androidx.constraintlayout.core.motion.key.a_2
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.login.LoginData
import com.zalmevex.agile.learning.models.login.LoginParam
import com.zalmevex.agile.learning.network.BaseRepository
import com.zalmevex.agile.learning.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the last LiveData handed to doLogin; every result branch posts through it.
 */
class LoginRepository(var apiService: NetworkModule) : BaseRepository() {

    internal lateinit var loginResponse: MutableLiveData<ResponseResource<LoginData>>

    suspend fun doLogin(
        liveData: MutableLiveData<ResponseResource<LoginData>>,
        loginParam: LoginParam
    ) {
        // The network call and the posting of its result both run on the IO dispatcher, so the
        // calling thread is not blocked.
        withContext(Dispatchers.IO) {
            // Assigned before the call so the lateinit field is set when a branch reads it.
            loginResponse = liveData
            val result = doNetworkCall { apiService.apiService.doLogin(loginParam) }

            // Each outcome passes the result, ResponseResource and loginResponse on; the two
            // failures also pass their message.
            when (result) {
                is NetworkResult.Success -> a_2.x(
                    result,
                    ResponseResource,
                    loginResponse
                )
                is NetworkResult.Failure -> a_2.v(
                    result,
                    ResponseResource,
                    result.errorMessage,
                    loginResponse
                )
                is NetworkResult.HttpFailure ->
                    a_2.w(
                        result,
                        ResponseResource,
                        result.message,
                        loginResponse
                    )
            }
        }
    }
}
