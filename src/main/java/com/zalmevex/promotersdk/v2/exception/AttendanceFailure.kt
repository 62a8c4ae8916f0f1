/*
 * A Failure.FeatureFailure subtype that carries an attendance error message.
 */
package com.zalmevex.promotersdk.v2.exception

class AttendanceFailure(override var message: String = "") : Failure.FeatureFailure()
