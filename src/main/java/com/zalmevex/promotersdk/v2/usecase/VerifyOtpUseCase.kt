/*
 * Sends a mobile number and OTP to the user repository's verifyOtp. run follows the same pattern
 * as the validating use cases, where a non-null ValidationException becomes an error Observable.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.exception.ValidationException
import com.zalmevex.promotersdk.v2.repository.UserRepository

import io.reactivex.Observable

class VerifyOtpUseCase constructor(private val repository: UserRepository) :
    UseCase<GenericDisplay, VerifyOtpUseCase.Param>() {

    data class Param(val mobileNumber: String, val otp: String)

    /*
    * Param Validation
    * **/
    private fun isValidParams(params: Param): ValidationException? {
        /**
         * No check is made here, so every Param reaches the repository.
         */
        return null
    }

    override fun run(params: Param): Observable<GenericDisplay> {
        isValidParams(params)?.let {
            return Observable.error(it)
        }
        return repository.verifyOtp(params)
    }
}
