/*
 * Creates a SignupViewModel over the given repository for any requested class; the unchecked cast
 * relies on callers requesting SignupViewModel.
 */
package com.zalmevex.agile.learning.view.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SignupFactory(private val signupRepository: SignupRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SignupViewModel(signupRepository) as T
    }
}
