/*
 * Holds a single nullable message field and nothing else.
 */
package com.zalmevex.promotersdk.v2.api.response

class GenericResponse {
    var message: String? = null
}
