/*
 * Checks a password-reset request locally before handing it to the user repository. run asks
 * isValidParams for a ValidationException first. If one comes back, it is emitted as an error
 * Observable. Otherwise the Param goes to updatePassword.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.exception.ValidationException
import com.zalmevex.promotersdk.v2.repository.UserRepository
import com.telvatro.alarmlocationtracker.util.isEmpty

import io.reactivex.Observable

class UpdatePasswordUseCase constructor(private val repository: UserRepository) :
    UseCase<GenericDisplay, UpdatePasswordUseCase.Param>() {

    /**
     * All four fields pass through isValidParams before the repository sees them, and password and
     * confirmPassword must match exactly.
     */
    data class Param(
        val mobileNumber: String,
        val password: String,
        val confirmPassword: String,
        val otp: String
    )

    /*
    * Param Validation
    * **/
    private fun isValidParams(params: Param): ValidationException? {
        /**
         * Checks run in this order and the first failure wins, so with otp "12345" (length 5) and
         * an empty password the result is INVALID_OTP, not a password error. The OTP must have
         * exactly 6 characters and the password at least 6, so "abc12" fails with Invalid Password
         * even when confirmPassword equals it. Null means every check passed.
         */
        return if (String.isEmpty(params.otp) || params.otp.length != 6) ValidationException(
            ValidationException.INVALID_OTP,
            "Invalid/Mandatory OTP"
        )
        else if (String.isEmpty(params.password)) ValidationException(ValidationException.INVALID_PASSWORD, "Missing Password")
        else if (String.isEmpty(params.confirmPassword)) ValidationException(ValidationException.INVALID_CONFIRM_PASSWORD, "Missing Password")
        else if (String.isEmpty(params.mobileNumber)) ValidationException(ValidationException.INVALID_MOBILE_NUMBER, "Missing Mobile Number")
        else if (params.password.length < 6) ValidationException(ValidationException.INVALID_PASSWORD, "Invalid Password")
        else if (params.password != params.confirmPassword) ValidationException(
            ValidationException.INVALID_CONFIRM_PASSWORD,
            "Password doesn't match"
        )
        else null
    }

    /**
     * A failed check is returned as an error Observable and the repository is not called.
     * Otherwise params go to the repository's updatePassword, whose Observable is returned
     * unchanged.
     */
    override fun run(params: Param): Observable<GenericDisplay> {
        isValidParams(params)?.let {
            return Observable.error(it)
        }
        return repository.updatePassword(params)
    }

}
