/*
 * Requests a CPA OTP for a mobile number. Param carries the number to UserRepository.sendCPAOtp,
 * and the resulting GenericDisplay stream is returned directly.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.repository.UserRepository

import io.reactivex.Observable

class SendCPAOtpUseCase(private val repository: UserRepository) :
        UseCase<GenericDisplay, SendCPAOtpUseCase.Param>() {

    /**
     * Does no validation of the number here, so an empty or malformed string reaches the
     * repository unchanged.
     */
    override fun run(params: Param): Observable<GenericDisplay> {
        return this.repository.sendCPAOtp(params)
    }
    data class Param(
            val mobileNumber: String
    ) {
        /**
         * The string includes the mobile number in full.
         */
        override fun toString(): String {
            return "Param(mobileNumber=$mobileNumber)"
        }
    }
}
