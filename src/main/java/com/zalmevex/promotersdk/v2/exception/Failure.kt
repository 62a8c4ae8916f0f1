package com.zalmevex.promotersdk.v2.exception

/**
 * The ways a v2 request can end badly. Screens match on the kind: network, server and API
 * failures show an error dialog, a tampered request and an expired token have their own flows.
 */
sealed class Failure(override val message: String = "", val retry: () -> Unit = {}) : Exception(message) {

    class NetworkConnection(message: String = "Please check your internet connection and try again.") : Failure(message)

    /**
     * The server answered with a code outside 2xx; code is the reply's code when known.
     */
    class ServerError(message: String, val code: Int = 0) : Failure(message)

    class APIFailure(message: String) : Failure(message)

    class TemperedRequestFailure(message: String) : Failure(message)

    class TokenFailure(message: String) : Failure(message)

    /**
     * Base of the failures a feature defines for itself (see AttendanceFailure, ValidationException).
     */
    abstract class FeatureFailure : Failure()
}
