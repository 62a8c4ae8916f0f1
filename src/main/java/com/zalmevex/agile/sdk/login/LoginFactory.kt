/*
 * Gives the view model provider an SdkLoginViewModel built over the given LoginRepository,
 * whatever class is requested, through an unchecked cast.
 */
package com.zalmevex.agile.sdk.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LoginFactory(
    private val loginRepository: LoginRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SdkLoginViewModel(loginRepository) as T
    }

}
