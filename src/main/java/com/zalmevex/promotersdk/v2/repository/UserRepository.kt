/*
 * Declares user account calls, each taking the Param nested in its use case and returning an
 * RxJava Observable of a display model. Most calls share GenericDisplay as their result type,
 * while the login variants, validation and the menu each have their own.
 */
package com.zalmevex.promotersdk.v2.repository

import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.displaymodel.ListMenuDetailsDisplay
import com.zalmevex.promotersdk.v2.displaymodel.UserDisplay
import com.zalmevex.promotersdk.v2.displaymodel.ValidateUserDisplay
import com.zalmevex.promotersdk.v2.usecase.LoginUseCase
import com.zalmevex.promotersdk.v2.usecase.SDKLoginUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPAOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPFOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.SendOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.UpdatePasswordUseCase
import com.zalmevex.promotersdk.v2.usecase.UpdateStoreUseCase
import com.zalmevex.promotersdk.v2.usecase.UserMenuUseCase
import com.zalmevex.promotersdk.v2.usecase.ValidateUserUseCase
import com.zalmevex.promotersdk.v2.usecase.VerifyOtpUseCase

import io.reactivex.Observable

interface UserRepository {

    /**
     * Both login and sdkLogin yield UserDisplay, so either entry point feeds the same user model
     * to callers.
     */
    fun login(params: LoginUseCase.Param): Observable<UserDisplay>
    fun verifyOtp(params: VerifyOtpUseCase.Param): Observable<GenericDisplay>
    fun sendOtp(params: SendOtpUseCase.Param): Observable<GenericDisplay>
    fun updatePassword(params: UpdatePasswordUseCase.Param): Observable<GenericDisplay>
    /**
     * Validation has its own ValidateUserDisplay rather than UserDisplay.
     */
    fun validateUser(params: ValidateUserUseCase.Param): Observable<ValidateUserDisplay>
    fun sdkLogin(params: SDKLoginUseCase.Param): Observable<UserDisplay>
    fun userMenu(params: UserMenuUseCase.Param): Observable<ListMenuDetailsDisplay>
    fun updateStoreLocation(params: UpdateStoreUseCase.Param): Observable<GenericDisplay>
    /**
     * The CPA and CPF OTP sends share GenericDisplay with sendOtp and differ from it in their
     * Param types.
     */
    fun sendCPAOtp(params: SendCPAOtpUseCase.Param): Observable<GenericDisplay>
    fun sendCPFOtp(params: SendCPFOtpUseCase.Param): Observable<GenericDisplay>
}
