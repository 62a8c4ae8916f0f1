/*
 * Sends an OTP to a mobile number. The number, wrapped in Param, is forwarded to
 * UserRepository.sendOtp, and that call's GenericDisplay stream is returned.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.repository.UserRepository

import io.reactivex.Observable

class SendOtpUseCase(private val repository: UserRepository) :
        UseCase<GenericDisplay, SendOtpUseCase.Param>() {

    override fun run(params: Param): Observable<GenericDisplay> {
        // Adds no mapping or validation, so errors and emissions come straight from the
        // repository.
        return this.repository.sendOtp(params)
    }

    data class Param(
            val mobileNumber: String
    ) {
        /**
         * Includes the full mobile number in the output.
         */
        override fun toString(): String {
            return "Param(mobileNumber=$mobileNumber)"
        }
    }
}
