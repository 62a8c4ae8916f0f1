/*
 * Builds a LoginViewModel around the given LoginRepository, whatever ViewModel class is requested.
 */
package com.zalmevex.agile.learning.view.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LoginFactory(private val loginRepository: LoginRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginViewModel(loginRepository) as T
    }
}
