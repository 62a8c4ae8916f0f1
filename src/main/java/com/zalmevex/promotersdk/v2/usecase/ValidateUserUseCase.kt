/*
 * Validates a user id locally, then asks the user repository to validate the user. run emits any
 * ValidationException from isValidParams as an error Observable and skips the repository call.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.v2.displaymodel.ValidateUserDisplay
import com.zalmevex.promotersdk.v2.exception.ValidationException
import com.zalmevex.promotersdk.v2.repository.UserRepository
import com.telvatro.alarmlocationtracker.util.isEmpty

import io.reactivex.Observable

class ValidateUserUseCase constructor(private val repository: UserRepository) :
    UseCase<ValidateUserDisplay, ValidateUserUseCase.Param>() {

    data class Param(val userId: String)

    /*
    * Param Validation
    * **/
    private fun isValidParams(params: Param): ValidationException? {
        /**
         * An empty id fails first with INVALID_USERNAME. A non-empty id fails with code 102 only
         * when CommonUtility accepts it as neither a phone number nor an OLM id.
         */
        return if (String.isEmpty(params.userId)) ValidationException(ValidationException.INVALID_USERNAME, "User ID Missing")
        else if (!CommonUtility.isValidPhoneNumber(params.userId) && !CommonUtility.isValidOLMId(params.userId)) ValidationException(102, "User ID Invalid")
        else null
    }

    override fun run(params: Param): Observable<ValidateUserDisplay> {
        isValidParams(params)?.let {
            return Observable.error(it)
        }
        return repository.validateUser(params)
    }
}
