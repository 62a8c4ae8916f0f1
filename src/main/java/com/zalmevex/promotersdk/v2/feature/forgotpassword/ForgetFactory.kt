/*
 * Supplies the forgot-password screen's view model, built from the OTP-sending and password-update
 * use cases given to it; create ignores modelClass and always returns that one view model.
 */
package com.zalmevex.promotersdk.v2.feature.forgotpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.promotersdk.v2.usecase.SendOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.UpdatePasswordUseCase

class ForgetFactory(
    private val usercase: SendOtpUseCase,
    private val updatePasswordUseCase: UpdatePasswordUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ForgotPasswordViewModel(usercase, updatePasswordUseCase) as T
    }
}
