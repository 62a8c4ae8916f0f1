/*
 * Builds the login screen's view model for the AndroidX ViewModelProvider: the seven use cases
 * given to the constructor are held and passed unchanged, in the same order, to each new
 * LoginViewModel this factory creates.
 */
package com.zalmevex.promotersdk.v2.feature.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.promotersdk.v2.usecase.ClickBannerClickUserCase
import com.zalmevex.promotersdk.v2.usecase.LoginUseCase
import com.zalmevex.promotersdk.v2.usecase.SDKLoginUseCase
import com.zalmevex.promotersdk.v2.usecase.SendOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.UserMenuUseCase
import com.zalmevex.promotersdk.v2.usecase.ValidateUserUseCase
import com.zalmevex.promotersdk.v2.usecase.VerifyOtpUseCase

/**
 * @desc ViewModel Factory which is used to provide the instance of [LoginViewModel]
 */
class LoginFactory(
    private val validateUserUseCase: ValidateUserUseCase,
    private val loginUseCase: LoginUseCase,
    private val sendOtpUseCase: SendOtpUseCase,
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val checkBannerClickUserCase: ClickBannerClickUserCase,
    private val userMenuUseCase: UserMenuUseCase,
    private val sDKLoginUseCase: SDKLoginUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is never consulted, so callers must ask for LoginViewModel; the
        // cast to T is unchecked and erased, so a mismatch surfaces only where the result is used.
        return LoginViewModel(
            validateUserUseCase,loginUseCase,sendOtpUseCase,
            verifyOtpUseCase,checkBannerClickUserCase,userMenuUseCase,sDKLoginUseCase
        ) as T
    }

}
