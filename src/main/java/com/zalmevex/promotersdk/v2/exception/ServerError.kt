/*
 * A Failure.FeatureFailure subtype that carries a server error message.
 */
package com.zalmevex.promotersdk.v2.exception

class ServerError(override var message: String = "") : Failure.FeatureFailure()
