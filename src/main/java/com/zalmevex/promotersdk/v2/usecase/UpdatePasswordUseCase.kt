package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.exception.ValidationException
import com.zalmevex.promotersdk.v2.repository.UserRepository
import com.telvatro.alarmlocationtracker.util.isEmpty

import io.reactivex.Observable

/**
 * Use case that sends a password change to the user repository. Param holds the mobile number, the
 * OTP and the new password twice.
 */
class UpdatePasswordUseCase constructor(private val repository: UserRepository) :
    UseCase<GenericDisplay, UpdatePasswordUseCase.Param>() {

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
        return if (String.isEmpty(params.otp) || params.otp.length != 6) ValidationException(
            103,
            "Invalid/Mandatory OTP"
        )
        else if (String.isEmpty(params.password)) ValidationException(102, "Missing Password")
        else if (String.isEmpty(params.confirmPassword)) ValidationException(105, "Missing Password")
        else if (String.isEmpty(params.mobileNumber)) ValidationException(106, "Missing Mobile Number")
        else if (params.password.length < 6) ValidationException(102, "Invalid Password")
        else if (params.password != params.confirmPassword) ValidationException(
            105,
            "Password doesn't match"
        )
        else null
    }

    /**
     * Hands params straight to the repository's updatePassword and returns its Observable
     * unchanged.
     */
    override fun run(params: Param): Observable<GenericDisplay> {
        return repository.updatePassword(params)
    }

}
