/*
 * Exception that carries an optional message, created with or without one.
 */
package com.zalmevex.agile.learning.util

class CustomException  : Exception {
    constructor(): super()
    constructor(message:String): super(message)
}
