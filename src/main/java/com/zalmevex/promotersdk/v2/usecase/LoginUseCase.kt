/*
 * Checks the login input locally and calls the user repository's login only when every check
 * passes. A failed check is returned as an Observable error carrying a ValidationException, so
 * subscribers see local and repository failures on the same error path.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.v2.displaymodel.UserDisplay
import com.zalmevex.promotersdk.v2.exception.ValidationException
import com.zalmevex.promotersdk.v2.repository.UserRepository
import com.telvatro.alarmlocationtracker.util.isEmpty

import io.reactivex.Observable

class LoginUseCase(private val repository: UserRepository) :
    UseCase<UserDisplay, LoginUseCase.Param>() {

    /**
     * Returns the first failing check or null. The checks run in order, so an empty user name is
     * reported before an empty password.
     */
    private fun isValidParams(params: Param): ValidationException? {
        if (String.isEmpty(params.userName)) {
            return ValidationException(ValidationException.INVALID_USERNAME, "User ID Missing")
        } else if (String.isEmpty(params.password)) {
            return ValidationException(ValidationException.INVALID_PASSWORD, "Invalid password")
        } else if (params.roleId.startsWith("8") || params.roleId.startsWith("9") || params.roleId.startsWith("16")) {
            // These roles log in with a phone number, all others with an OLM id
            if (!CommonUtility.isValidPhoneNumber(params.userName)) {
                // The role match is by prefix, so role ids such as "80" or "165" also get the
                // phone-number check.
                return ValidationException(ValidationException.INVALID_USERNAME, "User ID Invalid")
            }
        } else if (!CommonUtility.isValidOLMId(params.userName)) {
            // Any role id not matched above, including an empty one, needs a valid OLM id.
            return ValidationException(ValidationException.INVALID_USERNAME, "OLM ID Invalid")
        }
        return null
    }

    override fun run(params: Param): Observable<UserDisplay> {
        val error = isValidParams(params)
        if (error != null) {
            return Observable.error(error)
        }
        return repository.login(params)
    }

    data class Param(val userName: String, val password: String, val roleId: String)
}
