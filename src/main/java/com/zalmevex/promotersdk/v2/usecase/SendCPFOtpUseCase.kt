/*
 * Requests a CPF OTP for a mobile number. It has the same shape as the CPA variant, but it
 * delegates to UserRepository.sendCPFOtp instead.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.repository.UserRepository

import io.reactivex.Observable

class SendCPFOtpUseCase(private val repository: UserRepository) :
        UseCase<GenericDisplay, SendCPFOtpUseCase.Param>() {

    override fun run(params: Param): Observable<GenericDisplay> {
        // Returns the repository's Observable untouched, and no check is made on the number first.
        return this.repository.sendCPFOtp(params)
    }

    data class Param(
            val mobileNumber: String
    ) {
        /**
         * Prints the mobile number exactly as supplied, matching the default data-class format.
         */
        override fun toString(): String {
            return "Param(mobileNumber=$mobileNumber)"
        }
    }
}
