/*
 * A feature failure that pairs a numeric validation error code with a message.
 */
package com.zalmevex.promotersdk.v2.exception

class ValidationException(val errorCode: Int, override var message: String = "") : Failure.FeatureFailure() {
    companion object {
        /**
         * Codes meant to be passed as errorCode.
         */
        const val INVALID_USERNAME = 101
        const val INVALID_PASSWORD = 102
        const val INVALID_OTP = 103
        const val INVALID_CONFIRM_PASSWORD = 105
        const val INVALID_MOBILE_NUMBER = 106
    }
}
